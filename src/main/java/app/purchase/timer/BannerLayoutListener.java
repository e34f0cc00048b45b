/*
 * Runs once per host screen, after that screen's first layout pass. The listener keeps a host
 * object, a shared holder for a banner view and a screen index; onGlobalLayout uses the index to
 * cast the host to one of twelve screen types, eleven fixed cases plus a default. Each branch
 * checks a boolean on the host, attaches the held view to that screen's container and sets the
 * flag, so later layout passes do nothing. Most branches then read BillingManager.billingReady and
 * a per-screen integer from AdsRemoteConfig: 1 sizes the held AdView to the container width and
 * passes it to g_2.j, 2 hands the container to SplashActivity.adManager, and any other value hides
 * the container. Hosts that keep a binding must have it assigned before layout, because a null
 * binding throws inside the callback.
 */
package app.purchase.timer;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.Activities.IntroScreenActivity;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.StylishTextFontActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScanHistory;
import com.miravel.pdf.maker.ui_main.scan_fragment.ScanFragment;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrChatActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrLocationActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrWifiActivity;
import com.miravel.pdf.maker.ui_main.settings_fragment.SettingsFragment;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whatscan.SurveyActivity;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.solvavo.whatscan.ui.duplicate_files.DuplicateFilesActivity1;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import androidx.fragment.app.FragmentActivity;

import ads.AdmobBannerListener;
import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import app.ads.AdManager;
import app.ui.binding.ModeAwareBinding;
import app.ui.binding.QrChatBinding;
import app.ui.binding.QrHistoryFragmentBinding;
import app.ui.binding.QrLocationFragmentBinding;
import app.ui.binding.QrWifiFragmentBinding;
import app.ui.binding.ScanFragmentBinding;
import app.ui.binding.SettingsFragmentBinding;
import app.ui.binding.DuplicateFilesBinding;
import app.ui.effects.BannerAdListener;
import kotlin.jvm.internal.Ref;
import preferences.ViewFinder;

/**
 * Adds the held banner view to its host screen once layout has run, then loads the
 * banner from the ad network configured for that screen.
 */
public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // selects which host screen onGlobalLayout handles
    public final int screenIndex;
    /**
     * Screen instance the callback works on. It is typed as Object so one listener class can serve
     * every screen, and onGlobalLayout casts it to the type that matches screenIndex. A host whose
     * type does not match its index throws ClassCastException on the first layout pass, not when
     * the listener is built.
     */
    public final Object host;
    /**
     * Kotlin mutable box holding the banner view. Its element is read when the callback runs, not
     * when the listener is built, so the caller may fill or replace it until then. Every branch
     * adds element to a container, so it must not already have a parent. Branches that take the
     * value-1 path, and the splash branch always, cast element to AdView.
     */
    public final Ref.ObjectRef adView;

    /**
     * Only stores the three arguments and checks none of them. A null host or holder shows up
     * later, as the Intrinsics null check failing inside onGlobalLayout.
     */
    public BannerLayoutListener(Object host, Ref.ObjectRef adView, int screenIndex) {
        this.screenIndex = screenIndex;
        this.host = host;
        this.adView = adView;


    }
    /**
     * The view tree calls this after every global layout, which can happen many times for one
     * screen; the per-host flag checked in each branch is what limits the work to the first call.
     * Doing the work here rather than at construction matters because a container's getWidth() is
     * zero until layout has measured it, and every AdView size below is derived from that width.
     * Each case ends in return, so no branch falls into the next.
     */
    @Override
    public void onGlobalLayout() {
        // Indexes 0 to 10 pick fixed screen types. Any other value, including negative ones and
        // values above 10, reaches default and is treated as a DuplicateFilesActivity1 host.
        switch (screenIndex) {
            case 0: {
                // Intro screen: the banner goes into the RelativeLayout with id banner2, which is
                // looked up with findViewById at each use rather than cached, so every lookup
                // returns the same view from the current content layout.
                IntroScreenActivity introScreenActivity = (IntroScreenActivity) host;
                Ref.ObjectRef adViewHolder = adView;

                int startPage = IntroScreenActivity.START_PAGE;
                // Both Intrinsics parameter checks throw at once if the host or the holder is
                // null. The quoted strings are only the names shown in the exception message and
                // do not affect behaviour.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                    introScreenActivity,
                    "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adViewHolder, "$adView");
                // visitedFlag is set right after addView. Without it the next layout pass would
                // add the same view again, and Android throws IllegalStateException when a view
                // that already has a parent is added to another group.
                if (!introScreenActivity.visitedFlag) {
                    ((RelativeLayout) introScreenActivity.findViewById(R.id.banner2)).addView((View) adViewHolder.element);
                    // Setting the flag before any ad decision means the attach is not retried on
                    // this host instance, even when the branches below end up hiding banner2.
                    introScreenActivity.visitedFlag = true;

                    // When billingReady is true, banner2 is hidden and no ad request is made. The
                    // held view has still been attached above, so it stays in banner2 but out of
                    // sight.
                    if (!BillingManager.billingReady) {
                        // introBannerAdmobOrApplovin chooses the path: 1 loads the held view as an
                        // AdView, 2 delegates to the shared AdManager, and any other value, such
                        // as 0, hides banner2.
                        if (AdsRemoteConfig.introBannerAdmobOrApplovin == 1) {
                            AdView bannerView = (AdView) adViewHolder.element;
                            // Width in pixels is divided by the screen density to get dp, then the
                            // int cast truncates it. For example, a 1080 px wide banner2 at
                            // density 2.75 gives 392.72, so 392 dp is passed for the anchored
                            // adaptive size in the current orientation.
                            AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(introScreenActivity, (int) (((RelativeLayout) introScreenActivity.findViewById(R.id.banner2)).getWidth() / introScreenActivity.getResources().getDisplayMetrics().density));
                            // Throws if the size call returns null. The quoted text is only the
                            // exception message, so it never changes the size that is used.
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                getCurrentOrientationAnchoredAdaptiveBannerAdSize,
                                "getCurrentOrientationAnc…nnerAdSize(this, adWidth)"
                            );
                            // sets ad unit, listener and size on the AdMob banner and loads it
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, getCurrentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                        } else {
                            if (AdsRemoteConfig.introBannerAdmobOrApplovin == 2) {
                                // SplashActivity.adManager is a static field read at this moment.
                                // If it is still null, nothing loads and banner2 keeps its current
                                // visibility, because this branch has no else that hides it.
                                AdManager adManager = SplashActivity.adManager;
                                if (adManager != null) {
                                    adManager.loadActivityBanner(introScreenActivity, (RelativeLayout) introScreenActivity.findViewById(R.id.banner2));
                                }
                            } else {
                                // 8 is View.GONE, so banner2 takes no layout space at all, not
                                // merely an empty band.
                                introScreenActivity.findViewById(R.id.banner2).setVisibility(8);
                            }
                        }
                    } else {
                        // The billing case uses the same GONE value, so a screen where
                        // billingReady is set looks the same as one whose config value is neither
                        // 1 nor 2.
                        introScreenActivity.findViewById(R.id.banner2).setVisibility(8);
                    }
                }

                return;
            }
            case 1: {
                // Splash screen differs from the others: it has no billing check and no
                // remote-config choice, so once its flag is clear it always loads the held view as
                // an AdView.
                SplashActivity splashActivity = (SplashActivity) host;
                Ref.ObjectRef adViewHolder = adView;

                // Companion is read into a local that nothing below uses; the branch still goes
                // straight on to the same null checks as the other screens.
                SplashActivity.Companion companion = SplashActivity.Companion;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                    splashActivity,
                    "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adViewHolder, "$adView");
                // adsReady guards the single attach here too. It is set before the container is
                // made visible and before the ad loads, so a layout pass caused by those changes
                // finds the flag already set and returns.
                if (!splashActivity.adsReady) {
                    splashActivity.getBinding().bannerContainer.addView((View) adViewHolder.element);
                    splashActivity.adsReady = true;
                    // 0 is View.VISIBLE. This screen shows bannerContainer explicitly, so the
                    // container may start hidden in the layout and still appear once the banner is
                    // attached.
                    splashActivity.getBinding().bannerContainer.setVisibility(0);

                    // The element is cast to AdView with no config check, so on this screen the
                    // holder must always contain an AdView or the cast throws ClassCastException.
                    BaseAdView baseAdView = (AdView) adViewHolder.element;
                    // Same pixel-to-dp conversion as the intro screen, but measured on the
                    // binding's bannerContainer; for example, 720 px at density 2.0 gives 360 dp.
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(splashActivity, (int) (splashActivity.getBinding().bannerContainer.getWidth() / splashActivity.getResources().getDisplayMetrics().density));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                        adSize,
                        "getCurrentOrientationAnc…nnerAdSize(this, adWidth)"
                    );
                    // The unit id, a new listener and the adaptive size are all assigned before
                    // loadAd is called, so the request uses the width measured in this layout
                    // pass.
                    baseAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                    // A fresh AdmobBannerListener is created on each run; since the flag lets this
                    // run once per host instance, each splash instance gets one listener.
                    baseAdView.setAdListener(new AdmobBannerListener());
                    baseAdView.setAdSize(adSize);

                    // The request is built with no extras; the check that follows only guards
                    // against a null result from the builder.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                        adRequest,
                        "Builder().build()"
                    );
                    baseAdView.loadAd(adRequest);
                }

                return;
            }
            case 2: {
                // The PIN screen uses bannerAdded as its attach-once flag and places the held view
                // in rowOne of its binding, which is ModeAwareBinding here.
                WhatScanWithPinActivity pinActivity = (WhatScanWithPinActivity) host;
                Ref.ObjectRef adViewHolder = adView;
                int requestCode = WhatScanWithPinActivity.CLASS_INIT;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                    pinActivity,
                    "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adViewHolder, "$adView");
                if (!pinActivity.bannerAdded) {
                    // binding is read from the host again before each use. A null at any read
                    // throws UninitializedPropertyAccessException through Intrinsics, so the host
                    // must assign binding before its first layout pass and keep it set.
                    ModeAwareBinding binding = pinActivity.binding;
                    if (binding != null) {
                        binding.rowOne.addView((View) adViewHolder.element);

                        // The flag is set only after the binding read succeeds, so if binding was
                        // null the exception leaves bannerAdded false and the next layout pass
                        // tries again.
                        pinActivity.bannerAdded = true;
                        // On this screen adsSkipped, not BillingManager.billingReady, decides
                        // whether any banner loads; when it is true, rowFive is hidden and rowOne
                        // keeps the held view.
                        if (!pinActivity.adsSkipped) {
                            // The remote-config value is only the fallback for getInt; a stored
                            // int under the preferences key wins whenever one is saved. For
                            // example, a config value of 2 with a stored 1 takes the AdView path.
                            int bannerNetwork = AdsRemoteConfig.whatsWebPinBannerAdmobOrApplovin;
                            SharedPreferences preferences = ViewFinder.prefs;
                            // A null ViewFinder.prefs ends this callback with an exception,
                            // so it must be set before the first layout pass.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(preferences);
                            // A stored or fallback value of 1 loads the held view as an AdView,
                            // sized from rowOne's measured width.
                            if (preferences.getInt("WhatsWebPin_Banner_Admob_or_Applovin", bannerNetwork) == 1) {
                                AdView bannerView = (AdView) adViewHolder.element;
                                ModeAwareBinding binding2 = pinActivity.binding;
                                if (binding2 != null) {
                                    AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(pinActivity, (int) (binding2.rowOne.getWidth() / pinActivity.getResources().getDisplayMetrics().density));
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                        getCurrentOrientationAnchoredAdaptiveBannerAdSize,
                                        "getCurrentOrientationAnc…nnerAdSize(this, adWidth)"
                                    );
                                    // Sizing and the g_2.j call mirror the intro screen, with
                                    // rowOne's width as the source of the adaptive size.
                                    com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, getCurrentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                                } else {
                                    // throwUninitializedPropertyAccessException always throws, so
                                    // the throw null after it is never reached; it only ends the
                                    // branch for the compiler.
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                // The preference is read a second time with the same key and
                                // fallback. A value of 2 builds a separate MaxAdView; any other
                                // value hides rowFive.
                                int bannerNetwork2 = AdsRemoteConfig.whatsWebPinBannerAdmobOrApplovin;
                                SharedPreferences preferences2 = ViewFinder.prefs;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(preferences2);
                                if (preferences2.getInt("WhatsWebPin_Banner_Admob_or_Applovin", bannerNetwork2) == 2) {
                                    ModeAwareBinding binding3 = pinActivity.binding;
                                    if (binding3 != null) {
                                        // The message text names bannerQrGenerator, but the group
                                        // used here is rowOne; the text only appears if the check
                                        // fails.
                                        ViewGroup viewGroup = binding3.rowOne;
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                            viewGroup,
                                            "binding.bannerQrGenerator"
                                        );

                                        // Any exception from creating, sizing, attaching or
                                        // loading the MaxAdView is caught and dropped. Nothing
                                        // reaches the layout pass, and whatever was added before
                                        // the throw stays in place.
                                        try {
                                            // The MaxAdView's ad unit id comes from the string
                                            // resource R.string.Banner, and the activity is passed
                                            // as its context.
                                            String string1 = pinActivity.getString(R.string.Banner);
                                            MaxAdView maxAdView = new MaxAdView(string1, pinActivity);
                                            // The listener is set before the view is attached and
                                            // loaded, so BannerAdListener receives the result of
                                            // the load below.
                                            maxAdView.setListener(new BannerAdListener());

                                            MaxAdFormat format = MaxAdFormat.BANNER;
                                            // Height is the adaptive banner height for this
                                            // context in dp, converted to pixels; for example, a
                                            // 50 dp height at density 3.0 gives 150 px.
                                            int i = AppLovinSdkUtils.dpToPx(pinActivity, format.getAdaptiveSize(pinActivity).getHeight());

                                            // -1 is MATCH_PARENT for the width and 17 is
                                            // Gravity.CENTER, so the banner spans the row and is
                                            // centred within it.
                                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, i, 17);
                                            maxAdView.setLayoutParams(layoutParams);
                                            // As a colour, -1 is 0xFFFFFFFF, opaque white, drawn
                                            // behind the ad content.
                                            maxAdView.setBackgroundColor(-1);
                                            // The MaxAdView is added to rowOne after the held
                                            // view, so on this path rowOne holds two children.
                                            viewGroup.addView(maxAdView);

                                            // loadAd runs last, after the listener, layout params
                                            // and parent are all in place.
                                            maxAdView.loadAd();
                                        } catch (Exception e2) {
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    ModeAwareBinding binding4 = pinActivity.binding;
                                    if (binding4 != null) {
                                        // When the preference value is neither 1 nor 2, rowFive is
                                        // hidden rather than rowOne, which keeps the held view.
                                        binding4.rowFive.setVisibility(8);
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        } else {
                            ModeAwareBinding binding5 = pinActivity.binding;
                            if (binding5 != null) {
                                // The adsSkipped case hides the same rowFive as an unmatched
                                // config value, so both look the same on screen.
                                binding5.rowFive.setVisibility(8);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                return;
            }
            case 3: {
                // The stylish font screen reaches its views through getBinding().
                // stylishFontBottomBanner chooses the network, and noAdView is a companion view
                // shown beside the banner when configured.
                StylishTextFontActivity stylishActivity = (StylishTextFontActivity) host;
                Ref.ObjectRef adViewHolder = adView;
                int requestCode = StylishTextFontActivity.REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                    stylishActivity,
                    "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adViewHolder, "$adView");
                if (!stylishActivity.adsReady) {
                    stylishActivity.getBinding().bannerContainer.addView((View) adViewHolder.element);
                    // adsReady is set straight after the attach, so the billing and config reads
                    // below happen at most once per host instance.
                    stylishActivity.adsReady = true;

                    // When billingReady is true, both bannerContainer and noAdView are set to
                    // GONE, so the companion view cannot show without a banner.
                    if (!BillingManager.billingReady) {
                        if (AdsRemoteConfig.stylishFontBottomBanner == 1) {
                            AdView bannerView = (AdView) adViewHolder.element;

                            // The adaptive size comes from bannerContainer's width in dp; for
                            // example, 1440 px at density 3.5 gives 411.43, truncated to 411.
                            AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(stylishActivity, (int) (stylishActivity.getBinding().bannerContainer.getWidth() / stylishActivity.getResources().getDisplayMetrics().density));
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                getCurrentOrientationAnchoredAdaptiveBannerAdSize,
                                "getCurrentOrientationAnc…    adWidth\n            )"
                            );

                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, getCurrentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");

                            // showNoAdView is a boxed Boolean. It is null-checked before unboxing;
                            // when true, noAdView is made visible after the AdView load starts,
                            // and when false noAdView keeps the visibility the layout gave it.
                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                showNoAdView,
                                "showNoAdView"
                            );
                            if (showNoAdView.booleanValue()) {
                                stylishActivity.getBinding().noAdView.setVisibility(0);
                            }
                        } else {
                            // For value 2, noAdView is shown before the AdManager call, so it can
                            // be visible even when adManager is null and no banner loads.
                            if (AdsRemoteConfig.stylishFontBottomBanner == 2) {
                                Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                    showNoAdView,
                                    "showNoAdView"
                                );
                                if (showNoAdView.booleanValue()) {
                                    stylishActivity.getBinding().noAdView.setVisibility(0);
                                }
                                AdManager adManager = SplashActivity.adManager;
                                if (adManager != null) {
                                    adManager.loadActivityBanner(stylishActivity, stylishActivity.getBinding().bannerContainer);
                                }
                            } else {
                                // Any other value hides both bannerContainer and noAdView, so
                                // neither leaves an empty band.
                                stylishActivity.getBinding().bannerContainer.setVisibility(8);
                                stylishActivity.getBinding().noAdView.setVisibility(8);
                            }
                        }
                    } else {
                        stylishActivity.getBinding().bannerContainer.setVisibility(8);
                        stylishActivity.getBinding().noAdView.setVisibility(8);
                    }
                }

                return;
            }
            case 4: {
                // The scan history screen reads binding into a fresh local before each use. Every
                // read is checked on its own, so binding must stay non-null for the whole
                // callback.
                QrScanHistory scanHistory = (QrScanHistory) host;
                Ref.ObjectRef adViewHolder = adView;

                int noRequest = QrScanHistory.NO_REQUEST;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                    scanHistory,
                    "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adViewHolder, "$adView");
                if (!scanHistory.adsReady) {
                    QrHistoryFragmentBinding binding = scanHistory.binding;
                    if (binding != null) {
                        // The held view goes into banner2ScanHistory, and the flag is set only
                        // after this succeeds.
                        binding.banner2ScanHistory.addView((View) adViewHolder.element);

                        scanHistory.adsReady = true;

                        if (!BillingManager.billingReady) {
                            // qrScanningHistoryTopBanner picks the path; its companion view on
                            // this screen is noAdNative5.
                            if (AdsRemoteConfig.qrScanningHistoryTopBanner == 1) {
                                AdView bannerView = (AdView) adViewHolder.element;
                                QrHistoryFragmentBinding binding2 = scanHistory.binding;
                                if (binding2 != null) {
                                    // Sizing uses banner2ScanHistory's width in dp and the host as
                                    // the context, in the same way as the other activity screens.
                                    AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(scanHistory, (int) (binding2.banner2ScanHistory.getWidth() / scanHistory.getResources().getDisplayMetrics().density));
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                        getCurrentOrientationAnchoredAdaptiveBannerAdSize,
                                        "getCurrentOrientationAnc…    adWidth\n            )"
                                    );
                                    com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, getCurrentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                                    Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                        showNoAdView,
                                        "showNoAdView"
                                    );
                                    if (showNoAdView.booleanValue()) {
                                        QrHistoryFragmentBinding binding3 = scanHistory.binding;
                                        if (binding3 != null) {
                                            binding3.noAdNative5.setVisibility(0);
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                // Value 2 shows noAdNative5 when configured, then passes
                                // banner2ScanHistory to loadActivityBanner if adManager exists.
                                if (AdsRemoteConfig.qrScanningHistoryTopBanner == 2) {
                                    Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                        showNoAdView,
                                        "showNoAdView"
                                    );
                                    if (showNoAdView.booleanValue()) {
                                        QrHistoryFragmentBinding binding2 = scanHistory.binding;
                                        if (binding2 != null) {
                                            binding2.noAdNative5.setVisibility(0);
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        QrHistoryFragmentBinding binding3 = scanHistory.binding;
                                        if (binding3 != null) {
                                            adManager.loadActivityBanner(scanHistory, binding3.banner2ScanHistory);
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    // Any other value sets banner2ScanHistory and then noAdNative5
                                    // to GONE, each after its own binding check.
                                    QrHistoryFragmentBinding binding2 = scanHistory.binding;
                                    if (binding2 != null) {
                                        binding2.banner2ScanHistory.setVisibility(8);
                                        QrHistoryFragmentBinding binding3 = scanHistory.binding;
                                        if (binding3 != null) {
                                            binding3.noAdNative5.setVisibility(8);
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        } else {
                            // billingReady hides the same two views as an unmatched config value.
                            QrHistoryFragmentBinding binding2 = scanHistory.binding;
                            if (binding2 != null) {
                                binding2.banner2ScanHistory.setVisibility(8);
                                QrHistoryFragmentBinding binding3 = scanHistory.binding;
                                if (binding3 != null) {
                                    binding3.noAdNative5.setVisibility(8);
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                return;
            }
            case 5: {
                // Fragment host: resultPending serves as the attach-once flag, and the view goes
                // into banner of the fragment's nullable binding. checkNotNull throws
                // NullPointerException if that binding is null.
                ScanFragment scanFragment = (ScanFragment) host;
                Ref.ObjectRef adViewHolder = adView;

                ScanFragment.Companion companion = ScanFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                    scanFragment,
                    "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adViewHolder, "$adView");
                if (!scanFragment.resultPending) {
                    ScanFragmentBinding binding = scanFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.banner.addView((View) adViewHolder.element);

                    scanFragment.resultPending = true;

                    // This screen has two levels of config. scanFragmentNativeOrBanner must equal
                    // 2 before the banner network value is even read; any other value hides both
                    // banner and noAdView.
                    if (!BillingManager.billingReady) {
                        if (AdsRemoteConfig.scanFragmentNativeOrBanner == 2) {
                            // Only inside that gate does scanFragmentBannerAdmobOrApplovin choose
                            // between the AdView path for 1 and the AdManager path for 2.
                            if (AdsRemoteConfig.scanFragmentBannerAdmobOrApplovin == 1) {
                                AdView description = (AdView) adViewHolder.element;
                                ScanFragmentBinding binding2 = scanFragment.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);

                                // Fragment width in dp; for example, 720 px at density 2.0 gives
                                // 360. getResources() and requireContext() both need the fragment
                                // to be attached, and requireContext() throws
                                // IllegalStateException otherwise.
                                int i = (int) (binding2.banner.getWidth() / scanFragment.getResources().getDisplayMetrics().density);
                                AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(scanFragment.requireContext(), i);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                    getCurrentOrientationAnchoredAdaptiveBannerAdSize,
                                    "getCurrentOrientationAnc…equireContext(), adWidth)"
                                );
                                com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, description, getCurrentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");

                                Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                    showNoAdView,
                                    "showNoAdView"
                                );
                                if (showNoAdView.booleanValue()) {
                                    ScanFragmentBinding binding3 = scanFragment.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                                    binding3.noAdView.setVisibility(0);
                                }
                            } else {
                                if (AdsRemoteConfig.scanFragmentBannerAdmobOrApplovin == 2) {
                                    Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                        showNoAdView,
                                        "showNoAdView"
                                    );
                                    if (showNoAdView.booleanValue()) {
                                        ScanFragmentBinding binding2 = scanFragment.binding;
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                                        binding2.noAdView.setVisibility(0);
                                    }
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        // getActivity() can return null for a fragment that is not
                                        // attached; the value is passed on unchecked, and the
                                        // fragment variant loadFragmentBanner is used instead of
                                        // loadActivityBanner.
                                        FragmentActivity activity = scanFragment.getActivity();
                                        ScanFragmentBinding binding3 = scanFragment.binding;
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);

                                        adManager.loadFragmentBanner(activity, binding3.banner);
                                    }
                                } else {
                                    ScanFragmentBinding binding2 = scanFragment.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                                    binding2.banner.setVisibility(8);

                                    ScanFragmentBinding binding3 = scanFragment.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                                    binding3.noAdView.setVisibility(8);
                                }
                            }
                        } else {
                            ScanFragmentBinding binding2 = scanFragment.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                            binding2.banner.setVisibility(8);

                            ScanFragmentBinding binding3 = scanFragment.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                            binding3.noAdView.setVisibility(8);
                        }
                    } else {
                        ScanFragmentBinding binding2 = scanFragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                        binding2.banner.setVisibility(8);

                        ScanFragmentBinding binding3 = scanFragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                        binding3.noAdView.setVisibility(8);
                    }
                }

                return;
            }
            case 6: {
                // QR chat generator screen. qrGeneratorAllScreenBanner is shared with the location
                // and Wi-Fi screens, so one config value drives all three.
                QrChatActivity chatActivity = (QrChatActivity) host;
                Ref.ObjectRef adViewHolder = adView;

                int noRequest = QrChatActivity.NO_REQUEST;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                    chatActivity,
                    "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adViewHolder, "$adView");
                if (!chatActivity.adsReady) {
                    QrChatBinding binding = chatActivity.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    // banner in QrChatBinding receives the held view; checkNotNull throws if the
                    // host's binding is null.
                    binding.banner.addView((View) adViewHolder.element);

                    chatActivity.adsReady = true;

                    if (!BillingManager.billingReady) {
                        // Value 1 loads the held AdView, then shows noAdView when showNoAdView is
                        // true.
                        if (AdsRemoteConfig.qrGeneratorAllScreenBanner == 1) {
                            AdView bannerView = (AdView) adViewHolder.element;
                            QrChatBinding binding2 = chatActivity.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);

                            AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(chatActivity, (int) (binding2.banner.getWidth() / chatActivity.getResources().getDisplayMetrics().density));
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                getCurrentOrientationAnchoredAdaptiveBannerAdSize,
                                "getCurrentOrientationAnc…    adWidth\n            )"
                            );
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, getCurrentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");

                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                showNoAdView,
                                "showNoAdView"
                            );
                            if (showNoAdView.booleanValue()) {
                                QrChatBinding binding3 = chatActivity.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                                binding3.noAdView.setVisibility(0);
                            }
                        } else {
                            // Value 2 shows noAdView when configured, then delegates banner to
                            // loadActivityBanner if adManager exists.
                            if (AdsRemoteConfig.qrGeneratorAllScreenBanner == 2) {
                                Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                    showNoAdView,
                                    "showNoAdView"
                                );
                                if (showNoAdView.booleanValue()) {
                                    QrChatBinding binding2 = chatActivity.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                                    binding2.noAdView.setVisibility(0);
                                }
                                AdManager adManager = SplashActivity.adManager;
                                if (adManager != null) {
                                    QrChatBinding binding3 = chatActivity.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                                    adManager.loadActivityBanner(chatActivity, binding3.banner);
                                }
                            } else {
                                // Any other value hides banner and noAdView, the same result as
                                // the billing check below.
                                QrChatBinding binding2 = chatActivity.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                                binding2.banner.setVisibility(8);

                                QrChatBinding binding3 = chatActivity.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                                binding3.noAdView.setVisibility(8);
                            }
                        }
                    } else {
                        QrChatBinding binding2 = chatActivity.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                        binding2.banner.setVisibility(8);

                        QrChatBinding binding3 = chatActivity.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                        binding3.noAdView.setVisibility(8);
                    }
                }

                return;
            }
            case 7: {
                // The location generator screen attaches to bannerQrGenerator and pairs it with
                // noAdNative. Its flow matches the chat screen apart from these view names and the
                // binding type.
                QrLocationActivity locationActivity = (QrLocationActivity) host;
                Ref.ObjectRef adViewHolder = adView;

                int noRequest = QrLocationActivity.NO_REQUEST;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                    locationActivity,
                    "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adViewHolder, "$adView");
                if (!locationActivity.adsReady) {
                    QrLocationFragmentBinding binding = locationActivity.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    // Attach and flag come first, as on every screen, so a null binding throws
                    // before adsReady is set.
                    binding.bannerQrGenerator.addView((View) adViewHolder.element);

                    locationActivity.adsReady = true;

                    if (!BillingManager.billingReady) {
                        // The same shared config value as the chat screen decides the path here.
                        if (AdsRemoteConfig.qrGeneratorAllScreenBanner == 1) {
                            AdView bannerView = (AdView) adViewHolder.element;
                            QrLocationFragmentBinding binding2 = locationActivity.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                            // Sizing is taken from bannerQrGenerator's width; for example, 1080 px
                            // at density 3.0 gives 360 dp.
                            AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(locationActivity, (int) (binding2.bannerQrGenerator.getWidth() / locationActivity.getResources().getDisplayMetrics().density));
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                getCurrentOrientationAnchoredAdaptiveBannerAdSize,
                                "getCurrentOrientationAnc…    adWidth\n            )"
                            );
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, getCurrentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                showNoAdView,
                                "showNoAdView"
                            );
                            if (showNoAdView.booleanValue()) {
                                QrLocationFragmentBinding binding3 = locationActivity.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                                binding3.noAdNative.setVisibility(0);
                            }
                        } else {
                            if (AdsRemoteConfig.qrGeneratorAllScreenBanner == 2) {
                                Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                    showNoAdView,
                                    "showNoAdView"
                                );
                                if (showNoAdView.booleanValue()) {
                                    QrLocationFragmentBinding binding2 = locationActivity.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                                    binding2.noAdNative.setVisibility(0);
                                }
                                AdManager adManager = SplashActivity.adManager;
                                if (adManager != null) {
                                    QrLocationFragmentBinding binding3 = locationActivity.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                                    adManager.loadActivityBanner(locationActivity, binding3.bannerQrGenerator);
                                }
                            } else {
                                // An unmatched value hides bannerQrGenerator and noAdNative.
                                QrLocationFragmentBinding binding2 = locationActivity.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                                binding2.bannerQrGenerator.setVisibility(8);

                                QrLocationFragmentBinding binding3 = locationActivity.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                                binding3.noAdNative.setVisibility(8);
                            }
                        }
                    } else {
                        QrLocationFragmentBinding binding2 = locationActivity.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                        binding2.bannerQrGenerator.setVisibility(8);

                        QrLocationFragmentBinding binding3 = locationActivity.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                        binding3.noAdNative.setVisibility(8);
                    }
                }

                return;
            }
            case 8: {
                // The Wi-Fi generator screen follows the location screen step for step, with its
                // own QrWifiFragmentBinding and the same qrGeneratorAllScreenBanner value.
                QrWifiActivity wifiActivity = (QrWifiActivity) host;
                Ref.ObjectRef adViewHolder = adView;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                    wifiActivity,
                    "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adViewHolder, "$adView");
                if (!wifiActivity.adsReady) {
                    QrWifiFragmentBinding binding = wifiActivity.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    // bannerQrGenerator here belongs to the Wi-Fi binding; it is a different view
                    // from the one of the same name on the location screen.
                    binding.bannerQrGenerator.addView((View) adViewHolder.element);

                    wifiActivity.adsReady = true;

                    if (!BillingManager.billingReady) {
                        if (AdsRemoteConfig.qrGeneratorAllScreenBanner == 1) {
                            AdView bannerView = (AdView) adViewHolder.element;
                            QrWifiFragmentBinding binding2 = wifiActivity.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);

                            AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(wifiActivity, (int) (binding2.bannerQrGenerator.getWidth() / wifiActivity.getResources().getDisplayMetrics().density));
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                getCurrentOrientationAnchoredAdaptiveBannerAdSize,
                                "getCurrentOrientationAnc…    adWidth\n            )"
                            );

                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, getCurrentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");

                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                showNoAdView,
                                "showNoAdView"
                            );
                            if (showNoAdView.booleanValue()) {
                                QrWifiFragmentBinding binding3 = wifiActivity.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                                binding3.noAdNative.setVisibility(0);
                            }
                        } else {
                            // Value 2 shows noAdNative when configured before delegating, so the
                            // companion view can appear even when adManager is null.
                            if (AdsRemoteConfig.qrGeneratorAllScreenBanner == 2) {
                                Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                    showNoAdView,
                                    "showNoAdView"
                                );
                                if (showNoAdView.booleanValue()) {
                                    QrWifiFragmentBinding binding2 = wifiActivity.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                                    binding2.noAdNative.setVisibility(0);
                                }
                                AdManager adManager = SplashActivity.adManager;
                                if (adManager != null) {
                                    QrWifiFragmentBinding binding3 = wifiActivity.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                                    adManager.loadActivityBanner(wifiActivity, binding3.bannerQrGenerator);
                                }
                            } else {
                                QrWifiFragmentBinding binding2 = wifiActivity.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                                binding2.bannerQrGenerator.setVisibility(8);

                                QrWifiFragmentBinding binding3 = wifiActivity.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                                binding3.noAdNative.setVisibility(8);
                            }
                        }
                    } else {
                        // billingReady hides bannerQrGenerator and noAdNative together.
                        QrWifiFragmentBinding binding2 = wifiActivity.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                        binding2.bannerQrGenerator.setVisibility(8);

                        QrWifiFragmentBinding binding3 = wifiActivity.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                        binding3.noAdNative.setVisibility(8);
                    }
                }

                return;
            }
            case 9: {
                // The settings fragment mirrors the scan fragment: settingScreenNativeOrBanner
                // must be 2 before settingScreenBannerAdmobOrApplovin is consulted, sizing uses
                // requireContext(), and value 2 goes through loadFragmentBanner.
                SettingsFragment settingsFragment = (SettingsFragment) host;
                Ref.ObjectRef adViewHolder = adView;
                int noRequest = SettingsFragment.NO_REQUEST;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                    settingsFragment,
                    "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adViewHolder, "$adView");
                if (!settingsFragment.adsReady) {
                    SettingsFragmentBinding binding = settingsFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                    binding.banner.addView((View) adViewHolder.element);

                    settingsFragment.adsReady = true;
                    if (!BillingManager.billingReady) {

                        if (AdsRemoteConfig.settingScreenNativeOrBanner == 2) {
                            if (AdsRemoteConfig.settingScreenBannerAdmobOrApplovin == 1) {
                                AdView bannerView = (AdView) adViewHolder.element;
                                SettingsFragmentBinding binding2 = settingsFragment.binding;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                                // Width in dp from the settings banner; for example, 1200 px at
                                // density 2.625 gives 457.14, truncated to 457.
                                int i = (int) (binding2.banner.getWidth() / settingsFragment.getResources().getDisplayMetrics().density);
                                AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(settingsFragment.requireContext(), i);

                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                    getCurrentOrientationAnchoredAdaptiveBannerAdSize,
                                    "getCurrentOrientationAnc…    adWidth\n            )"
                                );

                                com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, getCurrentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");

                                Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                    showNoAdView,
                                    "showNoAdView"
                                );
                                if (showNoAdView.booleanValue()) {
                                    SettingsFragmentBinding binding3 = settingsFragment.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                                    binding3.noAdNative.setVisibility(0);
                                }
                            } else {
                                if (AdsRemoteConfig.settingScreenBannerAdmobOrApplovin == 2) {
                                    Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                        showNoAdView,
                                        "showNoAdView"
                                    );
                                    if (showNoAdView.booleanValue()) {
                                        SettingsFragmentBinding binding2 = settingsFragment.binding;
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                                        binding2.noAdNative.setVisibility(0);
                                    }
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        // The activity may be null if the fragment is detached; it
                                        // is passed to loadFragmentBanner without a check.
                                        FragmentActivity activity = settingsFragment.getActivity();
                                        SettingsFragmentBinding binding3 = settingsFragment.binding;
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                                        adManager.loadFragmentBanner(activity, binding3.banner);
                                    }
                                } else {
                                    SettingsFragmentBinding binding2 = settingsFragment.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                                    binding2.banner.setVisibility(8);

                                    SettingsFragmentBinding binding3 = settingsFragment.binding;
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                                    binding3.noAdNative.setVisibility(8);
                                }
                            }
                        } else {
                            // A native-or-banner value other than 2 hides both views, as does
                            // billingReady below.
                            SettingsFragmentBinding binding2 = settingsFragment.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                            binding2.banner.setVisibility(8);

                            SettingsFragmentBinding binding3 = settingsFragment.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                            binding3.noAdNative.setVisibility(8);
                        }
                    } else {
                        SettingsFragmentBinding binding2 = settingsFragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                        binding2.banner.setVisibility(8);

                        SettingsFragmentBinding binding3 = settingsFragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                        binding3.noAdNative.setVisibility(8);
                    }
                }

                return;
            }
            case 10: {
                // The survey screen looks its views up by id at every use: banner_servey holds the
                // banner and no_ad_native5 is the companion view. Both are cast to RelativeLayout,
                // so the layout must use that class for these ids.
                SurveyActivity surveyActivity = (SurveyActivity) host;
                Ref.ObjectRef adViewHolder = adView;
                int defaultCode = SurveyActivity.defaultCode;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                    surveyActivity,
                    "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adViewHolder, "$adView");
                // feedbackSent is the flag this screen uses to attach only once; after it is set,
                // later layout passes skip everything below.
                if (!surveyActivity.feedbackSent) {
                    ((RelativeLayout) surveyActivity.findViewById(R.id.banner_servey)).addView((View) adViewHolder.element);
                    surveyActivity.feedbackSent = true;
                    if (!BillingManager.billingReady) {

                        // surveyActivityBottomBanner picks the path: 1 for the held AdView, 2 for
                        // AdManager, anything else hides both views.
                        if (AdsRemoteConfig.surveyActivityBottomBanner == 1) {
                            AdView bannerView = (AdView) adViewHolder.element;

                            // The size comes from banner_servey's width in dp, cast to int after
                            // the division.
                            AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(surveyActivity, (int) (((RelativeLayout) surveyActivity.findViewById(R.id.banner_servey)).getWidth() / surveyActivity.getResources().getDisplayMetrics().density));
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                getCurrentOrientationAnchoredAdaptiveBannerAdSize,
                                "getCurrentOrientationAnc…    adWidth\n            )"
                            );

                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerView, getCurrentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");

                            Boolean bool = AdsRemoteConfig.showNoAdView;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                bool,
                                "showNoAdView"
                            );
                            if (bool.booleanValue()) {
                                ((RelativeLayout) surveyActivity.findViewById(R.id.no_ad_native5)).setVisibility(0);
                            }
                        } else {
                            // Value 2 shows no_ad_native5 when configured, then passes
                            // banner_servey to loadActivityBanner if adManager exists.
                            if (AdsRemoteConfig.surveyActivityBottomBanner == 2) {
                                Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                    showNoAdView,
                                    "showNoAdView"
                                );
                                if (showNoAdView.booleanValue()) {
                                    ((RelativeLayout) surveyActivity.findViewById(R.id.no_ad_native5)).setVisibility(0);
                                }
                                AdManager adManager = SplashActivity.adManager;
                                if (adManager != null) {
                                    adManager.loadActivityBanner(surveyActivity, (RelativeLayout) surveyActivity.findViewById(R.id.banner_servey));
                                }
                            } else {

                                ((RelativeLayout) surveyActivity.findViewById(R.id.banner_servey)).setVisibility(8);
                                ((RelativeLayout) surveyActivity.findViewById(R.id.no_ad_native5)).setVisibility(8);
                            }
                        }
                    } else {

                        ((RelativeLayout) surveyActivity.findViewById(R.id.banner_servey)).setVisibility(8);
                        ((RelativeLayout) surveyActivity.findViewById(R.id.no_ad_native5)).setVisibility(8);
                    }
                }

                return;
            }

            default: {
                // Reached for every index not listed above; the host must be a
                // DuplicateFilesActivity1 or the cast throws ClassCastException.
                DuplicateFilesActivity1 duplicateFilesActivity1 = (DuplicateFilesActivity1) host;
                Ref.ObjectRef adViewHolder = adView;

                int noRequest = DuplicateFilesActivity1.NO_REQUEST;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(
                    duplicateFilesActivity1,
                    "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adViewHolder, "$adView");

                // adsReady on this host is the attach-once flag. Each later binding read is
                // checked separately and throws UninitializedPropertyAccessException when null.
                if (!duplicateFilesActivity1.adsReady) {
                    DuplicateFilesBinding viewBindingDuplicateFilesActivityBinding = duplicateFilesActivity1.binding;
                    if (viewBindingDuplicateFilesActivityBinding != null) {
                        viewBindingDuplicateFilesActivityBinding.banner.addView((View) adViewHolder.element);

                        duplicateFilesActivity1.adsReady = true;
                        if (!BillingManager.billingReady) {

                            // duplicateScreenMainBottomBanner chooses between the AdView path for
                            // 1, the AdManager path for 2, and hiding banner with noAdNative for
                            // any other value.
                            if (AdsRemoteConfig.duplicateScreenMainBottomBanner == 1) {
                                AdView view = (AdView) adViewHolder.element;
                                DuplicateFilesBinding duplicateFilesBinding = duplicateFilesActivity1.binding;
                                if (duplicateFilesBinding != null) {
                                    // The adaptive size comes from the binding's banner width in
                                    // dp, with this activity as the context.
                                    AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(duplicateFilesActivity1, (int) (duplicateFilesBinding.banner.getWidth() / duplicateFilesActivity1.getResources().getDisplayMetrics().density));
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                        getCurrentOrientationAnchoredAdaptiveBannerAdSize,
                                        "getCurrentOrientationAnc…    adWidth\n            )"
                                    );

                                    com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, view, getCurrentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");

                                    Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                        showNoAdView,
                                        "showNoAdView"
                                    );
                                    if (showNoAdView.booleanValue()) {
                                        DuplicateFilesBinding duplicateFilesBinding2 = duplicateFilesActivity1.binding;
                                        if (duplicateFilesBinding2 != null) {
                                            duplicateFilesBinding2.noAdNative.setVisibility(0);
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                // Value 2 shows noAdNative when showNoAdView is true, then
                                // delegates banner to loadActivityBanner if adManager exists.
                                if (AdsRemoteConfig.duplicateScreenMainBottomBanner == 2) {
                                    Boolean showNoAdView2 = AdsRemoteConfig.showNoAdView;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                                        showNoAdView2,
                                        "showNoAdView"
                                    );
                                    if (showNoAdView2.booleanValue()) {
                                        DuplicateFilesBinding duplicateFilesBinding3 = duplicateFilesActivity1.binding;
                                        if (duplicateFilesBinding3 != null) {
                                            duplicateFilesBinding3.noAdNative.setVisibility(0);
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                    AdManager adManager = SplashActivity.adManager;
                                    if (adManager != null) {
                                        DuplicateFilesBinding duplicateFilesBinding4 = duplicateFilesActivity1.binding;
                                        if (duplicateFilesBinding4 != null) {
                                            adManager.loadActivityBanner(duplicateFilesActivity1, duplicateFilesBinding4.banner);
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    // Hiding sets banner to GONE first and then noAdNative, each
                                    // behind its own binding check.
                                    DuplicateFilesBinding view3 = duplicateFilesActivity1.binding;
                                    if (view3 != null) {
                                        view3.banner.setVisibility(8);

                                        DuplicateFilesBinding duplicateFilesBinding6 = duplicateFilesActivity1.binding;
                                        if (duplicateFilesBinding6 != null) {
                                            duplicateFilesBinding6.noAdNative.setVisibility(8);
                                        } else {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            }
                        } else {
                            // billingReady leads to the same two GONE calls as an unmatched config
                            // value.
                            DuplicateFilesBinding duplicateFilesBinding8 = duplicateFilesActivity1.binding;
                            if (duplicateFilesBinding8 != null) {
                                duplicateFilesBinding8.banner.setVisibility(8);

                                DuplicateFilesBinding duplicateFilesBinding9 = duplicateFilesActivity1.binding;
                                if (duplicateFilesBinding9 != null) {
                                    duplicateFilesBinding9.noAdNative.setVisibility(8);
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                return;
            }
        }
    }
}
