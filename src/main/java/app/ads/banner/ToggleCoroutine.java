package app.ads.banner;

import com.miravel.pdf.maker.ui_main.more_fragment.TextRepeaterActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block MultiCheckListener launches on the IO dispatcher when the text repeater's new-line
 * option changes (optionChecked is already set): a text already repeated is built again with the
 * new separator and shown on the main thread.
 */
public final class ToggleCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TextRepeaterActivity activity;

    public ToggleCoroutine(TextRepeaterActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        TextRepeaterActivity activity = this.activity;
        if (activity.binding.resultText.getText().length() > 0) {
            final String repeated = activity.repeatText();
            if (repeated != null) {
                activity.runOnUiThread(() -> activity.binding.resultText.setText(repeated));
            }
        }
        return Unit.INSTANCE;
    }
}
