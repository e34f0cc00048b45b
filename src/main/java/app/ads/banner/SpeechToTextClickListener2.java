/*
 * Handles the two buttons of the speech-to-text screen, chosen by mode: mode 0 launches the
 * platform speech recognizer, and any other mode hands the message to a messaging app as an SMS.
 * Both paths read and write state owned by the host activity: its prefs, targetLanguageCode,
 * speechRequestCode and view binding. The recognizer's result goes back to the activity under
 * speechRequestCode, not to this class. The SMS path checks the contact number first and the
 * message second, and shows one toast for the first check that fails.
 */
package app.ads.banner;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.more_fragment.SpeechToTextActivity;

import app.ui.binding.SpeechToTextFragmentBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


/**
 * One instance is attached per button; the mode given at construction fixes which branch onClick
 * takes for the listener's whole life.
 */
public final class SpeechToTextClickListener2 implements View.OnClickListener
{
    // 0 starts speech recognition, any other value sends the text as SMS
    public final int mode;
    /**
     * Host whose fields this listener reads and changes; both branches dereference it, so it must
     * be non-null.
     */
    public final SpeechToTextActivity activity;

    public SpeechToTextClickListener2(SpeechToTextActivity speechToTextActivity, int i) {
        this.mode = i;
        this.activity = speechToTextActivity;
    }



    @Override
    public final void onClick(View v) {
        // Any mode other than 0 falls to the SMS branch, so 1, 2 or -1 all behave alike.
        int i = this.mode;
        boolean hasMessage=true;

        switch (i) {

            case 0 :

                SpeechToTextActivity speechToTextActivity = this.activity;
                // Fails at once with an exception if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(speechToTextActivity, "this$0");
                boolean isEmpty=true;

                SharedPreferences sharedPreferences = speechToTextActivity.prefs;
                // The stored code wins only when non-empty: with no saved key getString returns
                // the default "", of length 0, so targetLanguageCode keeps whatever the activity
                // already holds.
                if (String.valueOf(sharedPreferences != null ? sharedPreferences.getString("speechToTextLanguageCode", "") : null).length() != 0)
                {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    SharedPreferences sharedPreferences2 = speechToTextActivity.prefs;
                    speechToTextActivity.targetLanguageCode = String.valueOf(sharedPreferences2 != null ? sharedPreferences2.getString("speechToTextLanguageCode", "") : null);
                }
                Log.d("TAG", "targetLanguageCode: " + speechToTextActivity.targetLanguageCode);
                // Duration 0 is Toast.LENGTH_SHORT; this hint shows before the recognizer opens.
                Toast.makeText(speechToTextActivity, speechToTextActivity.getString(R.string.listing), 0).show();
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                // The language extra carries targetLanguageCode as settled above, either the saved
                // preference or the activity's own value.
                intent.putExtra("android.speech.extra.LANGUAGE", speechToTextActivity.targetLanguageCode);
                try {
                    // Throws ActivityNotFoundException when no app handles RECOGNIZE_SPEECH; the
                    // catch below then shows support_speech_to_text and skips clearing the field.
                    speechToTextActivity.startActivityForResult(intent, speechToTextActivity.speechRequestCode);
                    SpeechToTextFragmentBinding speechToTextFragmentBinding = speechToTextActivity.binding;
                    if (speechToTextFragmentBinding == null) {
                        // Reading the binding before the activity has set it throws here; the
                        // throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = speechToTextFragmentBinding.etMessage;
                    if (textView != null) {
                        // The old message is cleared only after the recognizer has started, so a
                        // failed launch keeps the text the user had.
                        textView.setText("");
                    }
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(speechToTextActivity.getApplicationContext(), speechToTextActivity.getString(R.string.support_speech_to_text), 0).show();
                }

                break;

            default :

                SpeechToTextActivity speechToTextActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(speechToTextActivity3, "this$0");

                SpeechToTextFragmentBinding speechToTextFragmentBinding3 = speechToTextActivity3.binding;

                if (speechToTextFragmentBinding3 == null) {

                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;

                }

                // A number counts as valid only when its trimmed length is over 6: "  12345 "
                // trims to 5 characters and gets please_enter_valid_num, while "555 1234" with 8
                // passes.
                if (StringsKt.trim(speechToTextFragmentBinding3.contactNo.getText().toString()).toString().length() > 6)
                {
                    SpeechToTextFragmentBinding speechToTextFragmentBinding4 = speechToTextActivity3.binding;


                    if (speechToTextFragmentBinding4 == null)
                    {

                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;


                    }


                    // Whitespace-only messages count as empty because the text is trimmed before
                    // its length is taken; they lead to please_convert_some_speech.
                    if (StringsKt.trim(speechToTextFragmentBinding4.etMessage.getText().toString()).toString().length() <= 0 )
                    {
                        hasMessage=false;
                    }

                    if (hasMessage) {


                        SpeechToTextFragmentBinding speechToTextFragmentBinding5 = speechToTextActivity3.binding;


                        if (speechToTextFragmentBinding5 == null)
                        {


                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;


                        }

                        if (!TextUtils.isEmpty(speechToTextFragmentBinding5.etMessage.getText()))
                        {

                            // If no app handles SENDTO, a toast tells the user no messaging app was found.
                            try
                            {

                                SpeechToTextFragmentBinding speechToTextFragmentBinding6 = speechToTextActivity3.binding;

                                if (speechToTextFragmentBinding6 == null) {

                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;

                                }
                                // The message body is sent as typed, untrimmed, while the number
                                // below is trimmed.
                                CharSequence text = speechToTextFragmentBinding6.etMessage.getText();
                                SpeechToTextFragmentBinding speechToTextFragmentBinding7 = speechToTextActivity3.binding;


                                if (speechToTextFragmentBinding7 == null) {

                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;

                                }
                                CharSequence contactNumber = StringsKt.trim(speechToTextFragmentBinding7.contactNo.getText().toString());
                                // The number is read and tested again just before use, with the
                                // same over-6 rule as the first check.
                                if (contactNumber.toString().length() > 6)
                                {
                                    // An smsto: URI with SENDTO targets messaging apps; for
                                    // trimmed number n the data is "smsto:" + n, and sms_body
                                    // pre-fills the message.
                                    Uri parse = Uri.parse("smsto:" + contactNumber);
                                    Intent intent3 = new Intent("android.intent.action.SENDTO", parse);

                                    intent3.putExtra("sms_body", text);
                                    speechToTextActivity3.startActivity(intent3);

                                }
                            }

                            catch (ActivityNotFoundException unused3)
                            {
                                Toast.makeText(speechToTextActivity3, "No app found to send SMS", 0).show();
                            }
                        }

                        else
                            {
                                Toast.makeText(speechToTextActivity3, speechToTextActivity3.getString(R.string.no_text_found), 0).show();
                            }

                            break;
                        }

                    else
                    {
                        Toast.makeText(speechToTextActivity3, speechToTextActivity3.getString(R.string.please_convert_some_speech), 0).show();
                        break;
                    }
                }

                else
                {
                    Toast.makeText(speechToTextActivity3, speechToTextActivity3.getString(R.string.please_enter_valid_num), 0).show();
                    break;
                }
        }
    }
}
