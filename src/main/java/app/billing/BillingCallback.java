/*
 * Declares a single no-argument callback, onResult, for implementers to run.
 */
package app.billing;

public interface BillingCallback {
    void onResult();
}
