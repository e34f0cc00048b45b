package app.cleaner.tabs

import ac.ChunkIntent
import ac.SessionCallable
import ac.SessionEntry
import ac.SessionStatuses
import ac.SliceInfo
import ac.SplitInstallManager
import ac.SplitSessionState
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.miravel.pdf.maker.R
import d0.PermissionRequester
import e0.PermissionChecker
import fc.BundleKeys
import fc.LimitedStackTraceBuffer
import oc.CollectionUtils
import pd.StackTraceTransformer
import z9.ModuleContext
import java.util.ArrayList
import java.util.Objects

/**
 * Which fields hold what depends on the constructor used; each method casts mTarget and mParam to
 * the types its own constructor stored, so calling the wrong method throws ClassCastException.
 */
class SplitSessionTask : SessionCallable, StackTraceTransformer {
  @JvmField val mType: Int
  @JvmField val mTarget: Any
  @JvmField val mParam: Any

  constructor(transformers: Array<StackTraceTransformer>) {
    // 1024 is both the element limit in trimStackTrace and the capacity given to the buffer.
    mType = 1024
    mTarget = transformers
    mParam = LimitedStackTraceBuffer(mType)
  }

  constructor(activity: Activity, list : List<Any>, type: Int) {
    mTarget = activity
    mParam = list
    mType = type
  }

  constructor(type: Int, moduleContext: ModuleContext, list : List<Any>) {
    this.mType = type
    this.mTarget = moduleContext
    this.mParam = CollectionUtils.toList(list)
  }

  constructor(splitInstallManager: SplitInstallManager, bundle: Bundle) {
    mType = 0
    mTarget = splitInstallManager
    mParam = bundle
  }

  constructor(splitInstallManager: SplitInstallManager, bundle: Bundle, bs: ByteArray) {
    // The byte array only selects mType 1 and is not stored.
    mType = 1
    mTarget = splitInstallManager
    mParam = bundle
  }


  override fun runSessionCheck(): Any {
    // Any non-zero mType takes this update path; only 0 reaches the check below.
    if (mType != 0) {
      val splitInstallManager = mTarget as SplitInstallManager
      val bundle = mParam as Bundle
      Objects.requireNonNull(splitInstallManager)

      val sessionId = bundle.getInt("session_id")
      // getInt returns 0 for a missing key, so a bundle without "session_id" is rejected here too.
      if (sessionId == 0) return false

      // The first bundle for a session builds and registers the full state; later ones only update
      // status and chunk flags.
      if (!splitInstallManager.sessions!!.containsKey(sessionId)) {
        val packageName = SplitInstallManager.packageNameOf(bundle)
        val packVersion = bundle.getLong(BundleKeys.keyFor("pack_version", packageName))
        val status = bundle.getInt(BundleKeys.keyFor("status", packageName))
        val totalBytesToDownload = bundle.getLong(BundleKeys.keyFor("total_bytes_to_download", packageName))
        val sliceIds = bundle.getStringArrayList(BundleKeys.keyFor("slice_ids", packageName))
        val slices: MutableList<SliceInfo> = ArrayList()
        // A missing slice list registers the session with no slices.
        for (sliceId in sliceIds ?: emptyList<String>()) {
          val parcelableArrayList: List<Intent?> = bundle.getParcelableArrayList<Intent>(BundleKeys.sliceKeyFor("chunk_intents", packageName, sliceId)) ?: emptyList()
          val chunkIntents = java.util.ArrayList<ChunkIntent>()
          var hasIntent = true
          for (intent in parcelableArrayList) {
            // The flag is reset per entry, so each chunk's flag is just whether its Intent is
            // non-null, in bundle order.
            if (intent == null) hasIntent = false
            chunkIntents.add(ChunkIntent(hasIntent))
            hasIntent = true
          }
          val uncompressedHash = bundle.getString(BundleKeys.sliceKeyFor("uncompressed_hash_sha256", packageName, sliceId))
          val uncompressedSize = bundle.getLong(BundleKeys.sliceKeyFor("uncompressed_size", packageName, sliceId))
          val patchFormat = bundle.getInt(BundleKeys.sliceKeyFor("patch_format", packageName, sliceId), 0)
          // Patch and compression formats are exclusive: compression is read only when the patch
          // format is 0.
          val sliceInfo = if (patchFormat != 0) {
            SliceInfo(sliceId, uncompressedHash, uncompressedSize, chunkIntents, 0, patchFormat)
          } else {
            val compressionFormat = bundle.getInt(BundleKeys.sliceKeyFor("compression_format", packageName, sliceId), 0)
            SliceInfo(sliceId, uncompressedHash, uncompressedSize, chunkIntents, compressionFormat, 0)
          }
          slices.add(sliceInfo)
        }
        val state = SplitSessionState(packageName, packVersion, status, totalBytesToDownload, slices)
        val entry = SessionEntry(sessionId, bundle.getInt("app_version_code"), state)
        splitInstallManager.sessions!!.put(sessionId, entry)

      } else {
        val entry = splitInstallManager.getSessionEntry(sessionId)
        val status = bundle.getInt(BundleKeys.keyFor("status", entry.state!!.packageName))
        // A stale update leaves the stored status untouched; the action taken depends on the
        // stored status, not the incoming one.
        if (SessionStatuses.isStaleUpdate(entry.state!!.status, status)) {
          SplitInstallManager.logger.log(3, "Found stale update for session %s with status %d.", sessionId, entry.state!!.status)
          val packageName = entry.state!!.packageName
          val currentStatus = entry.state!!.status
          if (currentStatus == 4) {
            splitInstallManager.sessionService!!.get()!!.completeSession(sessionId, packageName)
          } else if (currentStatus == 5) {
            splitInstallManager.sessionService!!.get()!!.cancelSession(sessionId)
          } else if (currentStatus == 6) {
            splitInstallManager.sessionService!!.get()!!.removeSplits(java.util.Arrays.asList(packageName))
          }
          return true
        }
        entry.state!!.status = status
        // The session is removed before notifying, so a later bundle with the same id registers it
        // again.
        if (SessionStatuses.isFinished(status)) {
          splitInstallManager.removeSession(sessionId)
          splitInstallManager.listener!!.notifyStale(entry.state!!.packageName)
        } else {
          val chunksByShard = entry.state!!.slices
          for (slice in chunksByShard!!) {
            val parcelableArrayList: ArrayList<Intent>? = bundle.getParcelableArrayList(BundleKeys.sliceKeyFor("chunk_intents", entry.state!!.packageName, slice.sliceId))
            if (parcelableArrayList != null) {
              for (i2 in parcelableArrayList.indices) {
                // Flags are only ever set to true here. Indexing assumes this list is no longer
                // than the one seen at registration, or it throws IndexOutOfBoundsException.
                if (parcelableArrayList[i2] != null && parcelableArrayList[i2]!!.data != null) {
                  slice.chunkIntents[i2].hasData = true
                }
              }
            }
          }
        }
      }

      return true
    }

    val splitInstallManager = mTarget as SplitInstallManager
    val bundle = mParam as Bundle
    Objects.requireNonNull(splitInstallManager)

    val sessionId = bundle.getInt("session_id")
    // A zero or unknown session id passes; only known sessions can be rejected.
    if (sessionId == 0 || !splitInstallManager.sessions!!.containsKey(sessionId)) {
      return true
    }

    val entry = splitInstallManager.sessions!!.get(sessionId)
    if (entry!!.state!!.status == 6) {
      return false
    }
    // The package name comes from the incoming bundle, not the stored entry.
    val status = bundle.getInt(BundleKeys.keyFor("status", SplitInstallManager.packageNameOf(bundle)))
    return !SessionStatuses.isStaleUpdate(entry.state!!.status, status)
  }

  fun requestPermissions(): Boolean {
    val list = mParam as List<String>
    // Any non-zero result makes the sum non-zero and triggers a request.
    var resultSum = 0

    for (permission in list) {
      resultSum += PermissionChecker.checkPermission(mTarget as Activity, permission)
    }

    if (resultSum != 0) {
      val permissionDenied = list.firstOrNull {
        PermissionChecker.checkPermission(mTarget as Activity, it) == -1
      } ?: ""

      if (PermissionRequester.shouldShowRationale(mTarget as Activity, permissionDenied)) {
        // mType is passed as the request code.
        PermissionRequester.requestPermissions(mTarget as Activity, list.toTypedArray(), mType)

      } else {
        PermissionRequester.requestPermissions(mTarget as Activity, list.toTypedArray(), mType)
      }
      return false

    } else {
      Toast.makeText(
        mTarget as Activity,
        (mTarget as Activity).getString(R.string.permissions_already_granted),
        Toast.LENGTH_SHORT
      ).show()
      return true
    }
  }

  override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
      if (elements.size <= mType) {
          return elements
      }

      var result: Array<StackTraceElement> = elements
      for (transformer in mTarget as Array<StackTraceTransformer>) {
          // Stops once the trace is within the limit.
          if (result.size <= mType) break
          transformer.trimStackTrace(elements).also { result = it }
      }

      // The buffer trims whatever is still over the limit after all transformers.
      return if (result.size > mType)
          (mParam as LimitedStackTraceBuffer).trimStackTrace(result)
      else
          result
  }
}
