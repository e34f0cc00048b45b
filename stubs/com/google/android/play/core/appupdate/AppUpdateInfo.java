// Stand-in for Play In-App Updates (app-update, not served here): whether an update is available
// and which update types are allowed (none, with no update).
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
