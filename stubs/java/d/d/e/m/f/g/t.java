package d.d.e.m.f.g;

import android.util.Log;

import java.util.Date;

/** Stand-in for the task that records a non-fatal exception: it logs it and keeps it. */
public class t implements Runnable {
    public final r controller;
    public final Date date;
    public final Throwable exception;
    public final Thread thread;

    public t(r controller, Date date, Throwable exception, Thread thread) {
        this.controller = controller;
        this.date = date;
        this.exception = exception;
        this.thread = thread;
    }

    @Override
    public void run() {
        Log.e("Crashlytics", "Non-fatal on " + thread.getName() + " at " + date, exception);
        controller.recorded.add(exception);
    }
}
