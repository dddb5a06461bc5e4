// Stand-in for the Google Mobile Ads SDK (not served here): only what this project calls.
// What interstitial and rewarded ads share: a load answered on the main looper from the device's
// network state, and a show that plays its callbacks once.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public abstract class FullScreenAd {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FullScreenContentCallback callback = new FullScreenContentCallback() {};
    private boolean shown = false;

    protected static <AdT> void loadAd(Context context, AdLoadCallback<AdT> loadCallback, Supplier<AdT> newAd) {
        ConnectivityManager connectivity = context.getApplicationContext().getSystemService(ConnectivityManager.class);
        mainHandler.post(() -> {
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            // Only the connection decides; the SDK can also fail for lack of fill.
            if (network != null && network.isConnected()) {
                loadCallback.onAdLoaded(newAd.get());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(2, "no network connection"));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void showAd(Runnable earnReward) {
        if (shown) {
            mainHandler.post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(1, "ad was already shown")));
            return;
        }
        shown = true;
        // All callbacks run in one task, as if watched and closed at once; the SDK waits for the
        // user.
        mainHandler.post(() -> {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            earnReward.run();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
