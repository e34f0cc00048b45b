package menu

import android.os.Environment
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_profile.QrProfileFragment
import java.io.File

/**
 * Storage-permission answer of QrProfileFragment (kind 6): once granted, the "whatGenerator"
 * folder is made if missing and the profile code is generated; a refusal only toasts.
 */
class PopupMenuHandler(private val target: Any, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        val fragment = target as QrProfileFragment
        if (granted) {
            val dir = File(Environment.getExternalStorageDirectory(), "whatGenerator")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            fragment.generateProfileQr()
        } else {
            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
        }
    }
}
