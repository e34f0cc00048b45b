/*
 * Shows saved QR records from the database in a list and acts on them. onCreateView builds one
 * ArrayList that the adapter, the LiveData observer and the row callbacks all share. Each database
 * emission clears and refills it in place, and the callbacks read a row by adapter position from
 * that same list. Tapping a row decodes its stored bytes, saves the bitmap into the device media
 * store and opens a share chooser. The share action instead puts the decoded bitmap into
 * ImageSaver.bitmap and opens QrScannerResultActivity with the history flag, and delete asks for
 * confirmation and leaves the removal to DeleteQrHistoryListener.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_history

import app.listeners.QrHistoryAdapter2
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import com.miravel.pdf.maker.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.ui.binding.QrGeneratorHistoryBinding
import app.scan.listeners.CancelDialogListener
import app.scan.listeners.DeleteQrHistoryListener
import app.viewmodel.ProfileViewModel
import app.cleaner.tabs.ImageSaver
import com.miravel.pdf.maker.database.QrModel as QrEntity
import kotlin.jvm.internal.Ref

class QrHistoryFragment : Fragment() {
    companion object {
        const val NO_REQUEST = 0
    }
    lateinit var binding: QrGeneratorHistoryBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    @SuppressLint("CheckResult", "FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QrGeneratorHistoryBinding.inflate(inflater, container)
        val root = binding.root
        // getInstance is used through safe calls, so if it yields null no observer is registered
        // and the list stays empty.
        val db = com.miravel.pdf.maker.database.AppDatabase.getInstance(requireActivity())
        val list = ArrayList<QrEntity>()
        binding.backIcon.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        val adapter = QrHistoryAdapter2(list)
        // The delete listener reads the adapter through a holder.
        val adapterRef = Ref.ObjectRef<QrHistoryAdapter2>()
        adapterRef.element = adapter
        binding.recyclerView.adapter = adapter
        // Observed with this fragment's view as lifecycle owner, so delivery stops when the view
        // is destroyed. Each emission replaces list's rows and redraws the whole adapter.
        db?.pdfDao()?.getAll()?.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { pdf: List<QrEntity>? ->
                list.clear()
                // A null emission makes the !! throw; an empty list simply clears the screen.
                list.addAll(pdf!!)
                adapter.notifyDataSetChanged()
            })
        adapter.mClickListner = (object : QrHistoryAdapter2.OnHistoryItemListener {
            // Despite its name this callback shares the image. insertImage writes the bitmap to
            // the device's media store under the title "title" and returns null when the insert
            // fails; in that case the elvis return leaves without opening the chooser.
            override fun onItemClick(position: Int) {
                val bitmap = BitmapFactory.decodeByteArray(
                    list[position].imageBytes,
                    0,
                    list[position].imageBytes.size
                )
                val imgPath: String? = MediaStore.Images.Media.insertImage(
                    requireActivity().contentResolver,
                    bitmap,
                    "title",
                    null
                )
                val imgUri: Uri = Uri.parse(imgPath ?: return)
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/png"
                shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri)
                startActivity(Intent.createChooser(shareIntent, "Share"))
            }

            // Opens the result screen instead of sharing. The bitmap goes through the shared
            // ImageSaver field, set before startActivity, and the intent carries "history" but no
            // "type" extra, unlike the generator fragments.
            override fun onShare(position: Int) {
                val bitmap = BitmapFactory.decodeByteArray(
                    list[position].imageBytes,
                    0,
                    list[position].imageBytes.size
                )
                ImageSaver.bitmap = bitmap
                val i = Intent(requireActivity(), QrScannerResultActivity::class.java)
                i.putExtra("generator", true)
                i.putExtra("history", true)
                requireActivity().startActivity(i)
            }

            // The position is captured when the dialog opens, and the list, this fragment and the
            // adapter holder are passed to the Yes listener. No uses the shared cancel listener.
            override fun onDelete(position: Int) {
                val builder =
                    AlertDialog.Builder(context)
                builder.setMessage(getString(R.string.do_you_want_to_delete))
                builder.setCancelable(true)
                builder.setPositiveButton(
                    "Yes",
                    DeleteQrHistoryListener(list, position, this@QrHistoryFragment, adapterRef)
                )
                builder.setNegativeButton("No", CancelDialogListener.thirdCancel)
                builder.create()?.show()
            }
        })


        return root
    }

    override fun onResume() {
        super.onResume()
        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.GONE

    }
}
