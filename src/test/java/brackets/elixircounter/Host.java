package brackets.elixircounter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.compat.Compatibility;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util.EncryptedStore;

import brackets.elixircounter.home.screens.HomeActivity;
import brackets.elixircounter.home.screens.OverlayService;
import brackets.elixircounter.main.screens.MainActivity;

import com.google.firebase.auth.FirebaseAuth;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import standin.ApiServer;
import standin.FakeAndroidKeyStore;
import standin.ScreenDevice;

/**
 * The host's part, as Android would do it: the device's key store, the servers the app talks to,
 * the main looper, the start of the activities the app asks for, and what the screen shows.
 */
public final class Host {
    private static final long MEDIA_PROJECTION_REQUIRES_CALLBACK = 269849258L;

    private Host() {
    }

    /** A fresh device and process state, with the database stand-in read from its seed. */
    public static void prepare() throws Exception {
        // Static state is reset so each test starts as a fresh install, whatever ran before it in
        // the same JVM.
        FakeAndroidKeyStore.install();
        EncryptedStore.instance = null;
        EncryptedStore.cachedSetting = null;
        EncryptedStore.statics = null;
        FirebaseAuth.getInstance().f = null;
        d.d.e.n.h_2.reset();
        ApiServer.start();
        // The platform's rule for apps that target SDK 33: MediaProjection needs no callback.
        Compatibility.setBehaviorChangeDelegate(new Compatibility.BehaviorChangeDelegate() {
            @Override
            public boolean isChangeEnabled(long changeId) {
                // Every other behaviour change stays enabled.
                return changeId != MEDIA_PROJECTION_REQUIRES_CALLBACK;
            }
        });
    }

    /** Runs the main looper for a while, letting background threads (network, downloads) answer. */
    public static void run(long millis) throws InterruptedException {
        // The loop is a do-while, so even run(0) idles the looper once.
        long end = System.currentTimeMillis() + millis;
        do {
            // Each pass moves the looper's clock 100 ms but sleeps only 20 ms of real time.
            // Delayed posts therefore run ahead of the wall clock, while background threads get
            // the real sleeps.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** Starts the activity that the app asked for last, or null. */
    public static Activity startNext(Activity from) {
        // Each call takes the intent off Robolectric's queue of started activities, so the same
        // intent is not returned twice.
        Intent next = shadowOf(from.getApplication()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The activity is built with the app's own intent, so it gets the extras the app put
            // in.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Goes through start-up as a first run does, and opens the home screen. */
    public static HomeActivity home() throws InterruptedException {
        // The main activity is not kept; it only has to run start-up long enough to finish.
        Robolectric.buildActivity(MainActivity.class).setup();
        run(3000);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Readies the service for when the app binds it; create() it once the app has started it. */
    public static <T extends Service> ServiceController<T> serve(Class<T> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        ServiceController<T> controller = Robolectric.buildService(type, intent);
        // A bind to this service is answered with this binder, without creating the service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(intent.getComponent(), controller.get().onBind(intent));
        return controller;
    }

    /** From the home screen, with both permissions given, opens the overlay service. */
    public static OverlayService overlay() throws InterruptedException {
        HomeActivity home = home();
        ServiceController<OverlayService> overlay = serve(OverlayService.class);
        // The overlay permission is granted before the request, so only the capture request is
        // left to answer.
        ShadowSettings.setCanDrawOverlays(true);
        home.requestPermission(2);
        ShadowActivity shadow = shadowOf(home);
        // The capture request is answered OK with the device's capture data, as the system dialog
        // would.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, ScreenDevice.allowCapture());
        // The service is created only after both permissions are given.
        OverlayService service = overlay.create().get();
        run(500);
        return service;
    }

    /** The value at a path of the database stand-in. */
    public static Object read(String path) {
        Object[] value = new Object[1];
        // The listener is called on the main looper. If the read fails, the result stays null.
        d.d.e.n.h_2.a().b().d(path).b(new d.d.e.n.o() {
            @Override
            public void a(d.d.e.n.c_2 error) {
            }

            @Override
            public void b(d.d.e.n.b_2 snapshot) {
                value[0] = snapshot.a();
            }
        });
        // Idling runs the listener before the value is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return value[0];
    }

    /** The activity's name, its visible texts, and the text of any dialog it shows. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append(':');
        texts(activity.getWindow().getDecorView(), out);
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && fragment.getView() != null) {
                    texts(fragment.getView().getRootView(), out.append(" | dialog:"));
                }
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the newest dialog is checked, and only when it belongs to this activity.
        if (dialog != null && dialog.isShowing() && owner(dialog.getContext()) == activity) {
            texts(dialog.getWindow().getDecorView(), out.append(" | dialog:"));
        }
        return out.toString();
    }

    private static Context owner(Context context) {
        // Unwraps context wrappers until an Activity or a plain context is reached.
        return context instanceof ContextWrapper && !(context instanceof Activity) ? owner(((ContextWrapper) context).getBaseContext()) : context;
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden view hides its whole subtree, so none of its children are read.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
