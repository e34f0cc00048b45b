package ads_config;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

/** AppLovin MAX set-up of MyCustomApplication. */
public final class AppLovinConfig {
    /** Called once the MAX SDK is initialised; the ads themselves are loaded by the screens. */
    public static final AppLovinSdk.SdkInitializationListener sdkInitListener =
            configuration -> Log.d("AppLovin", "AppLovin SDK initialized");
}
