package automl.imagelabeling;

import vision.automl.ondevice.ImageLabel;

import java.util.Comparator;

public final class ConfidenceComparator implements Comparator {
    public static final Comparator CONFIDENCE_DESC = new ConfidenceComparator();

    @Override
    public int compare(Object resultObj1, Object resultObj2) {
        return Float.compare(
                ((ImageLabel) resultObj2).confidence, ((ImageLabel)resultObj1).confidence
        );
	}
}
