package d.d.b.b.i.j;

/** Stand-in for ML Kit's logged error codes. */
public enum w8 {
    NO_ERROR
}
