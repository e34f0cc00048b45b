package com.applovin.impl.mediation

/**
 * The app's own helper that the build filed under this name: appends [suffix] to [text] (the
 * blank-message builder).
 */
object e0_2 {
    @JvmStatic
    fun a(text: String?, suffix: String): String = text + suffix
}
