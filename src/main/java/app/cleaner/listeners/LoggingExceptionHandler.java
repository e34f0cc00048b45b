/*
 * Logs every uncaught exception it receives with the exception message and the thread name, and
 * its two shared instances differ only in the selector value they carry.
 */
package app.cleaner.listeners;

import android.util.Log;

public final class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static final LoggingExceptionHandler cleanerHandler = new LoggingExceptionHandler(0);
    public static final LoggingExceptionHandler duplicateHandler = new LoggingExceptionHandler(1);
    /**
     * Chooses the switch branch, but both branches log the same line, so the value does not change
     * the output; a null message is concatenated as the text null.
     */
    public final int handler;

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        switch (handler) {
            case 0:
                {
                    Log.e("TAG", "Received exception '" + e.getMessage() + "' from thread " + thread.getName());
                    return;
                }
            default:
                {
                    Log.e("TAG", "Received exception '" + e.getMessage() + "' from thread " + thread.getName());
                    return;
                }
        }
    }

    public LoggingExceptionHandler(int handler) {
        this.handler = handler;
    }
}
