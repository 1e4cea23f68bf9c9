/*
 * Receives the mapped model buffer, builds an interpreter with default options into the owner's
 * interpreterHolder, and then stores the load latency in milliseconds since loadStartMs.
 */
package automl.imagelabeling;

import android.os.SystemClock;

import org.tensorflow.lite.Interpreter;

import java.nio.MappedByteBuffer;

public final class ModelLoadCallback {
  public final AutoMLImageLabeler owner;
  public final long loadStartMs;

  public final void onModelLoaded(MappedByteBuffer mappedByteBuffer) {
	owner.interpreterHolder = new InterpreterHolder(new Interpreter(mappedByteBuffer, new Interpreter.Options()));
	// Latency is taken after the interpreter is built, so it includes interpreter creation.
	owner.loadLatencyMs.set(SystemClock.elapsedRealtime() - this.loadStartMs);
  }

  public ModelLoadCallback(AutoMLImageLabeler owner, long loadStartMs) {
	this.owner = owner;
	this.loadStartMs = loadStartMs;
  }
}
