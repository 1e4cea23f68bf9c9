/*
 * Completion callback for a FirebaseAuth sign-in task. On success it puts a fresh Statics into
 * EncryptedStore holding the id read through auth.f.c1(), marks the session as a Google sign-in,
 * and has SetupManager load the remaining statics. On failure it shows the task's exception
 * through AppUtils.showError.
 */
package app.startup;

import brackets.elixircounter.R;
import brackets.elixircounter.shared.objects.Statics;

import app.util.AppUtils;
import app.util.EncryptedStore;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthCompleteListener implements com.google.android.gms.tasks.OnCompleteListener {
    public final SetupManager setup;
    public final FirebaseAuth auth;

    public AuthCompleteListener(SetupManager setup, FirebaseAuth auth) {
        this.setup = setup;
        this.auth = auth;
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        if (task.isSuccessful()) {
            String userId = auth.f.c1();
            EncryptedStore.statics = new Statics();
            EncryptedStore.statics.id = userId;

            // googleSignIn must be set before loadStatics, because that method's data callback
            // reads it to decide whether to check the token entry.
            SetupManager.googleSignIn = true;
            setup.loadStatics();
        } else {
            Exception exception = task.getException();
            setup.activity.getString(R.string.error);
            AppUtils.showError(setup.activity, exception);
        }
    }
}
