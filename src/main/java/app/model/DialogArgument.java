/*
 * Constants whose names key dialog Bundle entries, as MESSAGE_TYPE and TEXT do.
 */
package app.model;

public enum DialogArgument {
    MESSAGE_TYPE, NEW_INSTANCE, TEXT, UPDATE, TYPE, WATCH_AD;
}
