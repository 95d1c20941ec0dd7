/*
 * Builds one interstitial per process on first use, starts its load at once, and shows it on
 * request only when that load has finished.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/** One interstitial for the whole app, shown on moves between screens once it has loaded. */
public class InterstitialAdSingleton {
    private static InterstitialAdSingleton instance;
    private final InterstitialAd mInterstitialAd;

    private InterstitialAdSingleton(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        // The only load request is made here, when the singleton is created.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static InterstitialAdSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdSingleton(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * If the ad is not ready, the call does nothing: no retry and no queued show, so the move
     * between screens just goes ahead without an ad.
     */
    public void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
