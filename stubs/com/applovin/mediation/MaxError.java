// Stand-in for the AppLovin MAX SDK (applovin-sdk, not served here): the error of a failed MAX
// load or display.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
