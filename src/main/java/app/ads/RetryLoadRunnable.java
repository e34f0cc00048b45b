/*
 * Reloads the static AdManager.interstitialAd as it stands when run.
 */
package app.ads;

public final class RetryLoadRunnable implements Runnable {
  @Override
  public final void run() {
    AdManager.interstitialAd.loadAd();
  }
}
