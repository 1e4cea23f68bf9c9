/*
 * Runs the overlay as a started and bound service. onCreate makes the RewardManager, inflates the
 * layers and sets their window parameters, and only then creates the OverlayController. The layer
 * buttons call startCapture, stopCapture, close and nextMode, while work on other threads returns
 * through postState on the main looper. onDestroy and stopCapture both set capture.cancelled
 * before stopping the timers and the projection, so a frame already being handled is dropped.
 */
package brackets.elixircounter.home.screens;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.callback.ErrorHandler;
import app.capture.OverlayController;
import app.capture.OverlayViews;
import app.capture.RewardManager;
import app.model.CloseAction;
import app.model.ElixirAdjustment;
import app.model.OverlayAction;
import app.overlay.actions.OverlayStateRunnable;
import app.overlay.binder.OverlayBinder;
import app.remote.TickListener;
import app.util.AppUtils;
import app.util.EncryptedStore;

import brackets.elixircounter.R;
import brackets.elixircounter.main.screens.MainActivity;
import brackets.elixircounter.shared.objects.Mode;

import java.util.List;

/**
 * The overlay above the game: its layers (OverlayViews), the capture and the count
 * (OverlayController) and the user's tokens (RewardManager). Opening it checks the tokens.
 */
public class OverlayService extends Service implements ErrorHandler, TickListener {
    /**
     * Static, so it can be read without a bound instance; true only between onCreate and
     * onDestroy.
     */
    public static boolean running;

    public OverlayViews overlayWindow;
    public OverlayController capture;
    public RewardManager rewardManager;
    /**
     * Set by the home screen while it is bound and cleared by its disconnectOverlay; close checks
     * for null because the overlay can run without it.
     */
    public HomeActivity homeActivity;
    public int bufferedCount;
    private LayoutInflater inflater;

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        rewardManager = new RewardManager(this);
        overlayWindow = new OverlayViews(this);
        createLayers();
        capture = new OverlayController(this);
        overlayWindow.onStartResult(false);
    }

    /** The overlay's views have this service as their context, which CardViewHolder relies on. */
    @Override
    public Object getSystemService(String name) {
        // Only layout inflation is intercepted: a clone tied to this service is made once and
        // returned on every later call, and all other names go to the default lookup.
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                inflater = ((LayoutInflater) super.getSystemService(name)).cloneInContext(this);
            }
            return inflater;
        }
        return super.getSystemService(name);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new OverlayBinder(this);
    }

    @Override
    public void onDestroy() {
        running = false;
        capture.cancelled = true;
        // cancelled is set first, so a ScreenImageListener already running returns without using
        // the stopped projection.
        capture.timers.stop();
        capture.stopProjection();
        for (OverlayAction layer : OverlayAction.values()) {
            overlayWindow.hideLayers(layer);
        }
        super.onDestroy();
    }

    /** Inflates the layers and gives each its window parameters. */
    public final void createLayers() {
        OverlayViews views = overlayWindow;
        LayoutInflater inflater = LayoutInflater.from(this);
        views.windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // From Android O an overlay window must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE applies
        // only to earlier versions.
        views.windowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE lets touches outside the layers, and key input, go to the game
        // underneath.
        views.windowFlags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        views.buttonsView = inflater.inflate(R.layout.overlay_buttons, null);
        views.buttonsLayout = views.buttonsView.findViewById(R.id.buttonsLayout);
        views.tokenButton = views.buttonsView.findViewById(R.id.tokenButton);
        views.stopView = inflater.inflate(R.layout.overlay_stop, null);
        views.reopenButton = views.stopView.findViewById(R.id.reopenButton);
        views.stopButton = views.stopView.findViewById(R.id.stopButton);
        views.progressView = inflater.inflate(R.layout.overlay_retry, null);
        views.closeButton = views.progressView.findViewById(R.id.closeButton);
        views.cardsLabelView = inflater.inflate(R.layout.overlay_progress, null);
        views.cardsView = inflater.inflate(R.layout.overlay_cards, null);
        views.cardsLayout = views.cardsView.findViewById(R.id.cardsLayout);
        views.cardList = views.cardsView.findViewById(R.id.cardList);
        views.textView = inflater.inflate(R.layout.overlay_texts, null);
        views.statusText = views.textView.findViewById(R.id.statusText);
        views.confidenceText = views.textView.findViewById(R.id.confidenceText);
        views.addView = inflater.inflate(R.layout.overlay_add, null);
        views.addButton = views.addView.findViewById(R.id.addButton);

        views.buttonsParams = layerParams(Gravity.TOP | Gravity.END);
        views.stopParams = layerParams(Gravity.TOP | Gravity.END);
        views.progressParams = layerParams(Gravity.TOP | Gravity.START);
        views.cardsLabelParams = layerParams(Gravity.TOP | Gravity.END);
        views.cardsListParams = layerParams(Gravity.TOP);
        views.statusParams = layerParams(Gravity.TOP | Gravity.START);
        views.addParams = layerParams(Gravity.TOP | Gravity.END);
        views.buttonsParams.y = views.screenOffset;

        // tokenButton starts a capture, reopenButton stops it, and addButton adds one elixir by
        // hand.
        views.tokenButton.setOnClickListener(view -> startCapture());
        views.reopenButton.setOnClickListener(view -> stopCapture());
        // A missing tag reaches close as null and takes the showButtonsOrError branch.
        views.closeButton.setOnClickListener(view -> close((CloseAction) view.getTag()));
        views.addButton.setOnClickListener(view -> capture.timers.increaseElixir());
        views.stopButton.setOnClickListener(view -> nextMode());
        List<Mode> modes = EncryptedStore.getInstance(this).getModes();
        // Shown only when the setting allows several modes and at least one is stored; the label
        // starts at the first mode, the same one ElixirTimer picks by default.
        if (views.setting.supportDifferentBattleModes && !modes.isEmpty()) {
            views.stopButton.setVisibility(View.VISIBLE);
            views.setLabel(OverlayAction.MODE, modes.get(0).name);
        }
    }

    private WindowManager.LayoutParams layerParams(int gravity) {
        WindowManager.LayoutParams params = overlayWindow.createLayoutParams(overlayWindow.wrapSize, overlayWindow.wrapSize);
        params.gravity = gravity;
        return params;
    }

    /** Spends the tokens of a capture and starts it. */
    public final void startCapture() {
        overlayWindow.hideLayers(OverlayAction.BUTTONS);
        overlayWindow.showLayers(OverlayAction.PROGRESS_BAR);
        rewardManager.applyReward(null, ElixirAdjustment.DECREASE);
        // true marks a new capture, unlike the retries that ScreenImageListener asks for with
        // false.
        capture.captureScreen(true);
    }

    /** Stops the capture and steps back; with only the buttons shown, the overlay closes. */
    public final void stopCapture() {
        capture.cancelled = true;
        capture.timers.stop();
        capture.stopProjection();
        // The buttons and stop layers are removed only when the buttons layer is attached;
        // NO_ACTION is posted either way.
        if (overlayWindow.buttonsView.isAttachedToWindow()) {
            overlayWindow.hideLayers(OverlayAction.BUTTONS, OverlayAction.STOP);
        }
        postState(CloseAction.NO_ACTION);
    }

    public final void close(CloseAction action) {
        overlayWindow.hideLayers(OverlayAction.RETRY);
        // REOPEN_APP opens MainActivity as a new task, which starting an activity from a service
        // needs, then releases the home screen's binding and stops the service.
        if (action == CloseAction.REOPEN_APP) {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (homeActivity != null) {
                // The unbind matters: stopSelf does not end a service while a client is still
                // bound to it.
                homeActivity.disconnectOverlay();
            }
            stopSelf();
        } else {
            overlayWindow.showButtonsOrError(true);
        }
    }

    /** Switches the count to the next stored battle mode. */
    public final void nextMode() {
        List<Mode> modes = EncryptedStore.getInstance(this).getModes();
        // If the current mode isn't found, index stays 0 and the first mode is used; the modulo
        // wraps from last to first, e.g. with 3 modes the one at index 2 gives 0.
        int index = 0;
        for (int i = 0; i < modes.size(); i++) {
            if (modes.get(i).name.equals(capture.timers.mode.name)) {
                index = (i + 1) % modes.size();
            }
        }
        capture.timers.setMode(modes.get(index));
        overlayWindow.setLabel(OverlayAction.MODE, modes.get(index).name);
    }

    public void postState(CloseAction action) {
        // Posting to the main looper lets timer and capture threads, such as StopTimerTask, change
        // the overlay views.
        new Handler(getMainLooper()).post(new OverlayStateRunnable(this, action));
    }

    @Override
    public void onTick(int tokens) {
        overlayWindow.showButtonsOrError(tokens > 0);
    }

    @Override
    public void reportError(Exception e, String message, boolean informUser) {
        AppUtils.logException(e);
        // The toast is posted to the main looper because callers can be on timer threads.
        if (informUser) {
            new Handler(getMainLooper()).post(() -> AppUtils.showToast(this, message));
        }
    }
}
