// Stand-in for Play In-App Updates (app-update, not served here): the update state that
// AppUpdateManager.startUpdateFlow takes; the stand-in never makes one (no update).
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private AppUpdateInfo() {
    }
}
