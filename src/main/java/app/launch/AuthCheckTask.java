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
import d.d.b.b.i.h.u1;
import d.d.b.b.n.d0;
import d.d.b.b.n.g_2;
import d.d.b.b.n.i_2;
import d.d.e.c_2;
import d.d.e.k.f_2;
import d.d.e.k.k0;
import d.d.e.k.u.e0;
import d.d.e.k.u.j0;

public final class AuthCheckTask implements Runnable {

    public final MainActivity activity;

    @Override
    public final void run() {
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.authView.setVisibility(View.VISIBLE);
        SetupManager setup = activity.setup;
        FirebaseAuth auth = FirebaseAuth.getInstance();
        f_2 user = auth.f;
        if (user != null) {
            String id = user.c1();
            setup.database.d(setup.tokensPath).d(id).b(new ValueCheckListener(setup, id));
        } else {
            g_2 task;
            if (user != null && user.d1()) {
                j0 anon = (j0) auth.f;
                anon.m = false;
                e0 result = new e0(anon);
                task = u1.d0(result);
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
            d0 result = (d0) task;
            AuthCompleteListener listener = new AuthCompleteListener(setup, auth);
            result.c(i_2.a, listener);
        }
    }

    public AuthCheckTask(MainActivity activity) {
        this.activity = activity;
    }
}
