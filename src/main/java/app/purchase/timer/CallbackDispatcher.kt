/*
 * Routes several Android and Play services callbacks to one target object, choosing the behaviour
 * from the integer kind fixed at construction. As an activity-result callback it finishes
 * storage-permission requests for the code-generator fragments. As a popup-menu listener it drives
 * logout, keyboard, screenshot and option choices on the web, status and gallery screens. As a
 * consent listener it opens the consent form, and as a Task continuation it releases a
 * CountDownLatch. The dispatcher keeps no state beyond its two fields; shared values live in each
 * target's preferences and in WhatsCleanerActivity1.selectedTitle.
 */
package app.purchase.timer

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.cleaner.tabs.ImageSaver
import app.cleaner.tabs.TabPagerAdapter
import app.promo.PurchaseDialog
import app.ui.binding.AndroidMessagerWebFragmentBinding
import app.ui.binding.WebFragmentBinding
import app.ui.effects.DialogClickListener
import app.ui.effects.DismissDialogListener
import ads_config.AdsRemoteConfig
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity
import com.miravel.pdf.maker.ui_main.more_fragment.android_messages.MessageWebActivity
import com.miravel.pdf.maker.ui_main.more_fragment.telegram_web.TelegramWebFragment
import com.miravel.pdf.maker.ui_main.more_fragment.we_chat.WeChatWebFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.ean_13_barcode.Ean13BarCodeFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_bussiness_profile.Qr_bussiness_Profile_Fragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_link.QrLinkFragment
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.upc_a_barcode.UpcAFragment
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.StatusFragment1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryActivity1
import app.gallery.video.PhotoGalleryFragment
import app.gallery.video.WhatsGalleryVideoFragment
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * target is cast inside each callback to whatever type the branch for kind expects, so a
 * mismatched pair only fails, with ClassCastException, when a callback first runs. One instance
 * serves one role: a dispatcher built with kind 5 for a permission launcher reaches the Ean13
 * branch, but used as a menu listener the same object falls into the final else branch and casts
 * target to WhatsGalleryActivity1.
 */
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener,
    androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener,
    androidx.activity.result.ActivityResultCallback<Any?>,
    Continuation<Any?, Any?> {


    // Storage permission result: make sure the output folder exists, then save the generated code.
    override fun onActivityResult(result: Any?) {
        // Only kinds 5, 6 and 7 are matched by value; every other kind, not just 8, lands in the
        // else branch and needs an UpcAFragment target.
        when (kind) {
            5 -> {
                val fragment = target as Ean13BarCodeFragment
                // The launcher must deliver a Boolean, as a single-permission request does; null
                // or any other type throws here. The cast also smart-casts result for the if
                // below.
                result as Boolean
                if (result) {
                    // The folder sits at the root of external storage. The code is generated on both
                    // paths, whether or not the folder had to be created.
                    val file: File = File(Environment.getExternalStorageDirectory(), "whatGenerator")
                    if (file.exists()) {
                        fragment.generateEanBarcode()
                    } else {
                        // The Boolean from mkdirs is not checked, so the generate call runs
                        // whether or not the folder was created.
                        file.mkdirs()
                        fragment.generateEanBarcode()
                    }
                } else {
                    // On denial only a short toast appears; nothing is generated and the folder is
                    // left alone.
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.getString(R.string.permission_denied),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            6 -> {
                // Same flow as kind 5, with submitProfile as the save step and the message read
                // through requireContext.
                val fragment = target as Qr_bussiness_Profile_Fragment
                result as Boolean
                if (result) {
                    val file: File = File(Environment.getExternalStorageDirectory(), "whatGenerator")
                    if (file.exists()) {
                        fragment.submitProfile()
                    } else {
                        file.mkdirs()
                        fragment.submitProfile()
                    }
                } else {
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.requireContext().getString(R.string.permission_denied),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

            }

            7 -> {
                // Same flow as kind 5, with generateLinkQr as the save step.
                val fragment = target as QrLinkFragment
                result as Boolean
                if (result) {
                    val file: File = File(Environment.getExternalStorageDirectory(), "whatGenerator")
                    if (file.exists()) {
                        fragment.generateLinkQr()
                    } else {
                        file.mkdirs()
                        fragment.generateLinkQr()
                    }
                } else {
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.requireContext().getString(R.string.permission_denied),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            else -> {
                val fragment = target as UpcAFragment
                result as Boolean
                if (result) {
                    val file: File = File(Environment.getExternalStorageDirectory(), "whatGenerator")
                    if (file.exists()) {
                        fragment.generateBarcode()
                    } else {
                        file.mkdirs()
                        fragment.generateBarcode()
                    }
                } else {
                    Toast.makeText(
                        fragment.requireActivity(),
                        fragment.requireContext().getString(R.string.permission_denied),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }


    /**
     * The UMP SDK shows the form only when it reports that consent is required;
     * ConsentDismissedListener handles the outcome. This works only when the target is a
     * SplashActivity.
     */
    override fun onConsentInfoUpdateSuccess() {
        val activity = target as SplashActivity
        // The same activity is handed to ConsentDismissedListener, which receives the form's
        // outcome.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity, ConsentDismissedListener(activity)
        )
    }


    /**
     * Dispatches first by kind and, for kinds 1 to 4, then by menu item id; kind 9 and the else
     * branch act on the item's title whatever its id. Every path returns true, so the click counts
     * as handled even when no id matches.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            1 -> {
                val activity = target as WhatScanWithPinActivity
                if (item.itemId == R.id.logout) {
                    // The positive button passes the activity and 0 to DialogClickListener; the
                    // negative one uses the shared DismissDialogListener instance.
                    AlertDialog.Builder(activity).setTitle(activity.getString(R.string.logout_title))
                        .setMessage(activity.getString(R.string.logout_message))
                        .setPositiveButton(activity.getString(R.string.yes), DialogClickListener(activity, 0))
                        .setNegativeButton(activity.getString(R.string.no), DismissDialogListener.INSTANCE)
                        .show()
                } else if (item.itemId == R.id.keyboard) {
                    // keyboardEnabled is read here and flipped only after both branches, so each
                    // branch stores the negation of the old value. Starting from false: the
                    // preference becomes true, the web view loses focus and the field ends up
                    // true.
                    if (!activity.keyboardEnabled) {
                        activity.prefs.edit().putBoolean("keyboardEnabled", !activity.keyboardEnabled).apply()
                        val binding = activity.binding
                        // Blocking descendant focus on rowSix and making contentGroupTwo
                        // unfocusable, also in touch mode, stops the web content from taking input
                        // focus.
                        binding.rowSix.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

                        val binding1 = activity.binding
                        (binding1.contentGroupTwo as WebView).isFocusable = false


                        val binding2 = activity.binding
                        (binding2.contentGroupTwo as WebView).isFocusableInTouchMode = false
                        Toast.makeText(activity, activity.getString(R.string.keyboard_enable), Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        val binding = activity.binding
                        // FOCUS_BEFORE_DESCENDANTS lets rowSix take focus first and then pass it
                        // on, undoing the blocking branch.
                        binding.rowSix.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS

                        val binding1 = activity.binding
                        (binding1.contentGroupTwo as WebView).isFocusable = true

                        val binding2 = activity.binding
                        (binding2.contentGroupTwo as WebView).isFocusableInTouchMode = true
                        activity.prefs.edit().putBoolean("keyboardEnabled", !activity.keyboardEnabled).apply()

                        Toast.makeText(activity, activity.getString(R.string.keyboard_disable), Toast.LENGTH_SHORT)
                            .show()
                    }
                    // Flipped once after either branch, so the field and the stored preference
                    // stay equal as long as they were equal on entry.
                    activity.keyboardEnabled = !activity.keyboardEnabled
                } else if (item.itemId == R.id.scrshoot) {
                    val binding = activity.binding
                    val view: View = binding.root
                    // The whole root view, not just the web view, is handed to screenShot.
                    activity!!.screenShot(view)
                } else if (item.itemId == R.id.mode) {
                    // Only the stored preference flips; the mode itself is not available yet.
                    val isDarkModeOn = activity.prefs.getBoolean("darkMode", false)

                    // Each click toggles darkMode between true and false; the toast is the same
                    // either way.
                    if (!isDarkModeOn) {
                        activity.prefs.edit().putBoolean("darkMode", true).apply()
                        Toast.makeText(activity, "Coming Soon!", Toast.LENGTH_SHORT).show()
                    } else {
                        activity.prefs.edit().putBoolean("darkMode", false).apply()
                        Toast.makeText(activity, "Coming Soon!", Toast.LENGTH_SHORT).show()
                    }


                } else if (item.itemId == R.id.help) {
                    PurchaseDialog(activity, 1).show()
                } else if (item.itemId == R.id.modes) {
                    // openModes runs whatever AdsRemoteConfig.showSwitchWebModes holds.
                    if (!AdsRemoteConfig.showSwitchWebModes) {
                        activity.openModes()
                    } else {
                        activity.openModes()
                    }
                }
            }

            2 -> {
                val activity = target as MessageWebActivity
                if (item.itemId == R.id.logout) {
                    // Logout clears only when a network is available; offline, nothing is cleared
                    // and the no-internet layout is shown instead.
                    if (activity!!.isNetworkAvailable(activity)) {

                        // webView is nullable, so these calls are skipped on null, yet all web
                        // storage and cookies below are still wiped for every web view in the
                        // process.
                        activity.webView?.clearCache(true)
                        activity.webView?.clearHistory()
                        activity.webView?.clearFormData()
                        activity.webView?.clearMatches()
                        WebStorage.getInstance().deleteAllData();
                        // A CookieSyncManager instance is created before cookie work, which older
                        // platform levels expected before CookieManager was used.
                        CookieSyncManager.createInstance(activity);
                        CookieManager.getInstance().removeAllCookie();

                        // setupWebView rebuilds the view only after storage and cookies are gone,
                        // so the page starts with no stored session.
                        activity.setupWebView()
                        Toast.makeText(
                            activity, "You have successfully logged out!", Toast.LENGTH_SHORT
                        ).show()

                    } else {
                        Toast.makeText(activity, "Please Connect Internet First!", Toast.LENGTH_SHORT)
                            .show()
                        // Offline view state: the no-internet layout is shown while the web view
                        // and progress bar are hidden.
                        val binding = activity.binding
                        binding.nointLayout.visibility = View.VISIBLE

                        val binding1 = activity.binding
                        binding1.weChatWebView.visibility = View.GONE

                        val binding2 = activity.binding
                        binding2.progressBar.visibility = View.GONE
                    }
                } else if (item.itemId == R.id.keyboard) {
                    // Both branches make the same toggleSoftInput call with SHOW_FORCED, which
                    // shows the keyboard when hidden and hides it when shown; keyboardHidden only
                    // picks the toast text.
                    if (activity.keyboardHidden) {

                        // A failure in the service lookup or cast is swallowed, so the toast and
                        // the flag flip still happen.
                        try {
                            val imm =
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                        } catch (_: Exception) {
                        }
                        Toast.makeText(activity, "Keyboard Hidden Enabled!", Toast.LENGTH_SHORT).show()

                    } else {
                        try {
                            val imm =
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                        } catch (_: Exception) {
                        }
                        Toast.makeText(activity, "Keyboard Hidden Disabled!", Toast.LENGTH_SHORT).show()
                    }
                    activity.keyboardHidden = !activity.keyboardHidden
                } else if (item.itemId == R.id.scrshoot) {
                    val binding = activity.binding
                    val view: View = binding.root
                    activity!!.screenShot(view)
                }
            }

            3 -> {
                val fragment = target as TelegramWebFragment
                // Kind 3 toasts the clicked title for every item, before the id is checked.
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.clicked) + item.title, Toast.LENGTH_SHORT
                ).show()
                val title = item.title
                // title as String throws when the title is null or is a CharSequence that is not a
                // String, such as a styled span.
                val str = title as String
                // selectedTitle is a static on WhatsCleanerActivity1, so a click in kind 3 or kind
                // 4 overwrites the value left by the other.
                WhatsCleanerActivity1.selectedTitle = str
                if (item.itemId == R.id.logout) {
                    fragment.webView?.clearCache(true)
                    fragment.webView?.clearHistory()
                    fragment.webView?.clearFormData()
                    fragment.webView?.clearMatches()
                    WebStorage.getInstance().deleteAllData()
                    CookieSyncManager.createInstance(fragment.requireActivity())
                    CookieManager.getInstance().removeAllCookie()
                    // resetWebView runs before loadWebPage so the page loads into a freshly
                    // configured view after cookies and storage are cleared.
                    fragment.resetWebView()
                    fragment.loadWebPage()
                } else if (item.itemId == R.id.keyboard) {
                    // Both branches make the same toggle; they differ only in reaching the service
                    // through requireActivity or through the nullable context.
                    if (fragment.keyboardHidden) {
                        val requireActivity: Activity = fragment.requireActivity()
                        try {
                            val systemService =
                                requireActivity.getSystemService(Context.INPUT_METHOD_SERVICE)
                            (systemService as InputMethodManager).toggleSoftInput(
                                InputMethodManager.SHOW_FORCED,
                                0
                            )
                        } catch (_: Exception) {
                        }
                    } else {
                        try {
                            val context: Context? = fragment.context
                            // context is null once the fragment is detached; casting null to
                            // InputMethodManager then throws and the catch swallows it, so nothing
                            // toggles.
                            val systemService = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                            (systemService as InputMethodManager).toggleSoftInput(
                                InputMethodManager.SHOW_FORCED,
                                0
                            )

                        } catch (_: Exception) {
                        }
                    }
                    // The flag flips even when the toggle above failed silently.
                    fragment.keyboardHidden = !fragment.keyboardHidden
                } else if (item.itemId == R.id.scrshoot) {
                    val binding: WebFragmentBinding? = fragment.binding
                    // binding!! throws NullPointerException once the fragment's view has been
                    // destroyed.
                    val view: View = binding!!.root
                    // createBitmap throws IllegalArgumentException when the view has zero width or
                    // height, for example before layout. At 1080 by 1920, ARGB_8888 at 4 bytes per
                    // pixel takes 8,294,400 bytes.
                    val createBitmap = Bitmap.createBitmap(
                        view.width, view.height, Bitmap.Config.ARGB_8888
                    )
                    // draw renders the root and all its children into the bitmap at their current
                    // size and scroll position.
                    view.draw(Canvas(createBitmap))

                    val bitmap: Bitmap? = createBitmap
                    if (bitmap != null) {
                        val saver = ImageSaver
                        val requireActivity: FragmentActivity = fragment.requireActivity()
                        saver.saveBitmap(
                            requireActivity, bitmap, "whatScan", "", "result", "Saved"
                        )
                    }
                }
            }

            4 -> {
                // Same as kind 3, apart from a fixed toast prefix and a logout that reconfigures
                // the view and reloads its current page.
                val fragment = target as WeChatWebFragment
                Toast.makeText(
                    fragment.requireContext(),
                    "You Clicked : " + item.title, Toast.LENGTH_SHORT
                ).show()
                val title = item.title
                val str = title as String
                WhatsCleanerActivity1.selectedTitle = str
                if (item.itemId == R.id.logout) {
                    fragment.webView?.clearCache(true)
                    fragment.webView?.clearHistory()
                    fragment.webView?.clearFormData()
                    fragment.webView?.clearMatches()
                    WebStorage.getInstance().deleteAllData()
                    CookieSyncManager.createInstance(fragment.requireActivity())
                    CookieManager.getInstance().removeAllCookie()
                    // configureWebView runs before reload so the reloaded page uses the reset
                    // settings with storage and cookies gone.
                    fragment.configureWebView()
                    fragment.webView?.reload()
                } else if (item.itemId == R.id.keyboard) {
                    if (fragment.keyboardHidden) {
                        val requireActivity: Activity = fragment.requireActivity()
                        try {
                            val systemService =
                                requireActivity.getSystemService(Context.INPUT_METHOD_SERVICE)
                            (systemService as InputMethodManager).toggleSoftInput(
                                InputMethodManager.SHOW_FORCED,
                                0
                            )
                        } catch (_: Exception) {
                        }
                    } else {
                        try {
                            val context: Context? = fragment.context
                            val systemService = context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                            (systemService as InputMethodManager).toggleSoftInput(
                                InputMethodManager.SHOW_FORCED,
                                0
                            )

                        } catch (_: Exception) {
                        }
                    }
                    fragment.keyboardHidden = !fragment.keyboardHidden
                } else if (item.itemId == R.id.scrshoot) {
                    val binding: WebFragmentBinding? = fragment.binding
                    val view: View = binding!!.root
                    val createBitmap = Bitmap.createBitmap(
                        view.width, view.height, Bitmap.Config.ARGB_8888
                    )
                    view.draw(Canvas(createBitmap))

                    val bitmap: Bitmap? = createBitmap
                    if (bitmap != null) {
                        val saver = ImageSaver
                        val requireActivity: FragmentActivity = fragment.requireActivity()
                        saver.saveBitmap(
                            requireActivity, bitmap, "whatScan", "", "result", "Saved"
                        )
                    }
                }
            }

            9 -> {
                val fragment = target as StatusFragment1
                // Kind 9 stores the clicked title under statusSaver and reads it back into
                // selectedOption; a title of Images comes back as Images.
                val sharedPreferences: SharedPreferences? = fragment.prefs
                val edit: SharedPreferences.Editor? = sharedPreferences?.edit()
                // edit!! throws when prefs is null, so nothing below runs without preferences.
                edit!!.putString("statusSaver", item.title.toString())
                edit.apply()

                // commit blocks until the write reaches storage; apply above has already updated
                // the in-memory map, so the read below sees the new value either way.
                edit.commit()

                val sharedPreferences1: SharedPreferences? = fragment.prefs
                fragment.selectedOption = (sharedPreferences1?.getString("statusSaver", "")).toString()
            }

            else -> {
                val activity = target as WhatsGalleryActivity1
                // The loading view is hidden before the choice is saved and the media reloaded.
                activity.binding.loadingView.visibility = View.GONE
                Toast.makeText(activity, item.title.toString(), Toast.LENGTH_LONG).show()
                val sharedPreferences: SharedPreferences? = activity.prefs
                val edit: SharedPreferences.Editor? = sharedPreferences?.edit()
                // The whatsgallery key holds the title of the last chosen item and is read
                // straight back into galleryType.
                edit!!.putString("whatsgallery", item.title.toString())
                edit.apply()

                edit.commit()
                val sharedPreferences1: SharedPreferences? = activity.prefs
                activity.galleryType = (sharedPreferences1?.getString("whatsgallery", "")).toString()
                val layoutAdapter: TabPagerAdapter? = activity.pagerAdapter
                // The adapter must hold a WhatsGalleryVideoFragment at position 1 and a
                // PhotoGalleryFragment at 0; a null adapter makes the cast of null throw.
                val videoFragment: Fragment? = layoutAdapter?.getItem(1)
                (videoFragment as WhatsGalleryVideoFragment).loadVideos()
                val layoutAdapter1: TabPagerAdapter? = activity.pagerAdapter
                val photoFragment: Fragment? = layoutAdapter1?.getItem(0)
                (photoFragment as PhotoGalleryFragment).loadMedia()
                // Restart the screen without animation so the new choice is applied.
                activity.finish()
                // Setting both animations to 0 after finish suppresses the exit transition, and
                // after startActivity the enter one; the same intent reopens the screen with its
                // extras.
                activity.overridePendingTransition(0, 0)
                activity.startActivity(activity.intent)
                activity.overridePendingTransition(0, 0)
            }
        }
        // Returning true tells PopupMenu the click was consumed.
        return true
    }


    override fun then(task: Task<Any?>): Any? {
        // then runs once the task completes, whether it succeeded or failed, and counts the latch
        // down once. A latch created with a count of 2 needs two such completions before its
        // waiting thread resumes.
        val latch = target as CountDownLatch
        latch.countDown()
        // Returning null makes the continued Task's result null; the original result is dropped.
        return null
    }

}
