package org.tensorflow.lite;

/**
 * Stand-in for the TensorFlow Lite runtime, whose real library is Android's only. It runs one
 * kind of model, a colour classifier, in this text format (ASCII, whitespace between numbers):
 *
 * <pre>
 * TFLS height width
 * r g b      one line a class, in the order of the label file
 * </pre>
 *
 * The input is a [1, height, width, 3] tensor of RGB bytes, the output a [1, classes] tensor of
 * unsigned bytes: for each class, 255 less the mean distance of the input's pixels from its
 * colour (the mean of the three channel differences).
 */
public final class TensorFlowLite {
    private TensorFlowLite() {
    }

    public static String version() {
        return "2.4.0-standin";
    }
}
