/*
 * Binds the eleven required children of activity_text_repeater in one pass after inflating it with
 * no parent, so activity code reads typed views from final fields instead of calling findViewById.
 * A single missing child makes inflate fail at once, naming that view, and the caller must attach
 * getRoot itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.miravel.pdf.maker.R;

/**
 * activity_text_repeater: the text and count fields, the new-line option, the repeat button, the
 * repeated text with copy, share and WhatsApp, back, and the banner slot with its no-ad view.
 */
public final class TextRepeaterBinding {
  public final RelativeLayout rootView;
  public final ImageView backIcon;
  /**
   * Field names differ from layout ids: inputText is et_repeat_text, countText et_repeat_count,
   * resultText repeated_text, and the three action buttons copy_text, share_text and
   * whatsapp_text.
   */
  public final EditText inputText;
  public final EditText countText;
  public final CheckBox newLineCheck;
  public final AppCompatButton repeatButton;
  public final TextView resultText;
  public final ImageView copyButton;
  public final ImageView shareButton;
  public final ImageView whatsappButton;
  /**
   * bannerLayout comes from banner2TextRepeater and noAdLayout from no_ad_native5, the same
   * placeholder id the stylish-font layout uses.
   */
  public final RelativeLayout bannerLayout;
  public final RelativeLayout noAdLayout;

  /**
   * Private, so inflate is the only way to get an instance, and every field of one is non-null.
   */
  private TextRepeaterBinding(RelativeLayout rootView, ImageView backIcon, EditText inputText,
      EditText countText, CheckBox newLineCheck, AppCompatButton repeatButton, TextView resultText,
      ImageView copyButton, ImageView shareButton, ImageView whatsappButton,
      RelativeLayout bannerLayout, RelativeLayout noAdLayout) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.inputText = inputText;
    this.countText = countText;
    this.newLineCheck = newLineCheck;
    this.repeatButton = repeatButton;
    this.resultText = resultText;
    this.copyButton = copyButton;
    this.shareButton = shareButton;
    this.whatsappButton = whatsappButton;
    this.bannerLayout = bannerLayout;
    this.noAdLayout = noAdLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup is nested inside the previous success, in the same order as the fields; id is
   * updated before each, so on failure it still holds the id that was not found.
   */
  public static TextRepeaterBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_text_repeater, null, false);
    int id = R.id.back_icon;
    ImageView backIcon = ViewBindings.findChildViewById(root, id);
    if (backIcon != null) {
      id = R.id.et_repeat_text;
      EditText inputText = ViewBindings.findChildViewById(root, id);
      if (inputText != null) {
        id = R.id.et_repeat_count;
        EditText countText = ViewBindings.findChildViewById(root, id);
        if (countText != null) {
          id = R.id.new_line_check;
          CheckBox newLineCheck = ViewBindings.findChildViewById(root, id);
          if (newLineCheck != null) {
            id = R.id.repeat_button;
            AppCompatButton repeatButton = ViewBindings.findChildViewById(root, id);
            if (repeatButton != null) {
              id = R.id.repeated_text;
              TextView resultText = ViewBindings.findChildViewById(root, id);
              if (resultText != null) {
                id = R.id.copy_text;
                ImageView copyButton = ViewBindings.findChildViewById(root, id);
                if (copyButton != null) {
                  id = R.id.share_text;
                  ImageView shareButton = ViewBindings.findChildViewById(root, id);
                  if (shareButton != null) {
                    id = R.id.whatsapp_text;
                    ImageView whatsappButton = ViewBindings.findChildViewById(root, id);
                    if (whatsappButton != null) {
                      id = R.id.banner2TextRepeater;
                      RelativeLayout bannerLayout = ViewBindings.findChildViewById(root, id);
                      if (bannerLayout != null) {
                        id = R.id.no_ad_native5;
                        RelativeLayout noAdLayout = ViewBindings.findChildViewById(root, id);
                        if (noAdLayout != null) {
                          // Reached only when all eleven children exist; the root cast requires
                          // the layout root to be a RelativeLayout.
                          return new TextRepeaterBinding((RelativeLayout) root, backIcon,
                              inputText, countText, newLineCheck, repeatButton, resultText,
                              copyButton, shareButton, whatsappButton, bannerLayout, noAdLayout);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Any null lookup falls through to here; the message is the missing view's full resource name,
    // for example that of repeat_button if that button were removed from the layout.
    throw new NullPointerException("Missing required view with ID: "
        .concat(root.getResources().getResourceName(id)));
  }
}
