/*
 * Handles two buttons of EmptyMessageFragment by mode. One selects the 10 limit the same way
 * LimitOptionClickListener selects its options. The other builds a message sized by visibleCount,
 * shows it in the fragment's text view and, if whatsappRadio or businessWhatsappRadio is checked,
 * sends it with an ACTION_SEND intent to that radio's package. A limit must be chosen before
 * sharing, or a toast asks for one. If neither radio is checked, the message is only shown.
 */
package app.talrenix.limit;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.a_2;

import app.ui.binding.EmptyMessageFragmentBinding;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.empty_message.EmptyMessageFragment;
import com.applovin.impl.mediation.e0_2;
import androidx.core.content.ContextCompat;

public final class ShareClickListener implements View.OnClickListener {

    public final EmptyMessageFragment fragment;
    public final int mode;

    public ShareClickListener(EmptyMessageFragment f, int i) {
        this.mode = i;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 selects the 10-character limit, any other mode shares the empty message.
        switch (this.mode) {
            case 0:
                final EmptyMessageFragment host = this.fragment;
                EmptyMessageFragmentBinding binding0 = host.binding;
                ((TextView) binding0.limit5Text).setBackground(ContextCompat.getDrawable(host.requireActivity(), R.drawable.ic_unselected_limit_text_bg));
                EmptyMessageFragmentBinding binding1 = host.binding;
                a_2.h(host, R.drawable.ic_selected_limit_text_bg, (TextView) binding1.limit10Text);
                EmptyMessageFragmentBinding binding2 = host.binding;
                a_2.h(host, R.drawable.ic_unselected_limit_text_bg, (TextView) binding2.limit20Text);
                EmptyMessageFragmentBinding binding3 = host.binding;
                a_2.h(host, R.drawable.ic_unselected_limit_text_bg, (TextView) binding3.limit50Text);
                EmptyMessageFragmentBinding binding4 = host.binding;
                a_2.h(host, R.drawable.ic_unselected_limit_text_bg, (TextView) binding4.limit100Text);
                // Stored for the sharing branch, which makes 11 loop passes from this value.
                host.visibleCount = 10;
                return;
            default:
                final EmptyMessageFragment owner = this.fragment;
                int limit = owner.visibleCount;
                // A zero count means no limit was chosen, so the toast is shown and nothing is
                // built or sent.
                if (limit == 0) {
                    Toast.makeText(owner.requireActivity(), owner.getString(R.string.select_text_limit), Toast.LENGTH_SHORT).show();
                    return;
                }
                EmptyMessageFragmentBinding ownerBinding = owner.binding;
                // The view is cleared first and then refilled with the built message below.
                ownerBinding.emptyMessageText.setText("");
                String message = "";
                // Repeat invisible direction marks so the message looks empty
                if (limit >= 0) {
                    // Steps run from 0 through limit inclusive, each passing the message and
                    // marker string to e0_2.a and keeping its result. Limit 5 gives 6 passes; a
                    // negative count skips the loop and leaves the message as "".
                    int step = 0;
                    while (true) {
                        message = e0_2.a(message, "\u200f\u200f\u200e ");
                        if (step == limit)
                            break;
                        step++;
                    }
                }
                EmptyMessageFragmentBinding ownerBinding1 = owner.binding;
                ownerBinding1.emptyMessageText.setText(message);
                EmptyMessageFragmentBinding ownerBinding2 = owner.binding;
                // The first radio is tested first, so if both were checked only the first package
                // is tried.
                if (((RadioButton) ownerBinding2.whatsappRadio).isChecked()) {
                    try {
                        // setPackage limits delivery to that one app. If the app is absent,
                        // startActivity throws ActivityNotFoundException, which is caught below to
                        // show a toast.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", message);
                        intent.setType("text/plain");
                        intent.setPackage("com.whatsapp");
                        owner.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        Toast.makeText(owner.requireActivity(), owner.getString(R.string.whatsapp_not_intsalled), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        return;
                    }
                }
                EmptyMessageFragmentBinding ownerBinding3 = owner.binding;
                if (((RadioButton) ownerBinding3.businessWhatsappRadio).isChecked()) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", message);
                        intent.setType("text/plain");
                        // Same plain-text intent, aimed at the second package.
                        intent.setPackage("com.whatsapp.w4b");
                        owner.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        Toast.makeText(owner.requireActivity(), owner.getString(R.string.whatsapp_not_intsalled), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        return;
                    }
                }
                // Neither radio is checked: the message stays in the text view and nothing is
                // sent.
                return;
        }
    }
}
