/*
 * Receives the ready and failed notices that the ad callbacks send through AdManager.callback.
 */
package app.ads2;

public interface AdShowListener {
    void onAdFailed();

    void onAdReady();
}
