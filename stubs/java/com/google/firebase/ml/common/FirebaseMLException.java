package com.google.firebase.ml.common;

/** Stand-in for ML Kit's exception, with its error code. */
public class FirebaseMLException extends Exception {
    public final int code;

    public FirebaseMLException(String message, int code) {
        this(message, code, null);
    }

    public FirebaseMLException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
