/*
 * Builds a holder of typed views for a direct-chat screen: a country code picker, phone and
 * message fields, two radio choices, a continue button and ad placeholders. inflate inflates
 * direct_chat_fragment and optionally adds it to parent. It then checks sixteen ids in a fixed
 * chain, keeping eleven of the views and only confirming that the other five exist. If any lookup
 * returns null, the chain stops and a NullPointerException names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.miravel.pdf.maker.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import androidx.viewbinding.ViewBindings;

public final class DirectChatFragmentBinding {
   /**
    * The inflated top-level view, cast to RelativeLayout in inflate; the layout's outermost
    * element must be a RelativeLayout or that cast throws.
    */
   public final RelativeLayout root;
   public final ImageView backIcon;
   public final RelativeLayout bannerDirectChat;
   /**
    * The country code picker view; its selected code is read from the picker, separately from
    * phoneInput.
    */
   public final CountryCodePicker ccp;
   public final AppCompatButton continueButton;
   public final EditText messageInput;
   public final EditText phoneInput;
   public final RelativeLayout nativeAd1;
   public final RelativeLayout noAdBanner;
   public final RelativeLayout noAdNative;
   /**
    * The two radio buttons are kept individually. Their enclosing security_mode_radio_group is
    * verified during inflation but not stored, so the selection can only be read through these
    * buttons.
    */
   public final RadioButton businessWhatsappRadio;
   public final RadioButton whatsappRadio;

   /**
    * Stores each reference as given, with no null checks; inflate calls it only once all sixteen
    * lookups have succeeded.
    */
   public DirectChatFragmentBinding(RelativeLayout rootView, ImageView backIcon, RelativeLayout banner2DirectChat, CountryCodePicker ccp, AppCompatButton continueButtom, EditText etMessage, EditText etPhoneNumber, RelativeLayout nativeAd1, RelativeLayout noAdBanner, RelativeLayout noAdNative5, RadioButton rbBussinessWhatsapp, RadioButton rbWhatsapp) {
      this.root = rootView;
      this.backIcon = backIcon;
      this.bannerDirectChat = banner2DirectChat;
      this.ccp = ccp;
      this.continueButton = continueButtom;
      this.messageInput = etMessage;
      this.phoneInput = etPhoneNumber;
      this.nativeAd1 = nativeAd1;
      this.noAdBanner = noAdBanner;
      this.noAdNative = noAdNative5;
      this.businessWhatsappRadio = rbBussinessWhatsapp;
      this.whatsappRadio = rbWhatsapp;
   }

   /**
    * Inflates direct_chat_fragment, added to parent only when attachToParent is set. The lookups run in a fixed
    * order, and when several ids are absent only the first in that order is named in the
    * NullPointerException.
    */
   public static DirectChatFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflates with attachToRoot false, so the addView below is the only way the view joins
      // parent. When attachToParent is true, parent must be non-null or addView throws a
      // NullPointerException.
      View root = inflater.inflate(R.layout.direct_chat_fragment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // missingId follows the chain: each step sets it before its lookup, so the exception names
      // the first absent id. If both et_message and ccp are missing, ccp is checked first and is
      // the one reported.
      int missingId = R.id.back_icon;
      ImageView backIcon = (ImageView)ViewBindings.findChildViewById(root, R.id.back_icon);
      if (backIcon != null) {
         missingId = R.id.banner2DirectChat;
         RelativeLayout banner2DirectChat = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.banner2DirectChat);
         if (banner2DirectChat != null) {
            missingId = R.id.ccp;
            CountryCodePicker ccp = (CountryCodePicker)ViewBindings.findChildViewById(root, R.id.ccp);
            if (ccp != null) {
               missingId = R.id.continue_buttom;
               AppCompatButton continueButtom = (AppCompatButton)ViewBindings.findChildViewById(root, R.id.continue_buttom);
               if (continueButtom != null) {
                  missingId = R.id.et_message;
                  EditText etMessage = (EditText)ViewBindings.findChildViewById(root, R.id.et_message);
                  if (etMessage != null) {
                     missingId = R.id.et_phone_number;
                     EditText etPhoneNumber = (EditText)ViewBindings.findChildViewById(root, R.id.et_phone_number);
                     if (etPhoneNumber != null) {
                        missingId = R.id.frag_qr_direct_chat_toolbar;
                        // The toolbar, l1 and native_ad views must be present but are not kept.
                        if ((RelativeLayout)ViewBindings.findChildViewById(root, R.id.frag_qr_direct_chat_toolbar) != null) {
                           missingId = R.id.l1;
                           if ((LinearLayout)ViewBindings.findChildViewById(root, R.id.l1) != null) {
                              missingId = R.id.native_ad;
                              if ((RelativeLayout)ViewBindings.findChildViewById(root, R.id.native_ad) != null) {
                                 missingId = R.id.native_ad1;
                                 RelativeLayout nativeAd1 = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.native_ad1);
                                 if (nativeAd1 != null) {
                                    missingId = R.id.no_ad_banner;
                                    RelativeLayout noAdBanner = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.no_ad_banner);
                                    if (noAdBanner != null) {
                                       missingId = R.id.no_ad_native5;
                                       RelativeLayout noAdNative5 = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.no_ad_native5);
                                       if (noAdNative5 != null) {
                                          missingId = R.id.rb_bussiness_whatsapp;
                                          RadioButton rbBussinessWhatsapp = (RadioButton)ViewBindings.findChildViewById(root, R.id.rb_bussiness_whatsapp);
                                          if (rbBussinessWhatsapp != null) {
                                             missingId = R.id.rb_whatsapp;
                                             RadioButton rbWhatsapp = (RadioButton)ViewBindings.findChildViewById(root, R.id.rb_whatsapp);
                                             if (rbWhatsapp != null) {
                                                missingId = R.id.security_mode_radio_group;
                                                // The radio group and textNative are likewise only
                                                // checked for presence.
                                                if ((RadioGroup)ViewBindings.findChildViewById(root, R.id.security_mode_radio_group) != null) {
                                                   missingId = R.id.textNative;
                                                   if ((TextView)ViewBindings.findChildViewById(root, R.id.textNative) != null) {
                                                      // Reached only when every lookup in the chain
                                                      // returned non-null.
                                                      return new DirectChatFragmentBinding((RelativeLayout)root, backIcon, banner2DirectChat, ccp, continueButtom, etMessage, etPhoneNumber, nativeAd1, noAdBanner, noAdNative5, rbBussinessWhatsapp, rbWhatsapp);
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
                  }
               }
            }
         }
      }

      // Converts the failing numeric id to its package:id/name string for the exception message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
