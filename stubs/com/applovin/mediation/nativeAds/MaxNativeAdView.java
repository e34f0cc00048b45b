// Stand-in for the AppLovin MAX SDK (applovin-sdk, not served here): the view of a MAX native ad,
// a FrameLayout holding the binder's layout inflated into it (blank ads fill in no assets).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }
}
