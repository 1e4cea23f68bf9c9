package org.tensorflow.lite;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;

/** Stand-in for a TFLite tensor: a handle to its shape and bytes (see TensorFlowLite). */
public final class Tensor {
    public final long a;
    public int[] c;

    Tensor(long handle) {
        this.a = handle;
        this.c = shape(handle);
    }

    /** Checks that a value fits the tensor. */
    public void c(Object value) {
        int size = value instanceof ByteBuffer ? ((ByteBuffer) value).capacity() : count(value);
        if (size != buffer(a).capacity()) {
            throw new IllegalArgumentException("Cannot copy between a tensor of " + buffer(a).capacity() + " bytes and a value of " + size);
        }
    }

    public static int a(Object array) {
        int dims = 0;
        for (Class<?> type = array.getClass(); type.isArray(); type = type.getComponentType()) {
            dims++;
        }
        return dims;
    }

    public static void b(Object array, int dim, int[] shape) {
        if (dim < shape.length) {
            shape[dim] = Array.getLength(array);
            b(Array.get(array, 0), dim + 1, shape);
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
