package app.ui.effects;

/**
 * Logs the value passed back from a {@code WebView.evaluateJavascript} call.
 */
public final class LogValueCallback implements android.webkit.ValueCallback {
    /**
     * Shared, stateless instance for script calls whose result is only logged.
     */
    public static final LogValueCallback INSTANCE = new LogValueCallback();

    @Override
    public final void onReceiveValue(java.lang.Object value) {
        // The value is cast to String, so a non-String value throws ClassCastException.
        android.util.Log.d("MSGW", (java.lang.String) value);
    }
}
