package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for TFLite's interpreter wrapper. Its "native" handles are numbers into a table here:
 * the interpreter handle leads to the parsed model, the tensor handles to shapes and bytes.
 */
public final class NativeInterpreterWrapper {
    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(1);

    public final long errorHandle;
    public final long interpreterHandle;
    public boolean isMemoryAllocated;
    public final Tensor[] inputTensors;
    public final Tensor[] outputTensors;

    public NativeInterpreterWrapper(ByteBuffer model) {
        byte[] bytes = new byte[model.capacity()];
        model.rewind();
        model.get(bytes);
        // Reads the model as ASCII words (TFLS, height, width, then an r g b triple for each
        // class), where TFLite parses a FlatBuffer model.
        String[] words = new String(bytes, StandardCharsets.US_ASCII).trim().split("\\s+");
        if (words.length < 3 || !words[0].equals("TFLS") || (words.length - 3) % 3 != 0) {
            throw new IllegalArgumentException("Not a model this runtime can read");
        }
        int height = Integer.parseInt(words[1]);
        int width = Integer.parseInt(words[2]);
        int[][] colours = new int[(words.length - 3) / 3][3];
        for (int k = 0; k < colours.length; k++) {
            for (int channel = 0; channel < 3; channel++) {
                colours[k][channel] = Integer.parseInt(words[3 + k * 3 + channel]);
            }
        }
        errorHandle = NEXT.getAndIncrement();
        interpreterHandle = put(colours);
        inputTensors = new Tensor[]{new Tensor(put(new TensorData(new int[]{1, height, width, 3})))};
        outputTensors = new Tensor[]{new Tensor(put(new TensorData(new int[]{1, colours.length})))};
        HANDLES.put(interpreterHandle + 1_000_000L, new long[]{inputTensors[0].nativeHandle, outputTensors[0].nativeHandle});
    }

    public Tensor getInputTensor(int index) {
        return inputTensors[index];
    }

    public Tensor getOutputTensor(int index) {
        return outputTensors[index];
    }

    public static boolean resizeInput(long errorHandle, long interpreterHandle, int index, int[] shape) {
        // Always false and never resizes, whereas TFLite resizes the input tensor.
        return false;
    }

    /**
     * Empty, since the buffers already exist from the constructor; TFLite allocates tensor memory
     * here.
     */
    public static void allocateTensors(long errorHandle, long interpreterHandle) {
    }

    /** Scores every class against the input's pixels. */
    public static void run(long errorHandle, long interpreterHandle) {
        int[][] colours = (int[][]) HANDLES.get(interpreterHandle);
        long[] tensors = (long[]) HANDLES.get(interpreterHandle + 1_000_000L);
        ByteBuffer input = tensor(tensors[0]).data;
        ByteBuffer output = tensor(tensors[1]).data;
        int pixels = input.capacity() / 3;
        for (int k = 0; k < colours.length; k++) {
            long distance = 0;
            for (int p = 0; p < pixels; p++) {
                for (int channel = 0; channel < 3; channel++) {
                    distance += Math.abs((input.get(p * 3 + channel) & 0xFF) - colours[k][channel]);
                }
            }
            // For example, one pixel (10,20,30) against colour (0,0,0) sums to 60, so that class
            // scores 255 − 60/3 = 235.
            output.put(k, (byte) Math.max(0, 255 - distance / (3L * pixels)));
        }
    }

    static TensorData tensor(long handle) {
        return (TensorData) HANDLES.get(handle);
    }

    private static long put(Object value) {
        long handle = NEXT.getAndIncrement();
        HANDLES.put(handle, value);
        return handle;
    }

    static final class TensorData {
        final int[] shape;
        final ByteBuffer data;

        TensorData(int[] shape) {
            this.shape = shape;
            int size = 1;
            for (int dim : shape) {
                size *= dim;
            }
            this.data = ByteBuffer.allocate(size);
        }
    }
}
