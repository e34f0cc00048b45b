/*
 * Runs one action chosen by an opcode, with the target and payload fixed at construction. run
 * casts both objects to the types its branch expects and either forwards them to one library or
 * app method or does the work inline. The longer branches fold a pending update into player state,
 * count down under a lock before running a task, parse a response and route it to the request
 * waiting on its CSeq, or act on a click count. If the target or payload does not match the
 * branch's types, the cast throws ClassCastException.
 */
package app.dispatch;

import android.adservices.topics.GetTopicsRequest;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;
import com.applovin.exoplayer2.l.w_2;
import com.applovin.impl.adview.q;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.sdk.aa_2;
import com.applovin.impl.sdk.utils.u_2;
import com.applovin.sdk.AppLovinAd;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.v1.AndroidMemoryReading;
import com.google.firebase.perf.v1.CpuMetricReading;

import app.dispatch.d_2;
import app.dispatch.n_2;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

import kotlin.jvm.internal.Intrinsics;

import oc.l0_2;
import oc.m0_2;

import pa.a0_2;
import pa.b0_2;
import pa.p_2;

import q8.b1_2;
import q8.n0_2;
import q8.p0_2;
import q8.s0_2;
import q8.t0_2;
import q8.z_2;

/**
 * Runs one of several deferred actions, selected by opcode, on the given target and payload.
 */
public final class DispatchRunnable  implements java.lang.Runnable {
	/**
	 * Selects the branch in run; target and payload must have the types that branch casts to.
	 */
	public final int opcode;
	public final Object target;
	public final Object payload;

	@Override
	public final void run() {
		// changed starts true and positionMs starts at Long.MIN_VALUE + 1, which case 17 and the
		// 'pending seek' check in case 22 treat as 'no value'; case 22 also reads changed while it
		// is still true.
		int code = opcode;
		boolean changed = true;
		long positionMs = -9223372036854775807L;
		switch (code) {
			case 0: {
				d_2.c_2 policy = (d_2.c_2) target;
				n_2 violation = (n_2) payload;
				Intrinsics.checkNotNullParameter(policy, "$policy");
				Intrinsics.checkNotNullParameter(violation, "$violation");
				policy.b.a();
				return;
			}
			case 1:
				// Cases 1 to 4 pass the activity and a Class, Fragment or Dialog to
				// InterstitialAdmob; the branches differ only in which method and target type they
				// use.
				InterstitialAdmob.launchActivityAfterAd((AppCompatActivity) target, (Class) payload); return;
			case 2:
				InterstitialAdmob.openFragmentAfterAd((AppCompatActivity) target, (Fragment) payload); return;
			case 3:
				InterstitialAdmob.showDialogAfterAd((AppCompatActivity) target, (Dialog) payload); return;
			case 4:
				InterstitialAdmob.startActivityAfterAd((FragmentActivity) target, (Class) payload); return;
			case 5:
				com.applovin.exoplayer2.b.g_2.a_2.d((com.applovin.exoplayer2.b.g_2.a_2) target, (Exception) payload); return;
			case 6:
				com.applovin.exoplayer2.b.g_2.a_2.i((com.applovin.exoplayer2.b.g_2.a_2) target, (com.applovin.exoplayer2.c.e_2) payload); return;
			case 7:
				w_2.a((w_2) target, (w_2.b_2) payload); return;
			case 8:
				com.applovin.exoplayer2.m.n_2.a_2.j((com.applovin.exoplayer2.m.n_2.a_2) target, (com.applovin.exoplayer2.m.o_2) payload); return;
			case 9:
				com.applovin.exoplayer2.m.n_2.a_2.c((com.applovin.exoplayer2.m.n_2.a_2) target, (com.applovin.exoplayer2.c.e_2) payload); return;
			case 10:
				com.applovin.impl.adview.b_2.o((com.applovin.impl.adview.b_2) target, (AppLovinAd) payload); return;
			case 11:
				q.e((q) target, (AppLovinAd) payload); return;
			case 12:
				com.applovin.impl.mediation.d.e_2.m((com.applovin.impl.mediation.d.e_2) target, (MaxErrorImpl) payload); return;
			case 13:
				// Goes through requestTopics, which casts the same two fields.
				requestTopics(); return;
			case 14:
				com.applovin.impl.sdk.m_2.a((com.applovin.impl.sdk.m_2) target, (String) payload); return;
			case 15:
				com.applovin.impl.sdk.utils.l_2.d((Uri) target, (ImageView) payload); return;
			case 16:
				u_2.a((Context) target, (String) payload); return;
			case 17: {
				q8.w_2 player = (q8.w_2) target;
				z_2.d_2 update = (z_2.d_2) payload;
				// Subtracts update.c from player.w, and only the update that brings it to 0
				// applies the timeline; for example, w = 2 with c = 1 leaves 1 and only records
				// the flags, and a second update with c = 1 reaches 0 and applies.
				int pending = player.w -= update.c;
				if (update.d) {
					player.x = update.e;
					player.y = true;
				}
				if (update.f) {
					player.z = update.g;
				}
				if (pending == 0) {
					b1_2 timeline = update.b.a;
					// E and F go to -1 and 0 only when the player's old D.a.q() is false and the
					// new timeline's q() is true.
					if (!player.D.a.q() && timeline.q()) {
						player.E = -1;
						player.F = 0L;
					}
					if (!timeline.q()) {
						List list = Arrays.asList(((t0_2) timeline).j);
						// The loop pairs each element of j with the element of player.l at the
						// same index, so it relies on the equal-size result passed to b0_2.f.
						b0_2.f(list.size() == player.l.size());
						for (int i = 0; i < list.size(); i++) {
							((q8.w_2.a_2) player.l.get(i)).b = (b1_2) list.get(i);
						}
					}
					if (player.y) {
						// changed becomes false only when both b and d match the player's current
						// D.b and D.s.
						if (update.b.b.equals(player.D.b) && update.b.d == player.D.s) {
							changed = false;
						}
						if (changed) {
							if (!timeline.q() && !update.b.b.a()) {
								p0_2 info = update.b;
								positionMs = player.i0(timeline, info.b, info.d);
							} else {
								positionMs = update.b.d;
							}
						}
					} else {
						// If no update set y, nothing is reported as changed and the position
						// stays at the sentinel.
						positionMs = -9223372036854775807L;
						changed = false;
					}
					// y is cleared before p0 so the next batch starts from a clean flag.
					player.y = false;
					player.p0(update.b, 1, player.z, false, changed, player.x, positionMs, -1);
				}
				return;
			}
			case 18: {
				z_2 internal = (z_2) target;
				s0_2 message = (s0_2) payload;
				Objects.requireNonNull(internal);
				try {
					internal.b(message);
					return;
				} catch (q8.m_2 e) {
					sb.e_2.i("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
					throw new RuntimeException(e);
				}
			}
			case 19: {
				v8.g_2.a_2 entry = (v8.g_2.a_2) target;
				((v8.g_2) payload).S(entry.a, entry.b);
				return;
			}
			case 20: {
				i9.f_2 callback = (i9.f_2) target;
				Runnable task = (Runnable) payload;
				// l and k are read and changed only under callback.a.
				synchronized (callback.a) {
					if (!callback.l) {
						// Each run decrements k, and only the run that reaches exactly 0 calls a()
						// and then the task; with k = 2, the first run leaves 1, the second runs
						// the task, and a third gets -1 and reports IllegalStateException through
						// b.
						long remaining = callback.k -= 1L;
						if (remaining <= 0L) {
							if (remaining < 0L) {
								callback.b(new IllegalStateException());
							} else {
								callback.a();
								try {
									task.run();
								} catch (IllegalStateException e) {
									callback.b(e);
								} catch (Exception e) {
									callback.b(new IllegalStateException(e));
								}
							}
						}
					}
				}
				return;
			}
			case 21: {
				y9.b_2.b_3 loader = (y9.b_2.b_3) target;
				Uri uri = (Uri) payload;
				// r is cleared before c(uri) is called.
				loader.r = false;
				loader.c(uri);
				return;
			}
			case 22: {
				com.google.android.exoplayer2.source.rtsp.d_2.b_2 receiver = (com.google.android.exoplayer2.source.rtsp.d_2.b_2) target;
				List lines = (List) payload;
				Objects.requireNonNull(receiver);
				// The first line must match h_2.b, and group 1 is parsed as the integer status.
				Matcher matcher = com.google.android.exoplayer2.source.rtsp.h_2.b.matcher((CharSequence) lines.get(0));
				b0_2.b(matcher.matches());
				String statusText = matcher.group(1);
				Objects.requireNonNull(statusText);
				int status = Integer.parseInt(statusText);
				// The first empty line splits headers from body and must come after the status
				// line; for a list of 4 lines with "" at index 2, headers are the sublist [1, 2)
				// and the body is [3, 4).
				int blankIndex = lines.indexOf("");
				b0_2.b(blankIndex > 0);
				List headerLines = lines.subList(1, blankIndex);
				com.google.android.exoplayer2.source.rtsp.e_2.a_2 headersBuilder = new com.google.android.exoplayer2.source.rtsp.e_2.a_2();
				for (int i = 0; i < headerLines.size(); i++) {
					String line = (String) headerLines.get(i);
					int sdkInt = a0_2.a;
					// The limit of 2 keeps any later colons in the value, so "Content-Base: a:b"
					// gives "Content-Base" and "a:b"; lines without a colon are dropped.
					String[] parts = line.split(":\\s?", 2);
					if (parts.length == 2) {
						headersBuilder.a(parts[0], parts[1]);
					}
				}
				com.google.android.exoplayer2.source.rtsp.e_2 headers = new com.google.android.exoplayer2.source.rtsp.e_2(headersBuilder);
				String separator = com.google.android.exoplayer2.source.rtsp.h_2.h;
				String body = new nc.e_2(separator).b(lines.subList(blankIndex + 1, lines.size()));
				// A response is matched to its request by CSeq; it is removed from p once handled,
				// so an unknown or repeated CSeq does nothing.
				String cseqText = headers.b("CSeq");
				Objects.requireNonNull(cseqText);
				int cseq = Integer.parseInt(cseqText);
				z9.h_2 request = receiver.this$0.p.get(cseq);
				if (request != null) {
					receiver.this$0.p.remove(cseq);
					int method = request.b;
					try {
						if (status != 200) {
							// The first 401 on a client with m set stores the parsed
							// WWW-Authenticate value in u, calls q_2.b(), and sets w, so a second
							// 401 falls through to the error path.
							if (status == 401) {
								com.google.android.exoplayer2.source.rtsp.d_2 client = receiver.this$0;
								if (client.m != null && !client.w) {
									String authenticate = headers.b("WWW-Authenticate");
									if (authenticate == null) {
										throw n0_2.b("Missing WWW-Authenticate header in a 401 response.", null);
									}
									receiver.this$0.u = com.google.android.exoplayer2.source.rtsp.h_2.d(authenticate);
									receiver.this$0.q_2.b();
									receiver.this$0.w = true;
									return;
								}
							}
							com.google.android.exoplayer2.source.rtsp.d_2 client = receiver.this$0;
							String methodName = com.google.android.exoplayer2.source.rtsp.h_2.e(method);
							// The capacity leaves room for the space and the status digits, giving
							// for example methodName + " 404".
							int capacity = methodName.length() + 12;
							String message = new StringBuilder(capacity).append(methodName).append(" ").append(status).toString();
							com.google.android.exoplayer2.source.rtsp.d_2.a(client, new RtspMediaSource.b_2(message));
						} else {
							// On 200 the action depends on the request's method code. The listed
							// codes need no action, and an unknown code throws
							// IllegalStateException, which the catch for n0_2 below does not
							// handle.
							switch (method) {
								case 1:
								case 3:
								case 7:
								case 8:
								case 9:
								case 11:
								case 12:
									break;
								case 2: {
									z9.l_2 sessionInfo = z9.m_2.a(body);
									receiver.a(new z9.f_2(status, sessionInfo));
									break;
								}
								case 4: {
									// Nothing is sent if t is already set. Otherwise a request
									// with method code 2 goes out when Public lists no methods or
									// includes 2, and "DESCRIBE not supported." is reported
									// otherwise.
									oc.q methods = oc.q.m(com.google.android.exoplayer2.source.rtsp.h_2.c(headers.b("Public")));
									if (receiver.this$0.t != null) {
										break;
									}
									if (!methods.isEmpty() && !methods.contains(Integer.valueOf(2)) ? false : changed) {
										com.google.android.exoplayer2.source.rtsp.d_2 client = receiver.this$0;
										com.google.android.exoplayer2.source.rtsp.d_2.c_2 sender = client.q_2;
										Uri uri = client.l;
										sender.c(sender.a(2, client.s, m0_2.p, uri));
										break;
									}
									((com.google.android.exoplayer2.source.rtsp.f_2.a_2) receiver.this$0.j)
											.b("DESCRIBE not supported.", null);
									break;
								}
								case 5: {
									com.google.android.exoplayer2.source.rtsp.d_2 client = receiver.this$0;
									long pendingSeek = client.x;
									// x at the sentinel means no pending seek.
									if (pendingSeek != -9223372036854775807L) {
										client.h(q8.f_2.c(pendingSeek));
									}
									break;
								}
								case 6: {
									String range = headers.b("Range");
									// A missing Range header falls back to z9.j_2.c, and a missing
									// RTP-Info header falls back to l0_2.n.
									z9.j_2 timing = range == null ? z9.j_2.c : z9.j_2.a(range);
									String rtpInfo = headers.b("RTP-Info");
									oc.q trackTimings;
									if (rtpInfo == null) {
										oc.q.b_2 emptyIterator = oc.q.k;
										trackTimings = l0_2.n;
									} else {
										trackTimings = z9.k_2.a(rtpInfo);
									}
									receiver.b(new b3.e_2(status, timing, trackTimings));
									break;
								}
								case 10: {
									String sessionHeader = headers.b("Session");
									String transportHeader = headers.b("Transport");
									// The Session header must match h_2.d. Group 1 becomes s
									// before c() is called, and an optional group 2 is only
									// checked to be an integer; its value is not kept.
									if (sessionHeader == null || transportHeader == null) {
										throw n0_2.b("Missing mandatory session or transport header", null);
									}
									Matcher sessionMatcher = com.google.android.exoplayer2.source.rtsp.h_2.d.matcher(sessionHeader);
									if (!sessionMatcher.matches()) {
										throw n0_2.b(sessionHeader, null);
									}
									String sessionId = sessionMatcher.group(1);
									Objects.requireNonNull(sessionId);
									String timeout = sessionMatcher.group(2);
									if (timeout != null) {
										try {
											Integer.parseInt(timeout);
										} catch (NumberFormatException e) {
											throw n0_2.b(sessionHeader, e);
										}
									}
									com.google.android.exoplayer2.source.rtsp.d_2 client = receiver.this$0;
									client.s = sessionId;
									client.c();
									break;
								}
								default:
									throw new IllegalStateException();
							}
						}
					} catch (n0_2 e) {
						com.google.android.exoplayer2.source.rtsp.d_2.a(receiver.this$0, new RtspMediaSource.b_2(e));
					}
				}
				return;
			}
			case 23: {
				p_2 observer = (p_2) target;
				p_2.a_2 listener = (p_2.a_2) payload;
				int networkType;
				// d is read under lock c, and the listener is called after the lock is released.
				synchronized (observer.c) {
					networkType = observer.d;
				}
				listener.onNetworkTypeChanged(networkType);
				return;
			}
			case 24: {
				qa.q.a_2 dispatcher = (qa.q.a_2) target;
				t8.d_2 counters = (t8.d_2) payload;
				qa.q eventListener = dispatcher.b;
				int sdkInt = a0_2.a;
				eventListener.l0(counters);
				return;
			}
			case 25:
				((td.b_2.a_2) target).onSuccess((String) payload); return;
			case 26: {
				ue.r_2 source = (ue.r_2) target;
				TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
				Objects.requireNonNull(source);
				try {
					// The result of source.a() or the exception it throws completes the
					// TaskCompletionSource.
					taskCompletionSource.setResult(source.a());
				} catch (Exception e) {
					taskCompletionSource.setException(e);
				}
				return;
			}
			case 27: {
				ff.a_2 collector = (ff.a_2) target;
				hf.f_2 sample = (hf.f_2) payload;
				af.a_2 sharedInstance = ff.a_2.g;
				CpuMetricReading reading = collector.b(sample);
				// A null reading is skipped rather than added.
				if (reading != null) {
					collector.a.add(reading);
				}
				return;
			}
			case 28: {
				ff.d_2 collector = (ff.d_2) target;
				hf.f_2 sample = (hf.f_2) payload;
				af.a_2 sharedInstance = ff.d_2.f;
				AndroidMemoryReading reading = collector.b(sample);
				if (reading != null) {
					collector.b.add(reading);
				}
				return;
			}
			default: {
				ei.a_2 clickCounter = (ei.a_2) target;
				View view = (View) payload;
				Intrinsics.checkNotNullParameter(clickCounter, "this$0");
				Intrinsics.checkNotNullParameter(view, "$view");
				// Two or more clicks go to b, a single click to a
				if (clickCounter.m >= 2) {
					clickCounter.j.b(view);
				}
				if (clickCounter.m == 1) {
					clickCounter.j.a(view);
				}
				// m is reset even when it is 0 and no handler runs, so the next burst of clicks
				// counts from zero.
				clickCounter.m = 0;
				return;
			}
		}
	}

	public DispatchRunnable(Object target, Object payload, int opcode) {
		this.opcode = opcode;
		this.target = target;
		this.payload = payload;
	}

	/**
	 * Used only by opcode 13.
	 */
	private final void requestTopics() {
		aa_2.a((aa_2) target, (GetTopicsRequest) payload);
	}
}
