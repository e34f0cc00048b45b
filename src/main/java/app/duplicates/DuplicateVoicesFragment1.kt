package app.duplicates

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.duplicate.ui.DuplicateSetAdapter
import app.ui.binding.RecyclerPanelAltBinding
import callbacks.LogoutCallback
import com.miravel.pdf.maker.R
import com.solvavo.whatscan.ui.duplicate_files.DuplicateActivity1
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * Duplicate voice notes of WhatsApp and WhatsApp Business. The notes sit in per-week subfolders
 * of the Voice Notes folders; loadVoiceNotes groups them and marks the extra copies.
 */
class DuplicateVoicesFragment1 : Fragment() {

    /** The duplicate groups; the adapter shows this same list. */
    val arrayList = ArrayList<DuplicateFileItem>()

    /** Every voice note found, in folder order. */
    val allImages = ArrayList<File>()

    var mediaActivity: LogoutCallback? = null
    lateinit var binding: RecyclerPanelAltBinding
    lateinit var adapter: DuplicateSetAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mediaActivity = context as LogoutCallback
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement LogoutUser")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerPanelAltBinding.bind(inflater.inflate(R.layout.fragment_duplicate_voices, container, false))
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 1)
        adapter = DuplicateSetAdapter(requireContext(), "voice", arrayList, requireActivity() as DuplicateActivity1)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { loadVoiceNotes(this@DuplicateVoicesFragment1) }
    }

    /**
     * The .opus notes one subfolder deep in path. Above API 30 the folders under Android/media are
     * read through the first persisted tree grant and each note is copied into the cache.
     */
    fun loadData(path: String): List<File> {
        val notes = ArrayList<File>()
        val directory = File(path)
        if (!directory.exists()) return notes
        if (Build.VERSION.SDK_INT > 30 && path.contains("/Android/media/")) {
            val treeUri = requireActivity().contentResolver.persistedUriPermissions[0].uri
            val root = DocumentFile.fromTreeUri(requireContext(), treeUri)
            val voiceNotesDir = if (path.contains("com.whatsapp.w4b")) {
                root?.findFile("com.whatsapp.w4b")?.findFile("WhatsApp Business")?.findFile("Media")
                    ?.findFile("WhatsApp Business Voice Notes")
            } else {
                root?.findFile("com.whatsapp")?.findFile("WhatsApp")?.findFile("Media")
                    ?.findFile("WhatsApp Voice Notes")
            }
            voiceNotesDir?.listFiles()?.forEach { week ->
                if (week.isDirectory) {
                    week.listFiles().forEach { note ->
                        if (note.name.orEmpty().endsWith(".opus")) {
                            copyToCache(requireContext(), note.uri, note.name.toString())
                                .takeIf { it.exists() }?.let { notes.add(it) }
                        }
                    }
                }
            }
        } else {
            directory.listFiles()?.forEach { week ->
                if (week.isDirectory) {
                    week.listFiles()?.forEach { note ->
                        if (note.name.endsWith(".opus")) notes.add(note)
                    }
                }
            }
        }
        return notes
    }

    /**
     * Copies the content at uri into cacheDir/name, replacing an earlier copy of that name.
     * If the copy fails, no file of that name is left.
     */
    fun copyToCache(context: Context, uri: Uri, name: String): File {
        val file = File(context.cacheDir, name)
        try {
            FileOutputStream(file).use { output ->
                val stream = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
                stream.use { input -> input.copyTo(output) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            file.delete()
        }
        return file
    }
}
