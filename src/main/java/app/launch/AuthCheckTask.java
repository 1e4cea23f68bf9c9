/*
 * Runs at launch to show both progress bars and then start the session check for the current
 * FirebaseAuth user. When a user is present, the user's id goes through setup.database under
 * setup.tokensPath together with a ValueCheckListener. When there is none, a request built from
 * auth.i and auth.a is handed to auth.e, and the resulting Task gets an AuthCompleteListener. Both
 * listeners receive the shared SetupManager and continue the startup flow from there.
 */
package app.launch;

import android.view.View;

import brackets.elixircounter.main.screens.MainActivity;

import app.startup.AuthCompleteListener;
import app.startup.SetupManager;
import app.startup.ValueCheckListener;

import com.google.firebase.auth.FirebaseAuth;

import d.d.b.b.i.h.dj;
import d.d.b.b.i.h.oh;
import d.d.b.b.i.h.tg;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import d.d.e.c_2;
import d.d.e.k.f_2;
import d.d.e.k.k0;
import d.d.e.k.u.e0;
import d.d.e.k.u.j0;

public final class AuthCheckTask implements Runnable {

    public final MainActivity activity;

    @Override
    public final void run() {
        // Both bars are shown before any request starts; HomeLaunchTask hides progressBar once
        // startup is finished.
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.roundProgressBar.setVisibility(View.VISIBLE);
        SetupManager setup = activity.setup;
        FirebaseAuth auth = FirebaseAuth.getInstance();
        f_2 user = auth.f;
        if (user != null) {
            String id = user.c1();
            setup.database.d(setup.tokensPath).d(id).b(new ValueCheckListener(setup, id));
        } else {
            Task task;
            if (user != null && user.d1()) {
                j0 anon = (j0) auth.f;
                anon.m = false;
                e0 result = new e0(anon);
                task = Tasks.forResult(result);
            } else {
                tg api = auth.e;
                c_2 app = auth.a;
                k0 callback = new k0(auth);
                String authString = auth.i;
                dj request = new oh(authString);
                request.d(app);
                request.f(callback);
                task = api.b(request);
            }
            Task result = task;
            AuthCompleteListener listener = new AuthCompleteListener(setup, auth);
            // The MAIN_THREAD executor runs the listener on the UI thread, so it may touch views
            // directly.
            result.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        }
    }

    public AuthCheckTask(MainActivity activity) {
        this.activity = activity;
    }
}
