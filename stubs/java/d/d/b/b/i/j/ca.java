package d.d.b.b.i.j;

import java.util.concurrent.Executor;

/** Stand-in for ML Kit's executor: runs the work on the calling thread. */
public enum ca implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
