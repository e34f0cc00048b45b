// Stand-in for Play In-App Updates (app-update, not served here): the installed version is the
// newest. startUpdateFlow fails, as the real one does when no update is allowed.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppUpdateManager {
    AppUpdateManager() {
    }

    public Task<Integer> startUpdateFlow(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions options) {
        return Tasks.forException(new IllegalStateException("No update is available or allowed."));
    }
}
