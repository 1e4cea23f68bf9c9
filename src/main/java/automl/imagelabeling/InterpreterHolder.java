package automl.imagelabeling;

import i.a.a.c_2;

import java.io.Closeable;

/**
 * Owns the interpreter, and closing the holder closes it.
 */
public final class InterpreterHolder implements Closeable {
  public final c_2 interpreter;

  public InterpreterHolder(c_2 interpreter) {
	this.interpreter = interpreter;
  }

  @Override
  public void close() {
	this.interpreter.close();
  }
}
