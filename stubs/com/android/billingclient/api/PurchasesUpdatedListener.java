// Stand-in for Google Play Billing (billing, not served here): told of purchase updates, e.g. the
// end of a billing flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
