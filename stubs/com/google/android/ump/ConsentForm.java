// Stand-in for Google's consent SDK, User Messaging Platform (not served here): only what this project calls.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
