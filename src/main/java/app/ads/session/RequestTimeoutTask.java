/*
 * Times out one ad view request. When run, it drops the request's pending and listener entries
 * from the shared registry. If a listener was still registered, it reports the failure to that
 * listener, to the message channel and to the log.
 */
package app.ads.session;

public final class RequestTimeoutTask implements Runnable {
    public final long timeoutMillis;
    public final String adSessionId;
    public final AdSessionRegistry registry;
    public final String zoneId;

    public RequestTimeoutTask(AdSessionRegistry adSessionRegistry, String adSessionId, String zoneId, long timeoutMillis) {
        this.registry = adSessionRegistry;
        this.adSessionId = adSessionId;
        this.zoneId = zoneId;
        this.timeoutMillis = timeoutMillis;
    }

    // Fails a still pending ad view request once its allowed time has run out.
    @Override
    public void run() {
        // When no listener is registered for the session, the task only clears the pending entry
        // and reports nothing. Taking the listener out before notifying it means the registry no
        // longer hands it out.
        registry.pendingRequests.remove(adSessionId);
        AdViewListener listener = registry.adViewListeners.remove(adSessionId);
        if (listener != null) {
            listener.onRequestNotFilled(AdZones.get(zoneId));
            JsonObject payload = new JsonObject();
            JsonUtils.putString(payload, "id", adSessionId);
            JsonUtils.putString(payload, "zone_id", zoneId);
            JsonUtils.putInt(payload, "type", 1);
            JsonUtils.putInt(payload, "request_fail_reason", 26);
            new AdMessage("AdSession.on_request_failure", 1, payload).send();
            // The log sets the SDK-wide timeout beside the time this particular task was given.
            String timeoutInfo = android.support.v4.media.b_2.a("Timeout set to: ").append(SdkContext.get().requestTimeoutMillis).append(" ms. ").toString();
            String allowedInfo = "AdView request time allowed: " + this.timeoutMillis + " ms. ";
            String failureInfo = "AdView with adSessionId(" + adSessionId + ") - request failed.";
            android.support.v4.media.b_2.e(0, 0, "RequestNotFilled called due to a native timeout. " + timeoutInfo + allowedInfo + failureInfo,
                    true);
        }
    }
}
