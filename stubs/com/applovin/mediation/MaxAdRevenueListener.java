// Stand-in for the AppLovin MAX SDK (applovin-sdk, not served here): told of the revenue of a
// shown MAX ad; blank ads earn nothing, so the stand-in never calls it.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
