package d.d.e.m.f.g;

/** Stand-in for the worker's task wrapper. */
public class g_2 implements Runnable {
    public final f_2 worker;
    public final Runnable task;

    public g_2(f_2 worker, Runnable task) {
        this.worker = worker;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
