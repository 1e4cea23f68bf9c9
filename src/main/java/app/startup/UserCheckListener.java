/*
 * Callback for the read of the user's entry under tokensPath. When the entry is empty, it creates
 * it with statics.defaultValue and starts a CounterIncrementListener to bump the users count.
 * Every successful read advances progress, and read errors are shown to the user.
 */
package app.startup;

import brackets.elixircounter.R;

import app.util.AppUtils;
import app.util.EncryptedStore;

import d.d.e.n.b_2;
import d.d.e.n.c_2;
import d.d.e.n.o;

public class UserCheckListener implements o {
    public final SetupManager setup;

    public UserCheckListener(SetupManager setup) {
        this.setup = setup;
    }

    @Override
    public void a(c_2 error) {
        setup.activity.getString(R.string.error);
        AppUtils.showError(setup.activity, error.b());
    }

    @Override
    public void b(b_2 snapshot) {
        if (snapshot.a.d_5.isEmpty()) {
            setup.database.d(setup.tokensPath).d(EncryptedStore.statics.id).f(EncryptedStore.statics.defaultValue);

            CounterIncrementListener listener = new CounterIncrementListener(setup);
            setup.database.d(setup.usersPath).b(listener);
        }

        setup.activity.updateProgress();
    }
}
