package d.d.b.b.i.j;

/** Stand-in for the model download log entry's reasons. */
public class v6 {
    public enum a_2 {
        EXPLICITLY_REQUESTED, DOWNLOADING
    }
}
