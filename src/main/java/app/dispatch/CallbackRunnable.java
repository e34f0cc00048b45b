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

import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.miravel.pdf.maker.ui_main.talrenix_fragment.TalreNixFragment;
import com.akexorcist.localizationactivity.core.LocalizationActivityDelegate;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several deferred actions, selected by opcode, on the given target and payload.
 * Only opcode 3 (TalreNixFragment's Poller) is the app's own; the other opcodes were lambdas of
 * androidx, the ad, player, Firebase and camera libraries: they do nothing here.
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
				return;
			}
			case 1:
				return;
			case 2:
				return;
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
					SharedPreferences sharedPreferences = fragment.sharedPreferences2;
					if (sharedPreferences == null) { Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences2"); throw null; }
					sharedPreferences.edit().putInt("downloaded", 1).commit();
					FragmentActivity activity = fragment.getActivity();
					Intrinsics.checkNotNull(activity);
					Toast.makeText(activity, "Required data has been fetched. You're all set.", 1).show();
				}
				return;
			}
			case 4:
				return;
			case 5:
				return;
			case 6:
				return;
			case 7:
				return;
			case 8:
				return;
			case 9:
				return;
			case 10:
				return;
			case 11:
				return;
			case 12:
				return;
			case 13:
				return;
			case 14:
				return;
			case 15:
				return;
			case 16:
				return;
			case 17:
				return;
			case 18:
				return;
			case 19:
				return;
			case 20: {
				return;
			}
			case 21: {
				return;
			}
			case 22: {
				return;
			}
			case 23: {
				return;
				}
			case 24: {
				return;
			}
			case 25: {
				return;
			}
			case 26: {
				return;
			}
			case 27: {
				return;
			}
			case 28: {
				return;
			}
			default: {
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
