/*
 * Chooses a SdkCompat implementation from the Android SDK level. The level is read by reflection,
 * so this class also runs where android.os.Build does not exist. Known levels below 34 give
 * LegacySdkCompat; level 34 and above, or an unknown level, give ModernSdkCompat.
 */
package app.sdk.compat

import compat.CompatProvider
import modernsdk.ModernSdkCompat
import sdkcompat.LegacySdkCompat
import sdkcompat.SdkCompat

open class SdkAwareProvider : CompatProvider() {

    object SdkIntHolder {
        // Android SDK level read through reflection; null off Android or when not positive
        @JvmField
        val sdkInt: Int? = run {
            try {
                val clazz = Class.forName("android.os.Build\$VERSION")
                val field = clazz.getField("SDK_INT")
                val value = field.get(null)

                if (value is Int) {
                    value
                } else {
                    null
                }

            } catch (t: Throwable) {
                null
            }
        }.takeIf { it != null && it > 0 }
    }

    final override fun createSdkCompat(): SdkCompat {
        val level = SdkIntHolder.sdkInt
        // For example, 33 gives LegacySdkCompat and 34 gives ModernSdkCompat. A null level, when
        // not on Android, also gives ModernSdkCompat.
        return if (level != null && level < 34) {
            LegacySdkCompat()
        } else {
            ModernSdkCompat()
        }
    }
}
