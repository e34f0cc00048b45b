package app.purchase.timer;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.HandlerThread;
import android.widget.ProgressBar;

import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.miravel.pdf.maker.ui_main.more_fragment.StylishTextFontActivity;
import com.applovin.impl.sdk.ae_2;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.v1.AndroidApplicationInfo;
import com.google.firebase.perf.v1.PerfSession;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.protobuf.GeneratedMessageLite;
import com.romainpiel.shimmer.ShimmerButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import appstate.ForegroundMonitor;
import core.AppInstance;
import inject.LazyProvider;
import perfconfig.LogSourceKey;
import perfconfig.PerfConfig;
import perfstate.AppProcessState;
import perfutil.MaybeValue;
import perfutil.RateLimit;
import playback.PlaybackTarget;
import remote.ConfigFetcher;
import scheduler.RepeatingTask;
import scheduler.RepeatingTask$Callback;
import support.ProxyNotificationHelper;
import support.QueuedEventRunnable;
import sync.SyncWorker;
import transport.LogTransport;
import transport.MetricTransport;
import transport.PendingEvent;
import transport.RateLimiter;
import transportapi.EventTransportFactory;
import worker.WorkItem;
import worker.WorkItem$Helper;

/**
 * One Runnable that dispatches on kind. The constructor must pair each kind with a target of the
 * type that branch casts to, or run() throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {
   // Selects which action run() performs on the target.
   public final int kind;
   public final Object target;

   @Override
   public final void run() {
      int kind = this.kind;
      boolean delegationEnabled = true;
      switch (kind) {
         case 0: {
            SplashActivity activity = (SplashActivity) this.target;
            SplashActivity.Companion companion = SplashActivity.Companion;
            // 0 is View.VISIBLE and 8 is View.GONE. The progress bar and error view are hidden
            // only if they are currently shown.
            if (((ProgressBar) activity.getBinding().progressBar).getVisibility() == 0) {
               ((ProgressBar) activity.getBinding().progressBar).setVisibility(8);
            }

            if (activity.getBinding().errorView.getVisibility() == 0) {
               activity.getBinding().errorView.setVisibility(8);
            }

            // The shimmer starts only while the button is gone, so running this again does not
            // restart an already visible shimmer.
            if (((ShimmerButton) activity.getBinding().shimmerButton).getVisibility() == 8) {
               activity.shimmerHelper.start((ShimmerButton) activity.getBinding().shimmerButton);
               ((ShimmerButton) activity.getBinding().shimmerButton).setVisibility(0);
            }
            break;
         }
         case 1: {
            StylishTextFontActivity activity = (StylishTextFontActivity) this.target;
            int fontCount = StylishTextFontActivity.fontCount;
            activity.setFontStyle("Fon");
            break;
         }
         case 2:
            // Kinds 2 to 13 and 16 only hand the target to a static method of the target's own
            // class.
            com.applovin.impl.adview.activity.b.b_2.k((com.applovin.impl.adview.activity.b.b_2)this.target);
            break;
         case 3:
            com.applovin.impl.adview.activity.b.e_2.o((com.applovin.impl.adview.activity.b.e_2)this.target);
            break;
         case 4:
            ((com.applovin.impl.adview.a_2)this.target).qO();
            break;
         case 5:
            com.applovin.impl.adview.activity.b.g_2.p((com.applovin.impl.adview.activity.b.g_2)this.target);
            break;
         case 6:
            com.applovin.impl.mediation.d.e_2.l((com.applovin.impl.mediation.d.e_2)this.target);
            break;
         case 7:
            com.applovin.impl.sdk.a.b_2.e((com.applovin.impl.sdk.a.b_2)this.target);
            break;
         case 8:
            ae_2.c((ae_2)this.target);
            break;
         case 9:
            ((SharedPreferences.Editor)this.target).commit();
            break;
         case 10:
            com.applovin.impl.sdk.e.p_2.a((com.applovin.impl.sdk.e.p_2)this.target);
            break;
         case 11:
            com.applovin.impl.sdk.n_2.b((com.applovin.impl.sdk.n_2)this.target);
            break;
         case 12:
            com.applovin.impl.sdk.network.f_2.d((com.applovin.impl.sdk.network.f_2)this.target);
            break;
         case 13:
            com.applovin.impl.sdk.utils.u_2.e((com.applovin.impl.sdk.utils.u_2.a_2)this.target);
            break;
         case 14: {
            SyncWorker syncWorker = (SyncWorker)this.target;
            // The sync work is posted to the worker's own executor rather than run on this thread.
            syncWorker.executor.execute(new SyncRunnable(syncWorker, 11));
            break;
         }
         case 15: {
            PlaybackTarget target = (PlaybackTarget)this.target;
            // pending is set before refresh() so that the refresh sees it.
            target.pending = true;
            target.refresh();
            break;
         }
         case 16:
            com.google.android.exoplayer2.source.rtsp.f_2.a((com.google.android.exoplayer2.source.rtsp.f_2)this.target);
            break;
         case 17:
            ((HandlerThread)this.target).quit();
            break;
         case 18: {
            Context context = ((FirebaseMessaging)this.target).d;
            Context applicationContext = context.getApplicationContext();
            // Skipped when the stored flag is already true. The application context is used when
            // present, else the given context.
            if (!(applicationContext == null ? context : applicationContext)
               .getSharedPreferences("com.google.firebase.messaging", 0)
               .getBoolean("proxy_notification_initialized", false)) {
               try {
                  applicationContext = context.getApplicationContext();
                  PackageManager packageManager = applicationContext.getPackageManager();
                  if (packageManager != null) {
                     // 128 is PackageManager.GET_META_DATA; without it the returned metaData is
                     // not filled in.
                     ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                     if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        // Delegation stays true unless the manifest meta-data holds this key. A
                        // missing package is caught and also leaves it true.
                        if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                           delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                        }
                     }
                  }
               } catch (PackageManager.NameNotFoundException e) {
               }

               // Below Android Q nothing is updated. The task is discarded in both branches, so
               // nothing here waits for the update.
               if (!PlatformVersion.isAtLeastQ()) {
                  Tasks.forResult(null);
               } else {
                  TaskCompletionSource source = new TaskCompletionSource<>();
                  ProxyNotificationHelper.update(context, delegationEnabled, source);
                  source.getTask();
               }
            }
            break;
         }
         case 19: {
            AppStartTrace trace = (AppStartTrace)this.target;
            AppStartTrace instance = AppStartTrace.v;
            Objects.requireNonNull(trace);
            TraceMetric.b_2 builder = TraceMetric.newBuilder();
            builder.e("_as");
            builder.b(trace.o.j);
            builder.d(trace.o.c(trace.r));
            // The three subtraces chain o to p, p to q and q to r, sharing their outer endpoints
            // with the parent trace from o to r.
            ArrayList subtraces = new ArrayList<>(3);
            TraceMetric.b_2 uiBuilder = TraceMetric.newBuilder();
            uiBuilder.e("_astui");
            uiBuilder.b(trace.o.j);
            uiBuilder.d(trace.o.c(trace.p));
            subtraces.add((TraceMetric)uiBuilder.build());
            TraceMetric.b_2 firstDrawBuilder = TraceMetric.newBuilder();
            firstDrawBuilder.e("_astfd");
            firstDrawBuilder.b(trace.p.j);
            firstDrawBuilder.d(trace.p.c(trace.q));
            subtraces.add((TraceMetric)firstDrawBuilder.build());
            TraceMetric.b_2 interactiveBuilder = TraceMetric.newBuilder();
            interactiveBuilder.e("_asti");
            interactiveBuilder.b(trace.q.j);
            interactiveBuilder.d(trace.q.c(trace.r));
            subtraces.add((TraceMetric)interactiveBuilder.build());
            builder.copyOnWrite();
            ((TraceMetric)builder.instance).addAllSubtraces(subtraces);
            PerfSession session = trace.s.b();
            builder.copyOnWrite();
            ((TraceMetric)builder.instance).addPerfSessions(session);
            trace.k.d(builder.build(), AppProcessState.FOREGROUND_BACKGROUND);
            break;
         }
         case 20: {
            MetricTransport target = (MetricTransport)this.target;
            AppInstance firebaseApp = target.firebaseApp;
            firebaseApp.ensureActive();
            target.packageName = (target.context = firebaseApp.context).getPackageName();
            target.config = PerfConfig.getInstance();
            Context context = target.context;
            TimeUnit unit = TimeUnit.MINUTES;
            // Allows at most 100 events per 1 minute.
            RateLimit rate = new RateLimit(100L, 1L, unit);
            target.rateLimiter = new RateLimiter(context, rate);
            target.appStateMonitor = ForegroundMonitor.getInstance();
            Object token = LogTransport.token;
            LazyProvider<EventTransportFactory> factoryProvider = target.transportFactoryProvider;
            PerfConfig config = target.config;
            Objects.requireNonNull(config);
            LogSourceKey cachedKey = LogSourceKey.instance;
            LogSourceKey logSourceKey;
            // Lazy singleton created under the class lock, so concurrent callers get the same
            // instance.
            synchronized (LogSourceKey.class) {
               if (LogSourceKey.instance == null) {
                  LogSourceKey.instance = new LogSourceKey();
               }
               logSourceKey = LogSourceKey.instance;
            }

            Objects.requireNonNull(logSourceKey);
            // -1 is the default when the remote value is absent. A value not in sourceNames, or
            // mapped to null, falls back to the cached name and then to "FIREPERF". A matched name
            // is also written to the device cache.
            long longValue = config.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
            Map<Long, String> sourceNames = LogSourceKey.sourceNames;
            String logSource;
            if (sourceNames.containsKey(longValue) && (logSource = sourceNames.get(longValue)) != null) {
               config.deviceCache.setValue("com.google.firebase.perf.LogSourceName", logSource);
            } else {
               MaybeValue<String> cached = config.getValue(logSourceKey);
               if (cached.isPresent()) {
                  logSource = cached.get();
               } else {
                  logSource = "FIREPERF";
               }
            }

            target.logTransport = new LogTransport(factoryProvider, logSource);
            ForegroundMonitor monitor = target.appStateMonitor;
            MetricTransport instance = MetricTransport.instance;
            // The monitor holds only a weak reference, so registering does not keep the instance
            // alive.
            WeakReference reference = new WeakReference<>(instance);
            synchronized (monitor.listeners) {
               monitor.listeners.add(reference);
            }

            target.appInfoBuilder = com.google.firebase.perf.v1.ApplicationInfo.newBuilder();
            firebaseApp = target.firebaseApp;
            firebaseApp.ensureActive();
            String googleAppId = firebaseApp.options.googleAppId;
            target.appInfoBuilder.copyOnWrite();
            ((com.google.firebase.perf.v1.ApplicationInfo)target.appInfoBuilder.instance).setGoogleAppId(googleAppId);
            GeneratedMessageLite.b_2 androidInfoBuilder = AndroidApplicationInfo.newBuilder();
            String packageName = target.packageName;
            androidInfoBuilder.copyOnWrite();
            ((AndroidApplicationInfo)androidInfoBuilder.instance).setPackageName(packageName);
            androidInfoBuilder.copyOnWrite();
            ((AndroidApplicationInfo)androidInfoBuilder.instance).setSdkVersion("20.1.0");
            context = target.context;
            // Stays empty if the package lookup fails or returns a null versionName.
            String versionName = "";

            try {
               String installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
               if (installedVersion != null) {
                  versionName = installedVersion;
               }
            } catch (PackageManager.NameNotFoundException e) {
            }

            androidInfoBuilder.copyOnWrite();
            ((AndroidApplicationInfo)androidInfoBuilder.instance).setVersionName(versionName);
            target.appInfoBuilder.copyOnWrite();
            ((com.google.firebase.perf.v1.ApplicationInfo)target.appInfoBuilder.instance).setAndroidAppInfo((AndroidApplicationInfo)androidInfoBuilder.build());
            // Set only after the application info is fully built. Events queued before this point
            // are flushed below.
            target.initialized.set(true);

            // Flush events queued before initialization finished.
            while (!target.pendingEvents.isEmpty()) {
               // poll() returns null if the queue was emptied after the isEmpty() check, and that
               // null is skipped.
               PendingEvent event = target.pendingEvents.poll();
               if (event != null) {
                  target.executor.execute(new QueuedEventRunnable(target, event, 3));
               }
            }
            break;
         }
         case 21: {
            ConfigFetcher target = (ConfigFetcher)this.target;
            HashMap<Integer, HashSet<Integer>> idGroups = ConfigFetcher.idGroups;

            try {
               target.fetchConfig();
            } finally {
               target.release();
            }
            break;
         }
         case 22: {
            RepeatingTask task = ((RepeatingTask$Callback)this.target).this$0;
            // running is cleared before reset() is called.
            task.running = false;
            task.reset();
            break;
         }
         default:
            // Every kind outside 0 to 22 lands here, so the target must then be a WorkItem.
            WorkItem$Helper.process((WorkItem)this.target);
      }

   }

   public TaskRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }
}
