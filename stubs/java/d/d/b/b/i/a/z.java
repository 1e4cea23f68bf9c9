package d.d.b.b.i.a;

/** Stand-in for an ads SDK flag with its default value. */
public class z<T> {
    public final T value;

    public z(T value) {
        this.value = value;
    }
}
