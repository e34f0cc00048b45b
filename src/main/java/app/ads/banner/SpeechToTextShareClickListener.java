/*
 * Handles two taps in SpeechToTextActivity by index: 0 opens InAppActivity3 with from_no_ad set to
 * true, and any other value shares the text of the binding's etMessage field through the system
 * chooser. The share path reads binding three times and throws
 * UninitializedPropertyAccessException if it is unset at any read. With empty text, it shows the
 * no_text_found toast instead of sharing.
 */
package app.ads.banner;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.ui.binding.SpeechToTextFragmentBinding;

import ads_config.AdsRemoteConfig;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.more_fragment.SpeechToTextActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final  class SpeechToTextShareClickListener implements View.OnClickListener {
  public final SpeechToTextActivity activity;

  public SpeechToTextShareClickListener(SpeechToTextActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  /**
   * 0 selects the InAppActivity3 entry; any other value selects sharing.
   */
  public final int index;

	@Override
  public final void onClick(View v) {
    switch (this.index) {
		case 0:
			// The activity serves as the Context both for building the Intent and for starting it.
			Context hostContext = this.activity;
			Intrinsics.checkNotNullParameter(hostContext, "this$0");
			Boolean switchWebModes = AdsRemoteConfig.showSwitchWebModes;
			Intent intent = new Intent(hostContext, InAppActivity3.class)
					.putExtra("from_no_ad", true);
			Intrinsics.checkNotNullExpressionValue(intent, "Intent(\n                \u2026Extra(\"from_no_ad\", true)");
			hostContext.startActivity(intent);
			break;
		default:
			SpeechToTextActivity shareActivity = this.activity;
			Intrinsics.checkNotNullParameter(shareActivity, "this$0");
			SpeechToTextFragmentBinding speechToTextFragmentBinding = shareActivity.binding;
			if (speechToTextFragmentBinding != null) {
				// TextUtils.isEmpty treats null and zero-length text as empty. Text made only of
				// spaces still passes and is shared.
				if (!TextUtils.isEmpty(speechToTextFragmentBinding.etMessage.getText())) {
					Intent shareIntent = new Intent("android.intent.action.SEND");
					SpeechToTextFragmentBinding speechToTextFragmentBinding2 = shareActivity.binding;
					if (speechToTextFragmentBinding2 != null) {
						CharSequence text = speechToTextFragmentBinding2.etMessage.getText();
						shareIntent.setType("text/plain");
						// SUBJECT starts as "1" and is overwritten below only when a long enough
						// contact number is given.
						shareIntent.putExtra("android.intent.extra.SUBJECT", "1");
						SpeechToTextFragmentBinding speechToTextFragmentBinding3 = shareActivity.binding;
						if (speechToTextFragmentBinding3 != null) {
							// Trimming comes first, so surrounding spaces do not count toward the
							// length test.
							String contactNumber = StringsKt.trim(speechToTextFragmentBinding3.contactNo.getText().toString()).toString();
							// "1234567" (7 characters) passes, and it is attached both as
							// PHONE_NUMBER and as SUBJECT. "123456" (6) fails and leaves SUBJECT
							// as "1".
							if (contactNumber.length() > 6) {
								shareIntent.putExtra("android.intent.extra.PHONE_NUMBER", contactNumber);
								shareIntent.putExtra("android.intent.extra.SUBJECT", contactNumber);
							}
							shareIntent.putExtra("android.intent.extra.TEXT", text);
							SpeechToTextActivity speechToTextActivity = shareActivity;
							// The chooser has an empty title and lets the user pick the app that
							// receives the text.
							speechToTextActivity.startActivity(Intent.createChooser(shareIntent, ""));
							return;
						}
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				Context context = shareActivity;
				Toast.makeText(context, context.getString(R.string.no_text_found), Toast.LENGTH_SHORT).show();
				return;
			}
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
	}
  }
}
