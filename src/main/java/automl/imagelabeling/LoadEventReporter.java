/*
 * Builds a load event from the owning labeler's state and passes it to the owner's statsLogger. It
 * reads the given error codes, loadLatencyMs, whichever of remoteModel or localModel is set, and
 * TFLITE_VERSION, so it reflects the latest value ModelLoadCallback stored.
 */
package automl.imagelabeling;

import d.d.b.b.i.h.u1;
import d.d.b.b.i.j.b8;
import d.d.b.b.i.j.q6;
import d.d.b.b.i.j.q7;
import d.d.b.b.i.j.w8;
import d.d.b.b.i.j.x6;
import d.d.b.b.i.j.x8;
import d.d.b.b.i.j.yc;
import d.d.e.w.a.a.a.t;

import java.util.List;

public final class LoadEventReporter {
  public final AutoMLImageLabeler owner;

  public final void reportLoadEvent(List errorcodes) {
	t modelType = t.AUTOML;
	// An empty list gets NO_ERROR added in place, so the caller's list must be mutable and is
	// changed by this call.
	if (errorcodes.isEmpty()) {
	  errorcodes.add(w8.NO_ERROR);
	}
	yc.b_2 mlKitLoadEventBuilder = b8.p();
	long loadLatencyMs = owner.loadLatencyMs.get();
	// Every write to e below is preceded by this same check: when f is set, g() runs and f is
	// cleared.
	if (mlKitLoadEventBuilder.f) {
	  mlKitLoadEventBuilder.g();
	  mlKitLoadEventBuilder.f = false;
	}
	b8.l((b8) mlKitLoadEventBuilder.e, loadLatencyMs);
	if (mlKitLoadEventBuilder.f) {
	  mlKitLoadEventBuilder.g();
	  mlKitLoadEventBuilder.f = false;
	}
	b8.n((b8) mlKitLoadEventBuilder.e, errorcodes);
	// Only one of these two blocks runs, because the labeler's constructor sets either remoteModel
	// or localModel.
	if(owner.remoteModel != null) {
	  x6 remoteModelDetails = u1.V0(owner.remoteModel, modelType);
	  if (mlKitLoadEventBuilder.f) {
		mlKitLoadEventBuilder.g();
		mlKitLoadEventBuilder.f = false;
	  }
	  b8.m((b8) mlKitLoadEventBuilder.e, remoteModelDetails);
	}

	if(owner.localModel != null) {
	  x6 bundledModelDetails = owner.localModel.a(modelType);
	  if (mlKitLoadEventBuilder.f) {
		mlKitLoadEventBuilder.g();
		mlKitLoadEventBuilder.f = false;
	  }
	  b8.o((b8) mlKitLoadEventBuilder.e, bundledModelDetails);
	}

	q6.a_2 labelingEventBuilder = q6.s();
	q7.a_2 tfLiteDetailsBuilder = q7.u();
	tfLiteDetailsBuilder.j(AutoMLImageLabeler.TFLITE_VERSION);
	labelingEventBuilder.j(tfLiteDetailsBuilder);
	if (labelingEventBuilder.f) {
	  labelingEventBuilder.g();
	  labelingEventBuilder.f = false;
	}
	q6.p((q6) labelingEventBuilder.e, (b8) mlKitLoadEventBuilder.i());
	// The event is logged under AUTOML_IMAGE_LABELING_LOAD.
	owner.statsLogger.b(labelingEventBuilder, x8.AUTOML_IMAGE_LABELING_LOAD);
  }

  public LoadEventReporter(AutoMLImageLabeler owner) {
	this.owner = owner;
  }

}
