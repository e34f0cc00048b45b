/*
 * Carries a selector and four untyped arguments and dispatches them when run: an interstitial
 * scheduling hook, a media-source listener call, transport event scheduling, or a load-data
 * listener notification. The scheduling branch looks up a backend by the target's name, lets the
 * backend decorate the event, runs the storage step through the scheduler's guard and reports the
 * outcome to a callback. Any kind other than 0, 1 or 2 is treated as a load-data notification, so
 * the arguments must match the chosen kind.
 */
package ads;

import androidx.appcompat.app.AppCompatActivity;

import backends.EventBackend;
import callbacks.ScheduleCallback;
import com.miravel.pdf.maker.ads_implementation.admob_ads.InterstitialAdmob;

import java.util.Objects;
import java.util.logging.Logger;

import loading.LoadData;
import loading.LoadListener;
import loading.Source;
import scheduling.EventScheduler;
import transport.TransportEvent;
import transport.TransportTarget;

public final class EventSchedulingTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;


    /**
     * Arguments are stored in the order given, with the selector last.
     */
    public EventSchedulingTask(Object a, Object b, Object c, Object d, int kind) {
        this.kind = kind;
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                InterstitialAdmob.onSchedulingTask((AppCompatActivity) this.first, (Class) this.second, (String) this.third, (String) this.fourth);
                break;
            case 1:
                com.applovin.exoplayer2.h.q.a_2.b((com.applovin.exoplayer2.h.q.a_2) this.first,
                        (com.applovin.exoplayer2.h.q) this.second, (com.applovin.exoplayer2.h.j_2) this.third,
                        (com.applovin.exoplayer2.h.m_2) this.fourth);
                break;
            case 2: {
                EventScheduler scheduler = (EventScheduler) this.first;
                TransportTarget target = (TransportTarget) this.second;
                ScheduleCallback callback = (ScheduleCallback) this.third;
                TransportEvent event = (TransportEvent) this.fourth;
                // Logger shared with the scheduler, used for both failure paths below.
                final Logger logger = EventScheduler.logger;
                Objects.requireNonNull(scheduler);
                try {
                    // Backends are keyed by name, and the target only supplies the name used for
                    // lookup.
                    EventBackend backend = scheduler.backends.get(target.getBackendName());
                    // For an unregistered name such as "x", the callback receives an
                    // IllegalArgumentException with the message "Transport backend 'x' is not
                    // registered", and nothing is stored.
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", target.getBackendName());
                        logger.warning(format);
                        callback.onScheduled( new IllegalArgumentException(format));
                    } else {
                        // The backend's decorated event, not the original, is what gets stored.
                        final TransportEvent decorated = backend.decorate( event);
                        // The scheduler, target and decorated event go into a selector-5
                        // critical-section task that runs through the scheduler's guard before
                        // success is reported.
                        scheduler.guard.runGuarded(new CriticalSectionTask(scheduler, target, decorated, 5));
                        // A null argument signals success to the callback.
                        callback.onScheduled( null);
                    }
                    return;
                } catch (Exception e) {
                    Logger logger2 = logger;
                    StringBuilder message = android.support.v4.media.b_2.a("Error scheduling event ");
                    message.append(e.getMessage());
                    logger2.warning(message.toString());
                    callback.onScheduled( e);
                    return;
                }
            }
            default: {
                LoadListener.Dispatcher dispatcher = (LoadListener.Dispatcher) this.first;
                LoadListener listener = (LoadListener) this.second;
                Source.Key key = (Source.Key) this.third;
                LoadData data = (LoadData) this.fourth;
                // The dispatcher contributes its index, while key and data come straight from the
                // stored arguments.
                listener.onDataEvent(dispatcher.index, key, data);
                break;
            }
        }
    }
}
