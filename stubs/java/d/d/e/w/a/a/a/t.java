package d.d.e.w.a.a.a;

/** Stand-in for ML Kit's model types. */
public enum t {
    UNKNOWN, AUTOML
}
