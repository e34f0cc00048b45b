package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.DispatchTask;

import cd.u_2;

import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment;
import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate;
import com.applovin.impl.adview.q;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.ad_2;
import com.applovin.impl.sdk.ae_2;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import app.dispatch.n_2;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import pa.a0_2;

import q8.c0;

/**
 * Runs one of several deferred actions, selected by opcode, on the given target and payload.
 */
public final class CallbackRunnable implements java.lang.Runnable {
	/**
	 * opcode picks the branch. target and payload are cast to the types that branch expects, and a
	 * mismatch throws ClassCastException only when run.
	 */
	public final int opcode;
	public final Object target;
	public final Object payload;

	public CallbackRunnable(Object target, Object payload, int opcode) {
		this.opcode = opcode;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void run() {
		switch (opcode) {
			case 0:	{
				String tag = (String) target;
				n_2 violation = (n_2) payload;
				Intrinsics.checkNotNullParameter(violation, "$violation");
				Log.e("FragmentStrictMode", Intrinsics.stringPlus("Policy violation with PENALTY_DEATH in ", tag), violation);
				// This case always throws, after logging the violation with the tag.
				throw violation;
			}
			case 1:
				InterstitialAdmob.loadFragmentAfterAd((AppCompatActivity) target, (Fragment) payload); return;
			case 2:
				InterstitialAdmob.showFragmentAdThenLaunch((FragmentActivity) target, (Class) payload); return;
			case 3: {
				TalreNixFragment fragment = (TalreNixFragment) target;
				kotlin.jvm.internal.Ref.IntRef count = (kotlin.jvm.internal.Ref.IntRef) payload;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				Intrinsics.checkNotNullParameter(count, "$count");
				com.kaopiz.kprogresshud.KProgressHUD hud = fragment.progressHud;
				if (hud != null) {
					hud.dismiss();
				}
				// count.element is a once-only guard. The first run with 0 records "downloaded" = 1 with
				// a synchronous commit and shows the toast. Later runs only dismiss the HUD.
				if (count.element == 0) {
					count.element = 1;
					SharedPreferences sharedPreferences = fragment.gallerySharedPreferences;
					if (sharedPreferences == null) { Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences2"); throw null; }
					sharedPreferences.edit().putInt("downloaded", 1).commit();
					FragmentActivity activity = fragment.getActivity();
					Intrinsics.checkNotNull(activity);
					Toast.makeText(activity, "Required data has been fetched. You're all set.", 1).show();
				}
				return;
			}
			case 4:
				com.akexorcist.localizationactivity.core.LocalizationActivityDelegate.a((LocalizationActivityDelegate) target, (Context) payload); return;
			case 5:
				com.applovin.exoplayer2.b.g_2.a_2.a((com.applovin.exoplayer2.b.g_2.a_2)target, (Exception) payload); return;
			case 6:
				com.applovin.exoplayer2.d.g_2.a_2.c((com.applovin.exoplayer2.d.g_2.a_2)target, (com.applovin.exoplayer2.d.g_2)payload); return;
			case 7:
				com.applovin.exoplayer2.m.n_2.a_2.d((com.applovin.exoplayer2.m.n_2.a_2)target, (Exception)payload); return;
			case 8:
				com.applovin.impl.adview.activity.b.a_2.g((com.applovin.impl.adview.n_2)target, (Runnable)payload); return;
			case 9:
				com.applovin.impl.adview.q.f((q)target, (Context)payload); return;
			case 10:
				com.applovin.impl.privacy.a.c_2.h((com.applovin.impl.privacy.a.c_2)target, (Activity)payload); return;
			case 11:
				com.applovin.impl.sdk.AppLovinAdServiceImpl.a((AppLovinAdServiceImpl)target, (com.applovin.impl.adview.activity.b.a_2)payload); return;
			case 12:
				com.applovin.impl.sdk.a.b_2.f((com.applovin.impl.sdk.a.b_2)payload, (String)target); return;
			case 13:
				com.applovin.impl.sdk.ad_2.b((ad_2)target, (WeakReference)payload); return;
			case 14:
				com.applovin.impl.sdk.ae_2.d((ae_2)payload, (String)target); return;
			case 15:
				com.applovin.impl.sdk.e.q.a((com.applovin.impl.sdk.e.q)target, (Runnable)payload); return;
			case 16:
				com.applovin.impl.sdk.m_2.b((com.applovin.impl.sdk.m_2)target, (Activity)payload); return;
			case 17:
				com.applovin.impl.sdk.n_2.a((com.applovin.impl.sdk.n_2)target, (AppLovinSdk.SdkInitializationListener)payload); return;
			case 18:
				com.applovin.impl.sdk.n_2.i((com.applovin.impl.sdk.n_2)payload, (String)target); return;
			case 19:
				com.applovin.impl.sdk.utils.m_2.N((AppLovinPostbackListener)payload, (String)target); return;
			case 20: {
				s8.h_2.a_2 viewHolder = (s8.h_2.a_2) target;
				java.lang.Exception error = (java.lang.Exception) payload;
				s8.h_2 eventListener = viewHolder.b;
				int sdkInt = a0_2.a;
				eventListener.a0(error);
				return;
			}
			case 21: {
				v8.b_2.e_2 viewHolder = (v8.b_2.e_2) target;
				c0 documentContent = (c0) payload;
				v8.b_2 owner = viewHolder.this$0;
				// A session is acquired only while p is nonzero and l is false. k is set before
				// the holder is added to n.
				if ((owner.p != 0) && !viewHolder.l) {
					Looper looper = owner.t;
					Objects.requireNonNull(looper);
					viewHolder.k = owner.e(looper, viewHolder.j, documentContent, false);
					viewHolder.this$0.n.add(viewHolder);
				}
				return;
			}
			case 22: {
				androidx.fragment.app.o_2.e(target);
				throw null;
			}
			case 23: {
				qa.q.a_2 viewHolder = (qa.q.a_2) payload;
				String text = (String) target;
				qa.q eventListener = viewHolder.b;
				int sdkInt = a0_2.a;
				eventListener.G(text);
				return;
				}
			case 24: {
				qa.q.a_2 viewHolder = (qa.q.a_2) target;
				java.lang.Exception error = (java.lang.Exception) payload;
				qa.q eventListener = viewHolder.b;
				int sdkInt = a0_2.a;
				eventListener.d0(error);
				return;
			}
			case 25: {
				ra.j_2 viewHolder = (ra.j_2) target;
				SurfaceTexture releaseSurfaceTexture = (SurfaceTexture) payload;
				SurfaceTexture surfaceTexture = viewHolder.p;
				Surface surface = viewHolder.q;
				// Listeners get the new surface before the old texture and surface are released.
				// Both old values are null on the first call.
				Surface newSurface = new Surface(releaseSurfaceTexture);
				viewHolder.p = releaseSurfaceTexture;
				viewHolder.q = newSurface;
				Iterator<ra.j_2.b_2> surfaceListeners = viewHolder.j.iterator();
				while (surfaceListeners.hasNext()) {
					surfaceListeners.next().M(newSurface);
				}
				if (surfaceTexture != null) {
					surfaceTexture.release();
				}
				if (surface != null) {
					surface.release();
				}
				return;
			}
			case 26: {
				u_2 viewHolder = (u_2) target;
				oe.b_2 provider = (oe.b_2) payload;
				// A second call throws. The handler is swapped out under the lock and called
				// outside it.
				if (viewHolder.b != u_2.d) {
					throw new IllegalStateException("provide() can be called only once.");
				}
				oe.a_2.a_3 handler;
				synchronized (viewHolder) {
					handler = viewHolder.a;
					viewHolder.a = null;
					viewHolder.b = provider;
				}
				handler.g(provider);
				return;
			}
			case 27: {
				FirebaseMessaging viewHolder = (FirebaseMessaging) target;
				TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
				com.google.firebase.messaging.a_2 sharedInstance = FirebaseMessaging.p;
				Objects.requireNonNull(viewHolder);
				try {
					// The task completes either with the result or with the thrown exception.
					taskCompletionSource.setResult(viewHolder.a());
					return;
				} catch (Exception e3) {
					taskCompletionSource.setException(e3);
					return;
				}
			}
			case 28: {
				ff.a_2 viewHolder = (ff.a_2) target;
				hf.f_2 sample = (hf.f_2) payload;
				af.a_2 sharedInstance = ff.a_2.g;
				com.google.firebase.perf.v1.CpuMetricReading cpuMetricReading = viewHolder.b(sample);
				if (cpuMetricReading != null) {
					viewHolder.a.add(cpuMetricReading);
					return;
				}
				return;
			}
			default: {
				ai.c_2 viewHolder = (ai.c_2) target;
				ai.l_2 callback = (ai.l_2) payload;
				// When f_4 is false, this only logs. Otherwise it posts a DispatchTask with opcode
				// 24 through a.
				if (!viewHolder.f_4) {
					Log.d("c", "Camera is closed, not requesting preview");
				} else {
					viewHolder.a.b(new DispatchTask(viewHolder, callback, 24));
				}
				return;
			}
		}
	}

	/**
	 * For opcodes whose target is a String (12, 14, 18, 19), the payload comes first here. Those
	 * branches pass the payload as the first argument.
	 */
	public CallbackRunnable(Object payload, String target, int opcode) {
		this.opcode = opcode;
		this.payload = payload;
		this.target = target;
	}
}
