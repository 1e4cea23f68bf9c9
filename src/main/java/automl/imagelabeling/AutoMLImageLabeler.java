/*
 * Labels a bitmap by running a TensorFlow Lite model and returning the labels whose byte score,
 * scaled to 0..1, meets the options threshold, sorted by descending confidence. The constructor
 * picks the model source from the options. A non-empty model name selects a remote model, whose
 * loader and manager are shared per model key; otherwise a file path or an asset path builds a
 * local loader. loadModel passes a ModelLoadCallback to ModelLoadManager; the callback sets
 * interpreterHolder and loadLatencyMs, and LoadEventReporter later reads them. labelImage loads on
 * demand while interpreterHolder is null, then packs RGB bytes, drives the interpreter wrapper
 * step by step and turns output column i into label i; close releases the interpreter so that the
 * next call loads again.
 */
package automl.imagelabeling;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import vision.automl.ondevice.AutoMLLabelerOptions;
import vision.automl.ondevice.ImageLabel;
import vision.automl.ondevice.OnDeviceImageLabeler;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.ml.common.FirebaseMLException;

import d.d.b.b.i.j.fb;
import d.d.b.b.i.j.ha;
import d.d.b.b.i.j.ia;
import d.d.e.w.a.a.a.i_2;
import d.d.e.w.a.a.a.t;

import org.tensorflow.lite.Interpreter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.tensorflow.lite.NativeInterpreterWrapper;
import org.tensorflow.lite.Tensor;
import org.tensorflow.lite.TensorFlowLite;

/**
 * {@link OnDeviceImageLabeler} implementation labeling images with an AutoML model.
 */
public final class AutoMLImageLabeler extends OnDeviceImageLabeler.ImageLabelerBase {

	/**
	 * Read once when the class loads; LoadEventReporter puts it into each load event.
	 */
	public static final String TFLITE_VERSION = TensorFlowLite.version();
	public AutoMLRemoteModel remoteModel;
	public AutoMLLocalModel localModel;
	/**
	 * Null before the first load and after close; labelImage treats null as the signal to call
	 * loadModel.
	 */
	public InterpreterHolder interpreterHolder = null;
	/**
	 * Index i must match output column i of the model, since labelImage pairs them by position.
	 */
	public List<String> labels = null;
	public final LocalModelLoader localModelLoader;
	public final AutoMLLabelerOptions options;
	public final ModelLoadManager modelLoadManager;
	public final ia statsLogger;
	/**
	 * Starts at 0, so a report sent before any load completes carries 0 ms.
	 */
	public final AtomicLong loadLatencyMs = new AtomicLong(0);

	public AutoMLImageLabeler(ha mlKitContext, AutoMLLabelerOptions labelingOptions)
			throws FirebaseMLException {
		options = labelingOptions;
		RemoteModelLoader mainModelLoader;
		i_2 modelManager = null;
		remoteModel = null;
		localModel = null;

		// Exactly one branch runs, so exactly one of remoteModel/localModel and one of
		// mainModelLoader/localModelLoader ends up non-null.
		if (!TextUtils.isEmpty(labelingOptions.modelName)) {
			localModelLoader = null;
			String modelName = labelingOptions.modelName;
			Preconditions.checkArgument(!TextUtils.isEmpty(modelName), "Model name cannot be empty");
			remoteModel = new AutoMLRemoteModel(modelName, null);
			Context context = mlKitContext.a();
			// Both shared registries below are keyed by remoteModel.b(), so labelers built with
			// the same model name reuse one loader and one manager.
			String loaderKey = remoteModel.b();
			// One loader per remote model, shared by all labelers.
			synchronized (RemoteModelLoader.class) {
				Map<String, RemoteModelLoader> loaders = RemoteModelLoader.instances;
				if (!loaders.containsKey(loaderKey)) {
					loaders.put(loaderKey, new RemoteModelLoader(context));
				}
				mainModelLoader = loaders.get(loaderKey);
			}
			RemoteModelHelper modelHelper = new RemoteModelHelper();
			t modelType = t.AUTOML;
			// One model manager per remote model, shared by all labelers.
			synchronized (i_2.class) {
				String managerKey = remoteModel.b();
				Map<String, i_2> managers = i_2.j;
				if (!managers.containsKey(managerKey)) {
					managers.put(managerKey, new i_2(mlKitContext, remoteModel, modelHelper, mainModelLoader, modelType));
				}
				modelManager = managers.get(managerKey);
			}
		} else {
			String localModelPath = labelingOptions.modelPath;
			// With neither a file path nor an asset path there is no model source, and
			// construction fails with error code 3.
			if (localModelPath == null && labelingOptions.assetFilePath == null) {
				throw new FirebaseMLException(
						"Please make sure that there is a remoteModel or localModel to be used", 3);
			}
			// When both paths are set, modelPath wins and assetFilePath is ignored.
			if (localModelPath != null) {
				Preconditions.checkNotEmpty(localModelPath, "Model Source file path can not be empty");
				Preconditions.checkArgument(true,
						"A local model source is either from local file or for asset, you can not set both.");
				Preconditions.checkArgument(true, "Set either filePath or assetFilePath.");
				localModel = new AutoMLLocalModel(null, localModelPath, null);
			} else {
				String localModelAssetPath = labelingOptions.assetFilePath;
				Preconditions.checkNotEmpty(localModelAssetPath, "Model Source file path can not be empty");
				Preconditions.checkArgument(true,
						"A local model source is either from local file or for asset, you can not set both.");
				Preconditions.checkArgument(localModelAssetPath != null, "Set either filePath or assetFilePath.");
				localModel = new AutoMLLocalModel(localModelAssetPath, null, null);
			}
			localModelLoader = new LocalModelLoader(mlKitContext.a(), localModel);
			mainModelLoader = null;
		}

		// On the local path modelManager and mainModelLoader are null; on the remote path
		// localModelLoader is null; ModelLoadManager receives whichever pieces exist.
		modelLoadManager = new ModelLoadManager(modelManager, mainModelLoader, localModelLoader, new LoadEventReporter(this));
		statsLogger = ia.a(mlKitContext, 5);
	}

	@Override
	public void close() {
		// Closing more than once has no effect, and a later labelImage loads the model again.
		if (interpreterHolder != null) {
			interpreterHolder.close();
			interpreterHolder = null;
		}
	}

	@Override
	public void loadModel() throws RemoteException {
		// elapsedRealtime is monotonic, so ModelLoadCallback can subtract it to get load latency
		// in milliseconds.
		long loadStartMs = SystemClock.elapsedRealtime();
		try {
			modelLoadManager.load(new ModelLoadCallback(this, loadStartMs));
			labels = modelLoadManager.getLabels();
		} catch (Exception exception) {
			RemoteException remoteException = new RemoteException();
			remoteException.initCause(exception);
			throw remoteException;
		}
	}

	@Override
	public ImageLabel[] labelImage(com.google.android.gms.dynamic.IObjectWrapper image, fb flags) throws RemoteException {
		if (interpreterHolder == null) {
			loadModel();
		}
		Interpreter interpreter = interpreterHolder.interpreter;

		interpreter.checkNotClosed();
		// The input shape is read as [batch, height, width, channels], for example [1, 224, 224,
		// 3].
		int[] dims = interpreter.wrapper.getInputTensor(0).shapeCopy;
		int inputHeight = dims[1];
		int inputWidth = dims[2];
		// The scaled bitmap takes dims[2] as its width and dims[1] as its height, as the tensor
		// lays out its rows.
		Bitmap bitmap = Bitmap.createScaledBitmap((Bitmap) com.google.android.gms.dynamic.ObjectWrapper.unwrap(image), inputWidth, inputHeight, true);

		// Creates RGB input buffer of the right size.
		ByteBuffer inputBytes = ByteBuffer.allocateDirect(dims[0] * dims[1] * dims[2] * dims[3]);

		// Native order and a direct buffer let the copy step below use writeDirectBuffer; one byte
		// per value gives 1*224*224*3 = 150528 bytes for the example shape.
		inputBytes.order(ByteOrder.nativeOrder());
		inputBytes.rewind();

		// Populates the ByteBuffer.
		int[] pixelValues = new int[inputHeight * inputWidth];
		// The stride is the bitmap width, and the scaled bitmap is inputWidth by inputHeight, so
		// the array fills exactly.
		bitmap.getPixels(pixelValues, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

		// Each ARGB int becomes three bytes R, G, B and alpha is dropped; the byte cast keeps the
		// low 8 bits, so 0xFF336699 yields 0x33, 0x66, 0x99, which fills the buffer only when
		// dims[3] is 3.
		int pixelIndex = 0;
		for (int i = 0; i < inputHeight; ++i) {
			for (int j = 0; j < inputWidth; ++j) {
				int pixelValue = pixelValues[pixelIndex];
				inputBytes.put((byte) (pixelValue >> 16));
				inputBytes.put((byte) (pixelValue >> 8));
				inputBytes.put((byte) pixelValue);
				++pixelIndex;
			}
		}

		// Creates the output buffer of the right size.
		interpreter.checkNotClosed();
		// dims now holds the output shape [batch, labelCount], and the scoring loop reads dims[1]
		// from it.
		dims = interpreter.wrapper.getOutputTensor(0).shapeCopy;
		byte[][] outputValues = new byte[dims[0]][dims[1]];

		// Runs the interpreter on the single input and output.
		interpreter.checkNotClosed();
		NativeInterpreterWrapper wrapper = interpreter.wrapper;
		Object[] inputs = {inputBytes};
		Map<Integer, Object> outputs = new HashMap<>();
		outputs.put(0, outputValues);
		if (outputs.isEmpty()) {
			throw new IllegalArgumentException("Input error: Outputs should not be null or empty.");
		}
		// A ByteBuffer input never triggers a resize; an array input resizes the tensor only when
		// its shape differs from the current one.
		for (int index = 0; index < inputs.length; index++) {
			Tensor tensor = wrapper.getInputTensor(index);
			Object input = inputs[index];
			int[] newShape;
			if (!(input instanceof ByteBuffer)) {
				newShape = new int[Tensor.computeNumDimensions(input)];
				Tensor.fillShape(input, 0, newShape);
				if (Arrays.equals(tensor.shapeCopy, newShape)) {
					newShape = null;
				}
			} else {
				newShape = null;
			}
			// A successful resize invalidates the allocation and refreshes the cached input shape,
			// so the allocation step below runs again.
			if (newShape != null && NativeInterpreterWrapper.resizeInput(wrapper.errorHandle, wrapper.interpreterHandle, index, newShape)) {
				wrapper.isMemoryAllocated = false;
				Tensor[] inputTensors = wrapper.inputTensors;
				if (inputTensors[index] != null) {
					Tensor resizedTensor = inputTensors[index];
					resizedTensor.shapeCopy = Tensor.shape(resizedTensor.nativeHandle);
				}
			}
		}
		// Remembered so that output shapes are re-read after the run whenever tensors were newly
		// allocated.
		boolean needsAllocation = !wrapper.isMemoryAllocated;
		if (needsAllocation) {
			NativeInterpreterWrapper.allocateTensors(wrapper.errorHandle, wrapper.interpreterHandle);
			wrapper.isMemoryAllocated = true;
		}
		for (int index = 0; index < inputs.length; index++) {
			Tensor tensor = wrapper.getInputTensor(index);
			Object input = inputs[index];
			// Type and size are checked before any bytes are written into the tensor.
			tensor.throwIfDataIsIncompatible(input);
			if (input instanceof ByteBuffer) {
				ByteBuffer inputBuffer = (ByteBuffer) input;
				// A direct buffer in native order is handed over as is; any other buffer is copied
				// into the tensor's own buffer.
				if (inputBuffer.isDirect() && inputBuffer.order() == ByteOrder.nativeOrder()) {
					Tensor.writeDirectBuffer(tensor.nativeHandle, inputBuffer);
				} else {
					Tensor.buffer(tensor.nativeHandle).order(ByteOrder.nativeOrder()).put(inputBuffer);
				}
			} else {
				Tensor.writeMultiDimensionalArray(tensor.nativeHandle, input);
			}
		}
		// Timestamps around the run are taken but not used.
		System.nanoTime();
		NativeInterpreterWrapper.run(wrapper.errorHandle, wrapper.interpreterHandle);
		System.nanoTime();
		// After a fresh allocation the native output shapes may have changed, so the cached copies
		// are refreshed.
		if (needsAllocation) {
			for (int index = 0; index < wrapper.outputTensors.length; index++) {
				Tensor[] outputTensors = wrapper.outputTensors;
				if (outputTensors[index] != null) {
					Tensor tensor = outputTensors[index];
					tensor.shapeCopy = Tensor.shape(tensor.nativeHandle);
				}
			}
		}
		for (Map.Entry<Integer, Object> entry : outputs.entrySet()) {
			Tensor tensor = wrapper.getOutputTensor(entry.getKey());
			Object value = entry.getValue();
			tensor.throwIfDataIsIncompatible(value);
			if (value instanceof ByteBuffer) {
				((ByteBuffer) value).put(Tensor.buffer(tensor.nativeHandle).order(ByteOrder.nativeOrder()));
			} else {
				// This fills outputValues in place with the model's scores.
				Tensor.readMultiDimensionalArray(tensor.nativeHandle, value);
			}
		}

		List<ImageLabel> results = new ArrayList<>();
		// Each unsigned byte maps to byte/255; for example a raw byte of -128 is read as 128,
		// giving about 0.502, which is kept when the threshold is 0.5; labels must hold at least
		// dims[1] entries.
		for (int i = 0; i < dims[1]; ++i) {
			float value = (outputValues[0][i] & 0xFF) / 255.f;
			if (Float.compare(value, options.threshold) >= 0) {
				results.add(new ImageLabel(null, labels.get(i), value));
			}
		}

		ImageLabel[] resultArray = results.toArray(new ImageLabel[0]);
		// Highest confidence first; labels with equal scores compare as equal.
		Arrays.sort(resultArray, ConfidenceComparator.CONFIDENCE_DESC);
		return resultArray;
	}

	@Override
	public boolean isLoaded() {
		// State 2 marks a loaded model.
		synchronized (modelLoadManager) {
			// Read under the manager's lock, so the state is not seen midway through a change made
			// while that lock is held.
			return modelLoadManager.loadState == 2;
		}
	}

}
