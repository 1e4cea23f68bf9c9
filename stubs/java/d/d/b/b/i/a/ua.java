package d.d.b.b.i.a;

/** Stand-in for the ads request configuration. */
public class ua {
}
