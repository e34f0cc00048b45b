// Stand-in for Play In-App Updates (com.google.android.play:app-update, not served here): makes
// the AppUpdateManager, which never finds an update.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
