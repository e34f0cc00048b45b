/*
 * Routes three listener interfaces through one object. The constructor's target is cast to a
 * concrete fragment or activity inside each callback, and in the first two callbacks kind picks
 * which cast and branch run. For kinds 2 to 5, permission results make sure an external folder
 * exists and then start QR or barcode generation; any other kind treats the result as a deletion
 * outcome. Menu clicks drive a web view's logout, keyboard and screenshot actions, or store a
 * chosen title in preferences. Earned rewards add coins that are written to preferences and pushed
 * to two shared UI hooks.
 */
package ads

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import android.widget.Toast

import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.more_fragment.android_messages.AndroidWebFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_chat.QrChatFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_email.QrEmailFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_wifi.QrWifiFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.upc_e_barcode.UpcEFragment
import com.miravel.pdf.maker.ui_main.talrenix_fragment.StatusSaverActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryFragment1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.PopupMenu

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

import java.io.File

import app.cleaner.tabs.ImageSaver
import app.gallery.video.WhatsGalleryVideoFragment

/**
 * Shared callback object for many listener interfaces; [kind] selects the
 * behaviour where one interface is used for several kinds of [target]. Only the app's branches
 * are built; those of the library internals it also served are left out.
 */
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : OnUserEarnedRewardListener, PopupMenu.OnMenuItemClickListener, ActivityResultCallback<Any?> {
    /**
     * Receives a Boolean permission grant for kinds 2 to 5 and an ActivityResult for any other
     * kind. A kind paired with the wrong target or result type fails with ClassCastException at
     * the cast.
     */
    override fun onActivityResult(o: Any?) {
        when (kind) {
            2 -> {
                val fragment = target as QrChatFragment
                val booleanValue = o as Boolean
                if (booleanValue) {
                    // The folder is resolved against the external storage root, and mkdirs runs
                    // only when the folder is absent. Generation proceeds in both branches,
                    // whether or not the folder already existed.
                    val mediaStorageDir = File(Environment.getExternalStorageDirectory(), "whatGenerator")
                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs()
                        fragment.submitChat()
                    } else {
                        fragment.submitChat()
                    }
                } else {
                    // A denied grant only shows a short toast (0 is Toast.LENGTH_SHORT), and
                    // nothing is generated.
                    Toast.makeText(fragment.requireActivity(), fragment.requireContext().getString(R.string.permission_denied), 0).show()
                }
            }
            3 -> {
                // Same flow as kind 2, but for the email QR fragment, ending in generateQr.
                val fragment = target as QrEmailFragment
                val booleanValue = o as Boolean
                if (booleanValue) {
                    val mediaStorageDir = File(Environment.getExternalStorageDirectory(), "whatGenerator")
                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs()
                        fragment.generateQr()
                    } else {
                        fragment.generateQr()
                    }
                } else {
                    Toast.makeText(fragment.requireActivity(), fragment.requireContext().getString(R.string.permission_denied), 0).show()
                }
            }
            4 -> {
                // Same flow as kind 2, but for the Wi-Fi QR fragment.
                val fragment = target as QrWifiFragment
                val booleanValue = o as Boolean
                if (booleanValue) {
                    val mediaStorageDir = File(Environment.getExternalStorageDirectory(), "whatGenerator")
                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs()
                        fragment.generateQr()
                    } else {
                        fragment.generateQr()
                    }
                } else {
                    Toast.makeText(fragment.requireActivity(), fragment.requireContext().getString(R.string.permission_denied), 0).show()
                }
            }
            5 -> {
                // Same flow as kind 2, but for the UPC-E fragment, ending in generateBarcode
                // instead of a QR call.
                val fragment = target as UpcEFragment
                val booleanValue = o as Boolean
                if (booleanValue) {
                    val mediaStorageDir = File(Environment.getExternalStorageDirectory(), "whatGenerator")
                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs()
                        fragment.generateBarcode()
                    } else {
                        fragment.generateBarcode()
                    }
                } else {
                    Toast.makeText(fragment.requireActivity(), fragment.requireContext().getString(R.string.permission_denied), 0).show()
                }
            }
            else -> {
                // This is the fallback for every other kind, including 1 and 6. RESULT_OK is
                // reported as a deletion with a toast, and any other result code does nothing.
                val activity = target as WhatsGalleryActivity1
                val result = o as ActivityResult
                val position = WhatsGalleryActivity1.defaultPosition
                if (result.resultCode == Activity.RESULT_OK) {
                    Toast.makeText(activity, "deleted", 0).show()
                }
            }
        }
    }

    /**
     * Returns true for every item, marking the click as handled. service is scratch space that the
     * keyboard and gallery branches reuse for an object they look up.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        var service: Any? = null
        when (kind) {
            1 -> {
                val fragment = target as AndroidWebFragment
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.you_clicked) + item.title, 0).show()
                // Every click first toasts the title and stores it in a static on the cleaner
                // activity. The title must be a String here, or the cast throws.
                WhatsCleanerActivity1.selectedTitle = item.title as String
                // Logout clears the web view's cache, history, form data and find matches, then
                // all web storage and cookies. Only after that is the view reset and the page
                // reloaded, so the reload starts with no stored session data.
                if (item.itemId == R.id.logout) {
                    fragment.webView?.clearCache(true)
                    fragment.webView?.clearHistory()
                    fragment.webView?.clearFormData()
                    fragment.webView?.clearMatches()
                    WebStorage.getInstance().deleteAllData()
                    CookieSyncManager.createInstance(fragment.requireActivity())
                    CookieManager.getInstance().removeAllCookie()
                    fragment.resetWebView()
                    fragment.loadPage()
                } else if (item.itemId == R.id.keyboard) {
                    // Both branches toggle the soft keyboard the same way and differ only in how
                    // the input method service is fetched. Any exception is swallowed, including
                    // the failed cast when the fragment has no context and service stays null.
                    if (fragment.keyboardVisible) {
                        val activity: Activity = fragment.requireActivity()
                        try {
                            val systemService = activity.getSystemService("input_method")
                            (systemService as InputMethodManager).toggleSoftInput(2, 0)
                        } catch (e: Exception) {
                        }
                    } else {
                        try {
                            val context = fragment.context
                            if (context != null) {
                                service = context.getSystemService("input_method")
                            }
                            (service as InputMethodManager).toggleSoftInput(2, 0)
                        } catch (e: Exception) {
                        }
                    }
                    // xor true flips the flag, so true becomes false and false becomes true,
                    // keeping it in step with the toggle above.
                    fragment.keyboardVisible = fragment.keyboardVisible xor true
                } else if (item.itemId == R.id.scrshoot) {
                    // The screenshot renders the binding's root view at its current size into an
                    // ARGB_8888 bitmap and hands it to ImageSaver. binding must be non-null, and a
                    // view with zero width or height makes createBitmap throw.
                    val root: View = fragment.binding!!.root
                    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    root.draw(Canvas(bitmap))
                    if (bitmap != null) {
                        ImageSaver.saveBitmap(fragment.requireActivity(), bitmap, "whatScan", "", "result", "Saved")
                    }
                }
            }
            // Requires prefs to be set, because the editor is dereferenced with !!.
            6 -> {
                val activity = target as StatusSaverActivity1
                val preferences = activity.prefs
                val editor = preferences?.edit()
                // The chosen title is saved as the status path and read straight back into
                // appType.
                editor!!.putString("statusSaver", item.title.toString())
                editor.apply()
                // apply queues the write, and commit afterwards writes the same edit
                // synchronously.
                editor.commit()
                // The read-back sees the value just put, because editor changes reach the
                // in-memory map first. toString turns a null result into the text "null".
                activity.appType = (activity.prefs?.getString("statusSaver", "")).toString()
            }
            else -> {
                // This is the fallback for every kind other than 1 and 6. It hides the loading
                // view (8 is View.GONE), saves the chosen title under whatsgallery and mirrors it
                // into the static savedGallery.
                val fragment = target as WhatsGalleryFragment1
                fragment.binding!!.loadingView.visibility = 8
                val preferences = fragment.preferences
                val editor = preferences?.edit()
                editor!!.putString("whatsgallery", item.title.toString())
                editor.apply()
                editor.commit()
                WhatsGalleryFragment1.savedGallery = (fragment.preferences?.getString("whatsgallery", "")).toString()
                // The video fragment is taken from pager page 1. If pagerAdapter is null, service
                // stays null and the cast below throws, so the adapter must exist before a menu
                // click.
                val adapter = fragment.pagerAdapter
                if (adapter != null) {
                    service = adapter.getItem(1)
                }
                (service as WhatsGalleryVideoFragment).loadVideos()
            }
        }
        return true
    }

    /**
     * Ignores kind and the reward item's amount, and target must be an Activity. Each reward adds
     * a fixed 10 coins to the stored total, which starts from "30" when none is saved, so a first
     * reward stores 40.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        val context: Context = target as Activity
        val sharedPreferences = context.getSharedPreferences("Coins", Context.MODE_PRIVATE)
        val s = sharedPreferences.getString("Total Coins", "30")
        // The total is stored as a string, so a stored value that is not a whole number makes
        // toInt throw before anything is saved.
        val i = s.toString().toInt() + 10
        // The new total goes to the live data, the preferences and ScanFragment as the same
        // string, so all three show one value.
        WhatScanBlockActivity.rewardAdLiveData.value = i.toString()
        sharedPreferences.edit().putString("Total Coins", i.toString()).apply()
        ScanFragment.updateCoins(i.toString())
        Toast.makeText(context, context.getString(R.string.rewarded), Toast.LENGTH_LONG).show()
        Log.d("Reward", "User earned the reward.")
    }
}
