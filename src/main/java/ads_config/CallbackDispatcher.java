package ads_config;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Receives the details of the subscriptions queried by
 * BillingManager.querySubscriptionProductDetails. A non-zero code leaves the detail fields as they
 * were.
 */
public final class CallbackDispatcher implements ProductDetailsResponseListener {
    public static final CallbackDispatcher VARIANT_0 = new CallbackDispatcher();

    @Override
    public final void onProductDetailsResponse(BillingResult result, List<ProductDetails> detailsList) {
        if (result.getResponseCode() == 0) {
            BillingManager.storeProductDetails(detailsList);
        }
    }
}
