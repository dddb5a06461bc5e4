// Stand-in for the Google Mobile Ads SDK (not served here): only what this project calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        // Ad unit id and request are ignored, unlike the SDK.
        loadAd(context, loadCallback, InterstitialAd::new);
    }

    public void show(Activity activity) {
        showAd(() -> {});
    }
}
