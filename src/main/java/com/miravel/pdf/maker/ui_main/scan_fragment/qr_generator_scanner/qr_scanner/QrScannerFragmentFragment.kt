/*
 * Starts a barcode scan in a custom capture activity as soon as its view is built. The outcome
 * comes back in onActivityResult: found contents are written to the error log, and a scan with no
 * contents shows a toast. The inflated layout is returned as the fragment's view. Each time the
 * fragment resumes, it hides the host activity's bottom navigation view.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_scanner

import app.viewmodel.ProfileViewModel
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
import com.miravel.pdf.maker.ui_main.scan_fragment.CustomScannerActivity
import com.google.zxing.integration.android.IntentResult
import com.miravel.pdf.maker.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Objects
import com.google.zxing.integration.android.IntentIntegrator

class QrScannerFragmentFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root: View = inflater.inflate(R.layout.qr_scanner_fragment, container, false)
        Objects.requireNonNull(root, "rootView")
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        // requireNonNull above throws with the message "rootView" if inflation returned null.
        val frameLayout: FrameLayout = root as FrameLayout
        // A scan starts every time the view is created, so recreating this view launches a new
        // scan.
        // Started for this fragment, so the answer comes back to its onActivityResult.
        val integrator = IntentIntegrator.forSupportFragment(this)
        integrator.setCaptureActivity(CustomScannerActivity::class.java)
        // Unlocked so that the capture screen can follow device rotation.
        integrator.setOrientationLocked(false)
        integrator.setPrompt("")
        // Accepts every format the library supports, not only QR codes.
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
        integrator.initiateScan()
        return frameLayout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The answer is in data; requests other than the integrator's (49374) give null.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            val content = result.contents
            // contents is null when the capture screen closes without a code, for example when the
            // user backs out, and that case shows the toast.
            if (content != null) {
                Log.e("Found QRcode", result.toString())
                Log.e("Found QRcode contents", content)
            } else
                Toast.makeText(getActivity(), getString(R.string.unable_o_scan), Toast.LENGTH_SHORT).show()
        }
    }
    override fun onResume() {
        super.onResume()
        // The activity must contain a view with id nav_view, or this throws. Nothing in this class
        // makes that view visible again.
        val navView: BottomNavigationView =
            requireActivity().findViewById(R.id.nav_view)
        navView.visibility = View.GONE
    }
}
