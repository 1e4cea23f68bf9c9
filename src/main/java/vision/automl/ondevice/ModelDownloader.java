package vision.automl.ondevice;

import app.auth.rpc.u1;
import d.d.b.b.i.j.ca;
import d.d.b.b.i.j.ha;
import d.d.b.b.i.j.ia;
import d.d.b.b.n.g_2;
import d.d.e.w.a.a.a.a0;
import d.d.e.w.a.a.a.b0;
import d.d.e.w.a.a.a.p;
import d.d.e.w.a.b.c_2;
import d.d.e.w.a.b.e_2;
import automl.imagelabeling.b_2;

/**
 * Schedules downloads of remote AutoML models.
 */
public class ModelDownloader implements d.d.e.w.a.a.a.a_2 {
  public final ha taskFactory;

  public ModelDownloader(ha taskFactory, ia options) {
    this.taskFactory = taskFactory;
  }

  @Override
  public g_2 a(e_2 remoteModel,
      c_2 conditions) {
    // Any model that is not a b_2 throws ClassCastException here.
    b_2 amlRemoteModel = (b_2) remoteModel;
    a0 downloadManager =
        a0.b(
            taskFactory,
            amlRemoteModel,
            new p(taskFactory),
            new b0(taskFactory, amlRemoteModel));

    d.d.b.b.c.a_2.n(conditions, "DownloadConditions can not be null");
    // This is set before the continuation is attached because ModelDownloadContinuation passes
    // downloadManager.i when it schedules a download.
    downloadManager.i = conditions;
    g_2 checkModelStateTask = u1.d0(null);

    return checkModelStateTask.q(ca.INSTANCE, new ModelDownloadContinuation(downloadManager));
  }
}
