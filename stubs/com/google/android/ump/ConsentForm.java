// Stand-in for the User Messaging Platform SDK (user-messaging-platform, not served here): the
// consent form and its dismissal listener.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
