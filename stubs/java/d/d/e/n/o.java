package d.d.e.n;

/** Stand-in for ValueEventListener: a() is onCancelled, b() is onDataChange. */
public interface o {
    void a(c_2 error);

    void b(b_2 snapshot);
}
