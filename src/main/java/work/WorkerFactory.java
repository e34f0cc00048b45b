/*
 * Creates a worker by reflection from its class name, logging the cause and returning null when
 * loading or construction fails.
 */
package work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.applovin.impl.mediation.e0_2;

import java.lang.reflect.Constructor;

public abstract class WorkerFactory {

    public static final String TAG = Logger.makeTag("WorkerFactory");

    /**
     * The class must extend ListenableWorker and declare a constructor taking a Context and
     * WorkerParameters. Any throwable from loading, lookup or construction is caught and logged,
     * so a name that does not resolve yields null rather than an exception.
     */
    public final ListenableWorker createWorker2(Context appContext,
                                 String workerClassName,
                                 WorkerParameters workerParameters) {
        Class<? extends ListenableWorker> clazz = null;
        ListenableWorker instance = null;
        try {
            // asSubclass throws ClassCastException for a class outside ListenableWorker, which
            // lands in the same catch as a missing class.
            clazz =
                    Class.forName(workerClassName).asSubclass(ListenableWorker.class);
        } catch (Throwable exception) {
            Logger.get().error(TAG, e0_2.a("Invalid class: ", workerClassName), exception);
        }
        if (clazz != null) {
            try {
                Constructor<? extends ListenableWorker> constructor =
                        clazz.getDeclaredConstructor(
                                Context.class,
                                WorkerParameters.class);
                instance = constructor.newInstance(appContext, workerParameters);
            } catch (Throwable exception) {
                Logger.get().error(TAG, e0_2.a("Could not instantiate ", workerClassName), exception);
            }
        }

        // A worker reporting isUsed has already been invoked and is rejected with
        // IllegalStateException; null passes through to the caller.
        if (instance == null || !instance.isUsed()) {
            return instance;
        } else {
            String message = String.format(
                    "WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which "
                            + "has already been invoked. createWorker() must always return a new "
                            + "instance of a ListenableWorker.",
                    getClass().getName(),
                    workerClassName);
            throw new IllegalStateException(message);
        }
    }
}
