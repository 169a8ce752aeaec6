/*
 * Single-method callback that is handed the AdResult of an ad load.
 */
package unnamed;

public interface AdLoadCallback {
    void onAdLoaded(AdResult result);
}
