package com.google.firebase.auth;

import d.d.b.b.i.h.tg;
import d.d.e.c_2;
import d.d.e.k.f_2;

/**
 * Stand-in for Firebase Authentication: one instance per process, whose signed-in user (f) stays
 * for the rest of the process once a sign-in has set it.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public final c_2 a = c_2.d();
    public final tg e = new tg();
    public final String i = null;
    public f_2 f;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
