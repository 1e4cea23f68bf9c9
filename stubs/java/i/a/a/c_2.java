package i.a.a;

import java.nio.ByteBuffer;

import org.tensorflow.lite.NativeInterpreterWrapper;

/** Stand-in for TFLite's Interpreter over a model buffer (see org.tensorflow.lite.TensorFlowLite). */
public class c_2 implements AutoCloseable {
    public NativeInterpreterWrapper d;

    public c_2(ByteBuffer model, a_2 options) {
        d = new NativeInterpreterWrapper(model);
    }

    /** Checks that the interpreter is still open. */
    public void a() {
        if (d == null) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
    }

    @Override
    public void close() {
        d = null;
    }

    /** The interpreter's options. */
    public static class a_2 {
    }
}
