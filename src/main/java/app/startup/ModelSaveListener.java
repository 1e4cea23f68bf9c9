/*
 * Completion callback that stores the given AutoML remote model in the shared statics and advances
 * the activity's progress, but only if its task succeeds. A failed task leaves progress where it
 * was.
 */
package app.startup;

import app.util.EncryptedStore;

public final class ModelSaveListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final SetupManager setup;
    public final automl.imagelabeling.AutoMLRemoteModel model;

    public ModelSaveListener(SetupManager setup, automl.imagelabeling.AutoMLRemoteModel model) {
        this.setup = setup;
        this.model = model;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        if (task.isSuccessful()) {
            EncryptedStore.statics.model = model;
            setup.activity.updateProgress();
        }
    }
}
