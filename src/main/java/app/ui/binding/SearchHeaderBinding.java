/*
 * Holds seven header views and their RelativeLayout root in public final fields. The only
 * constructor stores each argument as given with no lookup or null check, so the caller finds the
 * views and the fields are only as valid as what it passes.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public final class SearchHeaderBinding {
  public final AppCompatButton btnSearch;

  public final ImageView ivBack;

  public final RelativeLayout relativeSearch;

  public final TextView titlebar;

  public final EditText txtSearch;

  public final RelativeLayout update;

  public final TextView updatedText;

  public SearchHeaderBinding(RelativeLayout rootView, AppCompatButton btnSearch,
      ImageView ivBack, RelativeLayout relativeSearch,
      TextView titlebar, EditText txtSearch, RelativeLayout update,
      TextView updatedText) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.ivBack = ivBack;
    this.relativeSearch = relativeSearch;
    this.titlebar = titlebar;
    this.txtSearch = txtSearch;
    this.update = update;
    this.updatedText = updatedText;
  }

  public final RelativeLayout rootView;
}
