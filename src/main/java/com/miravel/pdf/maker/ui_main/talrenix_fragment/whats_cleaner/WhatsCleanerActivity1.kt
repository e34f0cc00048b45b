package com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import androidx.viewbinding.ViewBindings
import com.miravel.pdf.maker.R
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.measurement.internal.b_2
import app.purchase.timer.AdLayoutListener
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.cleaner.listeners.LoggingExceptionHandler
import app.cleaner.listeners.WhatsCleanerAudioListener
import app.cleaner.listeners.WhatsCleanerBackListener
import app.cleaner.listeners.WhatsCleanerMenuListener
import app.cleaner.listeners.WhatsCleanerOpenListener
import app.cleaner.listeners.WhatsappBusinessScanner
import helpers.ActivityHelper
import app.ui.binding.WhatsCleanerBinding
import ads_config.AdsRemoteConfig
import ads_config.BillingManager

/**
 * Screen that reports how many cleanable files the chosen app has and how much space they take.
 * Its state lives in the instance fields below plus the two companion fields. The scan coroutine
 * appends to files from an IO thread and touches the views only after switching back to the main
 * thread, so no view is written from the IO dispatcher.
 */
class WhatsCleanerActivity1 : LocalizationActivity() {
    /**
     * Assigned once in onCreate before any scan is launched, so the scan's final main-thread block
     * can rely on it; reading it before onCreate has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WhatsCleanerBinding
    /**
     * Opened in onCreate from the preferences file named by prefsName; it stays null until then,
     * which is why the read of the selected app goes through a safe call.
     */
    @JvmField var prefs: SharedPreferences? = null
    @JvmField var isLoaded: Boolean = false
    /**
     * Name of the private preferences file whose "whatscleaner" key holds the selected app. If the
     * name or the key changes, the stored choice is no longer found and the read falls back to
     * "WhatsApp", so the non-business scan runs.
     */
    val prefsName: String = "kotlinsharedpreference"
    /**
     * Result of a scan: every matched File, pointing either at the original on shared storage or
     * at a copy in the cache directory. It is cleared at the start of scanWhatsAppFiles, appended
     * to on an IO thread, and read for the count and size only after all appends are done. Several
     * calls cast it to ArrayList<File>, which holds only because it is created as an ArrayList
     * here.
     */
    val files: MutableList<File> = ArrayList()
    /**
     * Every scan runs here, off the main thread. CoroutineScope adds its own Job when the context
     * has none, which is what lets onDestroy cancel this scope. It has no
     * CoroutineExceptionHandler, so a failure inside a launched block goes to the thread's
     * uncaught-exception handling.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        // Selected app as read from preferences in onCreate. As a companion field it is shared by
        // every instance of this activity and keeps its value after the activity is gone. The scan
        // compares it with "WhatsApp" exactly, case included, before the granted-tree lookups of
        // documents, voice notes and databases, so any other stored value skips those lookups.
        @JvmField
        var currentApp: String = ""

        // Title of the web-screen menu item last clicked (the web menus write it).
        @JvmField
        var selectedTitle: String = ""

         // Copies the content behind a document URI into cacheDir/fileName and returns that File,
         // so the scan can treat tree documents like ordinary files and sum their lengths. The
         // name is used as given: two documents with the same name, for example from two folders,
         // land in the same cache file, the later copy replacing the earlier one, and the caller
         // then holds two File objects for one path. Nothing here removes the copies, so they stay
         // in the cache after the scan.
         @JvmStatic
         fun copyUriToCacheFile(
             activity: WhatsCleanerActivity1,
             context: Context,
             uri: Uri,
             fileName: String
         ): File {
             val ext = MimeTypeMap.getSingleton()
                 .getExtensionFromMimeType(context.contentResolver.getType(uri))
             val temp =
                 File(context.cacheDir, fileName)
             // createNewFile simply returns false when the file already exists, so a rerun reuses
             // the name. An IOException here, such as one from an unwritable cache directory, is
             // thrown before the try block and reaches the caller.
             temp.createNewFile()
             Log.d("TEMP FILE", temp.toString())
             try {
                 // Opening a FileOutputStream truncates the file, so whatever an earlier scan or
                 // an earlier same-named document left there is replaced, not appended to.
                 val out: OutputStream = FileOutputStream(temp)
                 out.use {
                     // ContentResolver.openInputStream can return null; the null check below then
                     // skips the copy, and the returned file stays empty, adding zero bytes to the
                     // size total.
                     val inputStream = context.contentResolver
                         .openInputStream(uri)
                     inputStream.use {
                         if (inputStream != null) {
                             // Copies in 8 KiB chunks: for a 20,000-byte document the loop writes
                             // 8,192, 8,192 and 3,616 bytes and stops when read returns -1.
                             val buf = ByteArray(8192)
                             var len: Int
                             while (inputStream.read(buf).also { len = it } > 0) {
                                 out.write(buf, 0, len)
                             }
                         }
                     }
                     out.flush()
                 }
             } catch (e: Exception) {
                 // A failure while reading or writing is only printed. The method still returns
                 // the file, which then holds however many bytes were written before the failure.
                 e.printStackTrace()
             }
             return temp
         }
    }

    /**
     * Inflates the layout without a parent and builds the binding from child views looked up one
     * by one. It then runs the ad, billing and preference setup, starts one of the two scans, and
     * finally attaches the click listeners. The scan is launched before the listeners are
     * attached, but it reaches the views only after its IO work, on the main thread.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no parent passed, the XML root's layout_ attributes are not turned into layout
        // params; setContentView later ignores the view's params anyway and gives it match-parent
        // width and height.
        val main =
            layoutInflater.inflate(R.layout.activity_whats_cleaner, null, false)

        // Looks up a child view of the inflated layout and fails when the layout lacks it
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(main, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + main.resources.getResourceName(id)
                )

        // Every lookup goes through requireView, so a layout missing any of these ids fails here
        // with a NullPointerException naming the resource, before setContentView is reached. The
        // generic type is only a cast target: an id that exists but belongs to a different view
        // class fails with a ClassCastException where the result is assigned.
        val SizeTV: TextView = requireView(R.id.SizeTV)
        val audioLayout: RelativeLayout = requireView(R.id.audioLayout)
        // These lookups keep no result. They only make onCreate fail when the layout lacks the
        // status icons or the toolbar, which the binding itself does not hold.
        requireView<RelativeLayout>(R.id.audio_status_icon)
        val back_icon: ImageView = requireView(R.id.back_icon)
        val banner2WhatsCLeanerMain: RelativeLayout = requireView(R.id.banner2WhatsCLeanerMain)
        val databasesLayout: RelativeLayout = requireView(R.id.databasesLayout)
        requireView<RelativeLayout>(R.id.databases_status_icon)
        val documentLayout: RelativeLayout = requireView(R.id.documentLayout)
        requireView<RelativeLayout>(R.id.document_status_icon)
        val filesTV: TextView = requireView(R.id.filesTV)
        requireView<RelativeLayout>(R.id.frag_recent_status_toolbar)
        val gifLayout: RelativeLayout = requireView(R.id.gifLayout)
        requireView<RelativeLayout>(R.id.gif_status_icon)
        requireView<RelativeLayout>(R.id.images_icon)
        val imagesLayout: RelativeLayout = requireView(R.id.imagesLayout)
        val menuIcon: ImageView = requireView(R.id.menuIcon)
        val no_ad_native5: RelativeLayout = requireView(R.id.no_ad_native5)
        val profileLayout: RelativeLayout = requireView(R.id.profileLayout)
        requireView<RelativeLayout>(R.id.profile_status_icon)
        requireView<RelativeLayout>(R.id.saved_status_icon)
        val sizeTitleTV: TextView = requireView(R.id.sizeTitleTV)
        val vedioLayout: RelativeLayout = requireView(R.id.vedioLayout)
        val voicesLayout: RelativeLayout = requireView(R.id.voicesLayout)
        requireView<RelativeLayout>(R.id.voices_status_icon)

        // The binding takes the root and fifteen views in constructor order. The root cast throws
        // ClassCastException if the layout's root is anything other than a RelativeLayout.
        binding = WhatsCleanerBinding(
            main as RelativeLayout,
            SizeTV,
            audioLayout,
            back_icon,
            banner2WhatsCLeanerMain,
            databasesLayout,
            documentLayout,
            filesTV,
            gifLayout,
            imagesLayout,
            menuIcon,
            no_ad_native5,
            profileLayout,
            sizeTitleTV,
            vedioLayout,
            voicesLayout
        )
        setContentView(main)
        // Forces left-to-right layout after setContentView, so the rows stay on the same side even
        // when the localized language is written right to left.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        ActivityHelper.setup(this@WhatsCleanerActivity1)
        // The same listener classes serve several views and are told apart only by the integer
        // passed with this activity. Here no_ad_native5 gets WhatsCleanerAudioListener with 0,
        // while the audio and GIF rows below use 1 and 2.
        binding.noAdNative.setOnClickListener(WhatsCleanerAudioListener(this@WhatsCleanerActivity1, 0))

        // The AdView goes into a Ref.ObjectRef, a mutable box, so AdLayoutListener gets a handle
        // whose element it can read or replace after this method returns, not a fixed view
        // reference.
        val adHolder = Ref.ObjectRef<AdView>()
        adHolder.element = AdView(this)

        // A global layout listener is called after each layout pass of the banner's view tree,
        // when the banner has its laid-out size. Nothing here removes it, so it stays registered
        // for later layout passes as well.
        binding.banner.viewTreeObserver.addOnGlobalLayoutListener(
            AdLayoutListener(
                this@WhatsCleanerActivity1,
                adHolder,
                9
            )
        )
        // Everything from the ads refresh to the last click listener sits in one try whose catch
        // is empty. If any step throws, the steps after it are skipped silently and the screen
        // still shows; for example, a throw while starting the scan leaves every row below without
        // a click listener.
        try {
            // The refresh runs when there is no network or when the last remote-config fetch did
            // not succeed; only with both a network and a successful fetch is it skipped.
            if (!AdsRemoteConfig.isNetworkAvailable(this) || !AdsRemoteConfig.adsFetchSucceeded) {
                try {
                    // Billing starts only after the config fetch call returns, and both share the
                    // inner catch, so a throwing fetch also skips initBilling while the outer
                    // setup carries on.
                    AdsRemoteConfig.fetchRemoteConfig(this) // Fetch config

                    BillingManager.initBilling(this) // Initialize billing
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // MODE_PRIVATE keeps the preferences file readable only by this app.
            prefs = getSharedPreferences(prefsName, MODE_PRIVATE)
            // getString returns "WhatsApp" when the key has never been written. Calling toString
            // on a null result would give the text "null", so currentApp is never null.
            currentApp = prefs?.getString("whatscleaner", "WhatsApp").toString()
            // This test ignores case, while the checks inside the non-business scan compare with
            // "WhatsApp" exactly. A stored value such as "whatsapp" therefore runs the
            // non-business scan but skips its document, voice-note and database tree lookups on
            // API 31 and up.
            if (currentApp.equals("Business WhatsApp", ignoreCase = true)) {
                // This path does not call scanWhatsAppFiles, so the uncaught handler is not
                // installed by it.
                scanBusinessFiles()
            } else {
                scanWhatsAppFiles()
            }

            // Rows are told apart by listener class and integer. Images, documents and the menu
            // icon share WhatsCleanerMenuListener with 0, 1 and 2; video and databases share
            // WhatsCleanerOpenListener with 0 and 1; audio and GIFs take WhatsCleanerAudioListener
            // with 1 and 2; voices, profile and the back icon take WhatsCleanerBackListener with
            // 1, 2 and 0.
            binding.imagesLayout.setOnClickListener(WhatsCleanerMenuListener(this@WhatsCleanerActivity1, 0))
            binding.vedioLayout.setOnClickListener(WhatsCleanerOpenListener(this@WhatsCleanerActivity1, 0))
            binding.audioLayout.setOnClickListener(WhatsCleanerAudioListener(this@WhatsCleanerActivity1, 1))
            binding.voicesLayout.setOnClickListener(
                WhatsCleanerBackListener(this@WhatsCleanerActivity1, 1)
            )
            binding.documentLayout.setOnClickListener(WhatsCleanerMenuListener(this@WhatsCleanerActivity1, 1))
            binding.databasesLayout.setOnClickListener(WhatsCleanerOpenListener(this@WhatsCleanerActivity1, 1))

            binding.gifLayout.setOnClickListener(WhatsCleanerAudioListener(this@WhatsCleanerActivity1, 2))
            binding.profileLayout.setOnClickListener(
                WhatsCleanerBackListener(this@WhatsCleanerActivity1, 2)
            )
            binding.menuIcon.setOnClickListener(WhatsCleanerMenuListener(this@WhatsCleanerActivity1, 2))
            binding.backIcon.setOnClickListener(
                WhatsCleanerBackListener(this@WhatsCleanerActivity1, 0)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Cancels the scan scope before the activity is torn down. The scan loops contain no
     * suspension point, so a running scan still finishes its file and copy work. withContext
     * checks for cancellation, so the final view update is then skipped instead of running against
     * a destroyed activity.
     */
    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /** The granted tree that holds the WhatsApp folder, or the first granted tree when none does. */
    private fun whatsAppTree() = contentResolver.persistedUriPermissions.firstOrNull {
        // findFile lists the top level of each granted tree and looks for a child named
        // com.whatsapp, so the first grant that contains it wins, whatever its position. The
        // fallback indexes the list directly: with no persisted grants at all it throws
        // IndexOutOfBoundsException, which the scan's lazy lookup passes on to its coroutine.
        DocumentFile.fromTreeUri(this, it.uri)?.findFile("com.whatsapp") != null
    } ?: contentResolver.persistedUriPermissions[0]

    /**
     * Counts the WhatsApp Business folders instead: WhatsappBusinessScanner fills files on the IO
     * scope and shows the totals itself.
     */
    fun scanBusinessFiles() {
        // Launched in the same scope as the other scan, so onDestroy's cancel covers it too. This
        // method returns at once and touches neither files nor the views itself.
        scope.launch { WhatsappBusinessScanner(this@WhatsCleanerActivity1).scan() }
    }

    /**
     * Fills files with every matching item from the media, document, voice-note, GIF and database
     * folders, then shows the count and total size. The sections run strictly one after another
     * inside a single coroutine, and each tests two folder roots. On API 30 and below every
     * section reads plain File listings. On API 31 and up the sent images, documents, voice notes
     * and databases come from the granted tree and are copied into the cache before being added.
     */
    fun scanWhatsAppFiles() {
        // Installed on every call and process-wide, replacing any earlier default handler. Because
        // scope has no CoroutineExceptionHandler, an exception in the launched block, such as the
        // IndexOutOfBoundsException from a missing grant, ends the scan and reaches this handler
        // through the thread's uncaught-exception path.
        Thread.setDefaultUncaughtExceptionHandler(LoggingExceptionHandler.cleanerHandler);
        scope.launch {
            // Cleared at the start, so a repeated scan reports only what it finds now. The clear
            // happens on the IO thread inside the coroutine, not at the moment of the call.
            files.clear()
            // Looked up once per scan, and only by the branches that read a granted tree.
            val grantedTree by lazy { whatsAppTree() }
            // Each media type is looked up under two roots: the folder directly on external
            // storage and the one under Android/media. Whichever exist are scanned, and entries
            // from both go into the same list; where both branches would read the same granted
            // tree (API 31 and up), only the first one does.
            val path = Environment.getExternalStorageDirectory()
                .toString() + "/WhatsApp/Media/WhatsApp Images/"
            // Paths are built as text from the external storage root. Each File is only tested
            // with exists and then listed, so an absent folder simply adds nothing.
            val androidPath = Environment.getExternalStorageDirectory()
                .toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/"
            val directory = File(path)
            val achieveDirectory = File(androidPath)
            if (directory.exists()) {
                val files: Array<out File>? = directory.listFiles()
                if (files != null) {
                    for (i in files.indices) {
                        // A substring test, case included: "a.jpg" and "a.jpg.tmp" both match,
                        // "A.JPG" does not. Only direct children are read, so the Sent subfolder
                        // is scanned by its own section below.
                        if (files[i].name.contains(".jpg") || files[i].name.contains(".png")) {
                            this@WhatsCleanerActivity1.files.add(files[i])
                        }
                    }
                }
            }
            // The Android/media copy of the images folder is always listed too, with no skip,
            // because both roots are read as plain files here.
            if (achieveDirectory.exists()) {
                val files: Array<out File>? = achieveDirectory.listFiles()
                if (files != null) {
                    for (i in files.indices) {
                        if (files[i].name.contains(".jpg") || files[i].name.contains(".png")) {
                            this@WhatsCleanerActivity1.files.add(files[i])
                            // Because of the shadowing local, files.size here is the length of the
                            // Android/media directory listing, not the number of collected items.
                            Log.d("Images are", files.size.toString())
                        }
                    }
                }
            }
            val pathSent = Environment.getExternalStorageDirectory()
                .toString() + "/WhatsApp/Media/WhatsApp Images/Sent/"
            val achievePathSent =
                Environment.getExternalStorageDirectory()
                    .toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/Sent/"
            val directorySent = File(pathSent)
            val directoryAchieveSent = File(achievePathSent)
            if (directorySent.exists()) {
                // SDK_INT > 30 means API 31 and up. That branch still needs the File path to
                // exist, and it then reads com.whatsapp/WhatsApp/Media/WhatsApp Images/Sent inside
                // the granted tree, a location that does not depend on which of the two File roots
                // passed the check.
                if (Build.VERSION.SDK_INT > 30) {
                    // The persisted URI grant that holds the package folder searched below is
                    // used, whatever its place among the grants.
                    val prmUri = grantedTree
                    val root: DocumentFile = DocumentFile.fromTreeUri(
                        this@WhatsCleanerActivity1,
                        prmUri.uri
                    )!!
                    // Each findFile step lists one level and returns null when the child is
                    // missing. The safe calls carry that null through, so a tree without the full
                    // chain down to Sent adds nothing.
                    var rootFile1: DocumentFile? = root.findFile("com.whatsapp")
                    rootFile1 = rootFile1?.findFile("WhatsApp")?.findFile("Media")
                        ?.findFile("WhatsApp Images")?.findFile("Sent")
                    Log.d("TAG Files", rootFile1?.name.toString())

                    if (rootFile1 != null && rootFile1.isDirectory) {
                        val list = rootFile1.listFiles()

                        if (list.isNotEmpty()) {
                            for (i in list.indices) {
                                // Unlike the File branches, this test uses endsWith, so
                                // "a.jpg.tmp" is left out; it is still case-sensitive. name!!
                                // requires every listed document to report a name.
                                if (list[i].name!!
                                        .endsWith(".jpg") || list[i].name!!.endsWith(".png")
                                ) {
                                    val inputPfd = list[i].uri
                                    // The list receives the cache copy, not the tree document: its
                                    // length is that of the copied bytes, and deleting this File
                                    // later removes only the copy. Each matching image is copied
                                    // in full during the scan, so scan time grows with the size of
                                    // the Sent folder.
                                    val file4: File =
                                        WhatsCleanerActivity1.copyUriToCacheFile(
                                            this@WhatsCleanerActivity1,
                                            this@WhatsCleanerActivity1,
                                            inputPfd,
                                            list[i].name.toString()
                                        )
                                    this@WhatsCleanerActivity1.files.add(
                                        file4
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // On API 30 and below the Sent folder is read as plain files, with the same
                    // substring test as the unsent images.
                    val files: Array<out File>? = directorySent.listFiles()
                    if (files != null) {
                        for (i in files.indices) {
                            if (files[i].name.contains(".jpg") || files[i].name.contains(".png")) {
                                this@WhatsCleanerActivity1.files.add(files[i])
                            }
                        }
                    }
                }
            }
            // Worked case on API 33: if only the Android/media Sent folder exists, the earlier
            // block is skipped and this one reads the tree; if both exist, the earlier block has
            // already read the same tree folder, so this test is false. On API 30 and below the
            // test reduces to this folder existing, so both roots are listed.
            if (directoryAchieveSent.exists() && !(Build.VERSION.SDK_INT > 30 && directorySent.exists())) {
                if (Build.VERSION.SDK_INT > 30) {
                    val prmUri = grantedTree
                    val root: DocumentFile = DocumentFile.fromTreeUri(
                        this@WhatsCleanerActivity1,
                        prmUri.uri
                    )!!
                    var rootFile1: DocumentFile? = root.findFile("com.whatsapp")
                    rootFile1 = rootFile1?.findFile("WhatsApp")?.findFile("Media")
                        ?.findFile("WhatsApp Images")?.findFile("Sent")

                    if (rootFile1 != null && rootFile1.isDirectory) {
                        val list = rootFile1.listFiles()

                        if (list.isNotEmpty()) {
                            for (i in list.indices) {
                                if (list[i].name!!
                                        .endsWith(".jpg") || list[i].name!!.endsWith(".png")
                                ) {
                                    val inputPfd = list[i].uri
                                    val file4: File =
                                        WhatsCleanerActivity1.copyUriToCacheFile(
                                            this@WhatsCleanerActivity1,
                                            this@WhatsCleanerActivity1,
                                            inputPfd,
                                            list[i].name.toString()
                                        )
                                    this@WhatsCleanerActivity1.files.add(
                                        file4
                                    )
                                }
                            }
                        }
                    }
                } else {
                    val files: Array<out File>? = directoryAchieveSent.listFiles()
                    if (files != null) {
                        for (i in files.indices) {
                            if (files[i].name.contains(".jpg") || files[i].name.contains(".png")) {
                                this@WhatsCleanerActivity1.files.add(files[i])
                            }
                        }
                    }
                }
            }
            // Audio is read only through File listings on every API level, from both roots,
            // matching names that contain .mp3 or .opus anywhere.
            val pathAudio = Environment.getExternalStorageDirectory()
                .toString() + "/WhatsApp/Media/WhatsApp Audio/"
            val lowerAudioPath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio/"
            val directoryAudio = File(pathAudio)
            val directoryLowerAudio = File(lowerAudioPath)
            if (directoryAudio.exists()) {
                val files: Array<out File>? = directoryAudio.listFiles()
                if (files != null) {
                    for (i in files.indices) {
                        if (files[i].name.contains(".mp3") || files[i].name.contains(".opus")) {
                            this@WhatsCleanerActivity1.files.add(files[i])
                        }
                    }
                }
            }
            if (directoryLowerAudio.exists()) {
                val files: Array<out File>? = directoryLowerAudio.listFiles()
                if (files != null) {
                    for (i in files.indices) {
                        if (files[i].name.contains(".mp3") || files[i].name.contains(".opus")) {
                            this@WhatsCleanerActivity1.files.add(files[i])
                            // The cast to ArrayList<File> succeeds because the property is created
                            // as an ArrayList; changing its initializer to another MutableList
                            // type would make each of these casts throw. The call runs once per
                            // matched file, with the list as it stands at that moment.
                            b_2.d(this@WhatsCleanerActivity1.files as ArrayList<File>, "FILES")
                        }
                    }
                }
            }
            // Sent audio follows the unsent audio rules: no API branch and no skip between the two
            // roots, so both listings are always added.
            val audioSentPath = Environment.getExternalStorageDirectory()
                .toString() + "/WhatsApp/Media/WhatsApp Audio/Sent/"
            val voiceNotesSentLowerPath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio/Sent/"
            val directoryAudioSent = File(audioSentPath)
            val directoryVoiceLowerSent = File(voiceNotesSentLowerPath)
            if (directoryAudioSent.exists()) {
                val files: Array<out File>? = directoryAudioSent.listFiles()
                if (files != null) {
                    for (i in files.indices) {
                        if (files[i].name.contains(".opus") || files[i].name.contains(".mp3")) {
                            this@WhatsCleanerActivity1.files.add(files[i])
                        }
                    }
                }
            }
            if (directoryVoiceLowerSent.exists()) {
                val files: Array<out File>? = directoryVoiceLowerSent.listFiles()
                if (files != null) {
                    for (i in files.indices) {
                        if (files[i].name.contains(".opus") || files[i].name.contains(
                                ".mp3"
                            )
                        ) {
                            this@WhatsCleanerActivity1.files.add(files[i])
                        }
                    }
                }
            }
            // Documents are listed through File first, and that listing must be non-null even on
            // API 31 and up, where the collected items actually come from the tree.
            val documentPath = Environment.getExternalStorageDirectory()
                .toString() + "/WhatsApp/Media/WhatsApp Documents/"
            val documentAchievePath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents/"
            val directoryDocument = File(documentPath)
            val directoryDocumentAchieve = File(documentAchievePath)
            if (directoryDocument.exists()) {
                val files: Array<out File>? = directoryDocument.listFiles()
                if (files != null) {
                    // On API 31 and up the File listing only gates this block; the granted tree
                    // supplies the items.
                    if (Build.VERSION.SDK_INT > 30) {
                        val prmUri = grantedTree
                        val root: DocumentFile = DocumentFile.fromTreeUri(
                            this@WhatsCleanerActivity1,
                            prmUri.uri
                        )!!

                        // The tree is searched only when currentApp is exactly "WhatsApp". For any
                        // other value this branch adds nothing, and the File listing is not used
                        // in its place.
                        if (currentApp == "WhatsApp") {
                            var rootFile1: DocumentFile? = root.findFile("com.whatsapp")
                            rootFile1 = rootFile1?.findFile("WhatsApp")?.findFile("Media")
                                ?.findFile("WhatsApp Documents")
                            if (rootFile1 != null && rootFile1.isDirectory) {
                                val list = rootFile1.listFiles();

                                for (i in list.indices) {
                                    // isFile keeps subfolders such as Sent out; Sent documents are
                                    // collected by their own section below.
                                    if (list[i].isFile) {
                                        // Case-insensitive substring tests: "Report.Pdf" and
                                        // "notes.txt.old" both match. Shorter entries already
                                        // cover longer ones, since ".DOC" matches "x.docx", ".HTM"
                                        // matches ".html", ".XLS" matches ".xlsx" and ".PPT"
                                        // matches ".pptx".
                                        if (list[i].name.toString().contains(".DOC", true)
                                            || list[i].name.toString().contains(".DOCX", true)
                                            || list[i].name.toString().contains(".HTML", true)
                                            || list[i].name.toString().contains(".HTM", true)
                                            || list[i].name.toString().contains(".ODT", true)
                                            || list[i].name.toString().contains(".PDF", true)
                                            || list[i].name.toString().contains(".XLS", true)
                                            || list[i].name.toString().contains(".XLSX", true)
                                            || list[i].name.toString().contains(".ODS", true)
                                            || list[i].name.toString().contains(".PPT", true)
                                            || list[i].name.toString().contains(".PPTX", true)
                                            || list[i].name.toString().contains(".TXT", true)
                                        ) {
                                            Log.d("Filename", list[i].name.toString());
                                            val inputPfd = list[i].uri
                                            val file10: File =
                                                WhatsCleanerActivity1.copyUriToCacheFile(
                                                    this@WhatsCleanerActivity1,
                                                    this@WhatsCleanerActivity1,
                                                    inputPfd,
                                                    list[i].name.toString()
                                                )
                                            this@WhatsCleanerActivity1.files.add(
                                                file10
                                            )
                                            b_2.d(
                                                this@WhatsCleanerActivity1.files as ArrayList<File>,
                                                "Document Size"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // On API 30 and below documents are taken straight from the File listing
                        // with the same case-insensitive list. Subfolder names are tested here as
                        // well, and a folder such as Sent matches none of the extensions.
                        for (i in files.indices) if (files[i].name.contains(".DOC",
                                ignoreCase = true
                            ) || files[i].name.contains(".DOCX", ignoreCase = true)
                            || files[i].name.contains(".HTML", ignoreCase = true)
                            || files[i].name.contains(".HTM", ignoreCase = true)
                            || files[i].name.contains(".ODT", ignoreCase = true)
                            || files[i].name.contains(".PDF", ignoreCase = true)
                            || files[i].name.contains(".XLS", ignoreCase = true)
                            || files[i].name.contains(".XLSX", ignoreCase = true)
                            || files[i].name.contains(".ODS", ignoreCase = true)
                            || files[i].name.contains(".PPT", ignoreCase = true) || files[i].name.contains(
                                ".PPTX",
                                ignoreCase = true
                            ) || files[i].name.contains(".TXT", ignoreCase = true)
                        ) {
                            this@WhatsCleanerActivity1.files.add(files[i])
                            b_2.d(this@WhatsCleanerActivity1.files as ArrayList<File>, "Document")
                        }
                    }
                }
            }
            // This skip uses the plain Documents listing rather than exists: on API 31 and up the
            // Android/media branch runs only when listing the plain path gives null, for example
            // when that folder does not exist. The plain folder is listed a second time for this
            // test.
            if (directoryDocumentAchieve.exists() && !(Build.VERSION.SDK_INT > 30 && directoryDocument.listFiles() != null)) {
                val files: Array<out File>? = directoryDocumentAchieve.listFiles()
                if (files != null) {
                    if (Build.VERSION.SDK_INT > 30) {
                        val prmUri = grantedTree
                        val root: DocumentFile = DocumentFile.fromTreeUri(
                            this@WhatsCleanerActivity1,
                            prmUri.uri
                        )!!

                        if (currentApp == "WhatsApp") {
                            var rootFile1: DocumentFile? = root.findFile("com.whatsapp")
                            rootFile1 = rootFile1?.findFile("WhatsApp")?.findFile("Media")
                                ?.findFile("WhatsApp Documents")
                            if (rootFile1 != null && rootFile1.isDirectory) {
                                val list = rootFile1.listFiles()

                                for (i in list.indices) {
                                    if (list[i].isFile) {
                                        if (list[i].name.toString().contains(".DOC", true)
                                            || list[i].name.toString().contains(".DOCX", true)
                                            || list[i].name.toString().contains(".HTML", true)
                                            || list[i].name.toString().contains(".HTM", true)
                                            || list[i].name.toString().contains(".ODT", true)
                                            || list[i].name.toString().contains(".PDF", true)
                                            || list[i].name.toString().contains(".XLS", true)
                                            || list[i].name.toString().contains(".XLSX", true)
                                            || list[i].name.toString().contains(".ODS", true)
                                            || list[i].name.toString().contains(".PPT", true)
                                            || list[i].name.toString().contains(".PPTX", true)
                                            || list[i].name.toString().contains(".TXT", true)
                                        ) {
                                            Log.d("Filename", list[i].name.toString());
                                            val inputPfd = list[i].uri
                                            val file10: File =
                                                WhatsCleanerActivity1.copyUriToCacheFile(
                                                    this@WhatsCleanerActivity1,
                                                    this@WhatsCleanerActivity1,
                                                    inputPfd,
                                                    list[i].name.toString()
                                                )
                                            this@WhatsCleanerActivity1.files.add(
                                                file10
                                            )
                                            b_2.d(
                                                this@WhatsCleanerActivity1.files as ArrayList<File>,
                                                "Document Size"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        for (i in files.indices) if (files[i].name.contains(".DOC",
                                ignoreCase = true
                            ) || files[i].name.contains(".DOCX", ignoreCase = true)
                            || files[i].name.contains(".HTML", ignoreCase = true)
                            || files[i].name.contains(".HTM", ignoreCase = true)
                            || files[i].name.contains(".ODT", ignoreCase = true)
                            || files[i].name.contains(".PDF", ignoreCase = true)
                            || files[i].name.contains(".XLS", ignoreCase = true)
                            || files[i].name.contains(".XLSX", ignoreCase = true)
                            || files[i].name.contains(".ODS", ignoreCase = true)
                            || files[i].name.contains(".PPT", ignoreCase = true) || files[i].name.contains(
                                ".PPTX",
                                ignoreCase = true
                            ) || files[i].name.contains(".TXT", ignoreCase = true)
                        ) {
                            this@WhatsCleanerActivity1.files.add(files[i])
                            b_2.d(this@WhatsCleanerActivity1.files as ArrayList<File>, "Document")
                        }
                    }
                }
            }
            // Sent documents repeat the document rules one level deeper, read from WhatsApp
            // Documents/Sent in the tree on API 31 and up.
            val documentSentPath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/WhatsApp/Media/WhatsApp Documents/Sent/"
            val achieveSentDocumentPath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents/Sent/"
            val directoryDocumentSent = File(documentSentPath)
            val directoryAchieveDocumentSent = File(achieveSentDocumentPath)
            if (directoryDocumentSent.exists()) {
                val files: Array<out File>? = directoryDocumentSent.listFiles()
                if (files != null) {
                    if (Build.VERSION.SDK_INT > 30) {
                        val prmUri = grantedTree
                        val root: DocumentFile = DocumentFile.fromTreeUri(
                            this@WhatsCleanerActivity1,
                            prmUri.uri
                        )!!
                        // As in the unsent section, the tree is searched only for a currentApp of
                        // exactly "WhatsApp".
                        if (currentApp == "WhatsApp") {
                            var rootFile1: DocumentFile? = root.findFile("com.whatsapp")
                            rootFile1 = rootFile1?.findFile("WhatsApp")?.findFile("Media")
                                ?.findFile("WhatsApp Documents")?.findFile("Sent")
                            if (rootFile1 != null && rootFile1.isDirectory) {
                                val list = rootFile1.listFiles()

                                for (i in list.indices) {
                                    if (list[i].isFile) {
                                        if (list[i].name.toString().contains(".DOC", true)
                                            || list[i].name.toString().contains(".DOCX", true)
                                            || list[i].name.toString().contains(".HTML", true)
                                            || list[i].name.toString().contains(".HTM", true)
                                            || list[i].name.toString().contains(".ODT", true)
                                            || list[i].name.toString().contains(".PDF", true)
                                            || list[i].name.toString().contains(".XLS", true)
                                            || list[i].name.toString().contains(".XLSX", true)
                                            || list[i].name.toString().contains(".ODS", true)
                                            || list[i].name.toString().contains(".PPT", true)
                                            || list[i].name.toString().contains(".PPTX", true)
                                            || list[i].name.toString().contains(".TXT", true)
                                        ) {
                                            Log.d("Filename", list[i].name.toString());
                                            val inputPfd = list[i].uri
                                            val file12: File =
                                                WhatsCleanerActivity1.copyUriToCacheFile(
                                                    this@WhatsCleanerActivity1,
                                                    this@WhatsCleanerActivity1,
                                                    inputPfd,
                                                    list[i].name.toString()
                                                )
                                            this@WhatsCleanerActivity1.files.add(
                                                file12
                                            )
                                            b_2.d(
                                                this@WhatsCleanerActivity1.files as ArrayList<File>,
                                                "Document Size"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        for (i in files.indices) {
                            if (files[i].name.contains(".DOC", ignoreCase = true) || files[i].name.contains(
                                    ".DOCX",
                                    ignoreCase = true
                                ) || files[i].name.contains(".HTML", ignoreCase = true) || files[i].name.contains(
                                    ".HTM",
                                    ignoreCase = true
                                ) || files[i].name.contains(".ODT", ignoreCase = true) || files[i].name.contains(
                                    ".PDF",
                                    ignoreCase = true
                                ) || files[i].name.contains(".XLS", ignoreCase = true) || files[i].name.contains(
                                    ".XLSX",
                                    ignoreCase = true
                                ) || files[i].name.contains(".ODS", ignoreCase = true) || files[i].name.contains(
                                    ".PPT",
                                    ignoreCase = true
                                ) || files[i].name.contains(".PPTX", ignoreCase = true) || files[i].name.contains(
                                    ".TXT",
                                    ignoreCase = true
                                )
                            ) {
                                this@WhatsCleanerActivity1.files.add(files[i])
                            }
                        }
                    }
                }
            }
            // Same listing-based skip as for the unsent documents: on API 31 and up the
            // Android/media branch runs only when the plain Sent listing is null.
            if (directoryAchieveDocumentSent.exists() && !(Build.VERSION.SDK_INT > 30 && directoryDocumentSent.listFiles() != null)) {
                val files: Array<out File>? = directoryAchieveDocumentSent.listFiles()
                if (files != null) {
                    if (Build.VERSION.SDK_INT > 30) {
                        val prmUri = grantedTree
                        val root: DocumentFile = DocumentFile.fromTreeUri(
                            this@WhatsCleanerActivity1,
                            prmUri.uri
                        )!!
                        if (currentApp == "WhatsApp") {
                            var rootFile1: DocumentFile? = root.findFile("com.whatsapp")
                            rootFile1 = rootFile1?.findFile("WhatsApp")?.findFile("Media")
                                ?.findFile("WhatsApp Documents")?.findFile("Sent")
                            if (rootFile1 != null && rootFile1.isDirectory) {
                                val list = rootFile1.listFiles()

                                for (i in list.indices) {
                                    if (list[i].isFile) {
                                        if (list[i].name.toString().contains(".DOC", true)
                                            || list[i].name.toString().contains(".DOCX", true)
                                            || list[i].name.toString().contains(".HTML", true)
                                            || list[i].name.toString().contains(".HTM", true)
                                            || list[i].name.toString().contains(".ODT", true)
                                            || list[i].name.toString().contains(".PDF", true)
                                            || list[i].name.toString().contains(".XLS", true)
                                            || list[i].name.toString().contains(".XLSX", true)
                                            || list[i].name.toString().contains(".ODS", true)
                                            || list[i].name.toString().contains(".PPT", true)
                                            || list[i].name.toString().contains(".PPTX", true)
                                            || list[i].name.toString().contains(".TXT", true)
                                        ) {
                                            Log.d("Filename", list[i].name.toString());
                                            val inputPfd = list[i].uri
                                            val file12: File =
                                                WhatsCleanerActivity1.copyUriToCacheFile(
                                                    this@WhatsCleanerActivity1,
                                                    this@WhatsCleanerActivity1,
                                                    inputPfd,
                                                    list[i].name.toString()
                                                )
                                            this@WhatsCleanerActivity1.files.add(
                                                file12
                                            )
                                            b_2.d(
                                                this@WhatsCleanerActivity1.files as ArrayList<File>,
                                                "Document Size"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        for (i in files.indices) {
                            if (files[i].name.contains(".DOC", ignoreCase = true) || files[i].name.contains(
                                    ".DOCX",
                                    ignoreCase = true
                                ) || files[i].name.contains(".HTML", ignoreCase = true) || files[i].name.contains(
                                    ".HTM",
                                    ignoreCase = true
                                ) || files[i].name.contains(".ODT", ignoreCase = true) || files[i].name.contains(
                                    ".PDF",
                                    ignoreCase = true
                                ) || files[i].name.contains(".XLS", ignoreCase = true) || files[i].name.contains(
                                    ".XLSX",
                                    ignoreCase = true
                                ) || files[i].name.contains(".ODS", ignoreCase = true) || files[i].name.contains(
                                    ".PPT",
                                    ignoreCase = true
                                ) || files[i].name.contains(".PPTX", ignoreCase = true) || files[i].name.contains(
                                    ".TXT",
                                    ignoreCase = true
                                )
                            ) {
                                this@WhatsCleanerActivity1.files.add(files[i])
                            }
                        }
                    }
                }
            }
            // Videos are read only through File listings on every API level. The test is a
            // case-sensitive substring match on .mp4, and both roots are always listed.
            val videoPath = Environment.getExternalStorageDirectory()
                .toString() + "/WhatsApp/Media/WhatsApp Video/"
            val achieveVideoPath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/"
            val directoryVideo = File(videoPath)
            val directoryAchieveVideo = File(achieveVideoPath)
            if (directoryVideo.exists()) {
                val files: Array<out File>? = directoryVideo.listFiles()
                if (files != null) {
                    for (i in files.indices) {
                        if (files[i].name.contains(".mp4") || files[i].name.contains(".mp4")) {
                            this@WhatsCleanerActivity1.files.add(files[i])
                        }
                    }
                }
            }
            if (directoryAchieveVideo.exists()) {
                val files: Array<out File>? = directoryAchieveVideo.listFiles()
                if (files != null) {
                    for (i in files.indices) {
                        if (files[i].name.contains(".mp4") || files[i].name.contains(".mp4")) {
                            this@WhatsCleanerActivity1.files.add(files[i])
                        }
                    }
                }
            }
            val videoSentPath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/WhatsApp/Media/WhatsApp Video/Sent/"
            val achieveVideoSentPath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video/Sent/"
            val directorySentVideo = File(videoSentPath)
            val achieveDirectorySentVideo = File(achieveVideoSentPath)
            if (directorySentVideo.exists()) {
                val files: Array<out File>? = directorySentVideo.listFiles()
                if (files != null) {
                    for (i in files.indices) {
                        if (files[i].name.contains(".mp4") || files[i].name.contains(".mp4")) {
                            this@WhatsCleanerActivity1.files.add(files[i])
                            b_2.d(this@WhatsCleanerActivity1.files as ArrayList<File>, "Videos")
                        }
                    }
                }
            }
            if (achieveDirectorySentVideo.exists()) {
                val files: Array<out File>? = achieveDirectorySentVideo.listFiles()
                Log.d("Files", files!!.size.toString())
                for (i in files.indices) {
                    if (files[i].name.contains(".mp4") || files[i].name.contains(".mp4")) {
                        this@WhatsCleanerActivity1.files.add(files[i])
                        b_2.d(this@WhatsCleanerActivity1.files as ArrayList<File>, "Videos")
                    }
                }
            }
            // Voice notes sit one level down, in subfolders of WhatsApp Voice Notes, so both paths
            // of this section list the folder and then each of its subfolders.
            val voiceNotePath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/WhatsApp/Media/WhatsApp Voice Notes/"
            val voiceNoteAchievePath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes/"
            val directoryVoiceNote = File(voiceNotePath)
            val directroyAchieveVoiceNote = File(voiceNoteAchievePath)
            val voiceFolders = arrayListOf<String>()
            if (directoryVoiceNote.exists()) {
                val files: Array<out File>? = directoryVoiceNote.listFiles()
                // On API 31 and up the plain folder must exist and be listed, but the items added
                // come from the tree.
                if (Build.VERSION.SDK_INT > 30) {
                    val prmUri = grantedTree
                    val root: DocumentFile = DocumentFile.fromTreeUri(
                        this@WhatsCleanerActivity1,
                        prmUri.uri
                    )!!
                    for (rij in files?.indices!!) {
                        if (files[rij].isDirectory) {
                            voiceFolders.add(files[rij].name)
                        }
                    }
                    // As with documents, the tree is searched only when currentApp is exactly
                    // "WhatsApp".
                    if (currentApp == "WhatsApp") {
                        var rootFile1: DocumentFile? = root.findFile("com.whatsapp")
                        rootFile1 = rootFile1?.findFile("WhatsApp")?.findFile("Media")
                            ?.findFile("WhatsApp Voice Notes")
                        if (rootFile1 != null && rootFile1.isDirectory) {
                            val list = rootFile1.listFiles()

                            // For each subfolder of Voice Notes in the tree, findFile looks it up
                            // again by name, which lists the parent's children once per subfolder.
                            // Every document in it except .nomedia is then copied to the cache and
                            // added, whatever its extension: Voice Notes/A holding x.opus, y.opus
                            // and .nomedia adds two copies.
                            for (i in list.indices) {
                                if (list[i].isDirectory) {
                                    val subFolder =
                                        rootFile1.findFile(list[i].name.toString())
                                    val files1 = subFolder!!.listFiles()
                                    for (j in files1.indices) {
                                        if (!files1[j].name!!.endsWith(".nomedia")) {
                                            val inputPfd = files1[j].uri
                                            val file18: File =
                                                WhatsCleanerActivity1.copyUriToCacheFile(
                                                    this@WhatsCleanerActivity1,
                                                    this@WhatsCleanerActivity1,
                                                    inputPfd,
                                                    files1[j].name.toString()
                                                )
                                            this@WhatsCleanerActivity1.files.add(
                                                file18
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // On API 30 and below only names containing .opus are added, one level down; a
                    // file lying directly in Voice Notes is not a directory and is skipped.
                    for (i in files!!.indices) {
                        if (files[i].isDirectory) {
                            val subFiles = files[i].listFiles()
                            Log.d("Voices", files[i].name.toString())
                            Log.d("Voices", subFiles!!.size.toString())
                            for (j in subFiles.indices) {
                                if (subFiles[j].name.contains(".opus")) {
                                    this@WhatsCleanerActivity1.files.add(
                                        subFiles[j]
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Same skip rule as for the Sent images: on API 31 and up this block runs only when
            // the plain Voice Notes folder is absent, since both blocks would read the same tree
            // folder.
            if (directroyAchieveVoiceNote.exists() && !(Build.VERSION.SDK_INT > 30 && directoryVoiceNote.exists())) {
                val files: Array<out File>? = directroyAchieveVoiceNote.listFiles()
                if (files != null) {
                    if (Build.VERSION.SDK_INT > 30) {
                        val prmUri = grantedTree
                        val root: DocumentFile = DocumentFile.fromTreeUri(
                            this@WhatsCleanerActivity1,
                            prmUri.uri
                        )!!
                        // Subfolder names are gathered here just as in the plain-folder branch;
                        // the items added still come from the tree.
                        for (fil in files!!.indices) {
                            if (files!![fil].isDirectory) {
                                voiceFolders.add(files!![fil].name)
                            }
                        }
                        if (currentApp == "WhatsApp") {
                            var rootFile1: DocumentFile? = root.findFile("com.whatsapp")
                            rootFile1 = rootFile1?.findFile("WhatsApp")?.findFile("Media")
                                ?.findFile("WhatsApp Voice Notes")
                            if (rootFile1 != null && rootFile1.isDirectory) {
                                val list = rootFile1.listFiles()

                                for (i in list.indices) {
                                    if (list[i].isDirectory) {
                                        val subFolder =
                                            rootFile1.findFile(list[i].name.toString())
                                        val files1 = subFolder!!.listFiles()
                                        for (j in files1.indices) {
                                            if (!files1[j].name!!.endsWith(".nomedia")) {
                                                val inputPfd = files1[j].uri
                                                val file18: File =
                                                    WhatsCleanerActivity1.copyUriToCacheFile(
                                                        this@WhatsCleanerActivity1,
                                                        this@WhatsCleanerActivity1,
                                                        inputPfd,
                                                        files1[j].name.toString()
                                                    )
                                                this@WhatsCleanerActivity1.files.add(
                                                    file18
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        for (fil in files!!.indices) {
                            if (files!![fil].isDirectory) {
                                val subFiles = files!![fil].listFiles()
                                Log.d("Voices", files!![fil].name.toString())
                                Log.d("Voices", subFiles!!.size.toString())
                                for (j in subFiles.indices) {
                                    if (subFiles[j].name.contains(".opus")) {
                                        this@WhatsCleanerActivity1.files.add(
                                            subFiles[j]
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Sent voice notes are never read through the tree: on every API level both roots are
            // listed and each entry's own listing is taken.
            val voiceSentNotePath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/WhatsApp/Media/WhatsApp Voice Notes/Sent/"
            val achieveVoiceNoteSentPath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes/Sent/"
            val directoryVoiceSentNote = File(voiceSentNotePath)
            val directoryAchieveVoiceNoteSent = File(achieveVoiceNoteSentPath)
            if (directoryVoiceSentNote.exists()) {
                val files: Array<out File>? = directoryVoiceSentNote.listFiles()
                if (files != null) {
                    for (fil in files!!.indices) {
                        // listFiles on an entry that is a plain file returns null and is skipped,
                        // so only .opus files inside subfolders of Sent count: Sent/A/x.opus is
                        // added, Sent/x.opus is not.
                        val subFiles = files!![fil].listFiles()
                        if (subFiles != null) {
                            for (j in subFiles.indices) {
                                if (subFiles[j].name.contains(".opus")) {
                                    this@WhatsCleanerActivity1.files.add(
                                        subFiles[j]
                                    )
                                }
                            }

                        }
                    }
                }
            }
            if (directoryAchieveVoiceNoteSent.exists()) {
                val files: Array<out File>? = directoryAchieveVoiceNoteSent.listFiles()
                if (files != null) {
                    for (fil in files!!.indices) {
                        val subFiles = files!![fil].listFiles()
                        if (subFiles != null) {
                            for (j in subFiles.indices) {
                                if (subFiles[j].name.contains(".opus")) {
                                    this@WhatsCleanerActivity1.files.add(
                                        subFiles[j]
                                    )
                                }
                            }

                        }
                    }
                }
            }
            // The GIF sections match names containing .mp4, case-sensitively, through File
            // listings only, for both roots of the folder and of its Sent subfolder.
            val gifsPath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/WhatsApp/Media/WhatsApp Animated Gifs/"
            val achieveGifPath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs/"
            val directoryGifs = File(gifsPath)
            val directoryAchieveGifs = File(achieveGifPath)
            if (directoryGifs.exists()) {
                val files: Array<out File>? = directoryGifs.listFiles()
                if (files != null) {
                    for (i in files.indices) {
                        if (files[i].name.contains(".mp4") || files[i].name.contains(".mp4")) {
                            this@WhatsCleanerActivity1.files.add(files[i])
                        }
                    }
                }
            }
            if (directoryAchieveGifs.exists()) {
                val files: Array<out File>? = directoryAchieveGifs.listFiles()
                if (files != null) {
                    for (i in files.indices) {
                        if (files[i].name.contains(".mp4") || files[i].name.contains(".mp4")) {
                            this@WhatsCleanerActivity1.files.add(files[i])
                        }
                    }
                }
            }
            val gifSentsPath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/WhatsApp/Media/WhatsApp Animated Gifs/Sent/"
            val achieveGifSentPath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Animated Gifs/Sent/"
            val directoryGifSents = File(gifSentsPath)
            val directoryAchieveGifSents = File(achieveGifSentPath)
            if (directoryGifSents.exists()) {
                val files: Array<out File>? = directoryGifSents.listFiles()
                if (files != null) {
                    for (i in files.indices) {
                        if (files[i].name.contains(".mp4") || files[i].name.contains(".mp4")) {
                            this@WhatsCleanerActivity1.files.add(files[i])
                        }
                    }
                }
            }
            if (directoryAchieveGifSents.exists()) {
                val files: Array<out File>? = directoryAchieveGifSents.listFiles()
                if (files != null) {
                    for (i in files.indices) {
                        if (files[i].name.contains(".mp4") || files[i].name.contains(".mp4")) {
                            this@WhatsCleanerActivity1.files.add(files[i])
                        }
                    }
                }
            }
            // Databases are read one level deep with no Sent subfolder; on API 31 and up they come
            // from com.whatsapp/WhatsApp/Databases in the tree.
            val databasePath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/WhatsApp/Databases/"
            val achieveDatabasePath =
                Environment.getExternalStorageDirectory()
                    .toString() + "/Android/media/com.whatsapp/WhatsApp/Databases/"
            val directoryDatabases = File(databasePath)
            val directorAchieveDatabases = File(achieveDatabasePath)
            if (directoryDatabases.exists()) {
                val files = directoryDatabases.listFiles()
                if (Build.VERSION.SDK_INT > 30) {
                    val prmUri = grantedTree
                    val root: DocumentFile = DocumentFile.fromTreeUri(
                        this@WhatsCleanerActivity1,
                        prmUri.uri
                    )!!
                    // The tree is again read only for a currentApp of exactly "WhatsApp".
                    if (currentApp == "WhatsApp") {
                        var rootFile1: DocumentFile? = root.findFile("com.whatsapp")
                        rootFile1 = rootFile1?.findFile("WhatsApp")?.findFile("Databases")
                        if (rootFile1 != null && rootFile1.isDirectory) {
                            val list = rootFile1.listFiles()
                            Log.d("LIST SIZES", list.size.toString())
                            for (j in list.indices) {
                                if (list[j].isFile) {
                                    // Case-sensitive substring test: "chat.db" and
                                    // "chat.db.backup" both match, and isFile above keeps
                                    // subfolders out.
                                    if (list[j].name!!.contains(".db")) {
                                        val inputPfd = list[j].uri
                                        val file26: File =
                                            WhatsCleanerActivity1.copyUriToCacheFile(
                                                this@WhatsCleanerActivity1,
                                                this@WhatsCleanerActivity1,
                                                inputPfd,
                                                list[j].name.toString()
                                            )
                                        this@WhatsCleanerActivity1.files.add(
                                            file26
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // API 30 and below applies the same isFile and .db substring rule to the plain
                    // File listing.
                    for (j in files!!.indices) {
                        if (files[j].isFile) {
                            val name = files[j].name
                            if (name.contains(".db")) {
                                this@WhatsCleanerActivity1.files.add(files[j])
                            }
                        }
                    }
                }
            }
            // Same skip as the other tree-read sections: on API 31 and up the Android/media
            // databases block runs only when the plain Databases folder is absent.
            if (directorAchieveDatabases.exists() && !(Build.VERSION.SDK_INT > 30 && directoryDatabases.exists())) {
                val files = directorAchieveDatabases.listFiles()
                if (Build.VERSION.SDK_INT > 30) {
                    val prmUri = grantedTree
                    val root: DocumentFile = DocumentFile.fromTreeUri(
                        this@WhatsCleanerActivity1,
                        prmUri.uri
                    )!!
                    if (currentApp == "WhatsApp") {
                        var rootFile1: DocumentFile? = root.findFile("com.whatsapp")
                        rootFile1 = rootFile1?.findFile("WhatsApp")?.findFile("Databases")
                        if (rootFile1 != null && rootFile1.isDirectory) {
                            val list = rootFile1.listFiles()
                            Log.d("LIST SIZES", list.size.toString())
                            for (j in list.indices) {
                                if (list[j].isFile) {
                                    if (list[j].name!!.contains(".db")) {
                                        val inputPfd = list[j].uri
                                        val file26: File =
                                            WhatsCleanerActivity1.copyUriToCacheFile(
                                                this@WhatsCleanerActivity1,
                                                this@WhatsCleanerActivity1,
                                                inputPfd,
                                                list[j].name.toString()
                                            )
                                        this@WhatsCleanerActivity1.files.add(
                                            file26
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    for (j in files!!.indices) {
                        if (files[j].isFile) {
                            val name = files[j].name
                            if (name.contains(".db")) {
                                this@WhatsCleanerActivity1.files.add(files[j])
                            }
                        }
                    }
                }
            }
            // Sums byte lengths as Long, so large totals do not overflow, then divides by 1024
            // twice with integer division, which rounds down: 5,500,000 bytes gives 5,371 and then
            // 5, shown as 5 MB, and any total under 1,048,576 bytes shows 0. Cache copies count at
            // their copied length, and a File that appears twice in the list counts twice.
            val size = files.sumOf { it.length() } / 1024 / 1024
            // Views may only be changed on the main thread, so the text updates switch there. The
            // count and size come from the list as it stood after every section above had
            // finished.
            withContext(Dispatchers.Main) {
                // The unit text is fixed to MB, matching the two divisions by 1024 above.
                binding.sizeTitleTV.text = "MB"
                binding.SizeTV.text = (size.toString())
                "${files.size} ${getString(R.string.files_found)}".also {
                    // The files line joins the item count with the files_found string. The count
                    // includes every added entry, so two same-named cache copies count as two.
                    binding.filesTV.text = it
                }
            }
        }
    }
}
