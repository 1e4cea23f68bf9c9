package d.d.e.m.f.g;

/** Stand-in for Crashlytics' background worker: runs each task in turn, at once. */
public class f_2 {
    public void b(Runnable task) {
        // This runs the task on the caller's thread, so the caller waits for it and sees its
        // exceptions. Crashlytics runs these tasks on its own background thread.
        task.run();
    }
}
