// Stand-in for the AppLovin MAX SDK (applovin-sdk, not served here): the listener of a MAX
// banner view.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
