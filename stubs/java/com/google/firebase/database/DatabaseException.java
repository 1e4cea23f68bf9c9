package com.google.firebase.database;

/** Stand-in for the Realtime Database's exception: a failed read or write. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
