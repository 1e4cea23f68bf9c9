package app.startup;

import app.util.EncryptedStore;

/**
 * Keeps the model in the shared statics once it is saved, then redraws the screen.
 */
public final class ModelSaveListener implements d.d.b.b.n.c_2 {
    public final SetupManager setup;
    public final d.d.e.w.b.b.b_2 model;

    public ModelSaveListener(SetupManager setup, d.d.e.w.b.b.b_2 model) {
        this.setup = setup;
        this.model = model;
    }

    @Override
    public final void a(d.d.b.b.n.g_2 task) {
        SetupManager setupManager = this.setup;
        d.d.e.w.b.b.b_2 model = this.model;

        // A failed task leaves the stored model unchanged.
        if (task.p()) {
            EncryptedStore.statics.model = model;
            setupManager.activity.refreshScreen();
        }
    }
}
