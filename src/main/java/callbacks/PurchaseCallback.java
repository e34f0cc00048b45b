package callbacks;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import ads_config.BillingManager;

/**
 * Acknowledgement result for a purchased one-time product (BillingManager.acknowledgePurchase):
 * once acknowledged, the purchase marks the app paid.
 */
public final class PurchaseCallback implements AcknowledgePurchaseResponseListener {
    public final Purchase purchase;

    /** kind names the caller's case (2: BillingManager.acknowledgePurchase); only that one exists. */
    public PurchaseCallback(Purchase purchase, int kind) {
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult result) {
        if (result.getResponseCode() == 0) {
            BillingManager.recordPurchase(purchase);
        }
    }
}
