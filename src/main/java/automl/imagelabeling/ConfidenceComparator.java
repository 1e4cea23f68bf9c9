/*
 * Orders image labels by confidence, highest first, by swapping the arguments to Float.compare;
 * the shared CONFIDENCE_DESC sorts labeler results.
 */
package automl.imagelabeling;

import vision.automl.ondevice.ImageLabel;

import java.util.Comparator;

public final class ConfidenceComparator implements Comparator<ImageLabel> {
    public static final Comparator<ImageLabel> CONFIDENCE_DESC = new ConfidenceComparator();

    @Override
    public int compare(ImageLabel result1, ImageLabel result2) {
        return Float.compare(
                result2.confidence, result1.confidence
        );
	}
}
