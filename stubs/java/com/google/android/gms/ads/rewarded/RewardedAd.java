package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for a rewarded ad: no ad is shown; once show() is called the reward is reported. */
public class RewardedAd {
    public interface Listener {
        void onUserEarnedReward();
    }

    public void show(Activity activity, Listener listener) {
        // The reward comes without any ad being shown, unlike RewardedAd.
        new Handler(Looper.getMainLooper()).post(listener::onUserEarnedReward);
    }
}
