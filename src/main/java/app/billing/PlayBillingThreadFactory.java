/*
 * Wraps the default thread factory and names each thread PlayBillingLibrary-N in creation order.
 */
package app.billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayBillingThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    /**
     * Starts at 1, so the first thread is PlayBillingLibrary-1; getAndIncrement gives concurrent
     * callers distinct numbers.
     */
    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(runnable);
        thread.setName("PlayBillingLibrary-" + this.threadCount.getAndIncrement());
        return thread;
    }
}
