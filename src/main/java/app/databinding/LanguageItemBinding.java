/*
 * Inflates one language row and finds its flag, name and radio button once, so an adapter can bind
 * rows without searching again; only inflate builds it, as the constructor is private.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miravel.pdf.maker.R;

/** Views of one row of R.layout.language_item: flag, language name and radio button. */
public final class LanguageItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView flag;

    @NonNull
    public final TextView name;

    @NonNull
    public final RadioButton radioBtn;

    private LanguageItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // These lookups are not checked, so an id absent from the layout leaves its field null.
        this.flag = rootView.findViewById(R.id.flag);
        this.name = rootView.findViewById(R.id.name);
        this.radioBtn = rootView.findViewById(R.id.radioBtn);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent's layout params but returns the row itself; the row is
        // added by hand only when asked and a parent exists.
        View root = inflater.inflate(R.layout.language_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new LanguageItemBinding((LinearLayout) root);
    }
}
