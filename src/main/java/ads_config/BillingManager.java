/*
 * Connects the app to Google Play Billing and keeps what it learns in static fields shared by the
 * app's screens. initBilling reads the product ids from string resources, builds a client and
 * starts connecting. When setup succeeds, setupListener queries owned purchases of both product
 * types and the details of all thirteen ids. Results of a purchase flow reach purchaseListener and
 * then handlePurchase, which acknowledges a new purchase and re-queries. Pending purchases become
 * readable names in SplashActivity's pending list through handlePendingPurchase.
 * storeProductDetails files returned details into fields, and activities start checkout with
 * launchPurchaseFlow for one-time products or launchSubscriptionFlow for plans.
 */
package ads_config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import callbacks.PurchaseCallback;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.Activities.InAppActivity3;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import purchases.PurchasesDispatcher;

/**
 * All state is static and shared. initBilling must run first, because every query
 * dereferences billingClient and reads the ids set there. Before that, each call fails inside its
 * own try and does nothing.
 */
public final class BillingManager {
   /**
    * Replaced on each initBilling call; every query, acknowledge and flow method reads this field
    * at the moment it runs.
    */
   public static BillingClient billingClient;
   public static String oneWeekId;
   public static String oneMonthId;
   public static String oneMonthDicsId;
   public static String fourMonthsId;
   public static String sixMonthsId;
   public static String oneYearId;
   public static String lifetimeId;
   public static String oneWeekDicsId;
   public static String oneMonthDicsDicsId;
   public static String fourMonthsDicsId;
   public static String sixMonthsDicsId;
   public static String oneYearDicsId;
   public static String lifetimeDicsId;
   /**
    * Set by recordPurchase once any purchase is recorded; nothing in this class sets it back to
    * false.
    */
   public static boolean billingReady;
   /**
    * Set only in setupListener, and only on a zero response code.
    */
   public static boolean connected;
   /**
    * Kept from initBilling for purchaseListener, which has no context of its own; the listener
    * passes it to handlePurchase and uses it for error toasts.
    */
   public static Context appContext;
   /**
    * These twelve fields are filled by storeProductDetails, one field per product id; each stays
    * null until details for its id arrive.
    */
   public static ProductDetails launchDetails;
   public static ProductDetails subsDetailsA;
   public static ProductDetails subsDetailsB;
   public static ProductDetails subsDetailsC;
   public static ProductDetails subsDetailsD;
   public static ProductDetails subsDetailsE;
   public static ProductDetails subsDetailsF;
   public static ProductDetails subsDetailsG;
   public static ProductDetails subsDetailsH;
   public static ProductDetails inAppDetails;
   public static ProductDetails weekSubDetails;
   public static ProductDetails pendingDetails;
   public static PurchasesUpdatedListener purchaseListener;
   public static BillingClientStateListener setupListener;

   static {
      // Receives results of purchase flows started on billingClient. Response code 0 (OK) with a
      // non-null list sends each purchase to handlePurchase. Any other result, including a user
      // cancel, sets SplashActivity.cancelInAppDialog and shows the library's debug message when
      // it is non-empty.
      purchaseListener = new PurchasesUpdatedListener() {
         public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
            try {
               if (result.getResponseCode() == 0 && purchases != null) {
                  for (Purchase purchase : purchases) {
                     BillingManager.handlePurchase(purchase, appContext);
                  }

                  Log.d("zzzzzz PurchasesUpdatedListener ", "OK");
               } else {
                  Log.d("zzzzzz PurchasesUpdatedListener ", "onPurchasesUpdated");
                  SplashActivity.cancelInAppDialog = Boolean.TRUE;

                  try {
                     if (!result.getDebugMessage().isEmpty()) {
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(appContext, result.getDebugMessage(), 0).show();
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            } catch (Exception e) {
            }

         }
      };
      // Passed to startConnection in initBilling. Only a zero response code marks connected and
      // fires the queries; a failed setup does nothing further.
      setupListener = new BillingClientStateListener() {
         public final void onBillingSetupFinished(BillingResult result) {
            if (result.getResponseCode() == 0) {
               try {
                  Log.d("TAG_111", "onBillingSetupFinished: ");
                  BillingManager.connected = true;
                  // Owned purchases are queried before product details, but all four calls are
                  // async, so their callbacks may arrive in any order.
                  BillingManager.queryInAppPurchases();
                  BillingManager.querySubscriptionPurchases();
                  BillingManager.querySubscriptionProductDetails();
                  BillingManager.queryInAppProductDetails();
               } catch (Exception e) {
               }

            }
         }

         // A lost connection leaves connected as it was; the next initBilling reconnects.
         public final void onBillingServiceDisconnected() {
            Log.d("TAG_111", "onBillingServiceDisconnected: ");
         }
      };
   }

   /**
    * Clears the pending names first because handlePendingPurchase appends without checking for
    * duplicates; the re-queries then rebuild the list from current results. Until their async
    * callbacks run, the list stays empty.
    */
   public static void refreshPurchases() {
      try {
         SplashActivity.purchasePackagesPendingNames.clear();
         querySubscriptionPurchases();
         queryInAppPurchases();
      } catch (Exception e) {
      }

   }

   /**
    * Results go to ProductDispatcher.onQueryPurchasesResponse, which acknowledges the lifetime
    * purchase and records pending ones.
    */
   public static void queryInAppPurchases() {
      try {
         BillingClient client = billingClient;
         QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder();
         // "inapp" is the library's one-time product type; "subs" below is its subscription type.
         paramsBuilder.setProductType("inapp");
         client.queryPurchasesAsync(paramsBuilder.build(), ProductDispatcher.VARIANT_0);
      } catch (Exception e) {
      }

   }

   /**
    * Owned subscriptions are sent to PurchasesDispatcher.VARIANT_1 rather than to
    * ProductDispatcher.
    */
   public static void querySubscriptionPurchases() {
      try {
         BillingClient client = billingClient;
         QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder();
         paramsBuilder.setProductType("subs");
         client.queryPurchasesAsync(paramsBuilder.build(), PurchasesDispatcher.VARIANT_1);
      } catch (Exception e) {
      }

   }

   /**
    * Called for purchases in the pending state (2). The product ids are joined into one string: a
    * list holding only id X prints as [X] and becomes X. Each of the six checked ids found in it
    * as a substring adds its matching name resource. So a purchase with several products, or ids
    * that contain one another, add several names, and ids outside the six add none. It reads
    * SplashActivity.context; if that throws, the catch swallows it and no name is added.
    */
   public static void handlePendingPurchase(Purchase purchase) {
      try {
         String products = purchase.getProducts().toString().replace("[", "").replace("]", "");
         // Chained assignment sets both SplashActivity flags to TRUE before any id is matched, so
         // they are set even when no name is added.
         SplashActivity.purchaseCompleted = SplashActivity.cancelInAppDialog = Boolean.TRUE;
         StringBuilder message = new StringBuilder(" PENDING  handlePendingPurchase: Product : ");
         message.append(products);
         Log.d("zzz", message.toString());
         if (products.contains(SplashActivity.context.getString(R.string.oneweek))) {
            SplashActivity.purchasePackagesPendingNames.add(SplashActivity.context.getString(R.string.oneweek_name));
         }

         if (products.contains(SplashActivity.context.getString(R.string.onemonth))) {
            SplashActivity.purchasePackagesPendingNames.add(SplashActivity.context.getString(R.string.onemonth_name));
         }

         if (products.contains(SplashActivity.context.getString(R.string.fourmonths))) {
            SplashActivity.purchasePackagesPendingNames.add(SplashActivity.context.getString(R.string.fourmonths_name));
         }

         if (products.contains(SplashActivity.context.getString(R.string.sixmonths))) {
            SplashActivity.purchasePackagesPendingNames.add(SplashActivity.context.getString(R.string.sixmonths_name));
         }

         if (products.contains(SplashActivity.context.getString(R.string.oneyear))) {
            SplashActivity.purchasePackagesPendingNames.add(SplashActivity.context.getString(R.string.oneyear_name));
         }

         if (products.contains(SplashActivity.context.getString(R.string.lifetime))) {
            SplashActivity.purchasePackagesPendingNames.add(SplashActivity.context.getString(R.string.lifetime_name));
         }

         StringBuilder names = new StringBuilder(" PENDING  purchasePackagesPendingNames: Products : ");
         names.append(SplashActivity.purchasePackagesPendingNames.toString());
         Log.d("zzz", names.toString());
      } catch (Exception e) {
      }

   }

   /**
    * Called by purchaseListener for each purchase from a flow. State 1 (purchased) is acknowledged
    * if needed and then both purchase lists are re-queried. State 2 (pending) goes to
    * handlePendingPurchase, and state 0 (unspecified) is ignored.
    */
   public static void handlePurchase(Purchase purchase, Context context) {
      try {
         if (purchase.getPurchaseState() == 1) {
            Log.d("TAG_1", "handlePurchase: if ");
            // A missing "acknowledged" field counts as acknowledged, so such a purchase is not
            // acknowledged again and only triggers the re-queries.
            if (!purchase.isAcknowledged()) {
               String token = purchase.getPurchaseToken();
               // The throw is caught by this method's own catch, so a null token ends handling
               // without acknowledging or re-querying.
               if (token == null) {
                  throw new IllegalArgumentException("Purchase token must be set");
               }

               AcknowledgePurchaseParams.Builder acknowledgeParams = AcknowledgePurchaseParams.newBuilder();
               acknowledgeParams.setPurchaseToken(token);
               AcknowledgePurchaseResponseListener acknowledgeListener = new AcknowledgePurchaseResponseListener() {
                  @Override
                  public final void onAcknowledgePurchaseResponse(BillingResult result) {
                     // Re-queries only after a successful acknowledgement; after a failed one the
                     // purchase stays unacknowledged until it is handled again.
                     if (result.getResponseCode() == 0) {
                        try {
                           BillingManager.querySubscriptionPurchases();
                           BillingManager.queryInAppPurchases();
                        } catch (Exception e) {
                        }

                     }
                  }
               };
               billingClient.acknowledgePurchase(acknowledgeParams.build(), acknowledgeListener);
            } else {
               Log.d("TAG_1", "handlePurchase: else ");
               querySubscriptionPurchases();
               queryInAppPurchases();
            }
         } else if (purchase.getPurchaseState() == 2) {
            handlePendingPurchase(purchase);
         }
      } catch (Exception e) {
      }

   }

   /**
    * Starts checkout for a one-time product, with no offer token. The code from launchBillingFlow
    * only tells whether the sheet opened; the purchase itself arrives later through
    * purchaseListener. Code 3 (billing unavailable) shows its own short toast and every other
    * non-zero code a generic one.
    */
   public static void launchPurchaseFlow(Activity activity, ProductDetails details) {
      // The product id is read before the try, so null details throws to the caller.
      Log.d("launch", details.getProductId());
      try {
         BillingFlowParams.ProductDetailsParams[] productParams = new BillingFlowParams.ProductDetailsParams[1];
         BillingFlowParams.ProductDetailsParams.Builder productBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
         productBuilder.setProductDetails(details);
         productParams[0] = productBuilder.build();
         List<BillingFlowParams.ProductDetailsParams> productList = Arrays.asList(productParams);
         BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
         flowBuilder.setProductDetailsParamsList(new ArrayList<>(productList));
         BillingFlowParams flowParams = flowBuilder.build();
         // Before initBilling, billingClient is null and this throws into the catch, so no toast
         // appears.
         int responseCode = billingClient.launchBillingFlow(activity, flowParams).getResponseCode();
         if (responseCode != 0) {
            if (responseCode == 3) {
               Toast.makeText(activity, "Billing Unavailable!", 0).show();
            } else {
               Toast.makeText(activity, "Something went wrong!", 0).show();
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * Subscription counterpart of launchPurchaseFlow. The details must carry at least one
    * subscription offer. For one-time product details the offer list is null, so the offer lookup
    * throws inside the try and nothing opens, with no toast.
    */
   public static void launchSubscriptionFlow(Activity activity, ProductDetails details) {
      Log.d("launch", details.getProductId());
      try {
         BillingFlowParams.ProductDetailsParams[] productParams = new BillingFlowParams.ProductDetailsParams[1];
         BillingFlowParams.ProductDetailsParams.Builder productBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
         productBuilder.setProductDetails(details);
         // Uses the offer of the first subscription plan.
         productBuilder.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
         productParams[0] = productBuilder.build();
         List<BillingFlowParams.ProductDetailsParams> productList = Arrays.asList(productParams);
         BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
         flowBuilder.setProductDetailsParamsList(new ArrayList<>(productList));
         BillingFlowParams flowParams = flowBuilder.build();
         int responseCode = billingClient.launchBillingFlow(activity, flowParams).getResponseCode();
         if (responseCode != 0) {
            if (responseCode == 3) {
               Toast.makeText(activity, "Billing Unavailable!", 0).show();
            } else {
               Toast.makeText(activity, "Something went wrong!", 0).show();
            }
         }
      } catch (Exception e) {
      }

   }

   /**
    * Requests details of the two one-time products, lifetimeId and lifetimeDicsId, in one call;
    * the results go to ResponseDispatcher.VARIANT_0. The array size has to match the number of
    * slots filled, or a null entry ends up in the list.
    */
   public static void queryInAppProductDetails() {
      try {
         QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[2];
         QueryProductDetailsParams.Product.Builder lifetime = QueryProductDetailsParams.Product.newBuilder();
         lifetime.setProductId(lifetimeId);
         lifetime.setProductType("inapp");
         products[0] = lifetime.build();
         QueryProductDetailsParams.Product.Builder lifetimeDics = QueryProductDetailsParams.Product.newBuilder();
         lifetimeDics.setProductId(lifetimeDicsId);
         lifetimeDics.setProductType("inapp");
         products[1] = lifetimeDics.build();
         List<QueryProductDetailsParams.Product> productList = Arrays.asList(products);
         QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
         paramsBuilder.setProductList(productList);
         QueryProductDetailsParams params = paramsBuilder.build();
         billingClient.queryProductDetailsAsync(params, ResponseDispatcher.VARIANT_0);
      } catch (Exception e) {
      }

   }

   /**
    * Requests details of the eleven subscription ids read in initBilling, every id except the two
    * lifetime ones, in one call; the results go to CallbackDispatcher.VARIANT_0. Adding a product
    * means growing the array and filling the new slot.
    */
   public static void querySubscriptionProductDetails() {
      try {
         QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[11];
         QueryProductDetailsParams.Product.Builder oneWeek = QueryProductDetailsParams.Product.newBuilder();
         oneWeek.setProductId(oneWeekId);
         oneWeek.setProductType("subs");
         products[0] = oneWeek.build();
         QueryProductDetailsParams.Product.Builder oneMonth = QueryProductDetailsParams.Product.newBuilder();
         oneMonth.setProductId(oneMonthId);
         oneMonth.setProductType("subs");
         products[1] = oneMonth.build();
         QueryProductDetailsParams.Product.Builder oneMonthDics = QueryProductDetailsParams.Product.newBuilder();
         oneMonthDics.setProductId(oneMonthDicsId);
         oneMonthDics.setProductType("subs");
         products[2] = oneMonthDics.build();
         QueryProductDetailsParams.Product.Builder fourMonths = QueryProductDetailsParams.Product.newBuilder();
         fourMonths.setProductId(fourMonthsId);
         fourMonths.setProductType("subs");
         products[3] = fourMonths.build();
         QueryProductDetailsParams.Product.Builder sixMonths = QueryProductDetailsParams.Product.newBuilder();
         sixMonths.setProductId(sixMonthsId);
         sixMonths.setProductType("subs");
         products[4] = sixMonths.build();
         QueryProductDetailsParams.Product.Builder oneYear = QueryProductDetailsParams.Product.newBuilder();
         oneYear.setProductId(oneYearId);
         oneYear.setProductType("subs");
         products[5] = oneYear.build();
         QueryProductDetailsParams.Product.Builder oneWeekDics = QueryProductDetailsParams.Product.newBuilder();
         oneWeekDics.setProductId(oneWeekDicsId);
         oneWeekDics.setProductType("subs");
         products[6] = oneWeekDics.build();
         QueryProductDetailsParams.Product.Builder oneMonthDicsDics = QueryProductDetailsParams.Product.newBuilder();
         oneMonthDicsDics.setProductId(oneMonthDicsDicsId);
         oneMonthDicsDics.setProductType("subs");
         products[7] = oneMonthDicsDics.build();
         QueryProductDetailsParams.Product.Builder fourMonthsDics = QueryProductDetailsParams.Product.newBuilder();
         fourMonthsDics.setProductId(fourMonthsDicsId);
         fourMonthsDics.setProductType("subs");
         products[8] = fourMonthsDics.build();
         QueryProductDetailsParams.Product.Builder sixMonthsDics = QueryProductDetailsParams.Product.newBuilder();
         sixMonthsDics.setProductId(sixMonthsDicsId);
         sixMonthsDics.setProductType("subs");
         products[9] = sixMonthsDics.build();
         QueryProductDetailsParams.Product.Builder oneYearDics = QueryProductDetailsParams.Product.newBuilder();
         oneYearDics.setProductId(oneYearDicsId);
         oneYearDics.setProductType("subs");
         products[10] = oneYearDics.build();
         List<QueryProductDetailsParams.Product> productList = Arrays.asList(products);
         QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
         paramsBuilder.setProductList(productList);
         QueryProductDetailsParams params = paramsBuilder.build();
         billingClient.queryProductDetailsAsync(params, CallbackDispatcher.VARIANT_0);
      } catch (Exception e) {
      }

   }

   /**
    * Stores the context, reads the thirteen product ids, then builds the client with
    * purchaseListener and starts connecting. The ids are set before the connection starts because
    * setupListener's queries read them. Each call builds a new client and replaces the one in
    * billingClient.
    */
   public static void initBilling(Context context) {
      try {
         appContext = context;
         oneWeekId = context.getString(R.string.oneweek);
         oneMonthId = context.getString(R.string.onemonth);
         oneMonthDicsId = context.getString(R.string.onemonth_dics);
         fourMonthsId = context.getString(R.string.fourmonths);
         sixMonthsId = context.getString(R.string.sixmonths);
         oneYearId = context.getString(R.string.oneyear);
         lifetimeId = context.getString(R.string.lifetime);
         oneWeekDicsId = context.getString(R.string.oneweek_dics);
         oneMonthDicsDicsId = context.getString(R.string.onemonth_dics_dics);
         fourMonthsDicsId = context.getString(R.string.fourmonths_dics);
         sixMonthsDicsId = context.getString(R.string.sixmonths_dics);
         oneYearDicsId = context.getString(R.string.oneyear_dics);
         lifetimeDicsId = context.getString(R.string.lifetime_dics);
         Log.d("TAG_1", "setup_billing_client: nullnull");
         PurchasesUpdatedListener listener = purchaseListener;
         // enablePendingPurchases lets the library deliver purchases in the pending state, which
         // handlePurchase and ProductDispatcher route to handlePendingPurchase.
         billingClient = BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases().build();
         if (!billingClient.isReady()) {
            billingClient.startConnection(setupListener);
         }
      } catch (Exception e) {
      }

   }

   /**
    * Called by ProductDispatcher for an owned lifetime purchase. Unlike handlePurchase, it does
    * not check isAcknowledged first. The response goes to a PurchaseCallback built from the
    * purchase and 2; a null token or a null client ends in the catch.
    */
   public static void acknowledgePurchase(Purchase purchase) {
      try {
         String token = purchase.getPurchaseToken();
         if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
         }

         AcknowledgePurchaseParams.Builder acknowledgeParams = AcknowledgePurchaseParams.newBuilder();
         acknowledgeParams.setPurchaseToken(token);
         billingClient.acknowledgePurchase(acknowledgeParams.build(), new PurchaseCallback(purchase, 2));
      } catch (Exception e) {
      }

   }

   /**
    * A purchased product's ids go into SplashActivity.purchasedItems once each, and any purchased
    * product turns billingReady on. Only purchase results of the billing client reach here.
    */
   public static void recordPurchase(Purchase purchase) {
      for (String product : purchase.getProducts()) {
         if (!SplashActivity.purchasedItems.contains(product)) {
            SplashActivity.purchasedItems.add(product);
         }
      }
      // Set after the loop, so a purchase with an empty product list still turns it on.
      billingReady = true;
   }

   /**
    * Keeps each details object in the field of its product id. onemonth_dics_dics has no field.
    */
   public static void storeProductDetails(List<ProductDetails> detailsList) {
      // The first match in the else-if chain wins. Ids that match none are dropped, and a later
      // entry with the same id overwrites an earlier one. Before initBilling every id field is
      // null, so equals is false for each and nothing is stored.
      for (ProductDetails details : detailsList) {
         String id = details.getProductId();
         if (id.equals(oneWeekId)) {
            launchDetails = details;
         } else if (id.equals(oneMonthId)) {
            subsDetailsA = details;
         } else if (id.equals(fourMonthsId)) {
            subsDetailsB = details;
         } else if (id.equals(sixMonthsId)) {
            subsDetailsC = details;
         } else if (id.equals(oneYearId)) {
            subsDetailsD = details;
         } else if (id.equals(lifetimeId)) {
            subsDetailsE = details;
         } else if (id.equals(oneWeekDicsId)) {
            subsDetailsF = details;
         } else if (id.equals(oneMonthDicsId)) {
            subsDetailsG = details;
         } else if (id.equals(fourMonthsDicsId)) {
            subsDetailsH = details;
         } else if (id.equals(sixMonthsDicsId)) {
            inAppDetails = details;
         } else if (id.equals(oneYearDicsId)) {
            weekSubDetails = details;
         } else if (id.equals(lifetimeDicsId)) {
            pendingDetails = details;
         }
      }
   }

   /**
    * Opens the paywall the same way the no-ad buttons do.
    */
   public static void startBillingActivity(Activity activity) {
      activity.startActivity(new Intent(activity, InAppActivity3.class).putExtra("from_no_ad", true));
   }
}
