/*
 * Callback that decides whether startup continues for a given user id. When the read returns a
 * value, it starts fresh statics with that id, clears googleSignIn and loads the statics. When the
 * read returns null, it shows the UNINSTALL dialog and goes no further.
 */
package app.startup;

import brackets.elixircounter.R;
import brackets.elixircounter.shared.objects.Statics;

import app.model.MessageType;
import app.util.AppUtils;
import app.util.EncryptedStore;

import d.d.e.n.b_2;
import d.d.e.n.c_2;
import d.d.e.n.o;

public class ValueCheckListener implements o {
    public final SetupManager setup;
    public final String userId;

    public ValueCheckListener(SetupManager setup, String userId) {
        this.setup = setup;
        this.userId = userId;
    }

    @Override
    public void a(c_2 error) {
        setup.activity.getString(R.string.error);
        AppUtils.showError(setup.activity, error.b());
    }

    @Override
    public void b(b_2 snapshot) {
        if (snapshot.a() != null) {
            EncryptedStore.statics = new Statics();
            EncryptedStore.statics.id = userId;

            // googleSignIn is cleared before loadStatics, so this path skips the token check
            // there.
            SetupManager.googleSignIn = false;
            setup.loadStatics();
            // Progress advances here once, in addition to the step loadStatics takes when its data
            // arrives.
            setup.activity.updateProgress();
        } else {
            AppUtils.showDialog(setup.activity, MessageType.UNINSTALL);
        }
    }
}
