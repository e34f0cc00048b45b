/*
 * Handles the results of the one-time purchase query that BillingManager.queryInAppPurchases
 * starts. Thirty shared instances are created at class load, each holding the variant number given
 * to the constructor. For a zero response code, each purchased item whose product is lifetimeId is
 * acknowledged through BillingManager.acknowledgePurchase. Each pending purchase is passed to
 * BillingManager.handlePendingPurchase.
 */
package ads_config;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.Iterator;
import java.util.List;

// One shared callback object for many interfaces; the variant picks which behaviour a method runs.
// Only the purchases-query branch is app code; the branches of the library internals it also
// served are left out of the build.
public final class ProductDispatcher implements PurchasesResponseListener {
    public static final ProductDispatcher VARIANT_0 = new ProductDispatcher(0);
    public static final ProductDispatcher VARIANT_1 = new ProductDispatcher(1);
    public static final ProductDispatcher VARIANT_2 = new ProductDispatcher(2);
    public static final ProductDispatcher VARIANT_3 = new ProductDispatcher(3);
    public static final ProductDispatcher VARIANT_4 = new ProductDispatcher(4);
    public static final ProductDispatcher VARIANT_5 = new ProductDispatcher(5);
    public static final ProductDispatcher VARIANT_6 = new ProductDispatcher(6);
    public static final ProductDispatcher VARIANT_7 = new ProductDispatcher(7);
    public static final ProductDispatcher VARIANT_8 = new ProductDispatcher(8);
    public static final ProductDispatcher VARIANT_9 = new ProductDispatcher(9);
    public static final ProductDispatcher VARIANT_10 = new ProductDispatcher(10);
    public static final ProductDispatcher VARIANT_11 = new ProductDispatcher(11);
    public static final ProductDispatcher VARIANT_12 = new ProductDispatcher(12);
    public static final ProductDispatcher VARIANT_13 = new ProductDispatcher(13);
    public static final ProductDispatcher VARIANT_14 = new ProductDispatcher(14);
    public static final ProductDispatcher VARIANT_15 = new ProductDispatcher(15);
    public static final ProductDispatcher VARIANT_16 = new ProductDispatcher(16);
    public static final ProductDispatcher VARIANT_17 = new ProductDispatcher(17);
    public static final ProductDispatcher VARIANT_18 = new ProductDispatcher(18);
    public static final ProductDispatcher VARIANT_19 = new ProductDispatcher(19);
    public static final ProductDispatcher VARIANT_20 = new ProductDispatcher(20);
    public static final ProductDispatcher VARIANT_21 = new ProductDispatcher(21);
    public static final ProductDispatcher VARIANT_22 = new ProductDispatcher(22);
    public static final ProductDispatcher VARIANT_23 = new ProductDispatcher(23);
    public static final ProductDispatcher VARIANT_24 = new ProductDispatcher(24);
    public static final ProductDispatcher VARIANT_25 = new ProductDispatcher(25);
    public static final ProductDispatcher VARIANT_26 = new ProductDispatcher(26);
    public static final ProductDispatcher VARIANT_27 = new ProductDispatcher(27);
    public static final ProductDispatcher VARIANT_28 = new ProductDispatcher(28);
    public static final ProductDispatcher VARIANT_29 = new ProductDispatcher(29);
    public final int variant;

    public ProductDispatcher(int i) {
        this.variant = i;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List list) {
        String products;
        if (result.getResponseCode() == 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                if (purchase.getPurchaseState() == 1) {
                    // The product list is joined and its brackets stripped: a list holding only id
                    // X prints as [X] and becomes X. The equals test below then matches only a
                    // purchase whose single product is lifetimeId; a purchase with several
                    // products never matches.
                    products = purchase.getProducts().toString().replace("[", "").replace("]", "");
                    StringBuilder sb = new StringBuilder("zzzz ");
                    sb.append(products);
                    Log.d("get_onetime_purchases purchase.getPurchaseState()", sb.toString());
                    if (products.equals(BillingManager.lifetimeId)) {
                        Log.d("get_onetime_purchases IF", "zzzz");
                        BillingManager.acknowledgePurchase(purchase);
                    }
                } else if (purchase.getPurchaseState() == 2) {
                    BillingManager.handlePendingPurchase(purchase);
                }
            }
        }
    }
}
