// Stand-in for the AppLovin MAX SDK (applovin-sdk, not served here): a loaded MAX ad. The
// stand-in loads blank ads, which carry nothing the app reads.
package com.applovin.mediation;

public interface MaxAd {
}
