/*
 * Shows the menu of QR and barcode types and gives each tile a click listener built from this
 * fragment and a number; what a tile opens is decided inside the TypeClickListener classes, not
 * here. onResume hides the activity's bottom navigation bar each time this screen comes back to
 * the front, and this fragment never shows it again.
 */
package com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.qr_generator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.miravel.pdf.maker.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.ui.binding.QrGeneratorFragmentBinding
import typeclicks.TypeClickListenerA
import typeclicks.TypeClickListenerB
import typeclicks.TypeClickListenerC
import typeclicks.TypeClickListenerD

class QR_Genrator_Fragment : Fragment() {

    companion object {
        const val NO_REQUEST = 0
    }
    private lateinit var binding: QrGeneratorFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // contactLay is nullable in the binding, so its listener is set with a safe call and
        // skipped when that view is absent. With NO_REQUEST = 0 the numbers used are 0 to 3, and
        // the sixteen tiles take each class-and-number pair exactly once (contact B0, wifi A1,
        // link B2, ean13 C0, code39 D1 and so on). Giving two tiles the same pair would construct
        // their listeners identically.
        binding = QrGeneratorFragmentBinding.inflate(inflater, container)
        //{qr generator clicks}
        binding.contactLay?.setOnClickListener(TypeClickListenerB(this, NO_REQUEST))
        binding.wifiLay.setOnClickListener(TypeClickListenerA(this, NO_REQUEST + 1))
        binding.linkLay.setOnClickListener(TypeClickListenerB(this, 2))
        binding.chatLay.setOnClickListener(TypeClickListenerC(this, 2))
        binding.locationLay.setOnClickListener(TypeClickListenerD(this, 2))
        binding.bussinessProfileLay.setOnClickListener(TypeClickListenerA(this, 2))

        binding.profileLay.setOnClickListener(TypeClickListenerB(this, 3))
        binding.textLay.setOnClickListener(TypeClickListenerC(this, 3))
        binding.emailLay.setOnClickListener(TypeClickListenerD(this, 3))
        binding.ean8Lay.setOnClickListener(TypeClickListenerA(this, 3))

        binding.ean13Lay.setOnClickListener(TypeClickListenerC(this, NO_REQUEST))
        binding.upcALay.setOnClickListener(TypeClickListenerD(this, NO_REQUEST))
        binding.upcELay.setOnClickListener(TypeClickListenerA(this, NO_REQUEST))
        binding.iftBarcodeLay.setOnClickListener(TypeClickListenerB(this, NO_REQUEST + 1))
        binding.code128Lay.setOnClickListener(TypeClickListenerC(this, NO_REQUEST + 1))
        binding.code39Lay.setOnClickListener(TypeClickListenerD(this, NO_REQUEST + 1))
        return binding.rootView
    }

    override fun onResume() {
        super.onResume()
        requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.GONE

    }
}
