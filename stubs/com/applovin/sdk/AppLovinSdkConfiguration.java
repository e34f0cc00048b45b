// Stand-in for the AppLovin MAX SDK (applovin-sdk, not served here): the configuration handed to
// AppLovinSdk.SdkInitializationListener (nothing in it is read).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
