/*
 * Builds a holder of typed view references for three barcode-entry screens, each inflated from its
 * own layout by a separate static factory. Each factory inflates without attaching to the parent
 * and looks up the required children one at a time. It returns a holder only when every lookup
 * succeeds; otherwise it throws, naming the first absent id. The factory records its layout in
 * variant. The layouts share ids except the text input: it is et_name in two of them and et_text
 * in one, and inputField holds either.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.miravel.pdf.maker.R;

import androidx.viewbinding.ViewBindings;

public final class BarcodeFragmentBinding {
   // 0 = EAN-13 layout, 1 = QR text layout, 2 = UPC-A layout
   public final int variant;
   /**
    * The inflated top-level view. Every factory casts it to RelativeLayout, so each layout's
    * outermost element must be a RelativeLayout or a ClassCastException is thrown before any
    * lookup runs.
    */
   public final RelativeLayout rootView;
   public final AppCompatButton generateButton;
   public final ImageView backIcon;
   public final RelativeLayout banner;
   /**
    * Holds either et_name or et_text, by variant.
    */
   public final EditText inputField;
   /**
    * Declared as ViewGroup, though every factory passes the RelativeLayout found under
    * frag_qr_contact_toolbar; callers need a cast for RelativeLayout-specific methods.
    */
   public final ViewGroup fragQrContactToolbar;
   /**
    * Declared as View, although the constructor only accepts a RelativeLayout, the one found under
    * no_ad_native5.
    */
   public final View noAdNative;

   /**
    * Stores the references exactly as given, with no null checks. The factories call it only after
    * every lookup has returned non-null. Other callers must supply 0, 1 or 2 as variant to keep
    * the field's meaning.
    */
   public BarcodeFragmentBinding(RelativeLayout rootView, AppCompatButton bGenerate, ImageView backIcon, RelativeLayout bannerQrGenerator, EditText etText, RelativeLayout fragQrContactToolbar, RelativeLayout noAdNative5, int variant) {
      this.variant = variant;
      this.rootView = rootView;
      this.generateButton = bGenerate;
      this.backIcon = backIcon;
      this.banner = bannerQrGenerator;
      this.inputField = etText;
      this.fragQrContactToolbar = fragQrContactToolbar;
      this.noAdNative = noAdNative5;
   }

   /**
    * Inflates ean13_bar_code_fragment with attachToRoot false, so parent only supplies layout
    * parameters and the caller must add getRoot() to a hierarchy itself; parent may be null.
    */
   public static BarcodeFragmentBinding inflateEan13(LayoutInflater inflater, ViewGroup parent) {
      View root = inflater.inflate(R.layout.ean13_bar_code_fragment, parent, false);
      // missingId is reassigned just before each lookup, so when the nested checks fall through it
      // still holds the id that failed. For example, if back_icon is absent, the value set just
      // before that lookup survives and the exception names back_icon rather than b_generate.
      int missingId = R.id.b_generate;
      AppCompatButton bGenerate = (AppCompatButton)ViewBindings.findChildViewById(root, R.id.b_generate);
      if (bGenerate != null) {
         missingId = R.id.back_icon;
         ImageView backIcon = (ImageView)ViewBindings.findChildViewById(root, R.id.back_icon);
         if (backIcon != null) {
            missingId = R.id.banner_qr_generator;
            RelativeLayout bannerQrGenerator = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.banner_qr_generator);
            if (bannerQrGenerator != null) {
               missingId = R.id.et_name;
               EditText etName = (EditText)ViewBindings.findChildViewById(root, R.id.et_name);
               if (etName != null) {
                  missingId = R.id.frag_qr_contact_toolbar;
                  RelativeLayout toolbar = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.frag_qr_contact_toolbar);
                  if (toolbar != null) {
                     missingId = R.id.no_ad_native5;
                     RelativeLayout noAdNative5 = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.no_ad_native5);
                     if (noAdNative5 != null) {
                        missingId = R.id.rela_banner;
                        // rela_banner must exist for the layout to be accepted, but the view is
                        // not kept in the holder.
                        if ((RelativeLayout)ViewBindings.findChildViewById(root, R.id.rela_banner) != null) {
                           // Variant 0. The et_name field becomes inputField.
                           return new BarcodeFragmentBinding((RelativeLayout)root, bGenerate, backIcon, bannerQrGenerator, etName, toolbar, noAdNative5, 0);
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the numeric id into its package:id/name form so the message
      // identifies the absent view readably.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Same lookup order and required ids as the EAN-13 factory, except that et_text replaces
    * et_name; the result carries variant 1.
    */
   public static BarcodeFragmentBinding inflateQrText(LayoutInflater inflater, ViewGroup parent) {
      View root = inflater.inflate(R.layout.qr_text_fragment, parent, false);
      int missingId = R.id.b_generate;
      AppCompatButton bGenerate = (AppCompatButton)ViewBindings.findChildViewById(root, R.id.b_generate);
      if (bGenerate != null) {
         missingId = R.id.back_icon;
         ImageView backIcon = (ImageView)ViewBindings.findChildViewById(root, R.id.back_icon);
         if (backIcon != null) {
            missingId = R.id.banner_qr_generator;
            RelativeLayout bannerQrGenerator = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.banner_qr_generator);
            if (bannerQrGenerator != null) {
               missingId = R.id.et_text;
               EditText etText = (EditText)ViewBindings.findChildViewById(root, R.id.et_text);
               if (etText != null) {
                  missingId = R.id.frag_qr_contact_toolbar;
                  RelativeLayout toolbar = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.frag_qr_contact_toolbar);
                  if (toolbar != null) {
                     missingId = R.id.no_ad_native5;
                     RelativeLayout noAdNative5 = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.no_ad_native5);
                     if (noAdNative5 != null) {
                        missingId = R.id.rela_banner;
                        if ((RelativeLayout)ViewBindings.findChildViewById(root, R.id.rela_banner) != null) {
                           // Variant 1, with the et_text field as inputField.
                           return new BarcodeFragmentBinding((RelativeLayout)root, bGenerate, backIcon, bannerQrGenerator, etText, toolbar, noAdNative5, 1);
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Identical to the EAN-13 factory apart from the layout resource upc_a_fragment and variant 2;
    * both layouts must therefore define the same seven ids.
    */
   public static BarcodeFragmentBinding inflateUpcA(LayoutInflater inflater, ViewGroup parent) {
      View root = inflater.inflate(R.layout.upc_a_fragment, parent, false);
      int missingId = R.id.b_generate;
      AppCompatButton bGenerate = (AppCompatButton)ViewBindings.findChildViewById(root, R.id.b_generate);
      if (bGenerate != null) {
         missingId = R.id.back_icon;
         ImageView backIcon = (ImageView)ViewBindings.findChildViewById(root, R.id.back_icon);
         if (backIcon != null) {
            missingId = R.id.banner_qr_generator;
            RelativeLayout bannerQrGenerator = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.banner_qr_generator);
            if (bannerQrGenerator != null) {
               missingId = R.id.et_name;
               EditText etName = (EditText)ViewBindings.findChildViewById(root, R.id.et_name);
               if (etName != null) {
                  missingId = R.id.frag_qr_contact_toolbar;
                  RelativeLayout toolbar = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.frag_qr_contact_toolbar);
                  if (toolbar != null) {
                     missingId = R.id.no_ad_native5;
                     RelativeLayout noAdNative5 = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.no_ad_native5);
                     if (noAdNative5 != null) {
                        missingId = R.id.rela_banner;
                        if ((RelativeLayout)ViewBindings.findChildViewById(root, R.id.rela_banner) != null) {
                           return new BarcodeFragmentBinding((RelativeLayout)root, bGenerate, backIcon, bannerQrGenerator, etName, toolbar, noAdNative5, 2);
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Returns the inflated top-level layout. Since no factory attaches it, this is the view the
    * caller places in its hierarchy.
    */
   public final RelativeLayout getRoot() {
      switch (this.variant) {
         case 0:
            return this.rootView;
         case 1:
            return this.rootView;
         default:
            return this.rootView;
      }
   }
}
