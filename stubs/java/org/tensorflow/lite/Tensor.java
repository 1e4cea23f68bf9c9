package org.tensorflow.lite;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;

/** Stand-in for a TFLite tensor: a handle to its shape and bytes (see TensorFlowLite). */
public final class Tensor {
    public final long nativeHandle;
    public int[] shapeCopy;

    Tensor(long handle) {
        this.nativeHandle = handle;
        this.shapeCopy = shape(handle);
    }

    /** Checks that a value fits the tensor. */
    public void throwIfDataIsIncompatible(Object value) {
        // Compares only byte counts, so a value of another shape but the same size passes; TFLite
        // also checks the data type and shape.
        int size = value instanceof ByteBuffer ? ((ByteBuffer) value).capacity() : count(value);
        if (size != buffer(nativeHandle).capacity()) {
            throw new IllegalArgumentException("Cannot copy between a tensor of " + buffer(nativeHandle).capacity() + " bytes and a value of " + size);
        }
    }

    public static int computeNumDimensions(Object array) {
        int dims = 0;
        for (Class<?> type = array.getClass(); type.isArray(); type = type.getComponentType()) {
            dims++;
        }
        return dims;
    }

    public static void fillShape(Object array, int dim, int[] shape) {
        if (dim < shape.length) {
            shape[dim] = Array.getLength(array);
            fillShape(Array.get(array, 0), dim + 1, shape);
        }
    }

    public static int[] shape(long handle) {
        return NativeInterpreterWrapper.tensor(handle).shape.clone();
    }

    public static ByteBuffer buffer(long handle) {
        ByteBuffer data = NativeInterpreterWrapper.tensor(handle).data;
        data.rewind();
        return data;
    }

    public static void writeDirectBuffer(long handle, ByteBuffer source) {
        ByteBuffer data = buffer(handle);
        for (int i = 0; i < data.capacity(); i++) {
            data.put(i, source.get(i));
        }
    }

    public static void writeMultiDimensionalArray(long handle, Object array) {
        copy(array, buffer(handle), true);
    }

    public static void readMultiDimensionalArray(long handle, Object array) {
        copy(array, buffer(handle), false);
    }

    private static void copy(Object array, ByteBuffer data, boolean write) {
        // Copies only byte leaves, whereas TFLite also reads and writes float, int and long
        // arrays.
        if (array instanceof byte[]) {
            if (write) {
                data.put((byte[]) array);
            } else {
                data.get((byte[]) array);
            }
        } else {
            for (int i = 0; i < Array.getLength(array); i++) {
                copy(Array.get(array, i), data, write);
            }
        }
    }

    private static int count(Object array) {
        if (array instanceof byte[]) {
            return ((byte[]) array).length;
        }
        int total = 0;
        for (int i = 0; i < Array.getLength(array); i++) {
            total += count(Array.get(array, i));
        }
        return total;
    }
}
