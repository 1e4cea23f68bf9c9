package org.tensorflow.lite;

import java.nio.ByteBuffer;

/** Stand-in for TFLite's Interpreter over a model buffer (see TensorFlowLite). */
public class Interpreter implements AutoCloseable {
    public NativeInterpreterWrapper wrapper;

    public Interpreter(ByteBuffer model, Options options) {
        // Options are ignored here, unlike TFLite, which applies their threads and delegates.
        wrapper = new NativeInterpreterWrapper(model);
    }

    /** Checks that the interpreter is still open. */
    public void checkNotClosed() {
        if (wrapper == null) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
    }

    @Override
    public void close() {
        wrapper = null;
    }

    /** The interpreter's options. */
    public static class Options {
    }
}
