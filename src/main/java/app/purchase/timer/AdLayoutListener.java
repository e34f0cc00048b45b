/*
 * Sets up one banner ad slot per screen, for ten screens, once that screen's layout has been
 * measured. Each instance is registered as a global layout listener, and on every layout pass
 * onGlobalLayout picks a branch by kind and casts owner to that screen's type. It then checks the
 * screen's own boolean flag, so the setup runs only on the first pass that finds the flag unset.
 * The setup adds the view held in bannerAdOrNative to the screen's banner container and sets the
 * flag. It then hides the ad areas when BillingManager.billingReady is true; otherwise a
 * per-screen AdsRemoteConfig value chooses between sizing an AdView from the container's measured
 * width, handing the container to the static SplashActivity.adManager, or hiding it. The listener
 * itself keeps only its three final fields; everything else it reads is static config or fields on
 * the owner.
 */
package app.purchase.timer;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import ads_config.AdsRemoteConfig;
import ads_config.BillingManager;
import androidx.fragment.app.FragmentActivity;
import app.ads.AdManager;
import app.ui.binding.BarcodeFragmentBinding;
import app.ui.binding.EmailBinding;
import app.ui.binding.ModeAwareBinding;
import app.ui.binding.QrBusinessProfileFragmentBinding;
import app.ui.binding.QrGeneratorFragmentBinding;
import app.ui.binding.QrGeneratorHistoryBinding;
import app.ui.binding.StatusSaverBinding;
import app.ui.binding.UpcEBinding;
import app.ui.binding.WhatsCleanerBinding;
import com.miravel.pdf.maker.ui_main.Activities.PermissionsActivity;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.MoreFragment;
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.QrGeneratorHistoryActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.Ean13BarCodeActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrEmailActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.QrProfileBusinessActivity;
import com.miravel.pdf.maker.ui_main.scan_fragment.qr_generator_scanner.generator.UpcEActivity;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.StatusSaverActivity1;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.whats_cleaner.WhatsCleanerActivity1;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * One class serves every screen, so each branch repeats the same steps with that screen's binding
 * type, flag name and config key. Keep a new branch in the same order, with add, flag, billing
 * check and then the source choice, so that it behaves like the others.
 */
public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The view tree may call this many times, after every layout pass. Nothing here removes the
     * listener, so repeat calls are absorbed only by each owner's flag check. Running after
     * layout, rather than when the listener is built, means the banner container has a real width,
     * which the adaptive-size branches divide by density.
     */
    @Override
    public final void onGlobalLayout() {
        // kind and owner must agree. Kind 0 expects a PermissionsActivity, 1 a MoreFragment, 2 a
        // QrGeneratorActivity, 3 a QrGeneratorHistoryActivity, 4 an Ean13BarCodeActivity, 5 a
        // QrEmailActivity, 6 a QrProfileBusinessActivity, 7 a UpcEActivity and 8 a
        // StatusSaverActivity1. Any other value, negative or above 8, lands in the default branch.
        // A mismatch throws ClassCastException at the cast that opens the branch.
        switch (this.kind) {
            case 0:
                PermissionsActivity permissionsActivity = (PermissionsActivity) this.owner;
                Ref.ObjectRef<?> bannerAdOrNative = this.bannerAdOrNative;
                int permissionsCode = PermissionsActivity.initialCode;
                // Casting null succeeds, so this check is where a null owner first fails. The next
                // check rejects a null ObjectRef holder, but not a null element inside it.
                Intrinsics.checkNotNullParameter(permissionsActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerAdOrNative, "$adViewTop");
                // isReady is the once-only guard for this screen. After it is set below, every
                // later layout pass skips straight to the return at the end of the case.
                if (!permissionsActivity.isReady) {
                    // The held view is added before the billing check, so it becomes a child of
                    // the container even when the ads end up hidden. The element is read now, not
                    // when the listener was built, so whatever the holder contains at the first
                    // layout pass is what gets added.
                    permissionsActivity.getBinding().banner.addView((View) bannerAdOrNative.element);
                    // The flag is set right after the add and before any branching. A second pass
                    // therefore never tries to add the same view again, which ViewGroup refuses
                    // for a child that already has a parent.
                    permissionsActivity.isReady = true;
                    // With billing ready, only the banner container is hidden. This screen has no
                    // separate placeholder view, unlike most of the later branches.
                    if (BillingManager.billingReady) {
                        permissionsActivity.getBinding().banner.setVisibility(View.GONE);
                        return;
                    }
                    // A value of 1 sizes the AdView here, 2 delegates to the shared AdManager, and
                    // any other value, including 0, hides the container.
                    int permissionBannerSource = AdsRemoteConfig.permissionBannerAdmobOrApplovin;
                    if (permissionBannerSource == 1) {
                        // Only this branch needs the element to be an AdView. With any other view
                        // type the cast throws ClassCastException, after the view has already been
                        // added and the flag set.
                        AdView bannerAdView = (AdView) bannerAdOrNative.element;
                        // The width in dp is the container's pixel width divided by screen
                        // density, truncated by the int cast. For example, 1080 px at density 2.75
                        // gives 392.7, which is passed as 392. If the container were still
                        // unmeasured, the width passed would be 0.
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(permissionsActivity, (int) (permissionsActivity.getBinding().banner.getWidth() / permissionsActivity.getResources().getDisplayMetrics().density));
                        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026nnerAdSize(this, adWidth)");
                        Intrinsics.checkNotNullParameter(bannerAdView, "adView");
                        // Receives the configured banner id, the AdView and the adaptive size
                        // computed just above, plus a string argument that is passed as it stands.
                        com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, bannerAdView, adSize, "Builder().build()");
                    } else if (permissionBannerSource == 2) {
                        // SplashActivity.adManager is a static field that may be null. When it is,
                        // nothing is loaded and the container stays visible, holding only the view
                        // added above.
                        AdManager adManager = SplashActivity.adManager;
                        if (adManager != null) {
                            // The container itself is handed to the manager, not the held view, so
                            // the manager works on a container that already has that view as a
                            // child.
                            adManager.loadActivityBanner(permissionsActivity, permissionsActivity.getBinding().banner);
                        }
                    } else {
                        // Any unrecognised source value collapses the container instead of leaving
                        // an empty slot on screen.
                        permissionsActivity.getBinding().banner.setVisibility(View.GONE);
                    }
                }
                return;
            case 1:
                // The fragment branch has two areas. The container is rowThree, and rowFour is a
                // second row that is shown only when a banner is requested and showNoAdView is
                // true.
                MoreFragment moreFragment = (MoreFragment) this.owner;
                Ref.ObjectRef<?> bannerAdOrNative2 = this.bannerAdOrNative;
                int moreFragmentFlag = MoreFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(moreFragment, "this$0");
                Intrinsics.checkNotNullParameter(bannerAdOrNative2, "$adView");
                // initialized is the fragment's once-only flag and works like isReady above. When
                // it is already true, the case ends at once.
                if (!moreFragment.initialized) {
                    ModeAwareBinding modeAwareBinding = moreFragment.binding;
                    // binding is nullable on the fragment, and Intrinsics.checkNotNull throws if
                    // it is null. Because that throw comes before the flag is set, initialized
                    // stays false.
                    Intrinsics.checkNotNull(modeAwareBinding);
                    modeAwareBinding.rowThree.addView((View) bannerAdOrNative2.element);
                    moreFragment.initialized = true;
                    // With billing ready, both rowThree and rowFour are hidden, so neither the ad
                    // nor the extra row stays on screen.
                    if (BillingManager.billingReady) {
                        ModeAwareBinding modeAwareBinding2 = moreFragment.binding;
                        Intrinsics.checkNotNull(modeAwareBinding2);
                        modeAwareBinding2.rowThree.setVisibility(View.GONE);
                        ModeAwareBinding modeAwareBinding3 = moreFragment.binding;
                        Intrinsics.checkNotNull(modeAwareBinding3);
                        modeAwareBinding3.rowFour.setVisibility(View.GONE);
                        return;
                    } else if (AdsRemoteConfig.moreToolNativeOrBanner != 2) {
                        ModeAwareBinding modeAwareBinding4 = moreFragment.binding;
                        Intrinsics.checkNotNull(modeAwareBinding4);
                        modeAwareBinding4.rowThree.setVisibility(View.GONE);
                        ModeAwareBinding modeAwareBinding5 = moreFragment.binding;
                        Intrinsics.checkNotNull(modeAwareBinding5);
                        modeAwareBinding5.rowFour.setVisibility(View.GONE);
                        return;
                    } else {
                        // Read only after the gate passes. A value of 1 sizes the banner locally,
                        // 2 delegates to the manager, and any other value hides both rows.
                        int moreToolBannerSource = AdsRemoteConfig.moreToolBannerAdmobOrApplovin;
                        if (moreToolBannerSource == 1) {
                            AdView adView = (AdView) bannerAdOrNative2.element;
                            ModeAwareBinding modeAwareBinding6 = moreFragment.binding;
                            Intrinsics.checkNotNull(modeAwareBinding6);
                            // Density comes from the fragment's resources, and the size call below
                            // gets its context from requireContext(), which throws
                            // IllegalStateException if the fragment is not attached. For example,
                            // a 720 px wide row at density 2.0 gives exactly 360.
                            int adWidth = (int) (modeAwareBinding6.rowThree.getWidth() / moreFragment.getResources().getDisplayMetrics().density);
                            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(moreFragment.requireContext(), adWidth);
                            Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                            Intrinsics.checkNotNullParameter(adView, "adView");
                            com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adView, adSize, "Builder().build()");
                            // showNoAdView is a boxed Boolean. The check on the next line throws
                            // if the config value is null, so it must be set before any layout
                            // pass reaches this point.
                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                            if (showNoAdView.booleanValue()) {
                                ModeAwareBinding modeAwareBinding7 = moreFragment.binding;
                                Intrinsics.checkNotNull(modeAwareBinding7);
                                // rowFour is changed here only when showNoAdView is true. When it
                                // is false, rowFour keeps whatever visibility it already had, and
                                // both paths end the case.
                                modeAwareBinding7.rowFour.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        } else if (moreToolBannerSource == 2) {
                            // Unlike the activity branches, the fragment calls loadFragmentBanner
                            // and passes getActivity(). That result can be null while the fragment
                            // is detached, and it is passed on without a check.
                            AdManager adManager2 = SplashActivity.adManager;
                            if (adManager2 != null) {
                                FragmentActivity activity = moreFragment.getActivity();
                                ModeAwareBinding modeAwareBinding8 = moreFragment.binding;
                                Intrinsics.checkNotNull(modeAwareBinding8);
                                adManager2.loadFragmentBanner(activity, modeAwareBinding8.rowThree);
                            }
                            // In this delegating path rowFour is shown after the load request. The
                            // activity branches do the reverse, showing their placeholder before
                            // calling the manager.
                            Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                            Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                            if (showNoAdView.booleanValue()) {
                                ModeAwareBinding modeAwareBinding9 = moreFragment.binding;
                                Intrinsics.checkNotNull(modeAwareBinding9);
                                modeAwareBinding9.rowFour.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        } else {
                            // Any other source value hides both rows, the same as the gate above.
                            ModeAwareBinding modeAwareBinding10 = moreFragment.binding;
                            Intrinsics.checkNotNull(modeAwareBinding10);
                            modeAwareBinding10.rowThree.setVisibility(View.GONE);
                            ModeAwareBinding modeAwareBinding11 = moreFragment.binding;
                            Intrinsics.checkNotNull(modeAwareBinding11);
                            modeAwareBinding11.rowFour.setVisibility(View.GONE);
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 2:
                // QrGeneratorActivity's binding is read like a lateinit property. Every read is
                // checked, and a null value throws UninitializedPropertyAccessException naming
                // binding instead of a plain NullPointerException.
                QrGeneratorActivity qrGeneratorActivity = (QrGeneratorActivity) this.owner;
                Ref.ObjectRef<?> bannerAdOrNative3 = this.bannerAdOrNative;
                Intrinsics.checkNotNullParameter(qrGeneratorActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerAdOrNative3, "$adView");
                // adsReady is this screen's once-only flag. The whole setup sits inside this test,
                // so a repeat pass falls through to the return after it.
                if (!qrGeneratorActivity.adsReady) {
                    QrGeneratorFragmentBinding qrGeneratorFragmentBinding = qrGeneratorActivity.binding;
                    if (qrGeneratorFragmentBinding != null) {
                        qrGeneratorFragmentBinding.banner.addView((View) bannerAdOrNative3.element);
                        qrGeneratorActivity.adsReady = true;
                        // With billing ready, both the banner container and the noAdNative area
                        // are hidden.
                        if (BillingManager.billingReady) {
                            QrGeneratorFragmentBinding qrGeneratorFragmentBinding2 = qrGeneratorActivity.binding;
                            if (qrGeneratorFragmentBinding2 != null) {
                                qrGeneratorFragmentBinding2.banner.setVisibility(View.GONE);
                                QrGeneratorFragmentBinding qrGeneratorFragmentBinding3 = qrGeneratorActivity.binding;
                                if (qrGeneratorFragmentBinding3 != null) {
                                    qrGeneratorFragmentBinding3.noAdNative.setVisibility(View.GONE);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    // throw null is never reached, because the call before it
                                    // always throws. It only tells the compiler that this path
                                    // ends here.
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            // This screen has its own source key. Values 1 and 2 choose sizing or
                            // delegation as on the permissions screen, but here they also decide
                            // whether noAdNative is shown.
                            int qrGeneratorBannerSource = AdsRemoteConfig.qrGeneratorTopBannerAdmobOrApplovin;
                            if (qrGeneratorBannerSource == 1) {
                                AdView adView2 = (AdView) bannerAdOrNative3.element;
                                QrGeneratorFragmentBinding qrGeneratorFragmentBinding4 = qrGeneratorActivity.binding;
                                if (qrGeneratorFragmentBinding4 != null) {
                                    // The same px-to-dp conversion as the other branches. For
                                    // example, a 1440 px container at density 3.5 gives 411.4,
                                    // which is passed as 411.
                                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(qrGeneratorActivity, (int) (qrGeneratorFragmentBinding4.banner.getWidth() / qrGeneratorActivity.getResources().getDisplayMetrics().density));
                                    Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                                    Intrinsics.checkNotNullParameter(adView2, "adView");
                                    com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adView2, adSize, "Builder().build()");
                                    Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                    Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                                    // With source 1 and showNoAdView false, noAdNative is left
                                    // unchanged and control reaches the common return at the end
                                    // of the case.
                                    if (showNoAdView.booleanValue()) {
                                        QrGeneratorFragmentBinding qrGeneratorFragmentBinding5 = qrGeneratorActivity.binding;
                                        if (qrGeneratorFragmentBinding5 != null) {
                                            qrGeneratorFragmentBinding5.noAdNative.setVisibility(View.VISIBLE);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else if (qrGeneratorBannerSource == 2) {
                                // In the delegating path noAdNative is made visible before the
                                // manager is asked to load, and even when SplashActivity.adManager
                                // is null and no load happens.
                                Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                                if (showNoAdView.booleanValue()) {
                                    QrGeneratorFragmentBinding qrGeneratorFragmentBinding6 = qrGeneratorActivity.binding;
                                    if (qrGeneratorFragmentBinding6 != null) {
                                        qrGeneratorFragmentBinding6.noAdNative.setVisibility(View.VISIBLE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                AdManager adManager3 = SplashActivity.adManager;
                                if (adManager3 != null) {
                                    QrGeneratorFragmentBinding qrGeneratorFragmentBinding7 = qrGeneratorActivity.binding;
                                    if (qrGeneratorFragmentBinding7 != null) {
                                        // The activity variant of the manager call receives the
                                        // activity itself and its banner container.
                                        adManager3.loadActivityBanner(qrGeneratorActivity, qrGeneratorFragmentBinding7.banner);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                // Any other value hides both the banner container and noAdNative,
                                // leaving no ad area on this screen.
                                QrGeneratorFragmentBinding qrGeneratorFragmentBinding8 = qrGeneratorActivity.binding;
                                if (qrGeneratorFragmentBinding8 != null) {
                                    qrGeneratorFragmentBinding8.banner.setVisibility(View.GONE);
                                    QrGeneratorFragmentBinding qrGeneratorFragmentBinding9 = qrGeneratorActivity.binding;
                                    if (qrGeneratorFragmentBinding9 != null) {
                                        qrGeneratorFragmentBinding9.noAdNative.setVisibility(View.GONE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                    } else {
                        // The first binding read is checked as well. Because the throw happens
                        // before the view is added and before adsReady is set, the screen's flag
                        // stays false.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 3:
                // The history screen's binding fields banner and noAdNative are cast to
                // RelativeLayout at every use. If either is some other view type, the cast throws
                // ClassCastException.
                QrGeneratorHistoryActivity qrGeneratorHistoryActivity = (QrGeneratorHistoryActivity) this.owner;
                Ref.ObjectRef<?> bannerAdOrNative4 = this.bannerAdOrNative;
                Intrinsics.checkNotNullParameter(qrGeneratorHistoryActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerAdOrNative4, "$adView");
                // adsReady guards this screen. Once it is true, the case returns at once on every
                // later layout pass.
                if (!qrGeneratorHistoryActivity.adsReady) {
                    QrGeneratorHistoryBinding qrGeneratorHistoryBinding = qrGeneratorHistoryActivity.binding;
                    // Throws if binding is null. This happens before the add and before adsReady
                    // is set, so the flag stays false.
                    Intrinsics.checkNotNull(qrGeneratorHistoryBinding);
                    ((RelativeLayout) qrGeneratorHistoryBinding.banner).addView((View) bannerAdOrNative4.element);
                    qrGeneratorHistoryActivity.adsReady = true;
                    // With billing ready, both the banner and noAdNative are hidden and the case
                    // returns without reading any ad config.
                    if (BillingManager.billingReady) {
                        QrGeneratorHistoryBinding qrGeneratorHistoryBinding2 = qrGeneratorHistoryActivity.binding;
                        Intrinsics.checkNotNull(qrGeneratorHistoryBinding2);
                        ((RelativeLayout) qrGeneratorHistoryBinding2.banner).setVisibility(View.GONE);
                        QrGeneratorHistoryBinding qrGeneratorHistoryBinding3 = qrGeneratorHistoryActivity.binding;
                        Intrinsics.checkNotNull(qrGeneratorHistoryBinding3);
                        ((RelativeLayout) qrGeneratorHistoryBinding3.noAdNative).setVisibility(View.GONE);
                        return;
                    }
                    // This screen's own key selects the path. A value of 1 sizes locally, 2
                    // delegates, and any other value hides both areas.
                    int qrHistoryBannerSource = AdsRemoteConfig.qrGeneratoringHistoryTopBanner;
                    if (qrHistoryBannerSource == 1) {
                        AdView adView3 = (AdView) bannerAdOrNative4.element;
                        QrGeneratorHistoryBinding qrGeneratorHistoryBinding4 = qrGeneratorHistoryActivity.binding;
                        Intrinsics.checkNotNull(qrGeneratorHistoryBinding4);
                        // The width is measured on the RelativeLayout container, then divided by
                        // density and truncated. For example, 1080 px at density 3.0 gives 360.
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(qrGeneratorHistoryActivity, (int) (((RelativeLayout) qrGeneratorHistoryBinding4.banner).getWidth() / qrGeneratorHistoryActivity.getResources().getDisplayMetrics().density));
                        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                        Intrinsics.checkNotNullParameter(adView3, "adView");
                        com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adView3, adSize, "Builder().build()");
                        Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                        Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                        // noAdNative is shown only when showNoAdView is true. Both outcomes end
                        // the case, so the early return changes nothing else.
                        if (showNoAdView.booleanValue()) {
                            QrGeneratorHistoryBinding qrGeneratorHistoryBinding5 = qrGeneratorHistoryActivity.binding;
                            Intrinsics.checkNotNull(qrGeneratorHistoryBinding5);
                            ((RelativeLayout) qrGeneratorHistoryBinding5.noAdNative).setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    } else if (qrHistoryBannerSource == 2) {
                        // As on the generator screen, noAdNative is shown before and independently
                        // of the manager call.
                        Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                        Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                        if (showNoAdView.booleanValue()) {
                            QrGeneratorHistoryBinding qrGeneratorHistoryBinding6 = qrGeneratorHistoryActivity.binding;
                            Intrinsics.checkNotNull(qrGeneratorHistoryBinding6);
                            ((RelativeLayout) qrGeneratorHistoryBinding6.noAdNative).setVisibility(View.VISIBLE);
                        }
                        AdManager adManager4 = SplashActivity.adManager;
                        if (adManager4 != null) {
                            QrGeneratorHistoryBinding qrGeneratorHistoryBinding7 = qrGeneratorHistoryActivity.binding;
                            Intrinsics.checkNotNull(qrGeneratorHistoryBinding7);
                            // The cast container is what the manager receives, so the same
                            // RelativeLayout requirement applies to it.
                            adManager4.loadActivityBanner(qrGeneratorHistoryActivity, (RelativeLayout) qrGeneratorHistoryBinding7.banner);
                            return;
                        }
                        return;
                    } else {
                        // Any other value collapses both areas.
                        QrGeneratorHistoryBinding qrGeneratorHistoryBinding8 = qrGeneratorHistoryActivity.binding;
                        Intrinsics.checkNotNull(qrGeneratorHistoryBinding8);
                        ((RelativeLayout) qrGeneratorHistoryBinding8.banner).setVisibility(View.GONE);
                        QrGeneratorHistoryBinding qrGeneratorHistoryBinding9 = qrGeneratorHistoryActivity.binding;
                        Intrinsics.checkNotNull(qrGeneratorHistoryBinding9);
                        ((RelativeLayout) qrGeneratorHistoryBinding9.noAdNative).setVisibility(View.GONE);
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                // Shares the key qrGeneratorAllScreenBanner with the QrEmailActivity,
                // QrProfileBusinessActivity and UpcEActivity branches, so changing that one value
                // switches all four screens together.
                Ean13BarCodeActivity ean13BarCodeActivity = (Ean13BarCodeActivity) this.owner;
                Ref.ObjectRef<?> bannerAdOrNative5 = this.bannerAdOrNative;
                int ean13Code = Ean13BarCodeActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(ean13BarCodeActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerAdOrNative5, "$adView");
                // adsReady is the once-only guard for this activity.
                if (!ean13BarCodeActivity.adsReady) {
                    // Here the banner is used without a cast while noAdNative is cast to
                    // RelativeLayout, so only noAdNative must have that runtime type.
                    BarcodeFragmentBinding barcodeFragmentBinding = ean13BarCodeActivity.binding;
                    Intrinsics.checkNotNull(barcodeFragmentBinding);
                    barcodeFragmentBinding.banner.addView((View) bannerAdOrNative5.element);
                    ean13BarCodeActivity.adsReady = true;
                    // With billing ready, both areas are hidden before the shared config is
                    // consulted.
                    if (BillingManager.billingReady) {
                        BarcodeFragmentBinding barcodeFragmentBinding2 = ean13BarCodeActivity.binding;
                        Intrinsics.checkNotNull(barcodeFragmentBinding2);
                        barcodeFragmentBinding2.banner.setVisibility(View.GONE);
                        BarcodeFragmentBinding barcodeFragmentBinding3 = ean13BarCodeActivity.binding;
                        Intrinsics.checkNotNull(barcodeFragmentBinding3);
                        ((RelativeLayout) barcodeFragmentBinding3.noAdNative).setVisibility(View.GONE);
                        return;
                    }
                    // A value of 1 sizes locally, 2 delegates, and anything else hides both areas.
                    // The same value gives the same result on the other three screens that share
                    // this key.
                    int ean13BannerSource = AdsRemoteConfig.qrGeneratorAllScreenBanner;
                    if (ean13BannerSource == 1) {
                        AdView adView4 = (AdView) bannerAdOrNative5.element;
                        BarcodeFragmentBinding barcodeFragmentBinding4 = ean13BarCodeActivity.binding;
                        Intrinsics.checkNotNull(barcodeFragmentBinding4);
                        // The adaptive width comes from the barcode screen's banner container in
                        // dp. For example, 1080 px at density 2.625 gives 411.4, which is passed
                        // as 411.
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(ean13BarCodeActivity, (int) (barcodeFragmentBinding4.banner.getWidth() / ean13BarCodeActivity.getResources().getDisplayMetrics().density));
                        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                        Intrinsics.checkNotNullParameter(adView4, "adView");
                        // Gets the banner id, this screen's AdView and the computed size, the same
                        // arguments as in the other source-1 branches.
                        com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adView4, adSize, "Builder().build()");
                        Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                        Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                        if (showNoAdView.booleanValue()) {
                            BarcodeFragmentBinding barcodeFragmentBinding5 = ean13BarCodeActivity.binding;
                            Intrinsics.checkNotNull(barcodeFragmentBinding5);
                            ((RelativeLayout) barcodeFragmentBinding5.noAdNative).setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    } else if (ean13BannerSource == 2) {
                        // noAdNative is shown first, whether or not the manager exists, and then
                        // the container is handed over for loading.
                        Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                        Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                        if (showNoAdView.booleanValue()) {
                            BarcodeFragmentBinding barcodeFragmentBinding6 = ean13BarCodeActivity.binding;
                            Intrinsics.checkNotNull(barcodeFragmentBinding6);
                            ((RelativeLayout) barcodeFragmentBinding6.noAdNative).setVisibility(View.VISIBLE);
                        }
                        AdManager adManager5 = SplashActivity.adManager;
                        if (adManager5 != null) {
                            BarcodeFragmentBinding barcodeFragmentBinding7 = ean13BarCodeActivity.binding;
                            Intrinsics.checkNotNull(barcodeFragmentBinding7);
                            adManager5.loadActivityBanner(ean13BarCodeActivity, barcodeFragmentBinding7.banner);
                            return;
                        }
                        return;
                    } else {
                        // An unrecognised shared value hides this screen's banner and placeholder.
                        BarcodeFragmentBinding barcodeFragmentBinding8 = ean13BarCodeActivity.binding;
                        Intrinsics.checkNotNull(barcodeFragmentBinding8);
                        barcodeFragmentBinding8.banner.setVisibility(View.GONE);
                        BarcodeFragmentBinding barcodeFragmentBinding9 = ean13BarCodeActivity.binding;
                        Intrinsics.checkNotNull(barcodeFragmentBinding9);
                        ((RelativeLayout) barcodeFragmentBinding9.noAdNative).setVisibility(View.GONE);
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                // In the email screen's binding, both banner and noAdNative are cast to
                // RelativeLayout wherever they are used.
                QrEmailActivity qrEmailActivity = (QrEmailActivity) this.owner;
                Ref.ObjectRef<?> bannerAdOrNative6 = this.bannerAdOrNative;
                int qrEmailCode = QrEmailActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(qrEmailActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerAdOrNative6, "$adView");
                // adsReady prevents a second add of the held view on later layout passes.
                if (!qrEmailActivity.adsReady) {
                    EmailBinding emailBinding = qrEmailActivity.binding;
                    // Throws if binding is null, before the view is added and before adsReady is
                    // set.
                    Intrinsics.checkNotNull(emailBinding);
                    ((RelativeLayout) emailBinding.banner).addView((View) bannerAdOrNative6.element);
                    qrEmailActivity.adsReady = true;
                    // With billing ready, both areas are hidden and no ad is requested.
                    if (BillingManager.billingReady) {
                        EmailBinding emailBinding2 = qrEmailActivity.binding;
                        Intrinsics.checkNotNull(emailBinding2);
                        ((RelativeLayout) emailBinding2.banner).setVisibility(View.GONE);
                        EmailBinding emailBinding3 = qrEmailActivity.binding;
                        Intrinsics.checkNotNull(emailBinding3);
                        ((RelativeLayout) emailBinding3.noAdNative).setVisibility(View.GONE);
                        return;
                    }
                    // Reads the shared key, so this screen changes together with the barcode,
                    // business-profile and UPC-E screens.
                    int qrEmailBannerSource = AdsRemoteConfig.qrGeneratorAllScreenBanner;
                    if (qrEmailBannerSource == 1) {
                        AdView adView5 = (AdView) bannerAdOrNative6.element;
                        EmailBinding emailBinding4 = qrEmailActivity.binding;
                        Intrinsics.checkNotNull(emailBinding4);
                        // The container's measured pixel width divided by density, truncated
                        // toward zero, gives the dp width for the adaptive size.
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(qrEmailActivity, (int) (((RelativeLayout) emailBinding4.banner).getWidth() / qrEmailActivity.getResources().getDisplayMetrics().density));
                        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                        Intrinsics.checkNotNullParameter(adView5, "adView");
                        com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adView5, adSize, "Builder().build()");
                        Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                        Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                        if (showNoAdView.booleanValue()) {
                            EmailBinding emailBinding5 = qrEmailActivity.binding;
                            Intrinsics.checkNotNull(emailBinding5);
                            ((RelativeLayout) emailBinding5.noAdNative).setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    } else if (qrEmailBannerSource == 2) {
                        // Shows noAdNative when configured, then delegates if the manager exists.
                        // With a null manager, only the placeholder change happens.
                        Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                        Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                        if (showNoAdView.booleanValue()) {
                            EmailBinding emailBinding6 = qrEmailActivity.binding;
                            Intrinsics.checkNotNull(emailBinding6);
                            ((RelativeLayout) emailBinding6.noAdNative).setVisibility(View.VISIBLE);
                        }
                        AdManager adManager6 = SplashActivity.adManager;
                        if (adManager6 != null) {
                            EmailBinding emailBinding7 = qrEmailActivity.binding;
                            Intrinsics.checkNotNull(emailBinding7);
                            adManager6.loadActivityBanner(qrEmailActivity, (RelativeLayout) emailBinding7.banner);
                            return;
                        }
                        return;
                    } else {
                        // Any other value collapses both areas on this screen.
                        EmailBinding emailBinding8 = qrEmailActivity.binding;
                        Intrinsics.checkNotNull(emailBinding8);
                        ((RelativeLayout) emailBinding8.banner).setVisibility(View.GONE);
                        EmailBinding emailBinding9 = qrEmailActivity.binding;
                        Intrinsics.checkNotNull(emailBinding9);
                        ((RelativeLayout) emailBinding9.noAdNative).setVisibility(View.GONE);
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                // The business-profile screen uses its binding's banner and noAdNative directly,
                // with no casts.
                QrProfileBusinessActivity qrProfileBusinessActivity = (QrProfileBusinessActivity) this.owner;
                Ref.ObjectRef<?> bannerAdOrNative7 = this.bannerAdOrNative;
                Intrinsics.checkNotNullParameter(qrProfileBusinessActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerAdOrNative7, "$adView");
                // adsReady is this screen's once-only guard. When it is already set, the case
                // returns at once.
                if (!qrProfileBusinessActivity.adsReady) {
                    QrBusinessProfileFragmentBinding qrBusinessProfileFragmentBinding = qrProfileBusinessActivity.binding;
                    Intrinsics.checkNotNull(qrBusinessProfileFragmentBinding);
                    qrBusinessProfileFragmentBinding.banner.addView((View) bannerAdOrNative7.element);
                    qrProfileBusinessActivity.adsReady = true;
                    // With billing ready, both the banner and noAdNative are hidden.
                    if (BillingManager.billingReady) {
                        QrBusinessProfileFragmentBinding qrBusinessProfileFragmentBinding2 = qrProfileBusinessActivity.binding;
                        Intrinsics.checkNotNull(qrBusinessProfileFragmentBinding2);
                        qrBusinessProfileFragmentBinding2.banner.setVisibility(View.GONE);
                        QrBusinessProfileFragmentBinding qrBusinessProfileFragmentBinding3 = qrProfileBusinessActivity.binding;
                        Intrinsics.checkNotNull(qrBusinessProfileFragmentBinding3);
                        qrBusinessProfileFragmentBinding3.noAdNative.setVisibility(View.GONE);
                        return;
                    }
                    // Same shared key and the same three-way choice as the other screens that use
                    // qrGeneratorAllScreenBanner.
                    int qrProfileBannerSource = AdsRemoteConfig.qrGeneratorAllScreenBanner;
                    if (qrProfileBannerSource == 1) {
                        AdView adView6 = (AdView) bannerAdOrNative7.element;
                        QrBusinessProfileFragmentBinding qrBusinessProfileFragmentBinding4 = qrProfileBusinessActivity.binding;
                        Intrinsics.checkNotNull(qrBusinessProfileFragmentBinding4);
                        // For example, a 720 px container at density 2.0 gives a 360 dp adaptive
                        // width.
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(qrProfileBusinessActivity, (int) (qrBusinessProfileFragmentBinding4.banner.getWidth() / qrProfileBusinessActivity.getResources().getDisplayMetrics().density));
                        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                        Intrinsics.checkNotNullParameter(adView6, "adView");
                        com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adView6, adSize, "Builder().build()");
                        Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                        Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                        if (showNoAdView.booleanValue()) {
                            QrBusinessProfileFragmentBinding qrBusinessProfileFragmentBinding5 = qrProfileBusinessActivity.binding;
                            Intrinsics.checkNotNull(qrBusinessProfileFragmentBinding5);
                            qrBusinessProfileFragmentBinding5.noAdNative.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    } else if (qrProfileBannerSource == 2) {
                        // noAdNative is set before the delegation. A null manager leaves the
                        // container visible with only the pre-added view.
                        Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                        Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                        if (showNoAdView.booleanValue()) {
                            QrBusinessProfileFragmentBinding qrBusinessProfileFragmentBinding6 = qrProfileBusinessActivity.binding;
                            Intrinsics.checkNotNull(qrBusinessProfileFragmentBinding6);
                            qrBusinessProfileFragmentBinding6.noAdNative.setVisibility(View.VISIBLE);
                        }
                        AdManager adManager7 = SplashActivity.adManager;
                        if (adManager7 != null) {
                            QrBusinessProfileFragmentBinding qrBusinessProfileFragmentBinding7 = qrProfileBusinessActivity.binding;
                            Intrinsics.checkNotNull(qrBusinessProfileFragmentBinding7);
                            adManager7.loadActivityBanner(qrProfileBusinessActivity, qrBusinessProfileFragmentBinding7.banner);
                            return;
                        }
                        return;
                    } else {
                        // Any other value hides both the banner and the placeholder.
                        QrBusinessProfileFragmentBinding qrBusinessProfileFragmentBinding8 = qrProfileBusinessActivity.binding;
                        Intrinsics.checkNotNull(qrBusinessProfileFragmentBinding8);
                        qrBusinessProfileFragmentBinding8.banner.setVisibility(View.GONE);
                        QrBusinessProfileFragmentBinding qrBusinessProfileFragmentBinding9 = qrProfileBusinessActivity.binding;
                        Intrinsics.checkNotNull(qrBusinessProfileFragmentBinding9);
                        qrBusinessProfileFragmentBinding9.noAdNative.setVisibility(View.GONE);
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                // The UPC-E screen follows the same steps as the other shared-key screens, with
                // uncast binding fields.
                UpcEActivity upcEActivity = (UpcEActivity) this.owner;
                Ref.ObjectRef<?> bannerAdOrNative8 = this.bannerAdOrNative;
                Intrinsics.checkNotNullParameter(upcEActivity, "this$0");
                Intrinsics.checkNotNullParameter(bannerAdOrNative8, "$adView");
                // adsReady guards the one-time setup for this activity.
                if (!upcEActivity.adsReady) {
                    UpcEBinding upcEBinding = upcEActivity.binding;
                    Intrinsics.checkNotNull(upcEBinding);
                    upcEBinding.banner.addView((View) bannerAdOrNative8.element);
                    upcEActivity.adsReady = true;
                    // With billing ready, both areas are hidden and the method returns.
                    if (BillingManager.billingReady) {
                        UpcEBinding upcEBinding2 = upcEActivity.binding;
                        Intrinsics.checkNotNull(upcEBinding2);
                        upcEBinding2.banner.setVisibility(View.GONE);
                        UpcEBinding upcEBinding3 = upcEActivity.binding;
                        Intrinsics.checkNotNull(upcEBinding3);
                        upcEBinding3.noAdNative.setVisibility(View.GONE);
                        return;
                    }
                    // The shared key again. A value of 1 sizes locally, 2 delegates, and others
                    // hide.
                    int upcEBannerSource = AdsRemoteConfig.qrGeneratorAllScreenBanner;
                    if (upcEBannerSource == 1) {
                        AdView adView7 = (AdView) bannerAdOrNative8.element;
                        UpcEBinding upcEBinding4 = upcEActivity.binding;
                        Intrinsics.checkNotNull(upcEBinding4);
                        // The container width in pixels is converted to dp by dividing by density.
                        // For example, 1080 px at density 2.75 gives 392.
                        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(upcEActivity, (int) (upcEBinding4.banner.getWidth() / upcEActivity.getResources().getDisplayMetrics().density));
                        Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                        Intrinsics.checkNotNullParameter(adView7, "adView");
                        com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adView7, adSize, "Builder().build()");
                        Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                        Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                        if (showNoAdView.booleanValue()) {
                            UpcEBinding upcEBinding5 = upcEActivity.binding;
                            Intrinsics.checkNotNull(upcEBinding5);
                            upcEBinding5.noAdNative.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    } else if (upcEBannerSource == 2) {
                        // Shows noAdNative when configured, then asks the manager, if it exists,
                        // to load into the container.
                        Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                        Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                        if (showNoAdView.booleanValue()) {
                            UpcEBinding upcEBinding6 = upcEActivity.binding;
                            Intrinsics.checkNotNull(upcEBinding6);
                            upcEBinding6.noAdNative.setVisibility(View.VISIBLE);
                        }
                        AdManager adManager8 = SplashActivity.adManager;
                        if (adManager8 != null) {
                            UpcEBinding upcEBinding7 = upcEActivity.binding;
                            Intrinsics.checkNotNull(upcEBinding7);
                            adManager8.loadActivityBanner(upcEActivity, upcEBinding7.banner);
                            return;
                        }
                        return;
                    } else {
                        // Any other value hides this screen's banner and noAdNative.
                        UpcEBinding upcEBinding8 = upcEActivity.binding;
                        Intrinsics.checkNotNull(upcEBinding8);
                        upcEBinding8.banner.setVisibility(View.GONE);
                        UpcEBinding upcEBinding9 = upcEActivity.binding;
                        Intrinsics.checkNotNull(upcEBinding9);
                        upcEBinding9.noAdNative.setVisibility(View.GONE);
                        return;
                    }
                } else {
                    return;
                }
            case 8:
                // Written as an early return: if adsReady is already true, nothing else in this
                // case runs.
                StatusSaverActivity1 statusSaverActivity1 = (StatusSaverActivity1) this.owner;
                Ref.ObjectRef<?> bannerAdOrNative9 = this.bannerAdOrNative;
                int statusSaverCode = StatusSaverActivity1.NO_REQUEST;
                Intrinsics.checkNotNullParameter(statusSaverActivity1, "this$0");
                Intrinsics.checkNotNullParameter(bannerAdOrNative9, "$adView");
                if (statusSaverActivity1.adsReady) {
                    return;
                }
                // Throws if binding is null. The banner and noAdNative fields are cast to
                // RelativeLayout at every use.
                StatusSaverBinding statusSaverBinding = statusSaverActivity1.binding;
                Intrinsics.checkNotNull(statusSaverBinding);
                ((RelativeLayout) statusSaverBinding.banner).addView((View) bannerAdOrNative9.element);
                // adsReady is set only after the held view has been added to the container.
                statusSaverActivity1.adsReady = true;
                // With billing ready, both areas are hidden.
                if (BillingManager.billingReady) {
                    StatusSaverBinding statusSaverBinding2 = statusSaverActivity1.binding;
                    Intrinsics.checkNotNull(statusSaverBinding2);
                    ((RelativeLayout) statusSaverBinding2.banner).setVisibility(View.GONE);
                    StatusSaverBinding statusSaverBinding3 = statusSaverActivity1.binding;
                    Intrinsics.checkNotNull(statusSaverBinding3);
                    ((RelativeLayout) statusSaverBinding3.noAdNative).setVisibility(View.GONE);
                    return;
                }
                // Unlike every other branch, this key's working values are 3 and 4: 3 sizes
                // locally and 4 delegates. A value of 1 or 2 here falls to the final else and
                // hides the banner; for example, savedStatusMainNativeAdmobOrApplovin = 1 shows no
                // ad on this screen.
                int statusSaverBannerSource = AdsRemoteConfig.savedStatusMainNativeAdmobOrApplovin;
                if (statusSaverBannerSource == 3) {
                    AdView adView8 = (AdView) bannerAdOrNative9.element;
                    StatusSaverBinding statusSaverBinding4 = statusSaverActivity1.binding;
                    Intrinsics.checkNotNull(statusSaverBinding4);
                    // For example, 1080 px at density 3.0 gives a 360 dp adaptive width for this
                    // screen's banner.
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(statusSaverActivity1, (int) (((RelativeLayout) statusSaverBinding4.banner).getWidth() / statusSaverActivity1.getResources().getDisplayMetrics().density));
                    Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                    Intrinsics.checkNotNullParameter(adView8, "adView");
                    com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adView8, adSize, "Builder().build()");
                    Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                    Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                    if (showNoAdView.booleanValue()) {
                        StatusSaverBinding statusSaverBinding5 = statusSaverActivity1.binding;
                        Intrinsics.checkNotNull(statusSaverBinding5);
                        ((RelativeLayout) statusSaverBinding5.noAdNative).setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                } else if (statusSaverBannerSource == 4) {
                    // The value-4 path shows noAdNative when configured, then delegates to the
                    // manager if it is set.
                    Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                    Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                    if (showNoAdView.booleanValue()) {
                        StatusSaverBinding statusSaverBinding6 = statusSaverActivity1.binding;
                        Intrinsics.checkNotNull(statusSaverBinding6);
                        ((RelativeLayout) statusSaverBinding6.noAdNative).setVisibility(View.VISIBLE);
                    }
                    AdManager adManager9 = SplashActivity.adManager;
                    if (adManager9 != null) {
                        StatusSaverBinding statusSaverBinding7 = statusSaverActivity1.binding;
                        Intrinsics.checkNotNull(statusSaverBinding7);
                        adManager9.loadActivityBanner(statusSaverActivity1, (RelativeLayout) statusSaverBinding7.banner);
                        return;
                    }
                    return;
                } else {
                    // Every value other than 3 or 4, including 0, 1 and 2, collapses both areas.
                    StatusSaverBinding statusSaverBinding8 = statusSaverActivity1.binding;
                    Intrinsics.checkNotNull(statusSaverBinding8);
                    ((RelativeLayout) statusSaverBinding8.banner).setVisibility(View.GONE);
                    StatusSaverBinding statusSaverBinding9 = statusSaverActivity1.binding;
                    Intrinsics.checkNotNull(statusSaverBinding9);
                    ((RelativeLayout) statusSaverBinding9.noAdNative).setVisibility(View.GONE);
                    return;
                }
            default:
                // Any kind other than 0 to 8, such as 9 or -1, reaches this branch, so owner must
                // then be a WhatsCleanerActivity1 or the cast throws.
                WhatsCleanerActivity1 whatsCleanerActivity1 = (WhatsCleanerActivity1) this.owner;
                Ref.ObjectRef<?> bannerAdOrNative10 = this.bannerAdOrNative;
                WhatsCleanerActivity1.Companion companion = WhatsCleanerActivity1.Companion;
                Intrinsics.checkNotNullParameter(whatsCleanerActivity1, "this$0");
                Intrinsics.checkNotNullParameter(bannerAdOrNative10, "$adView");
                // isLoaded is this screen's once-only flag. When it is already true, the case
                // returns at once.
                if (!whatsCleanerActivity1.isLoaded) {
                    // binding is read like a lateinit property. A null value throws
                    // UninitializedPropertyAccessException before the view is added and before
                    // isLoaded is set.
                    WhatsCleanerBinding whatsCleanerBinding = whatsCleanerActivity1.binding;
                    if (whatsCleanerBinding != null) {
                        whatsCleanerBinding.banner.addView((View) bannerAdOrNative10.element);
                        whatsCleanerActivity1.isLoaded = true;
                        // With billing ready, both the banner and noAdNative are hidden.
                        if (BillingManager.billingReady) {
                            WhatsCleanerBinding whatsCleanerBinding2 = whatsCleanerActivity1.binding;
                            if (whatsCleanerBinding2 != null) {
                                whatsCleanerBinding2.banner.setVisibility(View.GONE);
                                WhatsCleanerBinding whatsCleanerBinding3 = whatsCleanerActivity1.binding;
                                if (whatsCleanerBinding3 != null) {
                                    whatsCleanerBinding3.noAdNative.setVisibility(View.GONE);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            // This screen's own key. A value of 1 sizes locally, 2 delegates, and
                            // anything else hides both areas.
                            int whatsCleanerBannerSource = AdsRemoteConfig.whatsCleanerMainBottomBanner;
                            if (whatsCleanerBannerSource == 1) {
                                AdView adView9 = (AdView) bannerAdOrNative10.element;
                                WhatsCleanerBinding whatsCleanerBinding4 = whatsCleanerActivity1.binding;
                                if (whatsCleanerBinding4 != null) {
                                    // The measured width divided by density and cast to int gives
                                    // the dp width. For example, 1440 px at density 4.0 gives 360.
                                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(whatsCleanerActivity1, (int) (whatsCleanerBinding4.banner.getWidth() / whatsCleanerActivity1.getResources().getDisplayMetrics().density));
                                    Intrinsics.checkNotNullExpressionValue(adSize, "getCurrentOrientationAnc\u2026    adWidth\n            )");
                                    Intrinsics.checkNotNullParameter(adView9, "adView");
                                    com.applovin.exoplayer2.e.e.g_2.j(AdsRemoteConfig.admobBannerId, adView9, adSize, "Builder().build()");
                                    Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                    Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                                    // With showNoAdView true this returns right away. When it is
                                    // false, control runs to the end of the method, with the same
                                    // outcome.
                                    if (showNoAdView.booleanValue()) {
                                        WhatsCleanerBinding whatsCleanerBinding5 = whatsCleanerActivity1.binding;
                                        if (whatsCleanerBinding5 != null) {
                                            whatsCleanerBinding5.noAdNative.setVisibility(View.VISIBLE);
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else if (whatsCleanerBannerSource == 2) {
                                // noAdNative is shown before the manager is consulted, and
                                // regardless of whether the manager is null.
                                Boolean showNoAdView = AdsRemoteConfig.showNoAdView;
                                Intrinsics.checkNotNullExpressionValue(showNoAdView, "showNoAdView");
                                if (showNoAdView.booleanValue()) {
                                    WhatsCleanerBinding whatsCleanerBinding6 = whatsCleanerActivity1.binding;
                                    if (whatsCleanerBinding6 != null) {
                                        whatsCleanerBinding6.noAdNative.setVisibility(View.VISIBLE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                AdManager adManager10 = SplashActivity.adManager;
                                if (adManager10 != null) {
                                    WhatsCleanerBinding whatsCleanerBinding7 = whatsCleanerActivity1.binding;
                                    if (whatsCleanerBinding7 != null) {
                                        adManager10.loadActivityBanner(whatsCleanerActivity1, whatsCleanerBinding7.banner);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                // Any other value hides both areas on this screen.
                                WhatsCleanerBinding whatsCleanerBinding8 = whatsCleanerActivity1.binding;
                                if (whatsCleanerBinding8 != null) {
                                    whatsCleanerBinding8.banner.setVisibility(View.GONE);
                                    WhatsCleanerBinding whatsCleanerBinding9 = whatsCleanerActivity1.binding;
                                    if (whatsCleanerBinding9 != null) {
                                        whatsCleanerBinding9.noAdNative.setVisibility(View.GONE);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                    } else {
                        // The outer binding check. It throws before the add, so isLoaded stays
                        // false.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }

    // Selects which screen's banner layout this listener handles.
    public final int kind;
    /**
     * The screen whose views and flag this listener changes. Its runtime type must match the
     * branch chosen by kind, because each branch casts it without checking.
     */
    public final Object owner;

    /**
     * Holds the view to insert into the container. Only its element is read, and only when a
     * layout pass runs, so the holder can be filled after construction. In the branches that size
     * locally, the element must be an AdView.
     */
    public final Ref.ObjectRef<?> bannerAdOrNative;

    /**
     * Stores the three values without checking them. A null owner or holder is caught only later
     * by the Intrinsics checks in onGlobalLayout, and a kind and owner mismatch only by the cast
     * there.
     */
    public AdLayoutListener(Object owner, Ref.ObjectRef<?> bannerAdOrNative, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.bannerAdOrNative = bannerAdOrNative;
    }
}
