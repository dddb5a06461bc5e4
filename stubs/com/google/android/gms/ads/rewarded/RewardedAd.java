// Stand-in for the Google Mobile Ads SDK (not served here): only what this project calls.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        loadAd(context, loadCallback, RewardedAd::new);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Always earns, with an empty item; the SDK needs the video watched.
        showAd(() -> listener.onUserEarnedReward(new RewardItem() {}));
    }
}
