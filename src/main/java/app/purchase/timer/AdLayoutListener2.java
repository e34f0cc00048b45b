/*
 * Runs once per screen on its first layout pass: it puts a banner view into that screen's
 * container, then picks how to fill the container or hide it, based on static remote-config
 * values. The constructor fixes three things: kind, which picks the screen; owner, which is cast
 * to that screen's type; and a Ref holder whose element is the banner view. Every case follows the
 * same order. It checks a guard flag on the owner, adds the view, sets the flag, then checks
 * BillingManager.billingReady and the screen's config int. Mode 1 sizes the AdView and passes it
 * on, mode 2 hands the container to SplashActivity.adManager, and any other value hides the views.
 * Because the guard flag lives on the owner, layout passes after the first change nothing.
 */
package app.purchase.timer;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import app.ads.AdManager;
import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.ui.binding.BarcodeFragmentBinding;
import app.ui.binding.DirectChatFragmentBinding;
import app.ui.binding.QrLinkFragmentBinding;
import app.ui.binding.RecentStatusBinding;
import app.databinding.SaveStatusBinding;
import app.ui.binding.SpeechToTextFragmentBinding;
import app.ui.binding.UpcEBinding;
import app.ui.binding.TalreNixBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.miravel.pdf.maker.ui_main.Activities.PermissionsActivity;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.SpeechToTextActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.Ean8BarCodeActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrLinkActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrTextActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.direct_chat.DirectChatActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.RecentStatusActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.recent_status.SaveStatusActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_gallery.WhatsGalleryActivity1;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Attaches the banner view to a screen's container once its layout is known,
 * then loads the banner type configured for that screen or hides the container.
 */
public final class AdLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener
{
    /**
     * kind selects the screen read in onGlobalLayout: 0 PermissionsActivity, 1
     * SpeechToTextActivity, 2 Ean8BarCodeActivity, 3 QrLinkActivity, 4 QrTextActivity, 5
     * TalreNixFragment, 6 DirectChatActivity, 7 RecentStatusActivity1, 8 SaveStatusActivity1, and
     * any other value WhatsGalleryActivity1.
     */
    public final int kind;

    /**
     * The activity or fragment whose views are changed. It must be the exact class that kind
     * names, because each case casts it without a check. A mismatch throws ClassCastException on
     * the first layout pass, not at construction.
     */
    public final Object owner;
    /**
     * The holder's element is read during each layout pass, not at construction, so the caller can
     * still set it after creating this listener. The element must be a View, because it is added
     * to the container. It must also be an AdView whenever a screen's mode is 1, because that
     * branch casts it.
     */
    public final Ref.ObjectRef adView;

    /**
     * ViewTreeObserver calls this after layout passes. Container widths are only measured at that
     * point, which is why attaching and sizing happen here rather than in the constructor. Each
     * case ends in its own return, so the switch never falls through from one screen into the
     * next.
     */
    @Override
    public final void onGlobalLayout()
    {
        // kind selects which screen owns this listener
        switch (kind) {
            // Permissions screen. Unlike the other cases, it needs permissionNativeOrBanner to be
            // 2 before the mode is read. It has no placeholder view, so only bannerContainer is
            // ever hidden.
            case 0: {
                PermissionsActivity activity = (PermissionsActivity) owner;
                Ref.ObjectRef adView = (Ref.ObjectRef) this.adView;
                int i = PermissionsActivity.initialCode;
                // checkNotNullParameter throws NullPointerException if the owner or holder is
                // null. That happens before any view is touched, so a failed check leaves the
                // screen and its guard flag unchanged. The string argument only labels the error
                // message.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // isGranted serves here as the guard. It is false on the first layout pass and
                // true afterward, so every later pass skips the whole block.
                if (!activity.isGranted) {
                    // The view is added before billing or config are checked. So it stays a child
                    // of the container even when a later branch hides that container. Adding a
                    // view that already has a parent throws IllegalStateException, and the flag
                    // set next keeps this from running twice.
                    activity.getBinding().bannerContainer.addView((View) adView.element);
                    // The flag is set straight after the add and before any config branch. A
                    // repeat pass therefore never re-adds the view, whichever branch runs below.
                    activity.isGranted = true;
                    // When billingReady is true, control goes to the else at the end, and the
                    // container is hidden whatever the ad config says.
                    if (!BillingManager.billingReady) {
                        if (AdsRemoteConfig.permissionNativeOrBanner == 2) {
                            // Only 1 and 2 are acted on. Any other int, including 0 or a negative
                            // value, reaches the final else and hides the container.
                            int mode = AdsRemoteConfig.permissionBottomBannerAdmobOrApplovin;
                            if (mode == 1) {
                                AdView bannerView = (AdView) adView.element;
                                // The width in dp is the container width in pixels divided by
                                // screen density, truncated to an int. For example, 1080 px at
                                // density 2.75 gives 392.72, which becomes 392. If the container
                                // has not been measured yet, its width is 0 and the request width
                                // is 0.
                                AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (activity.getBinding().bannerContainer.getWidth() / activity.getResources().getDisplayMetrics().density));
                                // Throws NullPointerException if the size call returns null. The
                                // long string argument only appears in that error message.
                                Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026nnerAdSize(this, adWidth)");
                                Intrinsics.checkNotNullParameter(bannerView, "adView");
                                // The banner id, the AdView, the computed size and a fixed string
                                // go to g_2.j. This case has no placeholder, so the branch ends
                                // here with the container left visible.
                                com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            } else if (mode == 2) {
                                // adManager is a static field read at the moment of the layout
                                // pass. If it is still null, nothing is loaded, and the container
                                // stays visible holding the view added above.
                                AdManager adManager = SplashActivity.adManager;
                if (adManager != null) {
                                    // The manager receives the container rather than the holder's
                                    // element, so the view added above stays in place as the
                                    // container's first child.
                                    adManager.loadActivityBanner(activity, activity.getBinding().bannerContainer);
                                }
                            } else {
                                // A mode other than 1 or 2 sets the container to GONE (8). It then
                                // takes no layout space, though the added view remains its child.
                                activity.getBinding().bannerContainer.setVisibility(8);
                            }
                        } else {
                            // Reached when permissionNativeOrBanner is anything but 2. The
                            // bottom-banner mode is never read in that case.
                            activity.getBinding().bannerContainer.setVisibility(8);
                        }
                    } else {
                        // Reached when billingReady is true, so the container is hidden whatever
                        // either config value holds.
                        activity.getBinding().bannerContainer.setVisibility(8);
                    }
                }
            return;
            }
            // Speech-to-text screen. It reads speechToTextBottomBanner directly, without a second
            // gate, and shows or hides a noAdNative placeholder next to the bannerSpeechToText
            // container.
            case 1: {
                SpeechToTextActivity activity = (SpeechToTextActivity) owner;
                Ref.ObjectRef adView = (Ref.ObjectRef) this.adView;
                int i = SpeechToTextActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // adAttached is this screen's guard. It is set only after a successful add, so a
                // pass that finds binding null throws before setting it, and the next pass tries
                // again.
                if (!activity.adAttached) {
                    SpeechToTextFragmentBinding binding = activity.binding;
                    // Each read of activity.binding below is checked again. A null at any point
                    // throws UninitializedPropertyAccessException through the matching else
                    // branch.
                    if (binding != null) {
                        binding.bannerSpeechToText.addView((View) adView.element);
                        activity.adAttached = true;
                        if (!BillingManager.billingReady) {
                            // speechToTextBottomBanner selects the branch: 1 sizes the AdView, 2
                            // delegates to adManager, and any other value hides both views.
                            int mode = AdsRemoteConfig.speechToTextBottomBanner;
                            if (mode == 1) {
                                AdView bannerView = (AdView) adView.element;
                                SpeechToTextFragmentBinding binding2 = activity.binding;
                                if (binding2 != null) {
                                    // Same pixel-to-dp width as the permissions screen, measured
                                    // on bannerSpeechToText. For example, 720 px at density 2.0
                                    // gives 360 dp.
                                    AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (binding2.bannerSpeechToText.getWidth() / activity.getResources().getDisplayMetrics().density));
                                    Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                                    Intrinsics.checkNotNullParameter(bannerView, "adView");
                                    com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                                    // showNoAdView is a boxed Boolean. The null check that follows
                                    // throws NullPointerException before the if statement unboxes
                                    // it.
                                    Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                    Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                                    // The placeholder is shown only after the size call, and it is
                                    // never hidden again in this branch, whatever happens with the
                                    // ad afterwards.
                                    if (showNoAdView) {
                                        SpeechToTextFragmentBinding binding3 = activity.binding;
                                        if (binding3 != null) {
                                            binding3.noAdNative.setVisibility(0);
                                        } else {
                                            // This call always throws
                                            // UninitializedPropertyAccessException naming binding,
                                            // so the throw null after it never runs.
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else if (mode == 2) {
                                // In mode 2 the placeholder is shown before the manager is read.
                                // It therefore appears even when adManager is null and nothing
                                // loads.
                                Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                                if (showNoAdView) {
                                    SpeechToTextFragmentBinding binding4 = activity.binding;
                                    if (binding4 != null) {
                                        binding4.noAdNative.setVisibility(0);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                // A null manager skips loading but leaves bannerSpeechToText
                                // visible, with the view added earlier still in it.
                                AdManager adManager = SplashActivity.adManager;
                if (adManager != null) {
                                    SpeechToTextFragmentBinding binding5 = activity.binding;
                                    if (binding5 != null) {
                                        // The manager is given the bannerSpeechToText container,
                                        // not the AdView held in the Ref.
                                        adManager.loadActivityBanner(activity, binding5.bannerSpeechToText);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                // For any other mode, both the container and the placeholder
                                // become GONE (8), so neither takes space in the layout.
                                SpeechToTextFragmentBinding binding6 = activity.binding;
                                if (binding6 != null) {
                                    binding6.bannerSpeechToText.setVisibility(8);
                                    SpeechToTextFragmentBinding binding7 = activity.binding;
                                    if (binding7 != null) {
                                        binding7.noAdNative.setVisibility(8);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            // billingReady is true here, so both views are hidden before the mode
                            // is read.
                            SpeechToTextFragmentBinding binding8 = activity.binding;
                            if (binding8 != null) {
                                binding8.bannerSpeechToText.setVisibility(8);
                                SpeechToTextFragmentBinding binding9 = activity.binding;
                                if (binding9 != null) {
                                    binding9.noAdNative.setVisibility(8);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        // Reached when binding was null on the first read. The view was not added,
                        // and adAttached is still false.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            return;
            }
            // EAN-8 barcode screen using UpcEBinding. Here each binding read goes through
            // checkNotNull, which throws NullPointerException instead of the
            // uninitialized-property error used by the speech, direct chat and status screens.
            case 2: {
                Ean8BarCodeActivity activity = (Ean8BarCodeActivity) owner;
                Ref.ObjectRef adView = (Ref.ObjectRef) this.adView;
                int i = Ean8BarCodeActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // adAttached is the guard. If the checkNotNull below throws, the flag stays false
                // and the next layout pass tries again.
                if (!activity.adAttached) {
                    UpcEBinding binding10 = activity.binding;
                    Intrinsics.checkNotNull(binding10);
                    // The container here is named banner. The view is added before billing is
                    // checked, as on every screen.
                    binding10.banner.addView((View) adView.element);
                    activity.adAttached = true;
                    if (!BillingManager.billingReady) {
                        // qrGeneratorAllScreenBanner is also read by the QR link and QR text
                        // cases, so one config value drives all three generator screens.
                        int mode = AdsRemoteConfig.qrGeneratorAllScreenBanner;
                        if (mode == 1) {
                            AdView bannerView = (AdView) adView.element;
                            UpcEBinding binding11 = activity.binding;
                            Intrinsics.checkNotNull(binding11);
                            // Width in dp comes from banner's pixel width divided by density. For
                            // example, 1440 px at 3.5 gives 411.43, truncated to 411.
                            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (binding11.banner.getWidth() / activity.getResources().getDisplayMetrics().density));
                            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                            Intrinsics.checkNotNullParameter(bannerView, "adView");
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                            if (showNoAdView) {
                                UpcEBinding binding12 = activity.binding;
                                Intrinsics.checkNotNull(binding12);
                                // On this screen the placeholder is the binding's noAdNative view.
                                binding12.noAdNative.setVisibility(0);
                            }
                        } else if (mode == 2) {
                            // As on other screens, mode 2 shows the placeholder before the manager
                            // is checked, so a null manager still leaves it visible.
                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                            if (showNoAdView) {
                                UpcEBinding binding13 = activity.binding;
                                Intrinsics.checkNotNull(binding13);
                                binding13.noAdNative.setVisibility(0);
                            }
                            AdManager adManager = SplashActivity.adManager;
                if (adManager != null) {
                                UpcEBinding binding14 = activity.binding;
                                Intrinsics.checkNotNull(binding14);
                                // loadActivityBanner receives the banner container. The Ref's
                                // AdView is not passed, and it stays as a child added earlier.
                                adManager.loadActivityBanner(activity, binding14.banner);
                            }
                        } else {
                            UpcEBinding binding15 = activity.binding;
                            Intrinsics.checkNotNull(binding15);
                            // For an unknown mode, both banner and noAdNative are hidden.
                            binding15.banner.setVisibility(8);
                            UpcEBinding binding16 = activity.binding;
                            Intrinsics.checkNotNull(binding16);
                            binding16.noAdNative.setVisibility(8);
                        }
                    } else {
                        // billingReady is true, so both views are hidden and the config mode is
                        // never read.
                        UpcEBinding binding17 = activity.binding;
                        Intrinsics.checkNotNull(binding17);
                        binding17.banner.setVisibility(8);
                        UpcEBinding binding18 = activity.binding;
                        Intrinsics.checkNotNull(binding18);
                        binding18.noAdNative.setVisibility(8);
                    }
                }
            return;
            }
            // QR link screen. Its container is bannerQrGenerator, and it shares
            // qrGeneratorAllScreenBanner with the barcode and QR text screens.
            case 3: {
                QrLinkActivity activity = (QrLinkActivity) owner;
                Ref.ObjectRef adView = (Ref.ObjectRef) this.adView;
                int i = QrLinkActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // adAttached guard. It is set just after the add, so only the first layout pass
                // with a non-null binding reaches the config below.
                if (!activity.adAttached) {
                    QrLinkFragmentBinding binding19 = activity.binding;
                    Intrinsics.checkNotNull(binding19);
                    // Adding the view a second time would throw IllegalStateException, because the
                    // view would already have this container as its parent. The guard above
                    // prevents that.
                    binding19.bannerQrGenerator.addView((View) adView.element);
                    activity.adAttached = true;
                    if (!BillingManager.billingReady) {
                        int mode = AdsRemoteConfig.qrGeneratorAllScreenBanner;
                        if (mode == 1) {
                            AdView bannerView = (AdView) adView.element;
                            QrLinkFragmentBinding binding20 = activity.binding;
                            Intrinsics.checkNotNull(binding20);
                            // The dp width is measured on bannerQrGenerator and truncated toward
                            // zero. For example, 1080 px at density 3.0 gives exactly 360.
                            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (binding20.bannerQrGenerator.getWidth() / activity.getResources().getDisplayMetrics().density));
                            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                            Intrinsics.checkNotNullParameter(bannerView, "adView");
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                            if (showNoAdView) {
                                // noAdNative is cast to RelativeLayout before setVisibility. That
                                // throws ClassCastException if the binding holds another view
                                // type, even though setVisibility is available on any View.
                                QrLinkFragmentBinding binding21 = activity.binding;
                                Intrinsics.checkNotNull(binding21);
                                ((RelativeLayout) binding21.noAdNative).setVisibility(0);
                            }
                        } else if (mode == 2) {
                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                            if (showNoAdView) {
                                QrLinkFragmentBinding binding22 = activity.binding;
                                Intrinsics.checkNotNull(binding22);
                                ((RelativeLayout) binding22.noAdNative).setVisibility(0);
                            }
                            // A null static manager skips loading, while the placeholder set just
                            // above stays visible.
                            AdManager adManager = SplashActivity.adManager;
                if (adManager != null) {
                                QrLinkFragmentBinding binding23 = activity.binding;
                                Intrinsics.checkNotNull(binding23);
                                adManager.loadActivityBanner(activity, binding23.bannerQrGenerator);
                            }
                        } else {
                            // For any mode other than 1 or 2, both bannerQrGenerator and the
                            // placeholder become GONE.
                            QrLinkFragmentBinding binding24 = activity.binding;
                            Intrinsics.checkNotNull(binding24);
                            binding24.bannerQrGenerator.setVisibility(8);
                            QrLinkFragmentBinding binding25 = activity.binding;
                            Intrinsics.checkNotNull(binding25);
                            ((RelativeLayout) binding25.noAdNative).setVisibility(8);
                        }
                    } else {
                        // billingReady is true, so the same two views are hidden without
                        // consulting the mode.
                        QrLinkFragmentBinding binding26 = activity.binding;
                        Intrinsics.checkNotNull(binding26);
                        binding26.bannerQrGenerator.setVisibility(8);
                        QrLinkFragmentBinding binding27 = activity.binding;
                        Intrinsics.checkNotNull(binding27);
                        ((RelativeLayout) binding27.noAdNative).setVisibility(8);
                    }
                }
            return;
            }
            // QR text screen using BarcodeFragmentBinding. Its container is banner and its
            // placeholder is noAdNative, cast to RelativeLayout as on the QR link screen.
            case 4: {
                QrTextActivity activity = (QrTextActivity) owner;
                Ref.ObjectRef adView = (Ref.ObjectRef) this.adView;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // adAttached guard. If checkNotNull throws on a null binding, the flag stays unset
                // and a later pass retries.
                if (!activity.adAttached) {
                    BarcodeFragmentBinding binding28 = activity.binding;
                    Intrinsics.checkNotNull(binding28);
                    binding28.banner.addView((View) adView.element);
                    activity.adAttached = true;
                    if (!BillingManager.billingReady) {
                        // This is the same config read as the other two generator screens, so they
                        // always take the same branch together.
                        int mode = AdsRemoteConfig.qrGeneratorAllScreenBanner;
                        if (mode == 1) {
                            AdView bannerView = (AdView) adView.element;
                            BarcodeFragmentBinding binding29 = activity.binding;
                            Intrinsics.checkNotNull(binding29);
                            // For example, a banner 1080 px wide at density 2.625 is 411.43 dp, so
                            // 411 is passed as the width.
                            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (binding29.banner.getWidth() / activity.getResources().getDisplayMetrics().density));
                            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                            Intrinsics.checkNotNullParameter(bannerView, "adView");
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                            if (showNoAdView) {
                                // The RelativeLayout cast here has the same ClassCastException
                                // risk as on the QR link screen if the layout type differs.
                                BarcodeFragmentBinding binding30 = activity.binding;
                                Intrinsics.checkNotNull(binding30);
                                ((RelativeLayout) binding30.noAdNative).setVisibility(0);
                            }
                        } else if (mode == 2) {
                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                            if (showNoAdView) {
                                BarcodeFragmentBinding binding31 = activity.binding;
                                Intrinsics.checkNotNull(binding31);
                                ((RelativeLayout) binding31.noAdNative).setVisibility(0);
                            }
                            // As on the other screens, the manager is read only when this pass
                            // runs. A null value leaves the container visible and unloaded.
                            AdManager adManager = SplashActivity.adManager;
                if (adManager != null) {
                                BarcodeFragmentBinding binding32 = activity.binding;
                                Intrinsics.checkNotNull(binding32);
                                adManager.loadActivityBanner(activity, binding32.banner);
                            }
                        } else {
                            // For an unknown mode, the banner and the placeholder are both set to
                            // GONE (8).
                            BarcodeFragmentBinding binding33 = activity.binding;
                            Intrinsics.checkNotNull(binding33);
                            binding33.banner.setVisibility(8);
                            BarcodeFragmentBinding binding34 = activity.binding;
                            Intrinsics.checkNotNull(binding34);
                            ((RelativeLayout) binding34.noAdNative).setVisibility(8);
                        }
                    } else {
                        // billingReady is true, so both views are hidden.
                        BarcodeFragmentBinding binding35 = activity.binding;
                        Intrinsics.checkNotNull(binding35);
                        binding35.banner.setVisibility(8);
                        BarcodeFragmentBinding binding36 = activity.binding;
                        Intrinsics.checkNotNull(binding36);
                        ((RelativeLayout) binding36.noAdNative).setVisibility(8);
                    }
                }
            return;
            }
            // TalreNix fragment screen. It is the only case where owner is a fragment, so it gets
            // its context through requireContext and getActivity, and it calls loadFragmentBanner.
            case 5: {
                TalreNixFragment fragment = (TalreNixFragment) owner;
                Ref.ObjectRef adView = (Ref.ObjectRef) this.adView;
                int i = TalreNixFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // pendingFlag is this screen's guard. It is false on the first pass and set to
                // true right after the add below.
                if (!fragment.pendingFlag) {
                    TalreNixBinding binding37 = fragment.binding;
                    Intrinsics.checkNotNull(binding37);
                    // The view goes into bannerContainer before the billing and two-level config
                    // checks, so it stays a child even when the container is hidden.
                    binding37.bannerContainer.addView((View) adView.element);
                    fragment.pendingFlag = true;
                    if (!BillingManager.billingReady) {
                        // As in case 0, talreNixNativeOrBanner must equal 2 before
                        // talreNixBannerAdmobOrApplovin is consulted. Any other value hides both
                        // views.
                        if (AdsRemoteConfig.talreNixNativeOrBanner == 2) {
                            int mode = AdsRemoteConfig.talreNixBannerAdmobOrApplovin;
                            if (mode == 1) {
                                AdView bannerView = (AdView) adView.element;
                                TalreNixBinding binding38 = fragment.binding;
                                Intrinsics.checkNotNull(binding38);
                                // The fragment's own Resources supply the density. For example,
                                // 1080 px at density 2.75 gives 392 dp.
                                int adWidth = (int) (binding38.bannerContainer.getWidth() / fragment.getResources().getDisplayMetrics().density);
                                // requireContext throws IllegalStateException if the fragment is
                                // no longer attached when the layout pass runs.
                                AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(fragment.requireContext(), adWidth);
                                Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                                Intrinsics.checkNotNullParameter(bannerView, "adView");
                                com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                                Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                                if (showNoAdView) {
                                    TalreNixBinding binding39 = fragment.binding;
                                    Intrinsics.checkNotNull(binding39);
                                    // The placeholder here is named noAdView.
                                    binding39.noAdView.setVisibility(0);
                                }
                            } else if (mode == 2) {
                                Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                                if (showNoAdView) {
                                    TalreNixBinding binding40 = fragment.binding;
                                    Intrinsics.checkNotNull(binding40);
                                    binding40.noAdView.setVisibility(0);
                                }
                                AdManager adManager = SplashActivity.adManager;
                if (adManager != null) {
                                    // getActivity returns null once the fragment is detached.
                                    // Whatever it returns is passed unchanged to
                                    // loadFragmentBanner.
                                    FragmentActivity activity = fragment.getActivity();
                                    TalreNixBinding binding41 = fragment.binding;
                                    Intrinsics.checkNotNull(binding41);
                                    // loadFragmentBanner is called instead of loadActivityBanner,
                                    // with bannerContainer as the target.
                                    adManager.loadFragmentBanner(activity, binding41.bannerContainer);
                                }
                            } else {
                                TalreNixBinding binding42 = fragment.binding;
                                Intrinsics.checkNotNull(binding42);
                                // A mode other than 1 or 2 hides both bannerContainer and
                                // noAdView.
                                binding42.bannerContainer.setVisibility(8);
                                TalreNixBinding binding43 = fragment.binding;
                                Intrinsics.checkNotNull(binding43);
                                binding43.noAdView.setVisibility(8);
                            }
                        } else {
                            // Reached when talreNixNativeOrBanner is not 2. Both views are hidden
                            // without reading the banner mode.
                            TalreNixBinding binding44 = fragment.binding;
                            Intrinsics.checkNotNull(binding44);
                            binding44.bannerContainer.setVisibility(8);
                            TalreNixBinding binding45 = fragment.binding;
                            Intrinsics.checkNotNull(binding45);
                            binding45.noAdView.setVisibility(8);
                        }
                    } else {
                        // billingReady is true, so both views are hidden before either config
                        // value is read.
                        TalreNixBinding binding46 = fragment.binding;
                        Intrinsics.checkNotNull(binding46);
                        binding46.bannerContainer.setVisibility(8);
                        TalreNixBinding binding47 = fragment.binding;
                        Intrinsics.checkNotNull(binding47);
                        binding47.noAdView.setVisibility(8);
                    }
                }
            return;
            }
            // Direct chat screen. Its container is bannerDirectChat, its config is
            // directChatTopBanner and its placeholder is noAdBanner.
            case 6: {
                DirectChatActivity activity = (DirectChatActivity) owner;
                Ref.ObjectRef adView = (Ref.ObjectRef) this.adView;
                int i = DirectChatActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // isLoading serves as this screen's guard. It is set only after a successful add,
                // so a null binding leaves it false for a retry.
                if (!activity.isLoading) {
                    DirectChatFragmentBinding binding48 = activity.binding;
                    if (binding48 != null) {
                        binding48.bannerDirectChat.addView((View) adView.element);
                        activity.isLoading = true;
                        if (!BillingManager.billingReady) {
                            // directChatTopBanner: 1 sizes the AdView, 2 uses the shared manager,
                            // and any other value hides both views.
                            int mode = AdsRemoteConfig.directChatTopBanner;
                            if (mode == 1) {
                                AdView bannerView = (AdView) adView.element;
                                DirectChatFragmentBinding binding49 = activity.binding;
                                if (binding49 != null) {
                                    // Same conversion on bannerDirectChat. For example, 1200 px at
                                    // density 2.0 gives 600 dp.
                                    AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (binding49.bannerDirectChat.getWidth() / activity.getResources().getDisplayMetrics().density));
                                    Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                                    Intrinsics.checkNotNullParameter(bannerView, "adView");
                                    com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                                    Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                    Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                                    if (showNoAdView) {
                                        DirectChatFragmentBinding binding50 = activity.binding;
                                        if (binding50 != null) {
                                            // The placeholder is shown after the size call, only
                                            // when showNoAdView is true.
                                            binding50.noAdBanner.setVisibility(0);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else if (mode == 2) {
                                // In mode 2 the placeholder is shown before the manager check, as
                                // on the other screens.
                                Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                                if (showNoAdView) {
                                    DirectChatFragmentBinding binding51 = activity.binding;
                                    if (binding51 != null) {
                                        binding51.noAdBanner.setVisibility(0);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                AdManager adManager = SplashActivity.adManager;
                if (adManager != null) {
                                    DirectChatFragmentBinding binding52 = activity.binding;
                                    if (binding52 != null) {
                                        // The manager receives the bannerDirectChat container
                                        // after the binding is checked again.
                                        adManager.loadActivityBanner(activity, binding52.bannerDirectChat);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                // For an unknown mode, bannerDirectChat and noAdBanner both become
                                // GONE.
                                DirectChatFragmentBinding binding53 = activity.binding;
                                if (binding53 != null) {
                                    binding53.bannerDirectChat.setVisibility(8);
                                    DirectChatFragmentBinding binding54 = activity.binding;
                                    if (binding54 != null) {
                                        binding54.noAdBanner.setVisibility(8);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            // billingReady is true, so both views are hidden.
                            DirectChatFragmentBinding binding55 = activity.binding;
                            if (binding55 != null) {
                                binding55.bannerDirectChat.setVisibility(8);
                                DirectChatFragmentBinding binding56 = activity.binding;
                                if (binding56 != null) {
                                    binding56.noAdBanner.setVisibility(8);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        // Reached on a null binding at the first read. Nothing has been added, and
                        // isLoading is still false.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            return;
            }
            // Recent status screen. Its container is bannerContainer, its placeholder is noAdView,
            // and its config is recentScreenBanner.
            case 7: {
                RecentStatusActivity1 activity = (RecentStatusActivity1) owner;
                Ref.ObjectRef adView = (Ref.ObjectRef) this.adView;
                RecentStatusActivity1.Companion companion = RecentStatusActivity1.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // adAttached guard. It is false until the view is added, then true for every later
                // pass.
                if (!activity.adAttached) {
                    RecentStatusBinding binding57 = activity.binding;
                    if (binding57 != null) {
                        // The view is added before billingReady or recentScreenBanner are checked.
                        binding57.bannerContainer.addView((View) adView.element);
                        activity.adAttached = true;
                        if (!BillingManager.billingReady) {
                            // recentScreenBanner picks the branch: 1 for sizing the AdView, 2 for
                            // the shared manager, and anything else hides both views.
                            int mode = AdsRemoteConfig.recentScreenBanner;
                            if (mode == 1) {
                                AdView bannerView = (AdView) adView.element;
                                RecentStatusBinding binding58 = activity.binding;
                                if (binding58 != null) {
                                    // The dp width is the pixel width divided by density,
                                    // truncated. For example, 1080 px at density 2.625 gives 411.
                                    AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (binding58.bannerContainer.getWidth() / activity.getResources().getDisplayMetrics().density));
                                    Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                                    Intrinsics.checkNotNullParameter(bannerView, "adView");
                                    com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                                    Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                    Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                                    if (showNoAdView) {
                                        RecentStatusBinding binding59 = activity.binding;
                                        if (binding59 != null) {
                                            binding59.noAdView.setVisibility(0);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else if (mode == 2) {
                                Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                                if (showNoAdView) {
                                    // Shown before the manager check, so the placeholder appears
                                    // even when adManager is null.
                                    RecentStatusBinding binding60 = activity.binding;
                                    if (binding60 != null) {
                                        binding60.noAdView.setVisibility(0);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                AdManager adManager = SplashActivity.adManager;
                if (adManager != null) {
                                    RecentStatusBinding binding61 = activity.binding;
                                    if (binding61 != null) {
                                        // The manager receives this screen's bannerContainer,
                                        // after the binding is checked again.
                                        adManager.loadActivityBanner(activity, binding61.bannerContainer);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                // A mode other than 1 or 2 sets both views to GONE.
                                RecentStatusBinding binding62 = activity.binding;
                                if (binding62 != null) {
                                    binding62.bannerContainer.setVisibility(8);
                                    RecentStatusBinding binding63 = activity.binding;
                                    if (binding63 != null) {
                                        binding63.noAdView.setVisibility(8);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            // billingReady is true, so both views are hidden regardless of
                            // recentScreenBanner.
                            RecentStatusBinding binding64 = activity.binding;
                            if (binding64 != null) {
                                binding64.bannerContainer.setVisibility(8);
                                RecentStatusBinding binding65 = activity.binding;
                                if (binding65 != null) {
                                    binding65.noAdView.setVisibility(8);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            return;
            }
            // Saved status screen, matching the recent status case step for step except that the
            // mode comes from savedStatusScreenBanner.
            case 8: {
                SaveStatusActivity1 activity = (SaveStatusActivity1) owner;
                Ref.ObjectRef adView = (Ref.ObjectRef) this.adView;
                SaveStatusActivity1.Companion companion = SaveStatusActivity1.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // adAttached guard. A null binding throws before the flag is set, so a later pass
                // can still attach the view.
                if (!activity.adAttached) {
                    SaveStatusBinding binding66 = activity.binding;
                    if (binding66 != null) {
                        binding66.bannerContainer.addView((View) adView.element);
                        activity.adAttached = true;
                        if (!BillingManager.billingReady) {
                            // savedStatusScreenBanner chooses the branch: 1 sizes the AdView, 2
                            // uses adManager, and any other value hides both views.
                            int mode = AdsRemoteConfig.savedStatusScreenBanner;
                            if (mode == 1) {
                                AdView bannerView = (AdView) adView.element;
                                SaveStatusBinding binding67 = activity.binding;
                                if (binding67 != null) {
                                    // For example, a container 720 px wide at density 1.5 gives
                                    // 480 dp.
                                    AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (binding67.bannerContainer.getWidth() / activity.getResources().getDisplayMetrics().density));
                                    Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                                    Intrinsics.checkNotNullParameter(bannerView, "adView");
                                    com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                                    Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                    Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                                    if (showNoAdView) {
                                        SaveStatusBinding binding68 = activity.binding;
                                        if (binding68 != null) {
                                            binding68.noAdView.setVisibility(0);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else if (mode == 2) {
                                Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                                if (showNoAdView) {
                                    // In mode 2 the placeholder becomes visible before, and
                                    // independently of, the manager load.
                                    SaveStatusBinding binding69 = activity.binding;
                                    if (binding69 != null) {
                                        binding69.noAdView.setVisibility(0);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                AdManager adManager = SplashActivity.adManager;
                if (adManager != null) {
                                    SaveStatusBinding binding70 = activity.binding;
                                    if (binding70 != null) {
                                        // The manager is given bannerContainer, not the Ref's
                                        // AdView.
                                        adManager.loadActivityBanner(activity, binding70.bannerContainer);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                SaveStatusBinding binding71 = activity.binding;
                                if (binding71 != null) {
                                    binding71.bannerContainer.setVisibility(8);
                                    SaveStatusBinding binding72 = activity.binding;
                                    if (binding72 != null) {
                                        binding72.noAdView.setVisibility(8);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        } else {
                            // billingReady is true, so both views are hidden.
                            SaveStatusBinding binding73 = activity.binding;
                            if (binding73 != null) {
                                binding73.bannerContainer.setVisibility(8);
                                SaveStatusBinding binding74 = activity.binding;
                                if (binding74 != null) {
                                    binding74.noAdView.setVisibility(8);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        // Reached when binding was null on the first read. The view was not added,
                        // and the flag is still false.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            return;
            }
            // Handles every kind not matched above, including negative values and values above 8,
            // by treating owner as a WhatsGalleryActivity1.
            default: {
                WhatsGalleryActivity1 activity = (WhatsGalleryActivity1) owner;
                Ref.ObjectRef adView = (Ref.ObjectRef) this.adView;
                int i = WhatsGalleryActivity1.defaultPosition;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // adLoaded is this screen's guard. It is set right after the add, before billing
                // or config are read.
                if (!activity.adLoaded) {
                    // Views are reached through getBinding() rather than the field-and-check
                    // pattern, so this case has no binding-null branches of its own.
                    activity.getBinding().bannerContainer.addView((View) adView.element);
                    activity.adLoaded = true;
                    if (!BillingManager.billingReady) {
                        // whatsGalleryBottomBanner: 1 sizes the AdView, 2 delegates to adManager,
                        // and any other value hides bannerContainer and noAdView.
                        int mode = AdsRemoteConfig.whatsGalleryBottomBanner;
                        if (mode == 1) {
                            AdView bannerView = (AdView) adView.element;
                            // For example, 1080 px at density 3.0 gives a 360 dp width for the
                            // size request.
                            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (activity.getBinding().bannerContainer.getWidth() / activity.getResources().getDisplayMetrics().density));
                            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                            Intrinsics.checkNotNullParameter(bannerView, "adView");
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                            if (showNoAdView) {
                                activity.getBinding().noAdView.setVisibility(0);
                            }
                        } else if (mode == 2) {
                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                            if (showNoAdView) {
                                // Shown before the manager is read, so the placeholder stays
                                // visible even if adManager is null.
                                activity.getBinding().noAdView.setVisibility(0);
                            }
                            AdManager adManager = SplashActivity.adManager;
                if (adManager != null) {
                                // The shared manager loads into bannerContainer. A null manager
                                // leaves the container visible with only the view added above.
                                adManager.loadActivityBanner(activity, activity.getBinding().bannerContainer);
                            }
                        } else {
                            // For an unknown mode, both views become GONE.
                            activity.getBinding().bannerContainer.setVisibility(8);
                            activity.getBinding().noAdView.setVisibility(8);
                        }
                    } else {
                        // billingReady is true, so both views are hidden before the mode is read.
                        activity.getBinding().bannerContainer.setVisibility(8);
                        activity.getBinding().noAdView.setVisibility(8);
                    }
                }
            return;
            }
        }
    }

    /**
     * The constructor only stores its arguments. It does not check kind against the owner's type,
     * and it does not check that the holder's element is set; both surface only when
     * onGlobalLayout runs.
     */
    public AdLayoutListener2(Object owner, Ref.ObjectRef adView, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.adView = adView;
    }
}
