package clicks

import android.view.View
import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.settings_fragment.LanguagesActivity
import com.miravel.pdf.maker.ui_main.settings_fragment.PatternLockActivity
import com.miravel.pdf.maker.ui_main.settings_fragment.UnlockActivity

/**
 * Clicks of the language and lock screens; [kind] picks the screen the target is cast to:
 * 1 LanguagesActivity back icon, 2 PatternLockActivity done button, 3 UnlockActivity fingerprint
 * icon (asks for the fingerprint, then opens home).
 */
class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            1 -> (target as LanguagesActivity).onBackPressed()
            2 -> (target as PatternLockActivity).onBackPressed()
            3 -> {
                val activity = target as UnlockActivity
                // Fingerprint unlock works only once it was switched on in the lock settings.
                if (activity.prefs?.getBoolean("isFingerPrintUnlockEnable", false) != true) {
                    Toast.makeText(activity, activity.getString(R.string.fingerprint_not_enabled), Toast.LENGTH_SHORT).show()
                    return
                }
                val prompt = BiometricPrompt(
                    activity,
                    ContextCompat.getMainExecutor(activity),
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            activity.openHome()
                        }

                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            Toast.makeText(activity, errString, Toast.LENGTH_SHORT).show()
                        }
                    })
                val info = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(activity.getString(R.string.fingerprint_prompt_title))
                    .setNegativeButtonText(activity.getString(R.string.cancel))
                    .build()
                prompt.authenticate(info)
            }
        }
    }
}
