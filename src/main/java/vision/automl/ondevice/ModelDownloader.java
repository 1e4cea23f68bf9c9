/*
 * Handles a download request by casting the remote model to AutoMLRemoteModel and building an a0
 * instance from the task factory, the model, and p and b0 objects. It stores the conditions on
 * that instance and chains a ModelDownloadContinuation onto an already completed task through
 * ca.INSTANCE.
 */
package vision.automl.ondevice;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import d.d.b.b.i.j.ca;
import d.d.b.b.i.j.ha;
import d.d.b.b.i.j.ia;
import d.d.e.w.a.a.a.a0;
import d.d.e.w.a.a.a.b0;
import d.d.e.w.a.a.a.p;
import d.d.e.w.a.b.c_2;
import d.d.e.w.a.b.e_2;
import automl.imagelabeling.AutoMLRemoteModel;

/**
 * Schedules downloads of remote AutoML models.
 */
public class ModelDownloader implements d.d.e.w.a.a.a.a_2 {
  public final ha taskFactory;

  public ModelDownloader(ha taskFactory, ia options) {
    this.taskFactory = taskFactory;
  }

  @Override
  public Task a(e_2 remoteModel,
      c_2 conditions) {
    // Any model that is not an AutoMLRemoteModel throws ClassCastException here.
    AutoMLRemoteModel amlRemoteModel = (AutoMLRemoteModel) remoteModel;
    a0 downloadManager =
        a0.b(
            taskFactory,
            amlRemoteModel,
            new p(taskFactory),
            new b0(taskFactory, amlRemoteModel));

    Preconditions.checkNotNull(conditions, "DownloadConditions can not be null");
    // ModelDownloadContinuation reads this field as downloadManager.i when calling d(), so it must
    // be set before the continuation is chained.
    downloadManager.i = conditions;
    Task checkModelStateTask = Tasks.forResult(null);

    return checkModelStateTask.onSuccessTask(ca.INSTANCE, new ModelDownloadContinuation(downloadManager));
  }
}
