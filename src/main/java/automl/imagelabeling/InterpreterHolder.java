/*
 * Wraps a TensorFlow Lite interpreter as a Closeable, so the labeler keeps and releases it as one
 * object.
 */
package automl.imagelabeling;

import org.tensorflow.lite.Interpreter;

import java.io.Closeable;

public final class InterpreterHolder implements Closeable {
  public final Interpreter interpreter;

  public InterpreterHolder(Interpreter interpreter) {
	this.interpreter = interpreter;
  }

  @Override
  public void close() {
	this.interpreter.close();
  }
}
