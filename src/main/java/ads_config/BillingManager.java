package ads_config;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import callbacks.PurchaseCallback;

import com.miravel.pdf.maker.R;
import com.miravel.pdf.maker.ui_main.Activities.SplashActivity;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import jd.b0_2;

import app.billing.f_2;
import app.billing.i_2;
import app.billing.l_2;
import app.billing.m_2;
import app.billing.n_2;

import purchases.PurchasesDispatcher;

/**
 * All state is static and shared. setupBillingClient must run first, because every query
 * dereferences billingClient and reads the ids set there. Before that, each call fails inside its
 * own try and does nothing.
 */
public final class BillingManager {
   public static l5.c_2 billingClient;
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
   public static boolean billingReady;
   public static boolean connected;
   public static Context appContext;
   public static i_2 productDetails1;
   public static i_2 productDetails2;
   public static i_2 productDetails3;
   public static i_2 productDetails4;
   public static i_2 productDetails5;
   public static i_2 productDetails6;
   public static i_2 productDetails7;
   public static i_2 productDetails8;
   public static i_2 productDetails9;
   public static i_2 productDetails10;
   public static i_2 productDetails11;
   public static i_2 productDetails12;
   public static l_2 purchaseListener;
   public static l5.d_2 setupListener;

   static {
      // A code of 0 with a list hands each purchase to handlePurchase. Any other outcome,
      // including code 0 with a null list, marks the purchase as not completed.
      purchaseListener = new l_2() {
         public final void a(f_2 result, List<Purchase> purchases) {
            try {
               if (result.a == 0 && purchases != null) {
                  for (Purchase purchase : purchases) {
                     BillingManager.handlePurchase(purchase, appContext);
                  }

                  Log.d("zzzzzz PurchasesUpdatedListener ", "OK");
               } else {
                  Log.d("zzzzzz PurchasesUpdatedListener ", "onPurchasesUpdated");
                  SplashActivity.purchaseNotCompleted = Boolean.TRUE;

                  try {
                     // The result's debug message is shown as a short toast only when it is
                     // non-empty.
                     if (!result.b.isEmpty()) {
                        Toast.makeText(appContext, result.b, 0).show();
                     }
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            } catch (Exception e) {
            }

         }
      };
      // Nothing happens unless setup returns code 0, and connected is never reset here. Each query
      // catches its own exceptions, so a failure in one does not stop the later ones.
      setupListener = new l5.d_2() {
         public final void a(f_2 result) {
            if (result.a == 0) {
               try {
                  Log.d("TAG_111", "onBillingSetupFinished: ");
                  BillingManager.connected = true;
                  BillingManager.queryInAppPurchases();
                  BillingManager.querySubscriptionPurchases();
                  BillingManager.querySubscriptionProductDetails();
                  BillingManager.queryInAppProductDetails();
               } catch (Exception e) {
               }

            }
         }
      };
   }

   /**
    * Pending names are cleared before the queries. The in-app purchase callback then re-adds names
    * through handlePendingPurchase, so entries from earlier results do not linger.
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
    * Results go to ProductDispatcher.b, which acknowledges the lifetime purchase and records
    * pending ones.
    */
   public static void queryInAppPurchases() {
      try {
         l5.c_2 client = billingClient;
         n_2.a_2 paramsBuilder = new n_2.a_2();
         paramsBuilder.a = "inapp";
         client.f0(new n_2(paramsBuilder), ProductDispatcher.VARIANT_0);
      } catch (Exception e) {
      }

   }

   public static void querySubscriptionPurchases() {
      try {
         l5.c_2 client = billingClient;
         n_2.a_2 paramsBuilder = new n_2.a_2();
         paramsBuilder.a = "subs";
         client.f0(new n_2(paramsBuilder), PurchasesDispatcher.VARIANT_1);
      } catch (Exception e) {
      }

   }

   /**
    * Both flags are set before SplashActivity.context is read, so they stay TRUE even if that
    * lookup throws. Matching is by substring, so one purchase can add several names, and repeat
    * calls add duplicates until refreshPurchases clears the list.
    */
   public static void handlePendingPurchase(Purchase purchase) {
      try {
         String products = purchase.a().toString().replace("[", "").replace("]", "");
         SplashActivity.purchasePending = SplashActivity.purchaseNotCompleted = Boolean.TRUE;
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
    * State 1 is handled as purchased and state 2 as pending; any other state is ignored.
    */
   public static void handlePurchase(Purchase purchase, Context context) {
      try {
         if (purchase.b() == 1) {
            Log.d("TAG_1", "handlePurchase: if ");
            // A missing "acknowledged" field defaults to true, so such a purchase is not
            // acknowledged and only triggers the re-queries.
            if (!purchase.c.optBoolean("acknowledged", true)) {
               String token = purchase.c();
               // The thrown exception is caught below, so a purchase without a token is neither
               // acknowledged nor re-queried.
               if (token == null) {
                  throw new IllegalArgumentException("Purchase token must be set");
               }

               l5.a_2 acknowledgeParams = new l5.a_2();
               acknowledgeParams.a = token;
               l5.b_2 acknowledgeListener = new l5.b_2() {
                  @Override
                  public final void a(f_2 result) {
                     // Purchases are re-queried only after a successful acknowledgement; a failure
                     // code leaves state unchanged.
                     if (result.a == 0) {
                        try {
                           BillingManager.querySubscriptionPurchases();
                           BillingManager.queryInAppPurchases();
                        } catch (Exception e) {
                        }

                     }
                  }
               };
               billingClient.b0(acknowledgeParams, acknowledgeListener);
            } else {
               Log.d("TAG_1", "handlePurchase: else ");
               querySubscriptionPurchases();
               queryInAppPurchases();
            }
         } else if (purchase.b() == 2) {
            handlePendingPurchase(purchase);
         }
      } catch (Exception e) {
      }

   }

   public static void launchInAppPurchase(Activity activity, i_2 details) {
      // details.f is read before the try, so null details throws to the caller.
      Log.d("launch", details.f);
      try {
         l5.e_2.b_2[] productParams = new l5.e_2.b_2[1];
         l5.e_2.b_2.a_2 productBuilder = new l5.e_2.b_2.a_2();
         productBuilder.b(details);
         productParams[0] = productBuilder.a();
         b0_2 productList = b0_2.a(productParams);
         l5.e_2.a_2 flowBuilder = new l5.e_2.a_2();
         flowBuilder.a = new ArrayList<>(productList);
         l5.e_2 flowParams = flowBuilder.a();
         int responseCode = billingClient.d0(activity, flowParams).a;
         // Code 3 shows the unavailable message, and every other non-zero code shows the generic
         // one. Code 0 shows nothing.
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

   public static void launchSubscriptionPurchase(Activity activity, i_2 details) {
      Log.d("launch", details.f);
      try {
         l5.e_2.b_2[] productParams = new l5.e_2.b_2[1];
         l5.e_2.b_2.a_2 productBuilder = new l5.e_2.b_2.a_2();
         productBuilder.b(details);
         // Uses the offer of the first subscription plan.
         productBuilder.b = ((i_2.d_2) details.h.get(0)).a;
         productParams[0] = productBuilder.a();
         b0_2 productList = b0_2.a(productParams);
         l5.e_2.a_2 flowBuilder = new l5.e_2.a_2();
         flowBuilder.a = new ArrayList<>(productList);
         l5.e_2 flowParams = flowBuilder.a();
         int responseCode = billingClient.d0(activity, flowParams).a;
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
    * Only the two one-time products are requested here; their details arrive at
    * ResponseDispatcher.VARIANT_0.
    */
   public static void queryInAppProductDetails() {
      try {
         m_2.b_2[] products = new m_2.b_2[2];
         m_2.b_2.a_2 lifetime = new m_2.b_2.a_2();
         lifetime.a = lifetimeId;
         lifetime.b = "inapp";
         products[0] = lifetime.a();
         m_2.b_2.a_2 lifetimeDics = new m_2.b_2.a_2();
         lifetimeDics.a = lifetimeDicsId;
         lifetimeDics.b = "inapp";
         products[1] = lifetimeDics.a();
         b0_2 productList = b0_2.a(products);
         m_2.a_2 paramsBuilder = new m_2.a_2();
         paramsBuilder.a(productList);
         m_2 params = new m_2(paramsBuilder);
         billingClient.e0(params, ResponseDispatcher.VARIANT_0);
      } catch (Exception e) {
      }

   }

   public static void querySubscriptionProductDetails() {
      try {
         // The array size must match the eleven filled slots, 0 to 10. The lifetime ids belong to
         // the in-app query, not this one.
         m_2.b_2[] products = new m_2.b_2[11];
         m_2.b_2.a_2 oneWeek = new m_2.b_2.a_2();
         oneWeek.a = oneWeekId;
         oneWeek.b = "subs";
         products[0] = oneWeek.a();
         m_2.b_2.a_2 oneMonth = new m_2.b_2.a_2();
         oneMonth.a = oneMonthId;
         oneMonth.b = "subs";
         products[1] = oneMonth.a();
         m_2.b_2.a_2 oneMonthDics = new m_2.b_2.a_2();
         oneMonthDics.a = oneMonthDicsId;
         oneMonthDics.b = "subs";
         products[2] = oneMonthDics.a();
         m_2.b_2.a_2 fourMonths = new m_2.b_2.a_2();
         fourMonths.a = fourMonthsId;
         fourMonths.b = "subs";
         products[3] = fourMonths.a();
         m_2.b_2.a_2 sixMonths = new m_2.b_2.a_2();
         sixMonths.a = sixMonthsId;
         sixMonths.b = "subs";
         products[4] = sixMonths.a();
         m_2.b_2.a_2 oneYear = new m_2.b_2.a_2();
         oneYear.a = oneYearId;
         oneYear.b = "subs";
         products[5] = oneYear.a();
         m_2.b_2.a_2 oneWeekDics = new m_2.b_2.a_2();
         oneWeekDics.a = oneWeekDicsId;
         oneWeekDics.b = "subs";
         products[6] = oneWeekDics.a();
         m_2.b_2.a_2 oneMonthDicsDics = new m_2.b_2.a_2();
         oneMonthDicsDics.a = oneMonthDicsDicsId;
         oneMonthDicsDics.b = "subs";
         products[7] = oneMonthDicsDics.a();
         m_2.b_2.a_2 fourMonthsDics = new m_2.b_2.a_2();
         fourMonthsDics.a = fourMonthsDicsId;
         fourMonthsDics.b = "subs";
         products[8] = fourMonthsDics.a();
         m_2.b_2.a_2 sixMonthsDics = new m_2.b_2.a_2();
         sixMonthsDics.a = sixMonthsDicsId;
         sixMonthsDics.b = "subs";
         products[9] = sixMonthsDics.a();
         m_2.b_2.a_2 oneYearDics = new m_2.b_2.a_2();
         oneYearDics.a = oneYearDicsId;
         oneYearDics.b = "subs";
         products[10] = oneYearDics.a();
         b0_2 productList = b0_2.a(products);
         m_2.a_2 paramsBuilder = new m_2.a_2();
         paramsBuilder.a(productList);
         m_2 params = new m_2(paramsBuilder);
         billingClient.e0(params, CallbackDispatcher.VARIANT_0);
      } catch (Exception e) {
      }

   }

   /**
    * Every product id is loaded before the client is created, so listener callbacks and queries
    * can read them.
    */
   public static void setupBillingClient(Context context) {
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
         l_2 listener = purchaseListener;
         billingClient = new l5.c_2(true, context, listener);
         if (!billingClient.c0()) {
            billingClient.g0();
         }
      } catch (Exception e) {
      }

   }

   /**
    * Unlike handlePurchase, this does not check whether the purchase is already acknowledged.
    */
   public static void acknowledgePurchase(Purchase purchase) {
      try {
         String token = purchase.c();
         if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
         }

         l5.a_2 acknowledgeParams = new l5.a_2();
         acknowledgeParams.a = token;
         billingClient.b0(acknowledgeParams, new PurchaseCallback(purchase, 2));
      } catch (Exception e) {
      }

   }
}
