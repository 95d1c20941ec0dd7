/*
 * Starts loading the banner as soon as it is built, then mirrors the owning screen's lifecycle:
 * owners call startAdsCall from onResume, stopAdsCall from onPause and destroyAds from onDestroy.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** Loads a screen's banner and follows that screen's lifecycle. */
public class AdmobAds {
    private final AdView adView;

    public AdmobAds(Activity activity, AdView adView) {
        this.adView = adView;
        // The request is sent here, so the banner starts loading as soon as the screen creates
        // this object, before onResume runs.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void startAdsCall() {
        adView.resume();
    }

    public void stopAdsCall() {
        adView.pause();
    }

    public void destroyAds() {
        adView.destroy();
    }
}
