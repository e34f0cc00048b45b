package app.listeners

import android.content.Context

/** The screen whose back press ClickDispatcher kind 0 handles: it finishes it, maybe after an ad. */
class PurchaseData(@JvmField val context: Context)
