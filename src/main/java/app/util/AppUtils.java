package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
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

import g.j_2;
import g.v;
import g.z;

import j.a0;
import j.b0;
import j.g_2;
import j.i_2;
import j.s;
import j.w;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class AppUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static String stripNewlines(String string) {
        return string.replace("\n", "").replace("\\n", "");
    }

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

        int statusBarHeightId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarHeightId > 0 ? context.getResources().getDimensionPixelSize(statusBarHeightId) : 0;

        // The status bar only counts when it is taller than 24dp
        if (statusBarHeight <= Math.round(24 * displayMetrics2.density)) {
            statusBarHeight = 0;
        }

        return new Device(realSize.x, realSize.y, screenWidth, screenHeight, statusBarHeight, displayMetrics2.densityDpi, displayMetrics2.density);
    }

    public static DimensionsService createApiService() {
        Statics statics = EncryptedStore.statics;

        ArrayList<j_2.a_2> pins = new ArrayList<>();
        String pattern = statics.domain;
        for (String sha256 : new String[]{statics.sha256}) {
            Objects.requireNonNull(pattern, "pattern == null");
            j_2.a_2 pin = new j_2.a_2(pattern, sha256);
            pins.add(pin);
        }

        j_2 certificatePinner = new j_2(new LinkedHashSet<>(pins), null);
        z.b_2 clientBuilder = new z.b_2();
        clientBuilder.k = certificatePinner;
        TimeUnit unit = TimeUnit.SECONDS;
        Objects.requireNonNull(unit, "unit == null");
        long timeoutMillis = unit.toMillis(0L);
        if (timeoutMillis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("timeout too large.");
        }
        clientBuilder.s = (int) timeoutMillis;
        z client = new z(clientBuilder);

        w platform = w.c;

        List<j.e_2.a_2> adapterFactories = new ArrayList<>();
        List<j.e_2.a_2> callAdapterFactories = adapterFactories;

        List converterFactories = new ArrayList<>();
        List customConverters = converterFactories;

        Objects.requireNonNull(statics.api, "baseUrl == null");
        v baseUrl = v.j(statics.api);

        if (!"".equals(baseUrl.f.get(baseUrl.f.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        j.g0.a.k factory = new j.g0.a.k();
        customConverters.add(factory);

        Executor callbackExecutor = platform.a();

        List<j.e_2.a_2> adapterFactories2 = new ArrayList<>(callAdapterFactories);

        i_2 factory2 = new i_2(callbackExecutor);
        adapterFactories2.addAll(platform.a ? Arrays.asList(g_2.a, factory2) : Collections.singletonList(factory2));

        // Make a defensive copy of the converters.
        List converterFactories2 = new ArrayList<>(1 + customConverters.size() + (platform.a ? 1 : 0));

        // Add the built-in converter factory first.
        converterFactories2.add(new j.c_2());
        converterFactories2.addAll(customConverters);
        converterFactories2.addAll(platform.a ? Collections.singletonList(s.a) : Collections.emptyList());

        b0 retrofit = new b0(client, baseUrl, Collections.unmodifiableList(converterFactories2),
                Collections.unmodifiableList(adapterFactories2), callbackExecutor, false);

        Class<DimensionsService> apiInterface = DimensionsService.class;
        // Reject API declarations that are not interfaces or that have type parameters.
        if (!apiInterface.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
        check.add(apiInterface);
        while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ").append(candidate.getName());
                if (candidate != apiInterface) {
                    message.append(" which is an interface of ").append(apiInterface.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(check, candidate.getInterfaces());
        }
        if (retrofit.g) {
            w platform2 = w.c;
            for (Method method : apiInterface.getDeclaredMethods()) {
                if (!platform2.a || !method.isDefault()) {
                    if (!Modifier.isStatic(method.getModifiers())) {
                        retrofit.b(method);
                    }
                }
            }
        }

        return (DimensionsService) Proxy.newProxyInstance(apiInterface.getClassLoader(), new Class<?>[]{apiInterface},
                new a0(retrofit, apiInterface));
    }

    public static Double getAppVersion(Context context) {
        try {
            String stringName = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;

            return Double.parseDouble(stringName);
        } catch (PackageManager.NameNotFoundException e) {
            return 1d;
        }
    }

    public static void showError(b.l.a.e_2 activity, Exception e) {
        AppUtils.logException(e);
        AppUtils.showDialog(activity, MessageType.ERROR);
    }

    public static void logException(Exception e) {
        d.d.e.c_2 firebaseApp = d.d.e.c_2.d();
        firebaseApp.a();
        d.d.e.m.e_2 firebaseCrashlytics = firebaseApp.d_5.a(d.d.e.m.e_2.class);
        Objects.requireNonNull(firebaseCrashlytics, "FirebaseCrashlytics component is not present.");

        if (e == null) {
            d.d.e.m.f.b_2.a.f("Crashlytics is ignoring a request to log a null exception.");
        } else {
            r controller = firebaseCrashlytics.a.f;
            Thread thread = Thread.currentThread();
            Objects.requireNonNull(controller);
            Date date = new Date();
            f_2 worker = controller.d_5;
            t task = new t(controller, date, e, thread);

            worker.b(new d.d.e.m.f.g.g_2(worker, task));
        }
    }

    public static void showDialog(b.l.a.e_2 activity, MessageType messageType) {
        try {
            MessageDialog dialog = new MessageDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(DialogArgument.MESSAGE_TYPE.toString(), messageType);

            dialog.Y(bundle);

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
            dialog.a0 = cancelable;

            Dialog mDialog = dialog.d0;
            if (mDialog != null) {
                mDialog.setCancelable(dialog.a0);
            }

            dialog.f0(activity.n(), null);
        } catch (Exception e) {
            AppUtils.showToast(activity, activity.getString(R.string.error));
        }
    }

    public static void showTip(b.l.a.e_2 activity, String message) {
        try {
            MessageDialog dialog = new MessageDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(DialogArgument.MESSAGE_TYPE.toString(), MessageType.TIP);
            bundle.putSerializable(DialogArgument.TEXT.toString(), message);

            dialog.Y(bundle);

            dialog.f0(activity.n(), null);
        } catch (Exception e) {
            AppUtils.showToast(activity, message);
        }
    }

    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ViewGroup group = (ViewGroup) toast.getView();
        if (group != null) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setGravity(Gravity.CENTER);
                    ((TextView) child).setTypeface(b.h.b.e_2.A(context.getAssets()));

                    break;
                }
            }
        }
        toast.show();
    }
}
