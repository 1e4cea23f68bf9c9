/*
 * Receives the modes node read during startup. It converts each child to a Mode, saves the whole
 * list as one JSON string under appState.modesKey, and advances launch progress by one step. On
 * error, the DatabaseException from the error object is shown to the user instead.
 */
package app.startup;

import androidx.annotation.NonNull;

import app.util.AppUtils;
import app.util.EncryptedStore;

import brackets.elixircounter.R;
import brackets.elixircounter.main.screens.MainActivity;
import brackets.elixircounter.shared.objects.Mode;

import com.google.firebase.database.DatabaseException;

import d.d.e.n.a_2$a;
import d.d.e.n.o;

import java.util.ArrayList;
import java.util.List;

public class ModesListener implements o {

    public final SetupManager setup;

    public ModesListener(SetupManager setup) {
        this.setup = setup;
    }

    @Override
    public void a(@NonNull d.d.e.n.c_2 databaseError) {
        MainActivity activity = setup.activity;
        DatabaseException exception = databaseError.b();
        activity.getString(R.string.error);
        AppUtils.showError(activity, exception);
    }

    @Override
    public void b(@NonNull d.d.e.n.b_2 dataSnapshot) {
        List<Mode> modes = new ArrayList<>();
        d.d.e.n.a_2 children = new d.d.e.n.a_2(dataSnapshot, dataSnapshot.a.iterator());
        a_2$a iterator = new a_2$a(children);
        while (iterator.hasNext()) {
            Object value = iterator.next().a.d_5.getValue();
            Mode element = d.d.e.n.s.y0.o.a_2.b(value, Mode.class);
            modes.add(element);
        }
        EncryptedStore appState = setup.appState;
        // Each child node becomes one array element, so two modes give a two-element JSON array.
        appState.editor.putString(appState.modesKey, (new com.google.gson.Gson()).toJson(modes)).apply();
        MainActivity activity = setup.activity;
        // This counts as the modes step. When no fetch is needed, VersionsListener calls
        // updateProgress itself instead, so the step advances progress once either way.
        activity.updateProgress();
    }
}
