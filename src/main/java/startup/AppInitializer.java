/*
 * Runs startup initializers on demand and caches what they create. A lazily built singleton keeps
 * the application context and a map from initializer class to the object it produced.
 * initializeComponent instantiates an initializer by reflection, initializes its declared
 * dependencies depth-first, then calls create, while a caller-supplied set of in-progress classes
 * detects dependency cycles. All of this runs under one static lock, so each component is created
 * at most once and later requests return the cached object.
 */
package startup;

import android.content.Context;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

public final class AppInitializer {

    /**
     * Guards both singleton creation and every initialization; Java monitors are reentrant, so the
     * recursive calls for dependencies re-enter it on the same thread.
     */
    public static final Object lock = new Object();
    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully constructed object.
     */
    public static volatile AppInitializer instance;
    /**
     * The application context is kept rather than the caller's context, so no shorter-lived
     * context is held by the singleton.
     */
    public final Context appContext;
    public final HashSet<Class<?>> discovered;
    /**
     * An entry is added only after create returns, so a failed initializer leaves no entry and may
     * be tried again.
     */
    public final HashMap<Class<?>, Object> initialized;


    /**
     * The context is used only by the first successful call; later calls return the existing
     * instance and ignore their argument.
     */
    public static AppInitializer getInstance(Context context) {
        // Synchronize the instance assignment, which must be a singleton
        // Double check locking
        if (instance == null) {
            // The second null check under the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }

        return instance;
    }

    public AppInitializer(Context context) {
        appContext = context.getApplicationContext();
        discovered = new HashSet<>();
        initialized = new HashMap<>();
    }



    @SuppressWarnings("unchecked")
    public final <T> T initializeComponent(
            Class<? extends Initializer<?>> component,
            Set<Class<?>> initializing
    ) {
        // Prevent multithreading issues when initializing the same dependency in parallel.
        synchronized (lock) {
            boolean tracing = androidx.tracing.Trace.isEnabled();
            try {
                if (tracing) {
                    Trace.beginSection(component.getSimpleName());
                }
                // Track components in the current initialization stack.
                if (initializing.contains(component)) {
                    String message =
                            String.format(
                                    "Cannot initialize %s. Cycle detected.",
                                    component.getName()
                            );

                    throw new IllegalStateException(message);
                }

                // If we have a component that is not initialized then we need to discover and initialize.
                T result;
                // Already-created components skip instantiation and return the cached object
                // below.
                if (!initialized.containsKey(component)) {

                    // The component is marked before its dependencies run, so any path that leads
                    // back to it is caught by the check above.
                    initializing.add(component);

                    try {

                        // Instantiate the provider
                        Initializer<?> dialog =
                                component.getDeclaredConstructor().newInstance();

                        List dependencies =
                                dialog.dependencies();

                        // Initialize all dependencies first
                        if (!dependencies.isEmpty()) {
                            // Dependencies are handled in list order, each fully created before
                            // the next starts.
                            for (Class clazz : (List<Class>) dependencies) {
                                if (!initialized.containsKey(clazz)) {
                                    initializeComponent(clazz, initializing);
                                }
                            }
                        }

                        // create runs only after every dependency has an entry in the map.
                        result = (T) dialog.create(appContext);

                        // Removing the mark before caching lets a sibling component that shares
                        // this dependency pass the cycle check.
                        initializing.remove(component);
                        initialized.put(component, result);

                    } catch (Throwable th) {
                        // Any failure, including a cycle error thrown by a nested call, is
                        // wrapped; in the A and B cycle, B's frame wraps the IllegalStateException
                        // and A's frame wraps that StartupException again.
                        throw new StartupException(th);
                    }
                } else {
                    // Repeated calls for the same class return the same cached object.
                    result = (T) initialized.get(component);
                }
                return result;

            } finally {
                // Runs on every exit, whether the call returned a result or threw.
                Trace.endSection();
            }
        }
    }
}
