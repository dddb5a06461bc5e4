// Stand-in for Google's consent SDK, User Messaging Platform (not served here): only what this project calls.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        // Each call gets a fresh object with canRequestAds false; the SDK's calls share one.
        return new ConsentInformation(context);
    }

    // No consent form is ever required here, so the listener is told, on the main looper, that it was dismissed with no error.
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
