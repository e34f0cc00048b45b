package app.cleaner.tabs

import android.app.Activity
import android.widget.Toast
import com.miravel.pdf.maker.R
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Requests a list of permissions for an activity: mTarget is the activity, mParam the permission
 * names and mType the request code. (The Play Core and Crashlytics branches merged into this class
 * are left out: only library internals used them.)
 */
class SplitSessionTask {
  @JvmField val mType: Int
  @JvmField val mTarget: Any
  @JvmField val mParam: Any

  constructor(activity: Activity, list : List<Any>, type: Int) {
    mTarget = activity
    mParam = list
    mType = type
  }

  fun requestPermissions(): Boolean {
    val list = mParam as List<String>
    // Any non-zero result makes the sum non-zero and triggers a request.
    var resultSum = 0

    for (permission in list) {
      resultSum += ContextCompat.checkSelfPermission(mTarget as Activity, permission)
    }

    if (resultSum != 0) {
      val permissionDenied = list.firstOrNull {
        ContextCompat.checkSelfPermission(mTarget as Activity, it) == -1
      } ?: ""

      if (ActivityCompat.shouldShowRequestPermissionRationale(mTarget as Activity, permissionDenied)) {
        // mType is passed as the request code.
        ActivityCompat.requestPermissions(mTarget as Activity, list.toTypedArray(), mType)

      } else {
        ActivityCompat.requestPermissions(mTarget as Activity, list.toTypedArray(), mType)
      }
      return false

    } else {
      Toast.makeText(
        mTarget as Activity,
        (mTarget as Activity).getString(R.string.permissions_already_granted),
        Toast.LENGTH_SHORT
      ).show()
      return true
    }
  }
}
