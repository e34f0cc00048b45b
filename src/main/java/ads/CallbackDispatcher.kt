package ads

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.util.Log
import android.view.Display
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import android.widget.Toast

import androidx.appcompat.widget.o0_2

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
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import crashtasks.ExecutorHolder

import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import events.Flags
import events.ListenerList
import events.Sink

import player.DocumentAdapter
import player.PlayerApi
import player.PlayerImpl

import app.ui.binding.ContactFormBinding
import app.ui.binding.AndroidMessagerWebFragmentBinding

import flags.FeatureFlags
import analytics.ListenerRegistry
import analytics.OriginListener
import connector.AnalyticsBridge
import eventlogging.ConnectorLogger
import breadcrumbhandling.BreadcrumbCollector
import breadcrumbhandling.EventForwarder
import breadcrumbs.Breadcrumb
import remote.ComponentHolder
import interop.InteropApi
import storage.LocalRepository
import metrics.EventDrop
import storagetasks.ConfigTask
import storagetasks.ConfigStore
import storagetasks.ListenerDispatch
import app.cleaner.tabs.ImageSaver
import app.cleaner.tabs.TabPagerAdapter
import gallery.WhatsGalleryVideoFragment
import sync.LockGuard
import codec.CodecInfo
import codec.CodecSupport
import decoding.BufferedDecoder
import decoding.DecodedBuffer
import decoders.NativeDecoder
import decoders.NativeOutputBuffer
import video.FrameReleaseTimer
import deferred.DeferredValue
import deferred.ValueProvider
import tracking.ViewTracker
import sessions.SessionEvents
import scheduling.WorkUploader

/**
 * Shared callback object for many listener interfaces; [kind] selects the
 * behaviour where one interface is used for several kinds of [target].
 */
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : OnUserEarnedRewardListener, o0_2.a_2, androidx.activity.result.b_2<Any?>,
    com.applovin.exoplayer2.c.i_2.a_2, com.applovin.impl.privacy.a.c_2.a_2, LockGuard.Block,
    LocalRepository.Transform, ListenerList.Completion, ListenerList.Notification, Sink,
    CodecSupport.Scorer, DecodedBuffer.Releaser, FrameReleaseTimer.DisplayWatcher.Listener,
    DeferredValue.Handler, Continuation<Any?, Any?>, ListenerDispatch.Raiser, ViewTracker.ImpressionCallback {

    override fun releaseDecoderBuffer(buffer: DecodedBuffer) {
        // The caller must pass a NativeDecoder as target and a NativeOutputBuffer as buffer;
        // either cast throws otherwise.
        val decoder: BufferedDecoder = target as NativeDecoder
        val outputBuffer = buffer as NativeOutputBuffer
        // Clearing, returning the buffer to the free pool and notifying all happen under the
        // decoder lock, so the pool and its count are never seen half-updated.
        synchronized(decoder.lock) {
            outputBuffer.clear()
            // Stores at the current free count, then increments it. For example, with 2 free
            // buffers this fills slot 2 and the count becomes 3.
            decoder.freeOutputBuffers[decoder.freeOutputBufferCount++] = outputBuffer
            decoder.notifyDecodeLoop()
        }
    }

    /**
     * Each cursor row is read as (count in column 0, text in column 1), and every row is recorded
     * as a MESSAGE_TOO_OLD drop. An empty cursor records nothing. This always returns null.
     */
    override fun apply(o: Any?): Any? {
        val repository = target as LocalRepository
        val cursor = o as Cursor
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val string = cursor.getString(1)
            repository.recordDroppedEvents(count, EventDrop.Reason.MESSAGE_TOO_OLD, string)
        }
        return null
    }

    override fun raise(listener: Any?, snapshot: Any?) {
        val task = target as ConfigTask
        val onFailureListener = listener as OnFailureListener
        val taskSnapshot = snapshot as ConfigTask.Snapshot
        // The task is unregistered before the failure listener runs.
        ConfigStore.instance.unregister(task)
        onFailureListener.onFailure(taskSnapshot.getError())
    }

    /**
     * Kinds 2 to 5 receive a permission result as a Boolean. Any other kind receives an activity
     * result for WhatsGalleryActivity1.
     */
    override fun c(o: Any?) {
        when (kind) {
            2 -> {
                val fragment = target as QrChatFragment
                val booleanValue = o as Boolean
                if (booleanValue) {
                    // The "whatGenerator" folder under external storage is created if it is
                    // missing, before the QR code is generated into it.
                    val mediaStorageDir = File(Environment.getExternalStorageDirectory(), "whatGenerator")
                    if (!mediaStorageDir.exists()) {
                        mediaStorageDir.mkdirs()
                        fragment.submitChat()
                    } else {
                        fragment.submitChat()
                    }
                } else {
                    // The same denial toast is used for every permission kind.
                    Toast.makeText(fragment.requireActivity(), fragment.requireContext().getString(R.string.permission_denied), 0).show()
                }
            }
            3 -> {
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
                val activity = target as WhatsGalleryActivity1
                val result = o as androidx.activity.result.a_2
                val position = WhatsGalleryActivity1.defaultPosition
                // Only RESULT_OK shows the toast. Any other result code is ignored.
                if (result.j == Activity.RESULT_OK) {
                    Toast.makeText(activity, "deleted", 0).show()
                }
            }
        }
    }

    override fun onDisplayChanged(display: Display?) {
        val timer = target as FrameReleaseTimer
        if (display != null) {
            // The frame interval comes from the display rate. For example, at 60 Hz it is
            // 1,000,000,000 / 60 = 16,666,666 ns.
            timer.refreshIntervalNs = (1000000000.0 / display.refreshRate).toLong()
            // The offset is 80% of the interval. For example, at 60 Hz it is 16,666,666 * 80 / 100
            // = 13,333,332 ns.
            timer.vsyncOffsetNs = timer.refreshIntervalNs * 80 / 100
            return
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
        // When the display is null, both fields get the same fixed value instead of derived ones.
        timer.refreshIntervalNs = -9223372036854775807L
        timer.vsyncOffsetNs = -9223372036854775807L
    }

    /**
     * Kind 19 wires analytics breadcrumbs into the registry. Every other kind only stores the
     * provided InteropApi in the holder's reference.
     */
    override fun onAvailable(provider: ValueProvider) {
        when (kind) {
            19 -> {
                val registry = target as ListenerRegistry
                val logger = FeatureFlags.logger
                logger.debug("AnalyticsConnector now available.")
                val bridge = provider.get() as AnalyticsBridge
                val connectorLogger = ConnectorLogger(bridge)
                val originListener = OriginListener()
                // The "clx" origin is tried first and "crash" only if that fails. A null result
                // from both means a listener is already registered.
                var registration = bridge.register("clx", originListener)
                if (registration == null) {
                    // Level 3 is Log.DEBUG.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
                    registration = bridge.register("crash", originListener)
                    if (registration != null) Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null)
                }
                if (registration != null) {
                    logger.debug("Registered Firebase Analytics listener.")
                    val collector = BreadcrumbCollector()
                    val unit = TimeUnit.MILLISECONDS
                    val forwarder = EventForwarder(connectorLogger)
                    // The registry lock is held across the replay of pending breadcrumbs and the
                    // swap of both handlers.
                    synchronized(registry) {
                        // Breadcrumbs recorded before registration go to the collector first, so
                        // they keep their order ahead of new ones.
                        for (breadcrumb in registry.pendingBreadcrumbs as ArrayList<Breadcrumb>) {
                            collector.handle(breadcrumb)
                        }
                        originListener.breadcrumbHandler = collector
                        originListener.eventLogger = forwarder
                        registry.breadcrumbHandler = collector
                        registry.eventLogger = forwarder
                    }
                } else {
                    logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null)
                }
            }
            else -> {
                (target as ComponentHolder).reference.set(provider.get() as InteropApi)
            }
        }
    }

    /**
     * Kind 1 handles the web view menu and kind 6 the status saver. Every other kind handles the
     * gallery folder choice.
     */
    override fun onMenuItemClick(item: MenuItem) {
        var service: Any? = null
        when (kind) {
            1 -> {
                val fragment = target as AndroidWebFragment
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.you_clicked) + item.title, 0).show()
                // The title must be a String here, or this cast throws.
                WhatsCleanerActivity1.selectedTitle = item.title as String
                if (item.itemId == R.id.logout) {
                    // Logout wipes cache, history, form data, web storage and cookies, and only
                    // then rebuilds the web view and reloads the page.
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
                    // Both branches issue the same toggle and differ only in how the context is
                    // obtained. Any failure, including a missing service, is swallowed.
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
                    // The flag flips after every toggle attempt, even a failed one.
                    fragment.keyboardVisible = fragment.keyboardVisible xor true
                } else if (item.itemId == R.id.scrshoot) {
                    val root: View = fragment.binding!!.root
                    // The bitmap takes the root's current size. A root not yet laid out has zero
                    // width or height, and createBitmap throws on that.
                    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                    root.draw(Canvas(bitmap))
                    if (bitmap != null) {
                        ImageSaver.saveImage(fragment.requireActivity(), bitmap, "whatScan", "", "result", "Saved")
                    }
                }
            }
            6 -> {
                val activity = target as StatusSaverActivity1
                val preferences = activity.sharedPreferences
                val editor = preferences?.edit()
                // The chosen title is saved as the status path and read straight back into
                // statusPath.
                editor!!.putString("statusSaver", item.title.toString())
                editor.apply()
                editor.commit()
                activity.statusPath = (activity.sharedPreferences?.getString("statusSaver", "")).toString()
            }
            else -> {
                val fragment = target as WhatsGalleryFragment1
                // Visibility 8 is View.GONE.
                fragment.binding!!.optionsLayout.visibility = 8
                val preferences = fragment.sharedPreferences
                val editor = preferences?.edit()
                editor!!.putString("whatsgallery", item.title.toString())
                editor.apply()
                editor.commit()
                // The gallery path follows the saved title. If nothing is stored, getString's ""
                // default is used.
                WhatsGalleryFragment1.galleryPath = (fragment.sharedPreferences?.getString("whatsgallery", "")).toString()
                val adapter = fragment.pagerAdapter
                if (adapter != null) {
                    // Page 1 of the pager must be a WhatsGalleryVideoFragment. If the adapter is
                    // null, the cast below throws.
                    service = adapter.getFragment(1)
                }
                (service as WhatsGalleryVideoFragment).refreshFiles()
            }
        }
    }

    override fun onUserEarnedReward(item: RewardItem) {
        val context: Context = target as Activity
        val sharedPreferences = context.getSharedPreferences("Coins", Context.MODE_PRIVATE)
        // A missing balance starts at "30". A stored value that is not an integer makes toInt
        // throw.
        val s = sharedPreferences.getString("Total Coins", "30")
        // Each reward adds 10. For example, the default 30 becomes 40.
        val i = s.toString().toInt() + 10
        // The live data, stored preference and scan fragment all receive the same new total.
        WhatScanBlockActivity.rewardAdLiveData.j(i.toString())
        sharedPreferences.edit().putString("Total Coins", i.toString()).apply()
        ScanFragment.updateCoins(i.toString())
        Toast.makeText(context, context.getString(R.string.rewarded), Toast.LENGTH_LONG).show()
        Log.d("Reward", "User earned the reward.")
    }

    override fun then(task: Task<Any?>): Any? {
        val completionSource = target as TaskCompletionSource<Any?>
        val executor = ExecutorHolder.executor
        if (task.isSuccessful) {
            // trySet is used instead of set, so a source that has already completed does not
            // throw.
            completionSource.trySetResult(task.result)
        } else {
            // A failed task is expected to carry a non-null exception here.
            completionSource.trySetException(task.exception!!)
        }
        return null
    }

    override fun accept(o: Any?) {
        val exception = target as Exception
        val listener = o as SessionEvents.ErrorListener
        listener.onSessionError(exception)
    }

    override fun onFinished(o: Any?, flags: Flags) {
        val listener = o as PlayerApi.StateListener
        listener.onEventsChanged(PlayerApi.EventBundle(flags))
    }

    override fun execute(): Any? {
        val uploader = target as WorkUploader
        uploader.store.cleanUp()
        return null
    }

    /**
     * The score is 1 when the codec supports the format, 0 when it does not, and -1 when the
     * support query itself fails.
     */
    override fun getScore(o: Any?): Int {
        val format = target as DocumentAdapter
        val codecInfo = o as CodecInfo
        return try {
            if (codecInfo.isFormatSupported(format)) 1 else 0
        } catch (e: CodecSupport.QueryException) {
            -1
        }
    }

    override fun invoke(o: Any?) {
        val player = target as PlayerImpl
        (o as PlayerApi.StateListener).onStateUpdated(player.lastState)
    }

    override fun onFlowCompleted(flow: com.applovin.impl.privacy.a.a_2) {
        com.applovin.impl.privacy.a.c_2.d(target as com.applovin.impl.privacy.a.c_2, flow)
    }

    override fun releaseOutputBuffer(buffer: com.applovin.exoplayer2.c.i_2) {
        com.applovin.exoplayer2.i.c_2.a(target as com.applovin.exoplayer2.i.c_2, buffer as com.applovin.exoplayer2.i.k_2)
    }

    override fun onImpression(p0: View?) {
        // Kind 23 targets a_2, and every other kind targets b_2.
        if (kind == 23) {
            com.vungle.ads.a_2.a(target as com.vungle.ads.a_2, p0)
        } else {
            com.vungle.ads.b_2.d(target as com.vungle.ads.b_2, p0)
        }
    }
}
