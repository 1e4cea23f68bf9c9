/*
 * Drives the home screen. The start button checks both permissions; when both are granted it
 * starts and binds OverlayService, otherwise it shows the ASK_PERMISSION dialog. The requests run
 * in order through onActivityResult, overlay first and then screen capture. The static
 * mediaProjection is the only record of the capture permission. RewardManager reports token counts
 * through onTick, which sets the text and the tokens value that the ad button compares with
 * limitValue.
 */
package brackets.elixircounter.home.screens;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ErrorHandler;
import app.capture.RewardManager;
import app.model.DialogArgument;
import app.model.ElixirAdjustment;
import app.model.MessageType;
import app.overlay.actions.ActivityHolder;
import app.overlay.binder.OverlayBinder;
import app.remote.TickListener;
import app.util.AppUtils;
import app.util.EncryptedStore;

import brackets.elixircounter.R;
import brackets.elixircounter.settings.screens.SettingsActivity;

import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * The home screen: the user's tokens, the start of the overlay (after its two permissions), the
 * settings, and a rewarded ad for more tokens.
 */
public class HomeActivity extends AppCompatActivity implements ErrorHandler, TickListener {
    /**
     * Static, so it outlives this activity; it stays null until a screen-capture request succeeds,
     * and hasPermission(2) tests only this.
     */
    public static MediaProjection mediaProjection;

    public RewardManager rewardManager;
    public TextView tokensText;
    public int tokens;
    public OverlayService service;
    /**
     * On binding, the service gets a reference to this activity, which close later uses to call
     * disconnectOverlay.
     */
    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            ActivityHolder holder = new ActivityHolder(HomeActivity.this);
            service = ((OverlayBinder) binder).service;
            service.homeActivity = holder.activity;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        tokensText = findViewById(R.id.tokensText);
        findViewById(R.id.startButton).setOnClickListener(view -> {
            if (hasPermission(1) && hasPermission(2)) {
                startOverlay();
            } else {
                AppUtils.showDialog(this, MessageType.ASK_PERMISSION);
            }
        });
        findViewById(R.id.settingsButton).setOnClickListener(view -> startActivity(new Intent(this, SettingsActivity.class)));
        findViewById(R.id.adButton).setOnClickListener(view ->
                AppUtils.showDialog(this, tokens >= EncryptedStore.statics.limitValue ? MessageType.TOKENS_LIMIT : MessageType.WATCH_AD));
        rewardManager = new RewardManager(this);
        // This activity is passed as the listener, so the current count arrives through onTick.
        rewardManager.applyReward(this, ElixirAdjustment.KEEP_AS_IS);
        if (getIntent().getBooleanExtra(DialogArgument.UPDATE.toString(), false)) {
            AppUtils.showDialog(this, MessageType.OPTIONAL_UPDATE);
        }
    }

    /** 1: drawing over other apps, 2: capturing the screen. */
    public boolean hasPermission(int permission) {
        // Any number other than 1 is treated as 2.
        return permission == 1 ? Settings.canDrawOverlays(this) : mediaProjection != null;
    }

    public void requestPermission(int permission) {
        if (permission == 1) {
            // The request codes equal the permission numbers, so onActivityResult can tell which
            // answer came back.
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 1);
        } else {
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            startActivityForResult(manager.createScreenCaptureIntent(), 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A granted overlay permission leads straight to the capture request; if it is refused,
        // nothing further is asked.
        if (requestCode == 1 && hasPermission(1)) {
            requestPermission(2);
        } else if (requestCode == 2 && data != null) {
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            mediaProjection = manager.getMediaProjection(resultCode, data);
            if (mediaProjection != null) {
                startOverlay();
            }
        }
    }

    public void startOverlay() {
        Intent intent = new Intent(this, OverlayService.class);
        // The service is started as well as bound, so it keeps running after disconnectOverlay
        // unbinds; stopOverlay must call stopService to end it.
        startService(intent);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void disconnectOverlay() {
        // The null check keeps a second call, or a call before the connection is up, from
        // unbinding twice; unbindService throws on a connection that isn't registered.
        if (service != null) {
            service.homeActivity = null;
            service = null;
            unbindService(connection);
        }
    }

    public void stopOverlay() {
        disconnectOverlay();
        stopService(new Intent(this, OverlayService.class));
    }

    public void showRewardAd() {
        // The reward is applied only in the callback passed to show, not at once.
        new RewardedAd().show(this, () -> rewardManager.applyReward(this, ElixirAdjustment.REWARD));
    }

    @Override
    public void onTick(int tokens) {
        this.tokens = tokens;
        tokensText.setText(getString(R.string.tokens_count, tokens));
    }

    @Override
    public void onBackPressed() {
        AppUtils.showDialog(this, MessageType.EXIT);
    }

    @Override
    public void reportError(Exception e, String errorText, boolean isFatal) {
        AppUtils.showError(this, e);
    }
}
