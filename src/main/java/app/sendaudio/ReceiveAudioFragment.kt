/*
 * Lists the .opus and .mp3 files found in two audio folders under external storage and shows them
 * in a one-column list, playing a tapped row through one MediaPlayer. The same audioFiles list is
 * given to WhatsAudioAdapter, so every change to it is followed by notifyDataSetChanged.
 * onCreateView must run before anything else here, because it creates the binding and the lateinit
 * adapter. onViewCreated then installs the back-key handler and fills the list, and onDestroy
 * releases the player.
 */
package app.sendaudio

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.duplicate.ui.WhatsAudioAdapter
import app.itemlistener.ItemClickListener
import models.AudioItem
import app.ui.binding.DuplicateImagesBinding
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReceiveAudioFragment : Fragment() {

    /**
     * Set only in onCreateView; every later binding!! assumes that has already happened.
     */
    var binding:DuplicateImagesBinding?=null
    /**
     * Backing list shared with the adapter and ReceiveAudioKeyListener; filled in onViewCreated
     * and shrunk by removeDeletedFiles.
     */
    val audioFiles = ArrayList<AudioItem>()
    /**
     * Calling clearAdapter, removeDeletedFiles or the key listener before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: WhatsAudioAdapter
    /**
     * One player serves the whole fragment; each new track goes through reset, setDataSource and
     * prepare on this same instance.
     */
    val player = MediaPlayer()
     /**
      * -1 means no row has been tapped yet; positions start at 0, so the first tap always takes
      * the "different item" branch.
      */
     var playingIndex: Int = -1
    fun clearAdapter(){
        adapter.hideCheckboxes()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The root of this layout must be a RelativeLayout, because it is cast to one when the
        // binding is built.
        val view = inflater.inflate(com.miravel.pdf.maker.R.layout.fragment_recieve_audio, container, false)        // Inflate the layout for this fragment
        // Each required child is looked up by ID, and a missing one fails at once with an
        // exception naming the resource.
        val id = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.banner_ad_rela)
        if (id == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.banner_ad_rela)}")

        val id2 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.noFilesFound)
        if (id2 == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.noFilesFound)}")

        val id3 = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
        if (id3 == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.progress_bar)}")

        val id4 = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recieve_audio_rv)
        if (id4 == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.recieve_audio_rv)}")

        binding = DuplicateImagesBinding(view as RelativeLayout,id2,id3,id4,0)
        val root: RelativeLayout = binding!!.root
        // This sets left-to-right layout on the whole host window, not only on this fragment's
        // views.
        activity!!.window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        binding!!.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 1)
        adapter = WhatsAudioAdapter(audioFiles, object : ItemClickListener{
            override fun onItemClick(audioItem: AudioItem, position: Int) {

                // Tapping the same row again toggles it: a playing track is stopped, otherwise the
                // file is reloaded and starts from the beginning, because reset drops the old
                // position.
                if (playingIndex == position) {
                    // Toggle play/pause for currently playing item
                    if (player != null) {
                        if (player.isPlaying) {
                            // stop followed by reset returns the player to the idle state, which
                            // setDataSource needs on the next tap.
                            player.stop()

                            player.reset()
                            audioFiles[position]?.isPlaying = false
                            audioItem.isPlaying = false
                        } else {

                            try {
                                // prepare is synchronous, so the file is opened on the main thread
                                // before start is called.
                                player.reset()
                                player.setDataSource(audioItem.file.path)
                                player.prepare()
                                player.setOnPreparedListener {
                                }

                                player.start()
                                audioFiles[position].isPlaying = true
                                // Clears isPlaying on every other item, so at most one row shows
                                // as playing.
                                markPlayingItem(position)
                                audioItem.isPlaying = true
                            } catch (e: Exception) {
                                // Errors such as an unreadable file are only logged; playingIndex
                                // is still updated below.
                                Log.d("TAG", "player: ${e.message}")
                            }

                        }
                    }
                } else {
                    // Start playing the selected item
                    if (player != null) {
                        if (player.isPlaying) {
                            player.stop()
                            player.reset()
                            // getOrNull covers playingIndex being -1, or pointing past the end
                            // after removeDeletedFiles has shortened the list.
                            audioFiles.getOrNull(playingIndex)?.isPlaying = false
                        }

                        try {
                            player.reset()
                            player.setDataSource(audioItem.file.path)
                            player.prepare()

                            player.setOnPreparedListener {
                            }
                            if (player.isPlaying) {
                                player.stop()
                                player.reset()
                                audioFiles[position]?.isPlaying = false
                                audioItem.isPlaying = false
                            } else {
                                player.start()
                                audioFiles[position].isPlaying = true
                                markPlayingItem(position)
                                audioItem.isPlaying = true
                            }

                        } catch (e: Exception) {
                            Log.d("TAG", "player: ${e.message}")

                        }
                    }
                }
                // Recorded whether or not playback started, so the next tap on this row uses the
                // toggle branch.
                playingIndex = position
                adapter.notifyDataSetChanged()
            }
        })
        binding!!.recyclerView.adapter = adapter
        // The host activity must be a CleanerActivity1, or this cast throws ClassCastException.
        adapter.listener = requireActivity() as CleanerActivity1
        return root
    }
    /**
     * The player is tied to the fragment instance rather than its view; after release it cannot be
     * used again.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(player.isPlaying){
            player.stop()
            player.reset()
        }
        player.release()
    }

    /**
     * Example: with three items and position 1, the flags become false, true, false; a position
     * outside the list clears all of them.
     */
    private fun markPlayingItem(position: Int) {

        for (i in 0 until audioFiles.size) {
            audioFiles[i].isPlaying = i == position
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root must be focusable and focused, or the back key never reaches
        // ReceiveAudioKeyListener.
        binding!!.root.isFocusableInTouchMode = true
        binding!!.root.requestFocus()
        binding!!.root.setOnKeyListener(ReceiveAudioKeyListener(this))
        var directory1 =""
        var directory2 =""
        directory1= "${Environment.getExternalStorageDirectory().absolutePath}/WhatsApp/Media/WhatsApp Audio/"
        directory2= "${Environment.getExternalStorageDirectory().absolutePath}/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio/"

        // The name comparison ignores case; a match switches both folders to the alternative app's
        // paths.
        if (WhatsCleanerActivity1.currentApp.equals("Business WhatsApp", ignoreCase = true)) {
            directory1= "${Environment.getExternalStorageDirectory().absolutePath}/WhatsApp Business/Media/WhatsApp Business Audio/"
            directory2= "${Environment.getExternalStorageDirectory().absolutePath}/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Audio/" }

        // lifecycleScope runs on the main dispatcher, so the folder listing below runs on the main
        // thread and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val retrieveRecieveVideoFiles = File(directory1)
            val retrieveRecieveVideoFiles2 = File(directory2)

            if (retrieveRecieveVideoFiles.exists()) {
                // listFiles returns null when the path is not a directory or cannot be read, and
                // ?.let skips that case.
                val files = retrieveRecieveVideoFiles.listFiles()
                files?.let {
                    for (f in files){
                        // The suffix check is case-sensitive: "a.mp3" is kept, while "a.MP3" and
                        // every other extension are skipped.
                        if (f.name.endsWith(".opus", ignoreCase = false) || f.name.endsWith(".mp3", ignoreCase = false)) {
                            audioFiles.add(AudioItem(f,false))
                        }
                    }
                }
            }
            if (retrieveRecieveVideoFiles2.exists()) {
                val files = retrieveRecieveVideoFiles2.listFiles()
                files?.let {
                    for (f in files){
                        if (f.name.endsWith(".opus", ignoreCase = false) || f.name.endsWith(".mp3", ignoreCase = false)) {
                            audioFiles.add(AudioItem(f,false))
                        }
                    }
                }
            }

          if(audioFiles.isEmpty()){
                // The UI update is posted to a separate main-thread scope that is not tied to the
                // view lifecycle.
                CoroutineScope(Dispatchers.Main).launch{
                    binding!!.progressBar.visibility = View.GONE
                    binding!!.noFilesFound.visibility = View.VISIBLE
                }
          }else{
              CoroutineScope(Dispatchers.Main).launch{
                  binding!!.progressBar.visibility = View.GONE
                  adapter.notifyDataSetChanged()
              }
          }
        }
    }

    /**
     * Removes every entry whose File equals the given one (File equality compares paths) and
     * leaves checkbox mode first. Indices are removed from last to first so that earlier removals
     * do not shift later ones. Example: matches at 1 and 3 remove index 3, then index 1.
     */
    fun removeDeletedFiles(file: File) {
        clearAdapter()
        val indicesToRemove = ArrayList<Int>()

        for (i in audioFiles.indices) {
            if (audioFiles[i].file == file) {
                indicesToRemove.add(i)
            }
        }

        for (index in indicesToRemove.asReversed()) {
            audioFiles.removeAt(index)
        }

        adapter.notifyDataSetChanged()
    }
}
