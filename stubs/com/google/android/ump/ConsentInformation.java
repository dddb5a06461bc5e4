// Stand-in for Google's consent SDK, User Messaging Platform (not served here): only what this project calls.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private final ConnectivityManager connectivity;
    /**
     * Starts false each time, whereas the SDK keeps consent between sessions and can answer true
     * before any update.
     */
    private boolean canRequestAds = false;

    ConsentInformation(Context context) {
        connectivity = context.getApplicationContext().getSystemService(ConnectivityManager.class);
    }

    // Succeeds when the device is connected; no consent is required then, so ads may be requested.
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        // Parameters and activity are ignored.
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                canRequestAds = true;
                onSuccess.onConsentInfoUpdateSuccess();
            } else {
                onFailure.onConsentInfoUpdateFailure(new FormError("no network connection"));
            }
        });
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }
}
