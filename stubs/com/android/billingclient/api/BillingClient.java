// Stand-in for Google Play Billing (com.android.billingclient:billing, not served here): a store
// where this user owns nothing. Every answer is posted on the main looper, as the real client
// does:
// - startConnection: onBillingSetupFinished(OK); isReady() is true from then on.
// - queryProductDetailsAsync: OK with the details of the asked products (id and type) found in
//   the stand-in's catalogue billing_catalog.json (next to this class on the class path);
//   products not in it are left out.
// - queryPurchasesAsync: OK with an empty list.
// - launchBillingFlow: returns OK, then the PurchasesUpdatedListener gets USER_CANCELED with no
//   purchases (the flow ends without a purchase).
// - acknowledgePurchase: DEVELOPER_ERROR (the store knows no purchase token).
// Before the connection is set up, calls answer SERVICE_DISCONNECTED.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingClient {
    static final String CATALOG = "billing_catalog.json";
    private static final String TAG = "BillingClient";

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        // The catalogue is read again on every query; if it is missing or malformed, a warning is
        // logged and no products come back. The real client asks the Play Store instead.
        JSONArray catalog = readCatalog();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            for (int i = 0; i < catalog.length(); i++) {
                JSONObject entry = catalog.optJSONObject(i);
                if (entry != null && product.getProductId().equals(entry.optString("productId"))
                        && product.getProductType().equals(entry.optString("type"))) {
                    found.add(new ProductDetails(entry));
                    break;
                }
            }
        }
        main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        final BillingResult answer = ready ? result(BillingResponseCode.OK, "") : disconnected();
        main.post(() -> listener.onQueryPurchasesResponse(answer, new ArrayList<>()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        // The activity and params are ignored and no purchase screen is shown, unlike the real
        // client, which opens the Play purchase flow.
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, ""), null));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        final BillingResult answer = ready
                ? result(BillingResponseCode.DEVELOPER_ERROR, "Invalid purchase token.")
                : disconnected();
        main.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    private JSONArray readCatalog() {
        try (InputStream in = BillingClient.class.getResourceAsStream(CATALOG)) {
            if (in == null) {
                throw new IOException("not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            Log.w(TAG, "No product catalogue (" + CATALOG + "): " + e);
            return new JSONArray();
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        /**
         * The context is only checked for null and is not passed on, whereas the real client uses
         * it to reach the Play service.
         */
        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
    }

    public @interface ProductType {
        String SUBS = "subs";
    }
}
