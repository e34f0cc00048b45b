// Stand-in for Play In-App Updates (app-update, not served here): the installed version is the
// newest. getAppUpdateInfo succeeds with UPDATE_NOT_AVAILABLE; startUpdateFlow fails, as the real
// one does when no update is allowed.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateManager {
    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    public Task<Integer> startUpdateFlow(AppUpdateInfo appUpdateInfo, Activity activity, AppUpdateOptions options) {
        return Tasks.forException(new IllegalStateException("No update is available or allowed."));
    }
}
