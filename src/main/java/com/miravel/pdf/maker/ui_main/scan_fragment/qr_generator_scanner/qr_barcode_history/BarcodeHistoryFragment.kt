/*
 * Shows the saved scan history as a list backed by a Room database, and keeps it current by
 * observing the DAO's getAll result while the fragment's view is alive. onCreateView makes sure a
 * shared AppDatabase instance exists, then builds an empty list and an adapter, each wrapped in a
 * Ref.ObjectRef holder. It hands those holders to the history observer and to the delete listener,
 * so all three work on the same list and adapter that the RecyclerView shows. A tap on a row opens
 * QrScannerResultActivity with the record's detail text, share sends that text through a chooser,
 * and delete asks for confirmation first.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_barcode_history

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import ads.HistoryCallback
import com.miravel.pdf.maker.R
import com.miravel.pdf.maker.database.AppDatabase
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity
import com.miravel.pdf.maker.database.QrModel as QrEntity
import app.ui.binding.QrHistoryFragmentBinding
import app.scan.listeners.CancelDialogListener
import app.scan.listeners.DeleteQrHistoryListener
import app.viewmodel.ProfileViewModel
import kotlin.jvm.internal.Ref
import app.listeners.QrHistoryAdapter

class BarcodeHistoryFragment : Fragment() {

    lateinit var binding: QrHistoryFragmentBinding
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val qrViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    /**
     * The lint suppression covers the raw orientation value 1 passed to LinearLayoutManager below,
     * which equals LinearLayoutManager.VERTICAL.
     */
    @SuppressLint("WrongConstant")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QrHistoryFragmentBinding.inflate(inflater, container)
        val view = binding.root
        val context = requireActivity()
        // Builds the app-wide database on first use and stores it in AppDatabase.instance, so
        // later screens reuse it; allowMainThreadQueries lets Room run DAO calls on the UI thread.
        if (AppDatabase.instance == null) {
            synchronized(AppDatabase::class) {
                AppDatabase.instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "whatscan.db"
                )
                    .allowMainThreadQueries()
                    .build()
            }
        }
        // The instance is typed nullable, hence the safe calls below; if it is null, no observer
        // is registered and the list stays empty.
        val appDatabase = AppDatabase.instance
        // The list and adapter are shared by reference with the observer and the dialog listeners
        val qrList = Ref.ObjectRef<ArrayList<QrEntity>>()
        qrList.element = ArrayList()
        binding.qrGenerateRv.setLayoutManager(LinearLayoutManager(requireActivity(), 1, false))
        val adapter = Ref.ObjectRef<QrHistoryAdapter>()
        // The adapter is built over the list object held in qrList.element at this moment; rows
        // reach the screen only through the observer registered next.
        adapter.element = QrHistoryAdapter(qrList.element)
        binding.qrGenerateRv.setAdapter(adapter.element)
        // The observer is bound to the fragment view's lifecycle. Updates arrive while the view is
        // started.
        appDatabase?.pdfDao()?.getAll()?.observe(viewLifecycleOwner, HistoryCallback(qrList, this, adapter, 2))
        // Every position passed to these callbacks is used as an index into qrList.element, so it
        // must be a current index in that list.
        adapter.element.mClickListner = (object : QrHistoryAdapter.QrItemListener {
            override fun onDeleteClick(position: Int) {
                // Only the yes button runs DeleteQrHistoryListener, which gets the shared holders
                // and the tapped position; no and a cancel by back or outside tap leave the record
                // alone.
                val alertDialog: AlertDialog.Builder = AlertDialog.Builder(context)
                alertDialog.setMessage(getString(R.string.do_you_want_to_delete_record))
                alertDialog.setCancelable(true)
                alertDialog.setPositiveButton(
                    getString(R.string.yes),
                    DeleteQrHistoryListener(qrList, position, this@BarcodeHistoryFragment, adapter, 1)
                )
                alertDialog.setNegativeButton(getString(R.string.no), CancelDialogListener.alternateCancel)
                val alert: AlertDialog? = alertDialog.create()
                alert?.show()
            }

            override fun onShareClick(position: Int) {
                // The dialog cannot be cancelled by the user and is dismissed right after the
                // chooser is started.
                val pd = ProgressDialog(context)
                pd.setMessage(getString(R.string.pleas_wait))
                pd.setCancelable(false)
                pd.show()
                // A position outside qrList.element throws IndexOutOfBoundsException here, before
                // any intent is built.
                val text = (qrList.element[position]).detail
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, "1")
                intent.putExtra(Intent.EXTRA_TEXT, text)
                startActivity(Intent.createChooser(intent, ""))
                pd.dismiss()
            }

            override fun onItemClick(position: Int) {
                // The result screen is opened in history mode: generator is false, history is
                // true, and result carries the stored detail text instead of a freshly generated
                // code.
                val intent = Intent(requireActivity(), QrScannerResultActivity::class.java)
                intent.putExtra("generator", false)
                intent.putExtra("history", true)
                intent.putExtra("result", qrList.element[position].detail)
                requireActivity().startActivity(intent)
            }
        })
        return view
    }

    companion object {
    }
}
