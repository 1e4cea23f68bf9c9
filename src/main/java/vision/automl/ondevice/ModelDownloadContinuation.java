/*
 * Chooses the task that completes a model download request once the preceding task succeeds. It
 * reads conditions from j(), a status from i() and an id from g() on the shared a0 instance. It
 * then either schedules with d() and returns n() of the new id, returns n() of the existing id, or
 * ends in a completed or failed task.
 */
package vision.automl.ondevice;

import com.google.firebase.ml.common.FirebaseMLException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import d.d.b.b.i.j.v6;
import d.d.b.b.i.j.w8;
import d.d.e.w.a.a.a.a0;
import d.d.e.w.a.a.a.c_2;
import d.d.e.w.a.a.a.t;

public final class ModelDownloadContinuation implements SuccessContinuation {
  public final a0 downloadManager;

  public ModelDownloadContinuation(a0 downloadManager) {
    this.downloadManager = downloadManager;
  }

  /**
   * The argument is ignored. A FirebaseMLException is returned through Tasks.forException with code 13, not
   * thrown.
   */
  @Override
  public final Task then(Object __ignored) {
    FirebaseMLException updateInfoResultMetadataException = null;
    downloadManager.f.b(w8.NO_ERROR, false, t.UNKNOWN, v6.a_2.EXPLICITLY_REQUESTED);

    c_2 downloadConditions = null;

    // A failure from j() is kept rather than returned, so the status checks still run; it becomes
    // the cause of the final code 13 exception when nothing gets scheduled.
    try {
      downloadConditions = downloadManager.j();
    } catch (FirebaseMLException e) {
      updateInfoResultMetadataException = e;
    }

    try {
      Integer downloadStatus = downloadManager.i();
      Long downloadId = downloadManager.g();
      // When k() is true or a0.f accepts the status, a new schedule is tried first. If that gives
      // no id, status 16 fails with the exception from e() after h() runs, and any other status
      // completes with null.
      if (downloadManager.k() || a0.f(downloadStatus)) {
        if (downloadConditions != null) {
          Long newDownloadId = downloadManager.d(downloadConditions, downloadManager.i);
          if (newDownloadId != null) {
            return downloadManager.n(newDownloadId);
          }
          a0.j.e("ModelDownloadManager",
              "Didn't schedule download for the updated model");
        }
        if (downloadStatus != null && downloadStatus == 16) {
          FirebaseMLException e = downloadManager.e(downloadId);
          downloadManager.h();
          return Tasks.forException(e);
        }
        return Tasks.forResult(null);
      }

      // Status 4, 2 or 1 with a known id returns n() of that id only if g.g(e) gives a non-null
      // string; the lookup holds the a0 instance's monitor.
      boolean hasStagedModel = downloadStatus != null
          && (downloadStatus == 4 || downloadStatus == 2 || downloadStatus == 1);
      if (hasStagedModel && downloadId != null) {
        String pendingDownloadHash;
        synchronized (downloadManager) {
          pendingDownloadHash = downloadManager.g.g(downloadManager.e);
        }
        // Reuse the existing download.
        if (pendingDownloadHash != null) {
          downloadManager.f.b(w8.NO_ERROR, false, downloadManager.l(),
              v6.a_2.DOWNLOADING);
          return downloadManager.n(downloadId);
        }
      }

      // For example, null conditions skip d(), so the task fails with code 13 and carries the j()
      // exception as its cause.
      Long scheduledDownloadId = null;
      if (downloadConditions != null) {
        scheduledDownloadId = downloadManager.d(downloadConditions, downloadManager.i);
      }
      return (scheduledDownloadId == null)
          ? Tasks.forException(new FirebaseMLException("Failed to schedule the download task",
          13, updateInfoResultMetadataException))
          : downloadManager.n(scheduledDownloadId);
    } catch (FirebaseMLException e) {
      return Tasks.forException(new FirebaseMLException("Failed to ensure the model is downloaded.",
          13, e));
    }
  }
}
