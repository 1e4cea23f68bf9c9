package d.d.b.b.i.j;

/** Stand-in for ML Kit's logged event types. */
public enum x8 {
    AUTOML_IMAGE_LABELING_LOAD
}
