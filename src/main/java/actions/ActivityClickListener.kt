package actions

import android.view.View
import android.widget.Toast
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.more_fragment.android_messages.MessageWebActivity

/**
 * MessageWebActivity's toolbar: kind 0 is back (the activity's double-press exit with its counted
 * interstitial), any other kind refreshes: online the web view is set up and loaded again,
 * offline the no-internet view replaces it.
 */
class ActivityClickListener(private val activity: MessageWebActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.onBackPressed()
            else -> {
                if (activity.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, activity.getString(R.string.re_sync), Toast.LENGTH_SHORT).show()
                    activity.binding.nointLayout.visibility = View.GONE
                    activity.binding.weChatWebView.visibility = View.VISIBLE
                    activity.setupWebView()
                } else {
                    Toast.makeText(activity, "Please Connect Internet First!", Toast.LENGTH_SHORT).show()
                    activity.binding.nointLayout.visibility = View.VISIBLE
                    activity.binding.weChatWebView.visibility = View.GONE
                    activity.binding.progressBar.visibility = View.GONE
                }
            }
        }
    }
}
