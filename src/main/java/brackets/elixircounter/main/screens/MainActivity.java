/*
 * Startup screen: it checks the network and Google Play services, runs a guarded one-time ad
 * setup, stops a running OverlayService, and then posts AuthCheckTask after 1.5 seconds. Startup
 * progress is shared state that counts calls to updateProgress. Each call fills the round progress
 * bar, and the seventh posts HomeLaunchTask. onAttachedToWindow either counts as one of those
 * steps, when the stored dimensions are current, or calls setup.syncDimensions. setup and
 * configStore are assigned only at the end of onCreate, so nothing that reads them may run before
 * then.
 */
package brackets.elixircounter.main.screens;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ProgressBar;

import app.launch.AuthCheckTask;
import app.launch.HomeLaunchTask;
import app.startup.SetupManager;
import app.callback.ErrorHandler;
import app.model.MessageType;
import app.util.AppUtils;
import app.util.EncryptedStore;

import androidx.appcompat.app.AppCompatActivity;

import brackets.elixircounter.R;
import brackets.elixircounter.home.screens.OverlayService;
import brackets.elixircounter.shared.objects.Versions;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import d.d.b.b.i.a.am2;
import d.d.b.b.i.a.cm2;
import d.d.b.b.i.a.dm2;
import d.d.b.b.i.a.m0;
import d.d.b.b.i.a.nj2;
import d.d.b.b.i.a.oa;
import d.d.b.b.i.a.ua;
import d.d.b.b.i.a.xk2;
import d.d.b.b.i.a.z;

import java.util.Objects;

public class MainActivity extends AppCompatActivity implements ErrorHandler {
	public SetupManager setup;
	public EncryptedStore configStore;
	
	public ProgressBar progressBar;
	public TextRoundCornerProgressBar roundProgressBar;
	/**
	 * Number of completed steps, kept as a float so the division in updateProgress is fractional;
	 * it starts at 0.
	 */
	public float progress;
	
	public double appVersion;
	/**
	 * Flipped on every window attach; onAttachedToWindow reads it.
	 */
	public boolean attached;
	public Versions localVersions;
	public Versions remoteVersions;
	
	// Startup is done after 7 steps; then the home screen is launched
	public void updateProgress() {
		progress++;
		// Example: the third call gives 3 / 7 * 100 = 42.86, truncated to 42; the seventh gives
		// 100.
		int percent = (int) (progress / 7f * 100);
		roundProgressBar.setProgress(percent);
		roundProgressBar.setProgressText(getString(R.string.percentage, String.valueOf(percent)));
		// The exact comparison means the home task is posted only on the call that reaches 7.
		if (progress == 7) {
			new Handler().postDelayed(new HomeLaunchTask(this), 500);
		}
	}
	
	@Override
	public void reportError(Exception e, String errorText, boolean isFatal) {
		AppUtils.showError(this, e);
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Only every second attach is handled
		if (!(attached = !attached)) {
			// Dimensions count as current when the remote version number is not above the local
			// one and a stored device entry exists. remoteVersions and localVersions must already
			// be set when this runs.
			if (remoteVersions.dimensions <= localVersions.dimensions && configStore.getDimensions().device != null) {
				updateProgress();
			} else {
				setup.syncDimensions(this);
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// If there is no ConnectivityManager, isOnline stays true, so the dialog appears only for
		// a missing or disconnected active network.
		boolean isOnline = true;
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			if (activeNetwork == null || !activeNetwork.isConnected()) {
				isOnline = false;
			}
		}
		if (!isOnline) {
			// Being offline skips only the Play services, ad and overlay work; the setup fields
			// and the delayed auth check below still run.
			AppUtils.showDialog(this, MessageType.NO_INTERNET);
		} else {
			boolean havePlayServices = false;
			GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
			int result = apiAvailability.isGooglePlayServicesAvailable(this, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
			// SUCCESS means available. Any other result is logged below, with a dialog only when
			// isUserResolvableError(result) holds.
			if (result != ConnectionResult.SUCCESS) {
				if (apiAvailability.isUserResolvableError(result)) {
					// 2404 is passed as the request code for the resolution dialog.
					apiAvailability.getErrorDialog(this, result, 2404).show();
				}
			} else {
				havePlayServices = true;
			}
			if (!havePlayServices) {
				AppUtils.logException(new Exception("Google play services not available"));
			} else {
				am2 adsManager = am2.c();
				// The d_5 and e check and the write to d_5 happen together under lock b. Because
				// d_5 is set before the work, a later entry skips the block even if the work
				// throws.
				synchronized (adsManager.b) {
					if (!adsManager.d_5 && !adsManager.e) {
						adsManager.d_5 = true;
						try {
							if (oa.b == null) {
								oa.b = new oa();
							}
							oa.b.a(this, null);
							adsManager.b(this);
							adsManager.c.o5(new ua());
							adsManager.c.T();
							xk2 adsService = adsManager.c;
							cm2 initListener = new cm2(adsManager, this);
							adsService.e7(null, com.google.android.gms.dynamic.ObjectWrapper.wrap(initListener));
							Objects.requireNonNull(adsManager.g);
							Objects.requireNonNull(adsManager.g);
							m0.a(this);
							z<Boolean> initFlag = m0.R2;
							boolean initEnabled = nj2.j.f.a(initFlag).booleanValue();
							// When the flag read above is false and a() does not end in "0", a
							// warning is logged and h becomes a new dm2 bound to adsManager.
							if (!initEnabled && !adsManager.a().endsWith("0")) {
								Log.w("Ads",
										"Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
								adsManager.h = new dm2(adsManager);
							}
						} catch (RemoteException e) {
							// A RemoteException from any step above is only logged, and the rest
							// of onCreate still runs.
							Log.e("Ads", "MobileAdsSettingManager initialization failed", e);
						}
					}
				}
				// This is reached only when Play services are available, so a running overlay is
				// left alone when services are missing.
				if (OverlayService.running) {
					stopService(new Intent(this, OverlayService.class));
				}
			}
		}
		setup = new SetupManager(this);
		configStore = EncryptedStore.getInstance(this);
		progressBar = findViewById(R.id.progressBar);
		roundProgressBar = findViewById(R.id.textRoundCornerProgressBar);
		// Handler() binds to the current thread's looper, so AuthCheckTask runs on the main thread
		// 1.5 seconds after onCreate.
		new Handler().postDelayed(new AuthCheckTask(this), 1500);
	}
}
