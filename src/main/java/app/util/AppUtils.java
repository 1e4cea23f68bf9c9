/*
 * Static helpers shared by the screens: unit conversion, display measurement, building the
 * Retrofit API client, reading the app version, error logging, and the dialog and toast routines
 * that wrap MessageDialog. showError ties two of them together by logging the exception and then
 * showing the ERROR dialog. createApiService takes its domain, pin and base URL from
 * EncryptedStore.statics, which must be assigned before it runs. The dialog helpers fall back to a
 * toast when showing the fragment throws.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.MessageDialog;
import app.model.DialogArgument;
import app.model.MessageType;
import app.remote.DimensionsService;

import brackets.elixircounter.R;
import brackets.elixircounter.shared.objects.Device;
import brackets.elixircounter.shared.objects.Statics;

import d.d.e.m.f.g.f_2;
import d.d.e.m.f.g.r;
import d.d.e.m.f.g.t;

import androidx.fragment.app.FragmentActivity;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class AppUtils {
    /**
     * Converts with the current display density and rounds; 10 dp at density 2.625 gives 26.25,
     * returned as 26.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Drops both real line breaks and the literal backslash-n text sequence; RsaCipher uses it to
     * join Base64 output, which Base64.DEFAULT splits into lines.
     */
    public static String stripNewlines(String string) {
        return string.replace("\n", "").replace("\\n", "");
    }

    /**
     * Collects two sizes: the resources' display metrics, which can leave out system bars, and the
     * display's real size, which covers the whole screen; both go into the Device with the status
     * bar height and the real density values.
     */
    public static Device getDeviceInfo(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics displayMetrics2 = new DisplayMetrics();
        Point realSize = new Point();
        Display display = manager.getDefaultDisplay();
        display.getRealMetrics(displayMetrics2);
        display.getRealSize(realSize);

        // The status_bar_height system dimension is looked up by name; an id of 0 means it was not
        // found, and the height becomes 0.
        int statusBarHeightId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarHeightId > 0 ? context.getResources().getDimensionPixelSize(statusBarHeightId) : 0;

        // The status bar only counts when it is taller than 24dp
        if (statusBarHeight <= Math.round(24 * displayMetrics2.density)) {
            // Example: at density 3 the cut-off is 72 px, so a 72 px status bar becomes 0 while an
            // 84 px one is kept.
            statusBarHeight = 0;
        }

        return new Device(realSize.x, realSize.y, screenWidth, screenHeight, statusBarHeight, displayMetrics2.densityDpi, displayMetrics2.density);
    }

    public static DimensionsService createApiService() {
        // statics must already hold the pinned domain, its SHA-256 pin and the base URL.
        Statics statics = EncryptedStore.statics;

        // Connections to statics.domain succeed only when the server's certificate chain matches
        // the pin; a call timeout of 0 means OkHttp sets no overall limit on a call.
        CertificatePinner certificatePinner = new CertificatePinner.Builder().add(statics.domain, statics.sha256).build();
        OkHttpClient client = new OkHttpClient.Builder().certificatePinner(certificatePinner).callTimeout(0, TimeUnit.SECONDS).build();

        // Callbacks run on the main thread, as Retrofit's Android platform runs them.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(statics.api).client(client).callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create()).build();

        // With only the scalars converter registered, DimensionsService bodies are read and
        // written as plain strings or primitives.
        return retrofit.create(DimensionsService.class);
    }

    /**
     * Parses versionName as a number, so a name of 2.5 gives 2.5; a package that cannot be found
     * yields 1.0.
     */
    public static Double getAppVersion(Context context) {
        try {
            String stringName = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;

            return Double.parseDouble(stringName);
        } catch (PackageManager.NameNotFoundException e) {
            return 1d;
        }
    }

    public static void showError(FragmentActivity activity, Exception e) {
        AppUtils.logException(e);
        AppUtils.showDialog(activity, MessageType.ERROR);
    }

    public static void logException(Exception e) {
        d.d.e.c_2 firebaseApp = d.d.e.c_2.d();
        firebaseApp.a();
        d.d.e.m.e_2 firebaseCrashlytics = firebaseApp.d_5.a(d.d.e.m.e_2.class);
        // A missing component ends the call here with a NullPointerException carrying this
        // message, before anything is recorded.
        Objects.requireNonNull(firebaseCrashlytics, "FirebaseCrashlytics component is not present.");

        // A null exception is not recorded; only a note is written.
        if (e == null) {
            d.d.e.m.f.b_2.a.f("Crashlytics is ignoring a request to log a null exception.");
        } else {
            // The task captures the exception, the calling thread and the time of this call, and
            // is passed wrapped to the controller's worker.
            r controller = firebaseCrashlytics.a.f;
            Thread thread = Thread.currentThread();
            Objects.requireNonNull(controller);
            Date date = new Date();
            f_2 worker = controller.d_5;
            t task = new t(controller, date, e, thread);

            worker.b(new d.d.e.m.f.g.g_2(worker, task));
        }
    }

    /**
     * The type travels in the arguments Bundle under the MESSAGE_TYPE name, which MessageDialog
     * reads back in onCreateView.
     */
    public static void showDialog(FragmentActivity activity, MessageType messageType) {
        try {
            MessageDialog dialog = new MessageDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(DialogArgument.MESSAGE_TYPE.toString(), messageType);

            dialog.setArguments(bundle);

            // Only the six listed types can be closed with back or a touch outside; any other
            // type, such as NO_INTERNET, MAINTENANCE or MANDATORY_UPDATE, ignores both.
            boolean cancelable = false;
            switch (messageType) {
                case ERROR:
                case EXIT:
                case WATCH_AD:
                case ASK_PERMISSION:
                case TOKENS_LIMIT:
                case OPTIONAL_UPDATE:
                    cancelable = true;
                    break;
            }
            dialog.setCancelable(cancelable);

            // show can throw, for instance once the activity has saved its state; the catch then
            // falls back to a toast with the generic error text.
            dialog.show(activity.getSupportFragmentManager(), null);
        } catch (Exception e) {
            AppUtils.showToast(activity, activity.getString(R.string.error));
        }
    }

    /**
     * Builds a TIP dialog carrying the message under TEXT and leaves DialogFragment's default
     * cancelable setting, since TIP sets up no button in onCreateView.
     */
    public static void showTip(FragmentActivity activity, String message) {
        try {
            MessageDialog dialog = new MessageDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(DialogArgument.MESSAGE_TYPE.toString(), MessageType.TIP);
            bundle.putSerializable(DialogArgument.TEXT.toString(), message);

            dialog.setArguments(bundle);

            dialog.show(activity.getSupportFragmentManager(), null);
        } catch (Exception e) {
            // If the dialog cannot be shown, the tip text itself appears as a toast.
            AppUtils.showToast(activity, message);
        }
    }

    /**
     * Centres the toast and styles only its first TextView; when getView returns null the toast is
     * shown unstyled.
     */
    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ViewGroup group = (ViewGroup) toast.getView();
        if (group != null) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setGravity(Gravity.CENTER);
                    ((TextView) child).setTypeface(ToastFont.get(context.getAssets()));

                    break;
                }
            }
        }
        toast.show();
    }
}
