/*
 * Builds a holder of typed views for two web screens that share one set of ids for the back, menu,
 * help, theme, refresh and status views around a WebView. Each of the two factories inflates its
 * layout without attaching it and walks the required ids in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find. The two constructors take the same
 * fields; the relative order of the WebView and theme icon arguments picks the overload, and that
 * overload sets variant. Only the first factory also looks up three extra panels, which have no
 * required status and may stay null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.miravel.pdf.maker.R;

import androidx.viewbinding.ViewBindings;

public final class WebFragmentBinding {
   // 0 = telegram layout, 1 = wechat layout
   public final int variant;
   /**
    * The inflated top-level view. Both factories cast it to RelativeLayout, so each layout's
    * outermost element must be a RelativeLayout.
    */
   public final RelativeLayout rootView;
   public final ImageView backIcon;
   /**
    * cauRela and notIntRela are kept, while their image children cau_img and noint_img are only
    * checked for presence during inflation.
    */
   public final RelativeLayout cauRela;
   public final ImageView faqImage;
   public final ImageView fingerprintIcon;
   public final ImageView menuImage;
   public final RelativeLayout notIntRela;
   /**
    * Typed as a CardView rather than a platform ProgressBar, so only View and CardView methods
    * apply to it.
    */
   public final CardView progressBar;
   public final ImageView refreshApp;
   public final WebView webView;
   // Telegram layout only: the menu panel, the theme panel and the toolbar row they recolour;
   // null in the wechat variant.
   public View switcher;
   /**
    * Not final because inflateTelegramWeb assigns these three fields after the constructor
    * returns. No null check is applied, so they can be null in the telegram variant as well if the
    * layout lacks an id.
    */
   public View switchTheme;
   public View actionsView;
   /**
    * Required in both layouts and passed to both constructors, although at a different argument
    * position in each.
    */
   public final ImageView themeChangeIcon;

   /**
    * Overload for variant 0: the WebView comes before themeChangeIcon. Because WebView is not an
    * ImageView, the order of those two arguments alone decides which constructor compiles.
    * Swapping them selects the variant 1 overload.
    */
   public WebFragmentBinding(RelativeLayout rootView, ImageView backIcon, RelativeLayout cauRela, ImageView faqImage, ImageView fingerprintIcon, ImageView menuImage, RelativeLayout notIntRela, CardView progressBar, ImageView refreshApp, WebView teleGaramWebview, ImageView themeChangeIcon) {
      this.variant = 0;
      this.rootView = rootView;
      this.backIcon = backIcon;
      this.cauRela = cauRela;
      this.faqImage = faqImage;
      this.fingerprintIcon = fingerprintIcon;
      this.menuImage = menuImage;
      this.notIntRela = notIntRela;
      this.progressBar = progressBar;
      this.refreshApp = refreshApp;
      this.webView = teleGaramWebview;
      this.themeChangeIcon = themeChangeIcon;
   }

   /**
    * Overload for variant 1: themeChangeIcon comes before the WebView. Apart from the variant and
    * the argument order it stores the same fields.
    */
   public WebFragmentBinding(RelativeLayout rootView, ImageView backIcon, RelativeLayout cauRela, ImageView faqImage, ImageView fingerprintIcon, ImageView menuImage, RelativeLayout notIntRela, CardView progressBar, ImageView refreshApp, ImageView themeChangeIcon, WebView teleGaramWebview) {
      this.variant = 1;
      this.rootView = rootView;
      this.backIcon = backIcon;
      this.cauRela = cauRela;
      this.faqImage = faqImage;
      this.fingerprintIcon = fingerprintIcon;
      this.menuImage = menuImage;
      this.notIntRela = notIntRela;
      this.progressBar = progressBar;
      this.refreshApp = refreshApp;
      this.themeChangeIcon = themeChangeIcon;
      this.webView = teleGaramWebview;
   }

   /**
    * Inflates telegram_web_fragment without attaching it (parent only supplies layout parameters)
    * and requires thirteen ids. It then fills the three optional panels.
    */
   public static WebFragmentBinding inflateTelegramWeb(LayoutInflater inflater, ViewGroup parent) {
      View root = inflater.inflate(R.layout.telegram_web_fragment, parent, false);
      // missingId is set before each lookup, so the exception names the first id in this order
      // that is absent, even when later ids are absent too.
      int missingId = R.id.back_icon;
      ImageView backIcon = (ImageView)ViewBindings.findChildViewById(root, R.id.back_icon);
      if (backIcon != null) {
         missingId = R.id.cau_img;
         // cau_img must exist but is not stored; only its container cau_rela is kept.
         if ((ImageView)ViewBindings.findChildViewById(root, R.id.cau_img) != null) {
            missingId = R.id.cau_rela;
            RelativeLayout cauRela = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.cau_rela);
            if (cauRela != null) {
               missingId = R.id.faq_image;
               ImageView faqImage = (ImageView)ViewBindings.findChildViewById(root, R.id.faq_image);
               if (faqImage != null) {
                  missingId = R.id.fingerprint_icon;
                  ImageView fingerprintIcon = (ImageView)ViewBindings.findChildViewById(root, R.id.fingerprint_icon);
                  if (fingerprintIcon != null) {
                     missingId = R.id.menu_img;
                     ImageView menuImage = (ImageView)ViewBindings.findChildViewById(root, R.id.menu_img);
                     if (menuImage != null) {
                        missingId = R.id.noint_img;
                        // noint_img is required but not stored, like cau_img above.
                        if ((ImageView)ViewBindings.findChildViewById(root, R.id.noint_img) != null) {
                           missingId = R.id.noint_rela;
                           RelativeLayout notIntRela = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.noint_rela);
                           if (notIntRela != null) {
                              missingId = R.id.progress_bar;
                              CardView progressBar = (CardView)ViewBindings.findChildViewById(root, R.id.progress_bar);
                              if (progressBar != null) {
                                 missingId = R.id.refresh_app;
                                 ImageView refreshApp = (ImageView)ViewBindings.findChildViewById(root, R.id.refresh_app);
                                 if (refreshApp != null) {
                                    missingId = R.id.tele_garam_webview;
                                    WebView webView = (WebView)ViewBindings.findChildViewById(root, R.id.tele_garam_webview);
                                    if (webView != null) {
                                       missingId = R.id.telegram_toolbar;
                                       // The toolbar must exist but is not kept; the optional
                                       // panels looked up below are separate views.
                                       if ((RelativeLayout)ViewBindings.findChildViewById(root, R.id.telegram_toolbar) != null) {
                                          missingId = R.id.theme_change_icon;
                                          ImageView themeChangeIcon = (ImageView)ViewBindings.findChildViewById(root, R.id.theme_change_icon);
                                          if (themeChangeIcon != null) {
                                             // Arguments are passed WebView-first, which selects
                                             // the variant 0 constructor.
                                             WebFragmentBinding binding = new WebFragmentBinding((RelativeLayout)root, backIcon, cauRela, faqImage, fingerprintIcon, menuImage, notIntRela, progressBar, refreshApp, webView, themeChangeIcon);
                                             // These lookups happen after all required checks and
                                             // have no null check, so an absent panel leaves its
                                             // field null instead of throwing.
                                             binding.switcher = ViewBindings.findChildViewById(root, R.id.switcher);
                                             binding.switchTheme = ViewBindings.findChildViewById(root, R.id.switch_theme);
                                             binding.actionsView = ViewBindings.findChildViewById(root, R.id.actions_view);
                                             return binding;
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

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Requires the same ids as the telegram factory, except that we_chat_webview and wechat_toolbar
    * replace the telegram pair. The order differs too: theme_change_icon is checked before the
    * WebView. If both are absent, the error names theme_change_icon here, whereas the telegram
    * factory would name the WebView id.
    */
   public static WebFragmentBinding inflateWeChatWeb(LayoutInflater inflater, ViewGroup parent) {
      View root = inflater.inflate(R.layout.we_chat_web_fragment, parent, false);
      int missingId = R.id.back_icon;
      ImageView backIcon = (ImageView)ViewBindings.findChildViewById(root, R.id.back_icon);
      if (backIcon != null) {
         missingId = R.id.cau_img;
         if ((ImageView)ViewBindings.findChildViewById(root, R.id.cau_img) != null) {
            missingId = R.id.cau_rela;
            RelativeLayout cauRela = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.cau_rela);
            if (cauRela != null) {
               missingId = R.id.faq_image;
               ImageView faqImage = (ImageView)ViewBindings.findChildViewById(root, R.id.faq_image);
               if (faqImage != null) {
                  missingId = R.id.fingerprint_icon;
                  ImageView fingerprintIcon = (ImageView)ViewBindings.findChildViewById(root, R.id.fingerprint_icon);
                  if (fingerprintIcon != null) {
                     missingId = R.id.menu_img;
                     ImageView menuImage = (ImageView)ViewBindings.findChildViewById(root, R.id.menu_img);
                     if (menuImage != null) {
                        missingId = R.id.noint_img;
                        if ((ImageView)ViewBindings.findChildViewById(root, R.id.noint_img) != null) {
                           missingId = R.id.noint_rela;
                           RelativeLayout notIntRela = (RelativeLayout)ViewBindings.findChildViewById(root, R.id.noint_rela);
                           if (notIntRela != null) {
                              missingId = R.id.progress_bar;
                              CardView progressBar = (CardView)ViewBindings.findChildViewById(root, R.id.progress_bar);
                              if (progressBar != null) {
                                 missingId = R.id.refresh_app;
                                 ImageView refreshApp = (ImageView)ViewBindings.findChildViewById(root, R.id.refresh_app);
                                 if (refreshApp != null) {
                                    missingId = R.id.theme_change_icon;
                                    ImageView themeChangeIcon = (ImageView)ViewBindings.findChildViewById(root, R.id.theme_change_icon);
                                    if (themeChangeIcon != null) {
                                       missingId = R.id.we_chat_webview;
                                       WebView webView = (WebView)ViewBindings.findChildViewById(root, R.id.we_chat_webview);
                                       if (webView != null) {
                                          missingId = R.id.wechat_toolbar;
                                          if ((RelativeLayout)ViewBindings.findChildViewById(root, R.id.wechat_toolbar) != null) {
                                             // The theme icon is passed before the WebView, which
                                             // selects the variant 1 constructor. switcher,
                                             // switchTheme and actionsView are never assigned and
                                             // stay null.
                                             return new WebFragmentBinding((RelativeLayout)root, backIcon, cauRela, faqImage, fingerprintIcon, menuImage, notIntRela, progressBar, refreshApp, themeChangeIcon, webView);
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

      // Converts the failing id to its package:id/name string for the exception message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Returns the inflated top-level layout; neither factory attaches it, so the caller adds it to
    * a hierarchy.
    */
   public final RelativeLayout getRoot() {
      switch (this.variant) {
         case 0:
            return this.rootView;
         default:
            return this.rootView;
      }
   }
}
