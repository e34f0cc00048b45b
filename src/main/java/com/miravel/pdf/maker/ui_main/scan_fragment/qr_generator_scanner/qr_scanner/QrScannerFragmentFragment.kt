package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_scanner

import scanner.ScannerViewModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import qrcode.ScanCaptureActivity
import app.ui.binding.QrGeneratorHistoryBinding
import com.miravel.pdf.maker.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Objects
import integrator.ScanIntegrator

class QrScannerFragmentFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root: View = inflater.inflate(R.layout.qr_scanner_fragment, container, false)
        Objects.requireNonNull(root, "rootView")
        // The root of qr_scanner_fragment must be a FrameLayout, or this cast throws
        // ClassCastException.
        val frameLayout: FrameLayout = root as FrameLayout
        // A scan starts every time the view is created, so recreating this view launches a new
        // scan.
        val integrator = ScanIntegrator(requireActivity())
        integrator.targetClass = ScanCaptureActivity::class.java
        // Orientation stays unlocked, so the capture screen can rotate.
        integrator.options["SCAN_ORIENTATION_LOCKED"] = false
        integrator.options["PROMPT_MESSAGE"] = ""
        // The scan accepts every code type, not only QR.
        integrator.formats = ScanIntegrator.ALL_CODE_TYPES
        integrator.initiateScan()
        return frameLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(ScannerViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val intent = requireActivity().intent
        val formats = ScanIntegrator.ALL_CODE_TYPES
        var result: QrGeneratorHistoryBinding? = null
        // 49374 is the request code the scan integrator starts its activity with
        if (requestCode == 49374) {
            result = if (resultCode == Activity.RESULT_OK) {
                val contents =
                    intent.getStringExtra("SCAN_RESULT")
                val formatName =
                    intent.getStringExtra("SCAN_RESULT_FORMAT")
                val rawBytes =
                    intent.getByteArrayExtra("SCAN_RESULT_BYTES")
                // Int.MIN_VALUE marks a missing orientation extra and becomes null instead of
                // being passed as a real value.
                val intentOrientation = intent.getIntExtra("SCAN_RESULT_ORIENTATION", Int.MIN_VALUE)
                val orientation = if (intentOrientation == Int.MIN_VALUE) null else intentOrientation
                val errorCorrectionLevel =
                    intent.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL")
                val imageName =
                    intent.getStringExtra("SCAN_RESULT_IMAGE_PATH")
                QrGeneratorHistoryBinding(
                    contents,
                    formatName,
                    rawBytes,
                    orientation,
                    errorCorrectionLevel,
                    imageName,
                    intent
                )
            } else {
                QrGeneratorHistoryBinding(intent)
            }
        }
        // The result stays null for any other request code, so those results are ignored here.
        if (result != null) {
            val content = result.contents
            // A result without contents, including a cancelled scan, shows the "unable to scan"
            // toast.
            if (content != null) {
                Log.e("Found QRcode", result.toString())
                Log.e("Found QRcode contents", content)
            } else
                Toast.makeText(getActivity(), getString(R.string.unable_o_scan), Toast.LENGTH_SHORT).show()
        }
    }
    override fun onResume() {
        super.onResume()
        // The host activity must contain nav_view. A missing view fails on assignment to this
        // non-null type.
        val navView: BottomNavigationView =
            requireActivity().findViewById(R.id.nav_view)
        // The bottom navigation is hidden on every resume, and nothing in this fragment shows it
        // again.
        navView.visibility = View.GONE
    }
}
