package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ads_config.AdsRemoteConfig;
import app.ui.binding.ModeAwareBinding;
import checks.NullChecks;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.WhatScanWithPinActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.StylishTextFontActivity;
import com.applovin.impl.adview.d_2;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;

import core.Channel;
import core.ChannelTasks;
import core.Stream;
import core.StreamTasks;
import core.TaskQueue;
import core.Watcher;
import messaging.OneYearPurchaseTask;
import sessions.ManagedSession;
import sessions.SessionManager;
import sources.Source;
import sources.SourceHandler;
import state.StateTracker;
import ui.EventDispatcher;
import work.WorkItem;

import java.util.Objects;

/**
 * One Runnable type for many deferred actions. kind chooses how target is cast and what is called.
 * Any value outside 0 to 27 falls to dispatchPending, so target must then be an EventDispatcher.
 */
public final class ActionRunnable implements Runnable {
    // selects the action run() performs on target
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        int kind = this.kind;
        // Only case 1 uses flag, as a boolean that starts true and is cleared when the overlay is
        // not visible.
        int flag = 1;
        switch (kind) {
            case 0:
                AppCompatActivity context = (AppCompatActivity) this.target;
                NullChecks.checkParameter(context, "$context");
                // The HUD is used only when a countdown is configured. With a nonzero countdown
                // the HUD must already exist, or the null check throws.
                if (AdsRemoteConfig.interstitialCountDownMilliSec != 0) {
                    KProgressHUD hud = InterstitialAdmob.INSTANCE.getHud();
                    NullChecks.checkNotNull(hud);
                    hud.a();
                }
                InterstitialAdmob interstitialAdmob = InterstitialAdmob.INSTANCE;
                InterstitialAd mInterstitialAdNormal = interstitialAdmob.getMInterstitialAdNormal();
                // Each read of the ad is null-checked. With no ad loaded, neither show() nor the
                // callback setup runs.
                if (mInterstitialAdNormal != null) {
                    mInterstitialAdNormal.show(context);
                }
                InterstitialAd mInterstitialAdNormal2 = interstitialAdmob.getMInterstitialAdNormal();
                if (mInterstitialAdNormal2 != null) {
                    mInterstitialAdNormal2.setFullScreenContentCallback(new InterstitialAdCallback(context));
                    return;
                }
                return;
            case 1:
                // hides the overlay and arrow only when both are showing
                WhatScanWithPinActivity activity = (WhatScanWithPinActivity) this.target;
                NullChecks.checkParameter(activity, "this$0");
                ModeAwareBinding modeAwareBinding = activity.binding;
                if (modeAwareBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                View transparent = modeAwareBinding.transparent;
                NullChecks.checkExpression(transparent, "binding.transparent");
                // 0 is View.VISIBLE.
                if (transparent.getVisibility() != 0) {
                    flag = 0;
                }
                if (flag != 0) {
                    ModeAwareBinding modeAwareBinding2 = activity.binding;
                    if (modeAwareBinding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    View arrow = modeAwareBinding2.arrow;
                    NullChecks.checkExpression(arrow, "binding.arrow");
                    // Both views are hidden only when the overlay and the arrow are both visible.
                    // If either is hidden, nothing changes.
                    if (arrow.getVisibility() == 0) {
                        ModeAwareBinding modeAwareBinding3 = activity.binding;
                        if (modeAwareBinding3 != null) {
                            modeAwareBinding3.transparent.setVisibility(View.GONE);
                            ModeAwareBinding modeAwareBinding4 = activity.binding;
                            if (modeAwareBinding4 != null) {
                                modeAwareBinding4.arrow.setVisibility(View.GONE);
                            } else {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                        } else {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                    }
                }
                return;
            case 2:
                StylishTextFontActivity fontActivity = (StylishTextFontActivity) this.target;
                NullChecks.checkParameter(fontActivity, "this$0");
                fontActivity.setFontStyle("Font");
                return;
            case 3:
                com.applovin.exoplayer2.ui.f_2.u((com.applovin.exoplayer2.ui.f_2) this.target);
                return;
            case 4:
                com.applovin.impl.a.a.a_2.g((com.applovin.impl.a.a.a_2) this.target);
                return;
            case 5:
                com.applovin.impl.adview.activity.b.a_2.j((com.applovin.impl.adview.activity.b.a_2) this.target);
                return;
            case 6:
                com.applovin.impl.adview.activity.b.b_2.o((com.applovin.impl.adview.activity.b.b_2) this.target);
                return;
            case 7:
                com.applovin.impl.adview.activity.b.g_2.k((com.applovin.impl.adview.activity.b.g_2) this.target);
                return;
            case 8:
                com.applovin.impl.mediation.nativeAds.a.c_2.a((com.applovin.impl.mediation.nativeAds.a.c_2) this.target);
                return;
            case 9:
                com.applovin.impl.sdk.a.b_2.d((com.applovin.impl.sdk.a.b_2) this.target);
                return;
            case 10:
                com.applovin.impl.sdk.a.g_2.q((com.applovin.impl.sdk.a.g_2) this.target);
                return;
            case 11:
                com.applovin.impl.sdk.d.g_2.a((com.applovin.impl.sdk.d.g_2) this.target);
                return;
            case 12:
                com.applovin.impl.sdk.e.p_2.b((com.applovin.impl.sdk.e.p_2) this.target);
                return;
            case 13:
                ((d_2) this.target).stopLoading();
                return;
            case 14:
                com.applovin.impl.sdk.utils.j_2.a((Context) this.target);
                return;
            case 15:
                com.applovin.impl.sdk.utils.u_2.f((com.applovin.impl.sdk.utils.u_2.a_2) this.target);
                return;
            case 16:
                MaxAdPlacer.b((MaxAdPlacer) this.target);
                return;
            case 17:
                // releases the reference once and detaches it from its owner
                SessionManager.SessionReference reference = (SessionManager.SessionReference) this.target;
                // The released flag makes later runs do nothing. A null session skips release(),
                // but the reference is still removed from its owner.
                if (!reference.released) {
                    ManagedSession session = reference.session;
                    if (session != null) {
                        session.release(reference.dispatcher);
                    }
                    reference.owner.references.remove(reference);
                    // The flag is set only after the removal, so an exception during release
                    // leaves the reference unreleased.
                    reference.released = true;
                    return;
                }
                return;
            case 18:
                ((SourceHandler) ((Source.Callback) this.target)).handle();
                return;
            case 19:
                SsMediaSource mediaSource = (SsMediaSource) this.target;
                mediaSource.z();
                return;
            case 20:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
                defaultTimeBar.g(false);
                return;
            case 21:
                com.google.android.exoplayer2.ui.b_2 controlView = (com.google.android.exoplayer2.ui.b_2) this.target;
                controlView.m();
                return;
            case 22:
                ((StateTracker) this.target).update(false);
                return;
            case 23:
                // Logs a warning, then calls finish() on the request even though the intent's work
                // may not be done.
                OneYearPurchaseTask.IntentRequest request = (OneYearPurchaseTask.IntentRequest) this.target;
                Objects.requireNonNull(request);
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " Releasing WakeLock.");
                request.finish();
                return;
            case 24:
                TaskQueue.runTask((WorkItem) this.target);
                return;
            case 25:
                ChannelTasks.runChannel((Channel) this.target);
                return;
            case 26:
                Watcher.runWatcher((Watcher) this.target);
                return;
            case 27:
                StreamTasks.runStream((Stream) this.target);
                return;
            default:
                EventDispatcher.dispatchPending((EventDispatcher) this.target);
                return;
        }
    }

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
