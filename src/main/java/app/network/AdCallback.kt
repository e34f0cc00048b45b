package app.network

/**
 * Told when a promo dialog is closed, so the caller can show its ad or dismiss the dialog.
 */
fun interface AdCallback {
    fun onAdClosed()
}
