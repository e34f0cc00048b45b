/*
 * Click handler for the limit options of EmptyMessageFragment. It gives the chosen option's
 * TextView the selected background and the other four the unselected one. It then stores the
 * chosen count in the fragment's visibleCount, which ShareClickListener reads to decide how many
 * repeats to build.
 */
package app.talrenix.limit;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.a_2;

import app.ui.binding.EmptyMessageFragmentBinding;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.empty_message.EmptyMessageFragment;
import androidx.core.content.ContextCompat;

public final class LimitOptionClickListener implements View.OnClickListener {

    public final EmptyMessageFragment fragment;
    public final int mode;

    public LimitOptionClickListener(EmptyMessageFragment f, int i) {
        this.mode = i;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 selects the 5-character limit, any other mode the 140-character one.
        switch (this.mode) {
            case 0:
                final EmptyMessageFragment host = this.fragment;
                EmptyMessageFragmentBinding binding0 = host.binding;
                ((TextView) binding0.limit5Text).setBackground(ContextCompat.getDrawable(host.requireActivity(), R.drawable.ic_selected_limit_text_bg));
                EmptyMessageFragmentBinding binding1 = host.binding;
                a_2.h(host, R.drawable.ic_unselected_limit_text_bg, (TextView) binding1.limit10Text);
                EmptyMessageFragmentBinding binding2 = host.binding;
                a_2.h(host, R.drawable.ic_unselected_limit_text_bg, (TextView) binding2.limit20Text);
                EmptyMessageFragmentBinding binding3 = host.binding;
                a_2.h(host, R.drawable.ic_unselected_limit_text_bg, (TextView) binding3.limit50Text);
                EmptyMessageFragmentBinding binding4 = host.binding;
                a_2.h(host, R.drawable.ic_unselected_limit_text_bg, (TextView) binding4.limit100Text);
                // ShareClickListener makes visibleCount + 1 loop passes, so choosing 5 here yields
                // 6.
                host.visibleCount = 5;
                return;
            default:
                final EmptyMessageFragment owner = this.fragment;
                EmptyMessageFragmentBinding ownerBinding = owner.binding;
                ((TextView) ownerBinding.limit5Text).setBackground(ContextCompat.getDrawable(owner.requireActivity(), R.drawable.ic_unselected_limit_text_bg));
                EmptyMessageFragmentBinding ownerBinding1 = owner.binding;
                a_2.h(owner, R.drawable.ic_unselected_limit_text_bg, (TextView) ownerBinding1.limit10Text);
                EmptyMessageFragmentBinding ownerBinding2 = owner.binding;
                a_2.h(owner, R.drawable.ic_unselected_limit_text_bg, (TextView) ownerBinding2.limit20Text);
                EmptyMessageFragmentBinding ownerBinding3 = owner.binding;
                a_2.h(owner, R.drawable.ic_unselected_limit_text_bg, (TextView) ownerBinding3.limit50Text);
                EmptyMessageFragmentBinding ownerBinding4 = owner.binding;
                a_2.h(owner, R.drawable.ic_selected_limit_text_bg, (TextView) ownerBinding4.limit100Text);
                // Gives 141 passes when shared.
                owner.visibleCount = 140;
                return;
        }
    }
}
