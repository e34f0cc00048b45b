/*
 * Drives the blank message screen of EmptyMessageActivity through one click handler whose mode is
 * fixed at construction. Mode 0 opens InAppActivity3 with from_no_ad set, and mode 1 selects the
 * limit20Text chip and stores 32 in selectedLimit. Every other mode builds and sends the message.
 * That path reads selectedLimit, which this and the other limit listeners write, and repeats the
 * marker string that many times plus one. It shows the result in emptyMessageText and hands it to
 * whichever of two radio-selected messaging packages is checked.
 */
package app.talrenix;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.EmptyMessageActivity;
import com.applovin.impl.mediation.e0_2;

import app.ui.binding.EmptyMessageFragmentBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class ShareStatusListener implements View.OnClickListener {
    /**
     * 0 and 1 are special; all other values, including negatives, act as the send mode.
     */
    public final int mode;
    public final EmptyMessageActivity owner;

    public ShareStatusListener(EmptyMessageActivity emptyMessageActivity, int i) {
        this.mode = i;
        this.owner = emptyMessageActivity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                Context context = this.owner;
                int i = EmptyMessageActivity.requestCode;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // The boolean extra is the only data passed to InAppActivity3.
                context.startActivity(new Intent(context, InAppActivity3.class).putExtra("from_no_ad", true));
                return;
            case 1:
                EmptyMessageActivity emptyMessageActivity = this.owner;
                int i2 = EmptyMessageActivity.requestCode;
                Intrinsics.checkNotNullParameter(emptyMessageActivity, "this$0");
                EmptyMessageFragmentBinding emptyMessageFragmentBinding = emptyMessageActivity.binding;
                if (emptyMessageFragmentBinding != null) {
                    ((TextView) emptyMessageFragmentBinding.limit5Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity, R.drawable.ic_unselected_limit_text_bg));
                    EmptyMessageFragmentBinding emptyMessageFragmentBinding2 = emptyMessageActivity.binding;
                    if (emptyMessageFragmentBinding2 != null) {
                        ((TextView) emptyMessageFragmentBinding2.limit10Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity, R.drawable.ic_unselected_limit_text_bg));
                        EmptyMessageFragmentBinding emptyMessageFragmentBinding3 = emptyMessageActivity.binding;
                        if (emptyMessageFragmentBinding3 != null) {
                            ((TextView) emptyMessageFragmentBinding3.limit20Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity, R.drawable.ic_selected_limit_text_bg));
                            EmptyMessageFragmentBinding emptyMessageFragmentBinding4 = emptyMessageActivity.binding;
                            if (emptyMessageFragmentBinding4 != null) {
                                ((TextView) emptyMessageFragmentBinding4.limit50Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity, R.drawable.ic_unselected_limit_text_bg));
                                EmptyMessageFragmentBinding emptyMessageFragmentBinding5 = emptyMessageActivity.binding;
                                if (emptyMessageFragmentBinding5 != null) {
                                    ((TextView) emptyMessageFragmentBinding5.limit100Text).setBackground(ContextCompat.getDrawable(emptyMessageActivity, R.drawable.ic_unselected_limit_text_bg));
                                    // 270 by 60 pixels, between the 180 used for limit10Text and
                                    // the 380 for limit50Text in the other listeners.
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(270, 60);
                                    layoutParams.gravity = 1;
                                    EmptyMessageFragmentBinding emptyMessageFragmentBinding6 = emptyMessageActivity.binding;
                                    if (emptyMessageFragmentBinding6 != null) {
                                        emptyMessageFragmentBinding6.blankView.setLayoutParams(layoutParams);
                                        // Read by the default branch below, where 0 means no chip
                                        // has been chosen yet.
                                        emptyMessageActivity.selectedLimit = 32;
                                        return;
                                    }
                                    // Reached only if binding is unset. The helper throws
                                    // UninitializedPropertyAccessException, so the throw null
                                    // after it never runs.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                EmptyMessageActivity emptyMessageActivity2 = this.owner;
                int i3 = EmptyMessageActivity.requestCode;
                Intrinsics.checkNotNullParameter(emptyMessageActivity2, "this$0");
                // A selectedLimit of 0 means nothing is chosen: a short toast asks for a limit,
                // and nothing is built, shown or sent.
                if (emptyMessageActivity2.selectedLimit == 0) {
                    Toast.makeText(emptyMessageActivity2, emptyMessageActivity2.getString(R.string.select_text_limit), Toast.LENGTH_SHORT).show();
                    return;
                }
                int limit = emptyMessageActivity2.selectedLimit;

                // appends the blank marker limit + 1 times
                String blankMessage = "";
                // Because count starts at 0 and the test is <=, selectedLimit 10 gives 11 passes
                // and 32 gives 33, while a negative value gives no passes.
                for (int count = 0; count <= limit; count++) {
                    blankMessage = e0_2.a(blankMessage, "\u200f\u200f\u200e ");
                }

                EmptyMessageFragmentBinding emptyMessageFragmentBinding7 = emptyMessageActivity2.binding;
                if (emptyMessageFragmentBinding7 != null) {
                    // The text is shown before any share attempt, so it stays on screen even when
                    // no radio is checked or sending fails.
                    emptyMessageFragmentBinding7.emptyMessageText.setText(blankMessage);
                    EmptyMessageFragmentBinding emptyMessageFragmentBinding8 = emptyMessageActivity2.binding;
                    if (emptyMessageFragmentBinding8 != null) {
                        // The plain radio is checked first, so if both were checked, only its
                        // package would be targeted.
                        if (((RadioButton) emptyMessageFragmentBinding8.whatsappRadio).isChecked()) {
                            try {
                                // An implicit ACTION_SEND of plain text limited to one package. If
                                // that package is absent, startActivity throws
                                // ActivityNotFoundException and the catch below shows the
                                // not-installed toast.
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.SEND");
                                intent.putExtra("android.intent.extra.TEXT", blankMessage);
                                intent.setType("text/plain");
                                intent.setPackage("com.whatsapp");
                                emptyMessageActivity2.startActivity(intent);
                                return;
                            } catch (Exception e) {
                                Toast.makeText(emptyMessageActivity2, emptyMessageActivity2.getString(R.string.whatsapp_not_intsalled), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                                return;
                            }
                        }
                        EmptyMessageFragmentBinding emptyMessageFragmentBinding9 = emptyMessageActivity2.binding;
                        if (emptyMessageFragmentBinding9 != null) {
                            // The same send as above, but aimed at the second package.
                            if (((RadioButton) emptyMessageFragmentBinding9.businessWhatsappRadio).isChecked()) {
                                try {
                                    Intent intent2 = new Intent();
                                    intent2.setAction("android.intent.action.SEND");
                                    intent2.putExtra("android.intent.extra.TEXT", blankMessage);
                                    intent2.setType("text/plain");
                                    intent2.setPackage("com.whatsapp.w4b");
                                    emptyMessageActivity2.startActivity(intent2);
                                    return;
                                } catch (Exception e2) {
                                    Toast.makeText(emptyMessageActivity2, emptyMessageActivity2.getString(R.string.whatsapp_not_intsalled), Toast.LENGTH_SHORT).show();
                                    e2.printStackTrace();
                                    return;
                                }
                            }
                            // With neither radio checked, the message has been shown but nothing
                            // is sent and no toast appears.
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
