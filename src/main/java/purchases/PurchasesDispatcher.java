package purchases;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import ads_config.BillingManager;

/**
 * Receives the subscription purchases queried by BillingManager.querySubscriptionPurchases. A
 * purchased subscription marks the app paid; a pending one records the pending state.
 */
public final class PurchasesDispatcher implements PurchasesResponseListener {
    public static final PurchasesDispatcher VARIANT_1 = new PurchasesDispatcher();

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == 0) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    BillingManager.recordPurchase(purchase);
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    BillingManager.handlePendingPurchase(purchase);
                }
            }
        }
    }
}
