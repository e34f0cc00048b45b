/*
 * Shared handler that logs each uncaught exception's message and thread name at error level under
 * the tag TAG.
 */
package app.duplicates;

import android.util.Log;

public final class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {

    public static final LoggingExceptionHandler INSTANCE = new LoggingExceptionHandler();

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        StringBuilder sb = new StringBuilder("Received exception '");
        // A null message is appended as the text "null".
        sb.append(e.getMessage());
        sb.append("' from thread ");
        sb.append(t.getName());
        // Only logs; the throwable is not rethrown or passed on.
        Log.e("TAG", sb.toString());
    }
}
