package d.d.b.b.i.h;

import com.google.android.gms.tasks.Task;

import d.d.e.c_2;
import d.d.e.k.k0;

/** Stand-in for a sign-in request: the app it is for and the callback told of the new user. */
public abstract class dj {
    public c_2 app;
    public k0 callback;

    public dj d(c_2 app) {
        this.app = app;
        return this;
    }

    public dj f(k0 callback) {
        this.callback = callback;
        return this;
    }

    public abstract Task execute();
}
