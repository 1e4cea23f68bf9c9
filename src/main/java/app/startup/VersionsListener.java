/*
 * Compares the remote version record read at startup with the copy saved in preferences, and
 * decides which startup steps still need network work. A mandatory update or maintenance flag
 * stops the flow with a dialog. Otherwise modes, cards, dimensions and, in elixir counter mode,
 * the image model are each either fetched or skipped, and most skipped steps call
 * activity.updateProgress at once so the count still advances. The remote record is saved before
 * any comparison, so the next launch compares against it.
 */
package app.startup;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.model.MessageType;
import app.util.AppUtils;
import app.util.EncryptedStore;

import brackets.elixircounter.R;
import brackets.elixircounter.main.screens.MainActivity;
import brackets.elixircounter.shared.objects.Versions;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.ml.common.FirebaseMLException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Tasks;
import d.d.e.n.o;

public class VersionsListener implements o {

    public final SetupManager setup;

    public VersionsListener(SetupManager setup) {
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
        double appVersion;
        Versions savedVersions;
        Versions currentVersions;
        EncryptedStore appState = setup.appState;
        // When no record has been saved yet, a new Versions is used as the baseline for every
        // comparison below.
        String versions = appState.prefs.getString(appState.versionsKey, null);
        if (versions != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            savedVersions = gson.fromJson(versions, Versions.class);
        } else {
            savedVersions = new Versions();
        }
        Object currentValue = dataSnapshot.a.d_5.getValue();
        currentVersions = d.d.e.n.s.y0.o.a_2.b(currentValue, Versions.class);
        // The remote record replaces the saved one right away, before any of the fetches below
        // finish.
        appState.editor.putString(appState.versionsKey, (new com.google.gson.Gson()).toJson(currentVersions)).apply();
        MainActivity activity = setup.activity;
        activity.localVersions = savedVersions;
        activity.remoteVersions = currentVersions;
        appVersion = AppUtils.getAppVersion(activity);
        activity.appVersion = appVersion;
        // Mandatory 2.0 with installed 1.5, for example, shows the mandatory-update dialog and
        // skips every fetch; only the final updateProgress still runs.
        if (currentVersions.app.mandatory > appVersion) {
            AppUtils.showDialog(activity, MessageType.MANDATORY_UPDATE);
        } else {
            if (currentVersions.app.maintenance) {
                AppUtils.showDialog(activity, MessageType.MAINTENANCE);
            } else {
                // Refetch when the remote counter grew (saved 3, remote 4) or when no modes are
                // stored yet; otherwise the step counts as done at once.
                if (currentVersions.modes > savedVersions.modes || activity.configStore.getModes() == null || activity.configStore.getModes().isEmpty()) {
                    setup.database.d(setup.dataPath).d(setup.modesPath).b(new ModesListener(setup));
                } else {
                    activity.updateProgress();
                }
                if (currentVersions.cards > savedVersions.cards || activity.configStore.getCards() == null || activity.configStore.getCards().isEmpty()) {
                    setup.database.d(setup.dataPath).d(setup.cardsPath).b(new CardsListener(setup));
                } else {
                    activity.updateProgress();
                }
                // Dimensions are only checked once attached is true. When attached is false, this
                // branch only sets attached, without syncing or advancing progress.
                if (activity.attached) {
                    if (currentVersions.dimensions > savedVersions.dimensions || activity.configStore.getDimensions().device == null) {
                        setup.syncDimensions(activity);
                    } else {
                        activity.updateProgress();
                    }
                } else {
                    activity.attached = true;
                }
                // The image model is only handled in elixir counter mode; otherwise this step just
                // advances progress.
                if (activity.getResources().getBoolean(R.bool.elixir_counter_app_mode)) {
                    String model = currentVersions.model;
                    // checkArgument throws IllegalArgumentException on a null or empty model name,
                    // ending this callback before the final updateProgress.
                    Preconditions.checkArgument(!TextUtils.isEmpty(model), "Model name cannot be empty");
                    automl.imagelabeling.AutoMLRemoteModel remoteModel = new automl.imagelabeling.AutoMLRemoteModel(model, null);
                    d.d.e.w.a.b.c_2 conditions = new d.d.e.w.a.b.c_2(false, false, false, null);
                    Class<d.d.e.w.a.b.d_2> managerClass;
                    Class lockClass = managerClass = d.d.e.w.a.b.d_2.class;
                    d.d.e.w.a.b.d_2 modelManager;
                    // Resolve the model manager of the default Firebase app
                    synchronized (managerClass) {
                        d.d.e.c_2 firebaseApp = d.d.e.c_2.d();
                        // Both blocks lock the same class object; Java monitors are reentrant, so
                        // the inner block does not wait on the outer one.
                        synchronized (lockClass) {
                            Preconditions.checkNotNull(firebaseApp, "Please provide a valid FirebaseApp");
                            firebaseApp.a();
                            modelManager = firebaseApp.d_5.a(managerClass);
                        }
                    }
                    Preconditions.checkNotNull(remoteModel, "FirebaseRemoteModel cannot be null");
                    // ModelSaveListener receives the completed task in both branches below, so a
                    // missing manager reaches it as a failed task rather than as an exception
                    // thrown here.
                    Preconditions.checkNotNull(conditions, "FirebaseModelDownloadConditions cannot be null");
                    // Download the model, or fail when no manager is registered for its type
                    (modelManager.a.containsKey(automl.imagelabeling.AutoMLRemoteModel.class)
                            ? ((d.d.e.w.a.a.a.a_2) modelManager.a.get(automl.imagelabeling.AutoMLRemoteModel.class).get()).a(remoteModel, conditions)
                            : Tasks.forException(new FirebaseMLException("Feature model doesn't have a corresponding modelmanager registered.",
                            13))).addOnCompleteListener(new ModelSaveListener(setup, remoteModel));
                } else {
                    activity.updateProgress();
                }
            }
        }
        // Runs on every path that gets this far, including after a dialog, so this callback
        // accounts for one progress step of its own.
        setup.activity.updateProgress();
    }
}
