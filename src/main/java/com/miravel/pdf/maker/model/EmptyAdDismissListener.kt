/*
 * Completion listener for ad shows that takes no action when called.
 */
package com.miravel.pdf.maker.model

class EmptyAdDismissListener : MyCustomApplication.OnAdShowCompleteListener {
    override fun onComplete() {
        // No action required
    }
}
