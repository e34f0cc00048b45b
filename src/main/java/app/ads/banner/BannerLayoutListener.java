/*
 * Adds a shared AdView, held in a Kotlin Ref.ObjectRef, to one of twelve screens the first time
 * that screen reports a global layout, then sets up the ad area from billing state and remote
 * config. The caseIndex given to the constructor picks the screen: 0 to 10 map to fixed activity
 * types, and every other value falls to the CleanerActivity1 branch. Each branch reads and sets a
 * boolean stored on the activity, so the add-once state belongs to the activity rather than to
 * this listener. A remote mode of 1 sizes the AdView to the container's width in dp, and 2 hands
 * the container to SplashActivity.adManager. Any other mode, or a ready billing state, hides both
 * the container and its placeholder.
 */
package app.ads.banner;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.TextRepeaterActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.CustomScannerActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.QrScannerResultActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.BarCodesActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrContactActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrProfileActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.UpcAActivity;
import com.miravel.pdf.maker.ui_main.settings_fragment.LanguagesActivity;
import com.miravel.pdf.maker.ui_main.settings_fragment.PatternLockActivity;
import com.miravel.pdf.maker.ui_main.settings_fragment.UnlockActivity;
import com.miravel.pdf.maker.ui_main.settings_fragment.rate_us.RateUsActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.CleanerActivity1;
import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.ads.AdManager;
import app.ui.binding.BarcodeFragmentBinding;
import app.ui.binding.ContactFormBinding;
import app.ui.binding.EmptyMessageFragmentBinding;
import app.ui.binding.LanguagesBinding;
import app.ui.binding.QrProfileBinding;
import app.ui.binding.QrScannerResultBinding;
import app.ui.binding.VideoPlayerBinding;
import app.ui.binding.ViewBindingHolder;
import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

// Once the activity is laid out, adds the banner view to its container a single time
// and loads or hides it depending on the remote ad configuration.
public final class BannerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Chooses the switch branch in onGlobalLayout, and so the concrete type that activity is cast
     * to. It must match the activity's real class, or the cast throws ClassCastException before
     * any view is touched. Values outside 0 to 10 are not rejected; they run the CleanerActivity1
     * branch.
     */
    public final int caseIndex;
    /**
     * Kotlin reference holder whose element is read when layout happens, not at construction. The
     * view added is therefore whatever the holder contains at the first layout pass. Every branch
     * casts element to View for addView, and the mode-1 paths also cast it to AdView, so in that
     * mode it must hold an AdView by then.
     */
    public final Ref.ObjectRef adView;
    /**
     * Declared as LocalizationActivity so one field can carry any of the twelve screens. Each
     * branch downcasts it and then reads or writes that activity's binding or views and its
     * add-once flag.
     */
    public final LocalizationActivity activity;


    /**
     * The view tree calls this after layout passes, possibly many times over the activity's life.
     * Every branch has the same shape: check the activity's flag, add the AdView to the container,
     * set the flag, then choose visibility or loading from BillingManager.billingReady and a
     * per-screen remote mode. Running after layout matters because the mode-1 path reads the
     * container's measured width, and a view not yet laid out reports a width of 0.
     */
    @Override
    public final void onGlobalLayout() {
        // Each case ends in return, so exactly one screen's logic runs per call. The default label
        // also receives any index the numbered cases do not cover.
        switch (caseIndex) {
            case 0: {
                // Assumes this listener was built with caseIndex 0 for a TextRepeaterActivity. Any
                // other activity type throws ClassCastException here, before anything is added.
                TextRepeaterActivity textRepeaterActivity = (TextRepeaterActivity) activity;
                // A local copy of the holder field, used for the rest of the branch. element is
                // still read from it afresh at each use, so the add and the later AdView cast see
                // the same content only if nothing changes the holder in between.
                Ref.ObjectRef adView = this.adView;
                int constant = TextRepeaterActivity.clinitTrigger;
                // Kotlin runtime null check on the activity. It throws if the value is null, so
                // the getBinding calls that follow never run on a null receiver.
                Intrinsics.checkNotNullParameter(textRepeaterActivity, "this$0");
                // Checks only the holder, not its content. A null element is not caught here and
                // would only fail later, at addView, which rejects a null child.
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // Makes the add happen once per activity instance. Global layout fires again on
                // later passes, and adding a view that already has a parent makes addView throw
                // IllegalStateException. Once the flag is true, every later call through this
                // branch does nothing.
                if (!textRepeaterActivity.hasInflatedAdViewContainer) {
                    // The AdView is attached before billing or config is checked. On the hide
                    // paths below, it therefore stays a child of a container that is set to GONE
                    // rather than being left out of the tree.
                    textRepeaterActivity.getBinding().bannerLayout.addView((View) adView.element);
                    // The flag is stored on the activity, so any other instance of this listener
                    // built for the same activity also sees it and skips the add.
                    textRepeaterActivity.hasInflatedAdViewContainer = true;
                    // While billing reports ready, the outer else hides both the container and the
                    // placeholder. Ads are set up only while this value is false.
                    if (!BillingManager.billingReady) {
                        // Per-screen remote mode. 1 selects the AdView sizing path, 2 the
                        // AdManager path, and any other value, including 0 or a negative, hides
                        // the ad area.
                        int bannerMode = AdsRemoteConfig.textRepeaterBottomBanner;
                        // Mode 1 acts on the AdView placed inside the container just above, so it
                        // relies on the add having already happened in this same call.
                        if (bannerMode == 1) {
                            // Casts the holder's content to AdView. If the holder contains another
                            // kind of View, the add above succeeds but this cast throws
                            // ClassCastException.
                            AdView adViewWidget2 = (AdView) adView.element;
                            // The adaptive size API takes dp, so the container's pixel width is
                            // divided by the display density. Example: a 1080 px container at
                            // density 2.75 gives 392.72, and the int cast truncates it to 392 dp.
                            // A container measured at 0 px yields 0 dp.
                            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(textRepeaterActivity, (int) (textRepeaterActivity.getBinding().bannerLayout.getWidth() / textRepeaterActivity.getResources().getDisplayMetrics().density));
                            // Kotlin null check on the library's return value; it throws if the
                            // API returned null. The long string is only the text of that
                            // exception.
                            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                            // Repeats the null check on the AdView under the name adView, after
                            // the cast has already succeeded.
                            Intrinsics.checkNotNullParameter(adViewWidget2, "adView");
                            // Passes the remote admobBannerId, the AdView, the adaptive size
                            // computed above and a fixed string to g_2.j, in that order. In mode 1
                            // this is the only step that acts on the AdView after it is added.
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adViewWidget2, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            // showNoAdView is a boxed Boolean read from remote config. The null
                            // check below runs before the if unboxes it, so a null value fails
                            // with an Intrinsics message naming the field rather than with a bare
                            // NullPointerException.
                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                            // Unboxes the checked Boolean. When it is false, the placeholder keeps
                            // whatever visibility the layout gave it.
                            if (showNoAdView) {
                                // In mode 1 the placeholder is made visible after the g_2.j call,
                                // and nothing in this branch hides it again afterwards.
                                textRepeaterActivity.getBinding().noAdLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (bannerMode == 2) {
                            // Mode 2 shows the placeholder first and then passes the container to
                            // AdManager. The AdView already inside the container stays there and
                            // is neither sized nor passed anywhere in this mode.
                            Boolean showNoAdView2 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView2, "showNoAdView");
                            if (showNoAdView2) {
                                textRepeaterActivity.getBinding().noAdLayout.setVisibility(View.VISIBLE);
                            }
                            // AdManager is read from a static field on SplashActivity. While that
                            // field is null nothing loads, and the placeholder, if it was shown,
                            // stays as the only ad content visible.
                            AdManager adManager = SplashActivity.adManager;
                            // The null test makes a missing manager a silent skip rather than an
                            // exception. The container stays visible, with only the unsized AdView
                            // inside it.
                            if (adManager != null) {
                                // loadActivityBanner receives the container, not the AdView,
                                // together with the activity.
                                adManager.loadActivityBanner(textRepeaterActivity, textRepeaterActivity.getBinding().bannerLayout);
                            }
                        } else {
                            // Any mode other than 1 or 2 hides both views with GONE, so they take
                            // no space in the layout.
                            textRepeaterActivity.getBinding().bannerLayout.setVisibility(View.GONE);
                            textRepeaterActivity.getBinding().noAdLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // Hides both views exactly as unknown modes do; this screen treats a ready
                        // billing state as ads off.
                        textRepeaterActivity.getBinding().bannerLayout.setVisibility(View.GONE);
                        textRepeaterActivity.getBinding().noAdLayout.setVisibility(View.GONE);
                    }
                }
                // Return keeps control from falling into the next case, whose cast would fail for
                // this activity.
                return;
            }
            // CustomScannerActivity is not accessed through a binding here. Its container and
            // placeholder are looked up by id each time they are needed.
            case 1: {
                // Requires caseIndex 1 to be paired with a CustomScannerActivity; otherwise this
                // cast throws.
                CustomScannerActivity customScannerActivity = (CustomScannerActivity) activity;
                Ref.ObjectRef adView = this.adView;
                int constant = CustomScannerActivity.initialValue;
                Intrinsics.checkNotNullParameter(customScannerActivity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                if (!customScannerActivity.hasInflatedAdViewContainer) {
                    // findViewById searches the activity's current content view, and the result is
                    // cast to RelativeLayout. The banner2custom view must therefore exist and be a
                    // RelativeLayout, or the cast or the addView below throws.
                    RelativeLayout banner2custom = (RelativeLayout) customScannerActivity.findViewById(R.id.banner2custom);
                    // Adds the AdView to the looked-up container. As on the other screens, the add
                    // comes before billing and mode are checked.
                    banner2custom.addView((View) adView.element);
                    // Same add-once flag name as in case 0, but stored on the scanner activity.
                    customScannerActivity.hasInflatedAdViewContainer = true;
                    if (!BillingManager.billingReady) {
                        // This screen's mode comes from qrCustomScannerTopBannerAdmobOrApplovin.
                        // Values 1 and 2 lead to the same two paths as on every other screen.
                        int bannerMode = AdsRemoteConfig.qrCustomScannerTopBannerAdmobOrApplovin;
                        if (bannerMode == 1) {
                            AdView adViewWidget = (AdView) adView.element;
                            // Looks up banner2custom again instead of reusing the earlier local.
                            // Both lookups return the same view as long as the content view has
                            // not been replaced in between. Example: a 720 px width at density 2.0
                            // gives 360 dp.
                            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(customScannerActivity, (int) (((RelativeLayout) customScannerActivity.findViewById(R.id.banner2custom)).getWidth() / customScannerActivity.getResources().getDisplayMetrics().density));
                            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                            Intrinsics.checkNotNullParameter(adViewWidget, "adView");
                            // Same four-argument call as in case 0; only the AdView and the size
                            // come from this screen.
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adViewWidget, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                            if (showNoAdView) {
                                // no_ad_native5 is this screen's placeholder, filling the role
                                // that noAdLayout fills on the binding-based screens.
                                RelativeLayout no_ad_native52 = (RelativeLayout) customScannerActivity.findViewById(R.id.no_ad_native5);
                                no_ad_native52.setVisibility(View.VISIBLE);
                            }
                        } else if (bannerMode == 2) {
                            // Mode 2 shows the placeholder before the manager is consulted, so it
                            // appears even when the manager turns out to be null.
                            Boolean showNoAdView2 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView2, "showNoAdView");
                            if (showNoAdView2) {
                                RelativeLayout no_ad_native54 = (RelativeLayout) customScannerActivity.findViewById(R.id.no_ad_native5);
                                no_ad_native54.setVisibility(View.VISIBLE);
                            }
                            // Reads the same static manager as every other branch; all screens
                            // share that single reference.
                            AdManager adManager2 = SplashActivity.adManager;
                            if (adManager2 != null) {
                                // The container goes to the manager through a third lookup of the
                                // same id.
                                adManager2.loadActivityBanner(customScannerActivity, (RelativeLayout) customScannerActivity.findViewById(R.id.banner2custom));
                            }
                        } else {
                            // Unknown modes hide both views, each found again by id.
                            RelativeLayout banner2custom3 = (RelativeLayout) customScannerActivity.findViewById(R.id.banner2custom);
                            banner2custom3.setVisibility(View.GONE);
                            RelativeLayout no_ad_native56 = (RelativeLayout) customScannerActivity.findViewById(R.id.no_ad_native5);
                            no_ad_native56.setVisibility(View.GONE);
                        }
                    } else {
                        // With billing ready, the same two ids are hidden. Both must still
                        // resolve, or the setVisibility call fails on a null result.
                        RelativeLayout banner2custom2 = (RelativeLayout) customScannerActivity.findViewById(R.id.banner2custom);
                        banner2custom2.setVisibility(View.GONE);
                        RelativeLayout no_ad_native5 = (RelativeLayout) customScannerActivity.findViewById(R.id.no_ad_native5);
                        no_ad_native5.setVisibility(View.GONE);
                    }
                }
                // Ends case 1 so the following QrScannerResultActivity cast is not reached.
                return;
            }
            // Case 2 adds an extra gate. Banner logic runs only when qrScannerResultBannerOrNative
            // equals 2, with directChatTopBanner as the mode. Any other gate value hides the ad
            // area even when billing is not ready.
            case 2: {
                // Requires caseIndex 2 to be paired with a QrScannerResultActivity.
                QrScannerResultActivity qrScannerResultActivity = (QrScannerResultActivity) activity;
                Ref.ObjectRef adView = this.adView;
                int constant = QrScannerResultActivity.defaultValue;
                Intrinsics.checkNotNullParameter(qrScannerResultActivity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // The add-once guard is checked before the binding is read, so once the flag is
                // set, a binding that was never assigned is never touched.
                if (!qrScannerResultActivity.hasInflatedAdViewContainer) {
                    QrScannerResultBinding binding;
                    binding = qrScannerResultActivity.binding;
                    // binding is read straight from the activity's field. When it was never set,
                    // Kotlin's uninitialized-property helper throws
                    // UninitializedPropertyAccessException naming binding. The throw null after it
                    // is never reached; it only tells Java that this path ends.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Adds the AdView to the binding's bannerLayout. The flag is set only after
                    // this line succeeds, so a failure here leaves it false.
                    binding.bannerLayout.addView((View) adView.element);
                    // Marks the result screen as done, so later layout passes return at the guard.
                    qrScannerResultActivity.hasInflatedAdViewContainer = true;
                    // Billing is checked before the gate. When billing is ready, the gate value is
                    // never read.
                    if (!BillingManager.billingReady) {
                        // Only the exact value 2 passes; 0, 1 and any other value lead to the hide
                        // path further down.
                        if (AdsRemoteConfig.qrScannerResultBannerOrNative == 2) {
                            // directChatTopBanner supplies this screen's mode. It is a different
                            // config key from the gate above, so the two can disagree without
                            // error.
                            int bannerMode = AdsRemoteConfig.directChatTopBanner;
                            if (bannerMode == 1) {
                                // Casts the holder's content for the sizing path, after the gate
                                // and the mode have both allowed it.
                                AdView adViewWidget3 = (AdView) adView.element;
                                // The field is read again, and checked again, before each use
                                // instead of caching the first read, so every access sees the
                                // activity's current binding.
                                binding = qrScannerResultActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Measures the same bannerLayout that received the AdView. If
                                // layout has not yet given it a width, the size is computed for 0
                                // dp.
                                AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(qrScannerResultActivity, (int) (binding.bannerLayout.getWidth() / qrScannerResultActivity.getResources().getDisplayMetrics().density));
                                Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                                Intrinsics.checkNotNullParameter(adViewWidget3, "adView");
                                com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adViewWidget3, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                                // Reads the remote placeholder switch only inside this path; the
                                // hide paths never read it.
                                Boolean showNoAdView3 = AdsRemoteConfig.showNoAdView;
                                Intrinsics.checkNotNullExpressionValue(showNoAdView3, "showNoAdView");
                                if (showNoAdView3) {
                                    binding = qrScannerResultActivity.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Shows noAdLayout in addition to the container. Both stay
                                    // visible together in mode 1.
                                    binding.noAdLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (bannerMode == 2) {
                                // Mode 2 checks the placeholder switch first and then the manager,
                                // in that order.
                                Boolean showNoAdView4 = AdsRemoteConfig.showNoAdView;
                                Intrinsics.checkNotNullExpressionValue(showNoAdView4, "showNoAdView");
                                if (showNoAdView4) {
                                    binding = qrScannerResultActivity.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding.noAdLayout.setVisibility(View.VISIBLE);
                                }
                                // A null manager skips the load but keeps any placeholder that was
                                // just shown.
                                AdManager adManager3 = SplashActivity.adManager;
                                if (adManager3 != null) {
                                    binding = qrScannerResultActivity.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // loadActivityBanner gets the result screen's bannerLayout,
                                    // read afresh from the binding.
                                    adManager3.loadActivityBanner(qrScannerResultActivity, binding.bannerLayout);
                                }
                            } else {
                                // Modes other than 1 or 2, with the gate passed, hide both views.
                                binding = qrScannerResultActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.bannerLayout.setVisibility(View.GONE);
                                binding = qrScannerResultActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.noAdLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // Reached when the gate is not 2. Both views are hidden the same way
                            // as with billing ready, even though billing is not ready.
                            binding = qrScannerResultActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.bannerLayout.setVisibility(View.GONE);
                            binding = qrScannerResultActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.noAdLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // With billing ready, the banner and placeholder are both set to GONE,
                        // each through a fresh binding read.
                        binding = qrScannerResultActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.bannerLayout.setVisibility(View.GONE);
                        binding = qrScannerResultActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.noAdLayout.setVisibility(View.GONE);
                    }
                }
                // Ends case 2.
                return;
            }
            // Cases 3 to 6 all read qrGeneratorAllScreenBanner, so one remote value controls all
            // four generator screens at once.
            case 3: {
                // Requires caseIndex 3 to be paired with a BarCodesActivity.
                BarCodesActivity barCodesActivity = (BarCodesActivity) activity;
                Ref.ObjectRef adView = this.adView;
                int constant = BarCodesActivity.defaultValue;
                Intrinsics.checkNotNullParameter(barCodesActivity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                if (!barCodesActivity.hasInflatedAdViewContainer) {
                    // getBinding is called on each access. The branch relies on it returning the
                    // same binding each time, so that the container that received the view is the
                    // one later sized, loaded or hidden.
                    barCodesActivity.getBinding().bannerLayout.addView((View) adView.element);
                    barCodesActivity.hasInflatedAdViewContainer = true;
                    if (!BillingManager.billingReady) {
                        // Shared mode for the generator screens; changing it changes cases 3, 4, 5
                        // and 6 together.
                        int bannerMode = AdsRemoteConfig.qrGeneratorAllScreenBanner;
                        if (bannerMode == 1) {
                            AdView adViewWidget4 = (AdView) adView.element;
                            // Example: a 1440 px bannerLayout at density 3.5 gives 411.43,
                            // truncated to 411 dp before it reaches the size API.
                            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(barCodesActivity, (int) (barCodesActivity.getBinding().bannerLayout.getWidth() / barCodesActivity.getResources().getDisplayMetrics().density));
                            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                            Intrinsics.checkNotNullParameter(adViewWidget4, "adView");
                            // Same call shape as the other mode-1 paths, with this screen's AdView
                            // and size.
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adViewWidget4, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            Boolean showNoAdView5 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView5, "showNoAdView");
                            if (showNoAdView5) {
                                barCodesActivity.getBinding().noAdLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (bannerMode == 2) {
                            Boolean showNoAdView6 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView6, "showNoAdView");
                            if (showNoAdView6) {
                                // Placeholder shown before the load is attempted, matching the
                                // mode-2 order on the other screens.
                                barCodesActivity.getBinding().noAdLayout.setVisibility(View.VISIBLE);
                            }
                            // Manager taken from SplashActivity. When it is null, only the
                            // placeholder change above has any effect.
                            AdManager adManager4 = SplashActivity.adManager;
                            if (adManager4 != null) {
                                adManager4.loadActivityBanner(barCodesActivity, barCodesActivity.getBinding().bannerLayout);
                            }
                        } else {
                            // An unknown mode hides both views on this screen.
                            barCodesActivity.getBinding().bannerLayout.setVisibility(View.GONE);
                            barCodesActivity.getBinding().noAdLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // With billing ready, bannerLayout and noAdLayout are both set to GONE.
                        barCodesActivity.getBinding().bannerLayout.setVisibility(View.GONE);
                        barCodesActivity.getBinding().noAdLayout.setVisibility(View.GONE);
                    }
                }
                return;
            }
            // QrContactActivity uses adsReady as its add-once flag instead of
            // hasInflatedAdViewContainer; the flag plays the same role.
            case 4: {
                QrContactActivity qrContactActivity = (QrContactActivity) activity;
                Ref.ObjectRef adView = this.adView;
                int constant = QrContactActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(qrContactActivity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // adsReady false means the AdView has not yet been added to this activity's
                // container.
                if (!qrContactActivity.adsReady) {
                    ContactFormBinding binding;
                    binding = qrContactActivity.binding;
                    // checkNotNull throws if binding is null. The lateinit-style branches throw
                    // UninitializedPropertyAccessException instead; either way, no view is touched
                    // when the binding is null.
                    Intrinsics.checkNotNull(binding);
                    // Adds the AdView to ContactFormBinding's bannerLayout.
                    binding.bannerLayout.addView((View) adView.element);
                    // Set right after the add, so every later layout pass skips this screen.
                    qrContactActivity.adsReady = true;
                    if (!BillingManager.billingReady) {
                        // Reads the shared generator mode, the same value case 3 reads.
                        int bannerMode = AdsRemoteConfig.qrGeneratorAllScreenBanner;
                        if (bannerMode == 1) {
                            AdView adViewWidget5 = (AdView) adView.element;
                            binding = qrContactActivity.binding;
                            Intrinsics.checkNotNull(binding);
                            // Example: a 1080 px container at density 3.0 gives exactly 360 dp.
                            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(qrContactActivity, (int) (binding.bannerLayout.getWidth() / qrContactActivity.getResources().getDisplayMetrics().density));
                            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                            Intrinsics.checkNotNullParameter(adViewWidget5, "adView");
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adViewWidget5, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            Boolean showNoAdView7 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView7, "showNoAdView");
                            if (showNoAdView7) {
                                binding = qrContactActivity.binding;
                                Intrinsics.checkNotNull(binding);
                                // The placeholder appears only when showNoAdView is true;
                                // otherwise its visibility is left as the layout defined it.
                                binding.noAdLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (bannerMode == 2) {
                            Boolean showNoAdView8 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView8, "showNoAdView");
                            if (showNoAdView8) {
                                binding = qrContactActivity.binding;
                                Intrinsics.checkNotNull(binding);
                                binding.noAdLayout.setVisibility(View.VISIBLE);
                            }
                            AdManager adManager5 = SplashActivity.adManager;
                            // The binding is checked again inside the manager path before its
                            // container is passed.
                            if (adManager5 != null) {
                                binding = qrContactActivity.binding;
                                Intrinsics.checkNotNull(binding);
                                adManager5.loadActivityBanner(qrContactActivity, binding.bannerLayout);
                            }
                        } else {
                            // An unknown mode hides both views, each after a fresh null check.
                            binding = qrContactActivity.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.bannerLayout.setVisibility(View.GONE);
                            binding = qrContactActivity.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.noAdLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // With billing ready, the ad area is hidden through the same two fields.
                        binding = qrContactActivity.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.bannerLayout.setVisibility(View.GONE);
                        binding = qrContactActivity.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.noAdLayout.setVisibility(View.GONE);
                    }
                }
                return;
            }
            // QrProfileActivity follows case 4 step for step, with its own QrProfileBinding and
            // its own adsReady flag.
            case 5: {
                QrProfileActivity qrProfileActivity = (QrProfileActivity) activity;
                Ref.ObjectRef adView = this.adView;
                int constant = QrProfileActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(qrProfileActivity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // The add-once guard uses this activity's adsReady, independent of the contact
                // screen's flag.
                if (!qrProfileActivity.adsReady) {
                    QrProfileBinding binding;
                    // The binding must be non-null here; checkNotNull throws otherwise, before
                    // anything is added.
                    binding = qrProfileActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.bannerLayout.addView((View) adView.element);
                    qrProfileActivity.adsReady = true;
                    if (!BillingManager.billingReady) {
                        // Same shared generator mode as cases 3, 4 and 6.
                        int bannerMode = AdsRemoteConfig.qrGeneratorAllScreenBanner;
                        if (bannerMode == 1) {
                            AdView adViewWidget6 = (AdView) adView.element;
                            binding = qrProfileActivity.binding;
                            Intrinsics.checkNotNull(binding);
                            // Sizing reads bannerLayout after this layout pass. Example: 900 px at
                            // density 2.25 gives 400 dp.
                            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(qrProfileActivity, (int) (binding.bannerLayout.getWidth() / qrProfileActivity.getResources().getDisplayMetrics().density));
                            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                            Intrinsics.checkNotNullParameter(adViewWidget6, "adView");
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adViewWidget6, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            Boolean showNoAdView9 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView9, "showNoAdView");
                            if (showNoAdView9) {
                                binding = qrProfileActivity.binding;
                                Intrinsics.checkNotNull(binding);
                                binding.noAdLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (bannerMode == 2) {
                            Boolean showNoAdView10 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView10, "showNoAdView");
                            if (showNoAdView10) {
                                binding = qrProfileActivity.binding;
                                Intrinsics.checkNotNull(binding);
                                // In mode 2 the placeholder is shown before the manager is looked
                                // up.
                                binding.noAdLayout.setVisibility(View.VISIBLE);
                            }
                            AdManager adManager6 = SplashActivity.adManager;
                            if (adManager6 != null) {
                                binding = qrProfileActivity.binding;
                                Intrinsics.checkNotNull(binding);
                                // Passes this screen's bannerLayout to the shared manager.
                                adManager6.loadActivityBanner(qrProfileActivity, binding.bannerLayout);
                            }
                        } else {
                            // An unknown mode leaves both views GONE.
                            binding = qrProfileActivity.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.bannerLayout.setVisibility(View.GONE);
                            binding = qrProfileActivity.binding;
                            Intrinsics.checkNotNull(binding);
                            binding.noAdLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // With billing ready, this screen is treated as ad-free.
                        binding = qrProfileActivity.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.bannerLayout.setVisibility(View.GONE);
                        binding = qrProfileActivity.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.noAdLayout.setVisibility(View.GONE);
                    }
                }
                return;
            }
            // UpcAActivity's container is binding.banner, and its placeholder is noAdNative.
            // noAdNative is cast to RelativeLayout before each use, so it must hold a
            // RelativeLayout.
            case 6: {
                UpcAActivity upcAActivity = (UpcAActivity) activity;
                Ref.ObjectRef adView = this.adView;
                int constant = UpcAActivity.REQUEST_UPC_A;
                Intrinsics.checkNotNullParameter(upcAActivity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                if (!upcAActivity.adsReady) {
                    BarcodeFragmentBinding binding;
                    binding = upcAActivity.binding;
                    Intrinsics.checkNotNull(binding);
                    // The AdView goes into banner rather than bannerLayout on this screen.
                    binding.banner.addView((View) adView.element);
                    upcAActivity.adsReady = true;
                    if (!BillingManager.billingReady) {
                        // The last of the four screens read from qrGeneratorAllScreenBanner.
                        int bannerMode = AdsRemoteConfig.qrGeneratorAllScreenBanner;
                        if (bannerMode == 1) {
                            AdView adViewWidget7 = (AdView) adView.element;
                            binding = upcAActivity.binding;
                            Intrinsics.checkNotNull(binding);
                            // The width is measured on banner, the same view that received the
                            // AdView. Example: 1080 px at density 2.625 gives 411.43, truncated to
                            // 411 dp.
                            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(upcAActivity, (int) (binding.banner.getWidth() / upcAActivity.getResources().getDisplayMetrics().density));
                            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                            Intrinsics.checkNotNullParameter(adViewWidget7, "adView");
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adViewWidget7, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            Boolean showNoAdView11 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView11, "showNoAdView");
                            // The placeholder is shown through the RelativeLayout cast of
                            // noAdNative.
                            if (showNoAdView11) {
                                binding = upcAActivity.binding;
                                Intrinsics.checkNotNull(binding);
                                ((RelativeLayout) binding.noAdNative).setVisibility(View.VISIBLE);
                            }
                        } else if (bannerMode == 2) {
                            Boolean showNoAdView12 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView12, "showNoAdView");
                            if (showNoAdView12) {
                                binding = upcAActivity.binding;
                                Intrinsics.checkNotNull(binding);
                                ((RelativeLayout) binding.noAdNative).setVisibility(View.VISIBLE);
                            }
                            AdManager adManager7 = SplashActivity.adManager;
                            if (adManager7 != null) {
                                binding = upcAActivity.binding;
                                Intrinsics.checkNotNull(binding);
                                // The manager receives banner as the container to load into.
                                adManager7.loadActivityBanner(upcAActivity, binding.banner);
                            }
                        } else {
                            binding = upcAActivity.binding;
                            Intrinsics.checkNotNull(binding);
                            // An unknown mode hides banner and the cast noAdNative.
                            binding.banner.setVisibility(View.GONE);
                            binding = upcAActivity.binding;
                            Intrinsics.checkNotNull(binding);
                            ((RelativeLayout) binding.noAdNative).setVisibility(View.GONE);
                        }
                    } else {
                        // With billing ready, both views are hidden in the same order as for an
                        // unknown mode.
                        binding = upcAActivity.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.banner.setVisibility(View.GONE);
                        binding = upcAActivity.binding;
                        Intrinsics.checkNotNull(binding);
                        ((RelativeLayout) binding.noAdNative).setVisibility(View.GONE);
                    }
                }
                return;
            }
            // LanguagesActivity reads speechToTextLanguagesBottomBanner as its mode and
            // LanguagesBinding for its views.
            case 7: {
                LanguagesActivity languagesActivity = (LanguagesActivity) activity;
                Ref.ObjectRef adView = this.adView;
                int initialValue = LanguagesActivity.initialValue;
                Intrinsics.checkNotNullParameter(languagesActivity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // The guard reads this activity's hasInflatedAdViewContainer; once it is true, the
                // binding is never read again in this branch.
                if (!languagesActivity.hasInflatedAdViewContainer) {
                    LanguagesBinding binding;
                    // A binding that was never set fails here with
                    // UninitializedPropertyAccessException, before the flag is set.
                    binding = languagesActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.bannerLayout.addView((View) adView.element);
                    languagesActivity.hasInflatedAdViewContainer = true;
                    if (!BillingManager.billingReady) {
                        // This mode key is read by no other case in this listener.
                        int bannerMode = AdsRemoteConfig.speechToTextLanguagesBottomBanner;
                        if (bannerMode == 1) {
                            AdView adViewWidget8 = (AdView) adView.element;
                            binding = languagesActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Example: a 1200 px bannerLayout at density 2.0 gives 600 dp, the
                            // width passed to the size API.
                            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(languagesActivity, (int) (binding.bannerLayout.getWidth() / languagesActivity.getResources().getDisplayMetrics().density));
                            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                            Intrinsics.checkNotNullParameter(adViewWidget8, "adView");
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adViewWidget8, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            Boolean showNoAdView13 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView13, "showNoAdView");
                            if (showNoAdView13) {
                                binding = languagesActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Shows noAdLayout after the g_2.j call in mode 1.
                                binding.noAdLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (bannerMode == 2) {
                            Boolean showNoAdView14 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView14, "showNoAdView");
                            if (showNoAdView14) {
                                binding = languagesActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.noAdLayout.setVisibility(View.VISIBLE);
                            }
                            // A null manager leaves only the placeholder change from the lines
                            // above.
                            AdManager adManager8 = SplashActivity.adManager;
                            if (adManager8 != null) {
                                binding = languagesActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                adManager8.loadActivityBanner(languagesActivity, binding.bannerLayout);
                            }
                        } else {
                            // An unknown mode hides bannerLayout and noAdLayout.
                            binding = languagesActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.bannerLayout.setVisibility(View.GONE);
                            binding = languagesActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.noAdLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // With billing ready, both views are hidden through fresh binding reads.
                        binding = languagesActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.bannerLayout.setVisibility(View.GONE);
                        binding = languagesActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.noAdLayout.setVisibility(View.GONE);
                    }
                }
                return;
            }
            // PatternLockActivity uses ViewBindingHolder, with banner as the ad container and
            // container as the placeholder. Its mode, patternScreenTopBanner, is shared with case
            // 9.
            case 8: {
                PatternLockActivity patternLockActivity = (PatternLockActivity) activity;
                Ref.ObjectRef adView = this.adView;
                int defaultValue = PatternLockActivity.defaultValue;
                Intrinsics.checkNotNullParameter(patternLockActivity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // Flag on the pattern lock activity; it is separate from the unlock screen's flag
                // even though both read the same mode.
                if (!patternLockActivity.hasInflatedAdViewContainer) {
                    // The binding type here is ViewBindingHolder, which exposes banner and
                    // container rather than bannerLayout and noAdLayout.
                    ViewBindingHolder binding;
                    binding = patternLockActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Adds the AdView into binding.banner.
                    binding.banner.addView((View) adView.element);
                    patternLockActivity.hasInflatedAdViewContainer = true;
                    if (!BillingManager.billingReady) {
                        // A single remote value drives both pattern-related screens.
                        int bannerMode = AdsRemoteConfig.patternScreenTopBanner;
                        if (bannerMode == 1) {
                            AdView adViewWidget = (AdView) adView.element;
                            binding = patternLockActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Example: a 1440 px banner at density 4.0 gives 360 dp.
                            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(patternLockActivity, (int) (binding.banner.getWidth() / patternLockActivity.getResources().getDisplayMetrics().density));
                            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                            Intrinsics.checkNotNullParameter(adViewWidget, "adView");
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adViewWidget, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                            if (showNoAdView) {
                                binding = patternLockActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // In mode 1 the placeholder is binding.container, made visible
                                // when showNoAdView is true.
                                binding.container.setVisibility(View.VISIBLE);
                            }
                        } else if (bannerMode == 2) {
                            Boolean showNoAdView2 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView2, "showNoAdView");
                            if (showNoAdView2) {
                                binding = patternLockActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.container.setVisibility(View.VISIBLE);
                            }
                            // The local name differs from other cases, but it is the same static
                            // manager every branch reads.
                            AdManager adManager3 = SplashActivity.adManager;
                            if (adManager3 != null) {
                                binding = patternLockActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                adManager3.loadActivityBanner(patternLockActivity, binding.banner);
                            }
                        } else {
                            binding = patternLockActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // An unknown mode hides banner and then container.
                            binding.banner.setVisibility(View.GONE);
                            binding = patternLockActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.container.setVisibility(View.GONE);
                        }
                    } else {
                        // With billing ready, the same two views are hidden.
                        binding = patternLockActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.banner.setVisibility(View.GONE);
                        binding = patternLockActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.container.setVisibility(View.GONE);
                    }
                }
                return;
            }
            // UnlockActivity mirrors case 8: ViewBindingHolder, banner as container, container as
            // placeholder, and patternScreenTopBanner as mode.
            case 9: {
                UnlockActivity unlockActivity = (UnlockActivity) activity;
                Ref.ObjectRef adView = this.adView;
                int defaultValue = UnlockActivity.defaultValue;
                Intrinsics.checkNotNullParameter(unlockActivity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // Its own add-once flag, so the pattern lock and unlock screens each add their
                // AdView once.
                if (!unlockActivity.hasInflatedAdViewContainer) {
                    ViewBindingHolder binding;
                    binding = unlockActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The AdView goes into the unlock screen's banner.
                    binding.banner.addView((View) adView.element);
                    unlockActivity.hasInflatedAdViewContainer = true;
                    if (!BillingManager.billingReady) {
                        // Same mode key as case 8; setting it to 2 switches both screens to the
                        // manager path.
                        int bannerMode = AdsRemoteConfig.patternScreenTopBanner;
                        if (bannerMode == 1) {
                            AdView adViewWidget = (AdView) adView.element;
                            binding = unlockActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Example: a 1080 px banner at density 3.0 gives 360 dp.
                            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(unlockActivity, (int) (binding.banner.getWidth() / unlockActivity.getResources().getDisplayMetrics().density));
                            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                            Intrinsics.checkNotNullParameter(adViewWidget, "adView");
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adViewWidget, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                            if (showNoAdView) {
                                binding = unlockActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Placeholder made visible in mode 1 when the remote switch is on.
                                binding.container.setVisibility(View.VISIBLE);
                            }
                        } else if (bannerMode == 2) {
                            Boolean showNoAdView2 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView2, "showNoAdView");
                            if (showNoAdView2) {
                                binding = unlockActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.container.setVisibility(View.VISIBLE);
                            }
                            AdManager adManager3 = SplashActivity.adManager;
                            if (adManager3 != null) {
                                binding = unlockActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The manager receives the unlock screen's banner.
                                adManager3.loadActivityBanner(unlockActivity, binding.banner);
                            }
                        } else {
                            binding = unlockActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // An unknown mode hides both views.
                            binding.banner.setVisibility(View.GONE);
                            binding = unlockActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.container.setVisibility(View.GONE);
                        }
                    } else {
                        // With billing ready, banner and container are set to GONE.
                        binding = unlockActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.banner.setVisibility(View.GONE);
                        binding = unlockActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.container.setVisibility(View.GONE);
                    }
                }
                return;
            }
            // RateUsActivity uses binding.toolbar as the ad container and binding.nativeAd as the
            // placeholder, with exitScreenNativeAdmobOrApplovin as the mode. On the hide paths the
            // toolbar view itself becomes GONE.
            case 10: {
                RateUsActivity rateUsActivity = (RateUsActivity) activity;
                Ref.ObjectRef adView = this.adView;
                int defaultValue = RateUsActivity.defaultValue;
                Intrinsics.checkNotNullParameter(rateUsActivity, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // Add-once guard on the rate screen's own hasInflatedAdViewContainer.
                if (!rateUsActivity.hasInflatedAdViewContainer) {
                    EmptyMessageFragmentBinding binding;
                    binding = rateUsActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The AdView is added as a child of toolbar, so toolbar must be a ViewGroup
                    // for addView to compile.
                    binding.toolbar.addView((View) adView.element);
                    rateUsActivity.hasInflatedAdViewContainer = true;
                    if (!BillingManager.billingReady) {
                        // The mode values 1 and 2 mean the same here as elsewhere, though the key
                        // differs from every other screen's.
                        int bannerMode = AdsRemoteConfig.exitScreenNativeAdmobOrApplovin;
                        if (bannerMode == 1) {
                            AdView adViewWidget9 = (AdView) adView.element;
                            binding = rateUsActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The width comes from toolbar. Example: 1080 px at density 2.5 gives
                            // 432 dp.
                            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(rateUsActivity, (int) (binding.toolbar.getWidth() / rateUsActivity.getResources().getDisplayMetrics().density));
                            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                            Intrinsics.checkNotNullParameter(adViewWidget9, "adView");
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adViewWidget9, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            Boolean showNoAdView15 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView15, "showNoAdView");
                            if (showNoAdView15) {
                                binding = rateUsActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // nativeAd is the view shown as the placeholder on this screen.
                                binding.nativeAd.setVisibility(View.VISIBLE);
                            }
                        } else if (bannerMode == 2) {
                            Boolean showNoAdView16 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView16, "showNoAdView");
                            if (showNoAdView16) {
                                binding = rateUsActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.nativeAd.setVisibility(View.VISIBLE);
                            }
                            AdManager adManager16 = SplashActivity.adManager;
                            if (adManager16 != null) {
                                binding = rateUsActivity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The manager loads into toolbar, the same view that holds the
                                // AdView.
                                adManager16.loadActivityBanner(rateUsActivity, binding.toolbar);
                            }
                        } else {
                            binding = rateUsActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // An unknown mode hides toolbar together with nativeAd.
                            binding.toolbar.setVisibility(View.GONE);
                            binding = rateUsActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.nativeAd.setVisibility(View.GONE);
                        }
                    } else {
                        binding = rateUsActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // With billing ready, toolbar and nativeAd are both set to GONE.
                        binding.toolbar.setVisibility(View.GONE);
                        binding = rateUsActivity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.nativeAd.setVisibility(View.GONE);
                    }
                }
                return;
            }
            // Any caseIndex that is not 0 to 10 lands here, including negatives and 11 or more.
            // The activity must then be a CleanerActivity1, or this cast throws.
            default: {
                CleanerActivity1 cleanerActivity1 = (CleanerActivity1) activity;
                Ref.ObjectRef adView = this.adView;
                int constant = CleanerActivity1.defaultValue;
                Intrinsics.checkNotNullParameter(cleanerActivity1, "this$0");
                Intrinsics.checkNotNullParameter(adView, "$adView");
                // Guard on the cleaner activity's flag; it has the same add-once role as in the
                // numbered cases.
                if (!cleanerActivity1.hasInflatedAdViewContainer) {
                    VideoPlayerBinding binding;
                    binding = cleanerActivity1.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The AdView is added to VideoPlayerBinding's bannerLayout.
                    binding.bannerLayout.addView((View) adView.element);
                    cleanerActivity1.hasInflatedAdViewContainer = true;
                    if (!BillingManager.billingReady) {
                        // whatsCleanerTypesBottomBanner is the mode key for this default branch.
                        int bannerMode = AdsRemoteConfig.whatsCleanerTypesBottomBanner;
                        if (bannerMode == 1) {
                            AdView adViewWidget10 = (AdView) adView.element;
                            binding = cleanerActivity1.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Example: a 1080 px bannerLayout at density 2.75 gives 392.72,
                            // truncated to 392 dp.
                            AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(cleanerActivity1, (int) (binding.bannerLayout.getWidth() / cleanerActivity1.getResources().getDisplayMetrics().density));
                            Intrinsics.checkNotNullExpressionValue(currentOrientationAnchoredAdaptiveBannerAdSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                            Intrinsics.checkNotNullParameter(adViewWidget10, "adView");
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adViewWidget10, currentOrientationAnchoredAdaptiveBannerAdSize, "Builder().build()");
                            Boolean showNoAdView17 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView17, "showNoAdView");
                            if (showNoAdView17) {
                                binding = cleanerActivity1.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // In mode 1 noAdLayout is shown after the AdView call.
                                binding.noAdLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (bannerMode == 2) {
                            Boolean showNoAdView18 = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView18, "showNoAdView");
                            if (showNoAdView18) {
                                binding = cleanerActivity1.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.noAdLayout.setVisibility(View.VISIBLE);
                            }
                            // The manager is read last in mode 2, after the placeholder change.
                            AdManager adManager18 = SplashActivity.adManager;
                            if (adManager18 != null) {
                                binding = cleanerActivity1.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Passes this screen's bannerLayout to loadActivityBanner.
                                adManager18.loadActivityBanner(cleanerActivity1, binding.bannerLayout);
                            }
                        } else {
                            binding = cleanerActivity1.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // An unknown mode hides bannerLayout and noAdLayout.
                            binding.bannerLayout.setVisibility(View.GONE);
                            binding = cleanerActivity1.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.noAdLayout.setVisibility(View.GONE);
                        }
                    } else {
                        binding = cleanerActivity1.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // With billing ready, the ad area of the cleaner screen is hidden.
                        binding.bannerLayout.setVisibility(View.GONE);
                        binding = cleanerActivity1.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.noAdLayout.setVisibility(View.GONE);
                    }
                }
                // Ends the default branch, the last one in the switch.
                return;
            }
        }
    }

    /**
     * Stores the three values without validation. The argument order is activity, holder, index,
     * while the fields are declared index first. Nothing runs until an instance is registered with
     * a ViewTreeObserver as a global layout listener.
     */
    public BannerLayoutListener(LocalizationActivity activity, Ref.ObjectRef adView, int i) {
        // The index is stored as given, so an out-of-range value only shows its effect at the
        // first layout, when it reaches the default branch.
        this.caseIndex = i;
        this.activity = activity;
        this.adView = adView;
    }
}
