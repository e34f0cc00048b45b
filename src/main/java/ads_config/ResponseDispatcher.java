package ads_config;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Receives the details of the two one-time products queried by
 * BillingManager.queryInAppProductDetails. A non-zero code leaves the detail fields as they were.
 */
public final class ResponseDispatcher implements ProductDetailsResponseListener {
    public static final ResponseDispatcher VARIANT_0 = new ResponseDispatcher();

    @Override
    public final void onProductDetailsResponse(BillingResult result, List<ProductDetails> detailsList) {
        if (result.getResponseCode() == 0) {
            BillingManager.storeProductDetails(detailsList);
        }
    }
}
