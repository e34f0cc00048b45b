/*
 * Click handler for ScanFragment's buttons that opens a screen chosen by type. Type 0 opens
 * InAppActivity3 flagged with from_no_ad, and type 1 opens WhatScanBlockActivity. Any other value
 * opens WhatScanActivity when billingReady is set, or otherwise calls the fragment's
 * startPurchaseCheck.
 */
package app.scan.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import ads_config.BillingManager;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.WhatScanBlockActivity;

public final class ScanFragmentClickListener implements View.OnClickListener {
    public final int type;
    
    public final ScanFragment fragment;
    
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getActivity(), InAppActivity3.class).putExtra("from_no_ad", true);
                fragment.startActivity(intent);
                return;
            }
            case 1: {
                Fragment fragment = this.fragment;
                Intent intent = new Intent(fragment.getActivity(), WhatScanBlockActivity.class);
                fragment.startActivity(intent);
                return;
            }
            default: {
                ScanFragment fragment = this.fragment;
                // Only this branch catches exceptions. A failure here leaves the click with no
                // effect.
                try {
                    // Without billing, the purchase check runs instead of opening the screen.
                    if (!BillingManager.billingReady) {
                        fragment.startPurchaseCheck();
                        return;
                    }
                    Context context = fragment.getContext();
                    Intent intent = new Intent(context, WhatScanActivity.class);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    return;
                }
                break;
            }
        }
    }
    /**
     * Takes the fragment first and the type second. Any type other than 0 or 1 reaches the
     * purchase-gated branch.
     */
    public ScanFragmentClickListener(ScanFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

}
