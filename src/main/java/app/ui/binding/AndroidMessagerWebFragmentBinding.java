/*
 * Wraps the views of the android_messager_web_fragment layout so callers reach them as typed
 * fields instead of looking each one up. The static inflate method builds the view tree, fetches
 * every required child by id in a fixed order, and hands the ones it keeps to the constructor,
 * which only stores references. The ids cau_img, cau_rela, noint_img and wechat_toolbar are
 * fetched only so that their absence stops inflation, and they are not kept. Any missing id ends
 * in a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.miravel.pdf.maker.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the views
 * of the one tree it was built from.
 */
public final class AndroidMessagerWebFragmentBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView faqImage;

  @NonNull
  public final ImageView fingerprintIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final RelativeLayout nointLayout;

  @NonNull
  public final CardView progressBar;

  @NonNull
  public final ImageView refreshApp;

  @NonNull
  public final ImageView themeChangeIcon;

  @NonNull
  public final WebView weChatWebView;

  public AndroidMessagerWebFragmentBinding(@NonNull RelativeLayout root,
      @NonNull ImageView backIcon, @NonNull ImageView faqImage, @NonNull ImageView fingerprintIcon,
      @NonNull ImageView menuIcon, @NonNull RelativeLayout nointLayout,
      @NonNull CardView progressBar, @NonNull ImageView refreshApp,
      @NonNull ImageView themeChangeIcon, @NonNull WebView weChatWebView) {
    this.root = root;
    this.backIcon = backIcon;
    this.faqImage = faqImage;
    this.fingerprintIcon = fingerprintIcon;
    this.menuIcon = menuIcon;
    this.nointLayout = nointLayout;
    this.progressBar = progressBar;
    this.refreshApp = refreshApp;
    this.themeChangeIcon = themeChangeIcon;
    this.weChatWebView = weChatWebView;
  }

  @NonNull
  public static AndroidMessagerWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the new tree is not added to parent; a non-null parent only
    // supplies layout parameters for the root, and the caller must attach rootView itself.
    View rootView = inflater.inflate(R.layout.android_messager_web_fragment, parent, false);
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, which the code after the block turns into a message.
    int id;
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.cau_img;
      ImageView cauImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cauImg == null) {
        break missingId;
      }

      id = R.id.cau_rela;
      RelativeLayout cauRela = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (cauRela == null) {
        break missingId;
      }

      id = R.id.faq_image;
      ImageView faqImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (faqImage == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      ImageView fingerprintIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      // The view at menu_img becomes the menuIcon field; further down, noint_rela becomes
      // nointLayout and we_chat_webview becomes weChatWebView.
      id = R.id.menu_img;
      ImageView menuImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = R.id.noint_img;
      ImageView nointImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nointImg == null) {
        break missingId;
      }

      id = R.id.noint_rela;
      RelativeLayout nointRela = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (nointRela == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CardView progressBar = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_app;
      ImageView refreshApp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshApp == null) {
        break missingId;
      }

      id = R.id.theme_change_icon;
      ImageView themeChangeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (themeChangeIcon == null) {
        break missingId;
      }

      id = R.id.we_chat_webview;
      WebView weChatWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (weChatWebview == null) {
        break missingId;
      }

      id = R.id.wechat_toolbar;
      RelativeLayout wechatToolbar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (wechatToolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's top view is not a RelativeLayout.
      return new AndroidMessagerWebFragmentBinding((RelativeLayout) rootView, backIcon,
          faqImage, fingerprintIcon, menuImg, nointRela, progressBar, refreshApp, themeChangeIcon,
          weChatWebview);
    }
    // If faq_image is absent, for example, id still equals that id, so the message ends with its
    // full resource name of the form package:type/entry, and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
