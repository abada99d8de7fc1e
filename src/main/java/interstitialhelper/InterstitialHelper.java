/*
 * Keeps one interstitial ad loaded and shows it on request, but only while the activity is started
 * or resumed and not yet paused or stopped. A request that cannot show only makes sure a load is
 * under way, so the caller goes on without waiting. The ad listener logs impressions and clicks
 * under the latest placement and tracks whether the ad is on screen. It also loads the next ad
 * when one closes.
 */
package interstitialhelper;

import android.app.Activity;

import com.dorririx.util.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's interstitial ads. One ad is kept loaded; CallInterstitial shows it at a placement
 * when it is ready, and otherwise lets the app go on and loads one for the next placement.
 */
public class InterstitialHelper {

    private static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    private Activity activityInstance;
    private InterstitialAd interstitialAd;
    private boolean interstitialShown = false;
    private boolean activityVisible = false;
    /**
     * Set by every CallInterstitial, even one that shows nothing, so the logs name the placement
     * of the latest call.
     */
    private String currentPlacement = "";

    public InterstitialHelper(Activity activity) {
        activityInstance = activity;
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                interstitialShown = true;
                Utils.LogInterstitialImpression(activityInstance, currentPlacement, Utils.INTERSTIAL_TYPE.STANDARD_INTERSTITIAL);
            }

            @Override
            public void onAdLeftApplication() {
                Utils.LogInterstitialClicked(activityInstance, currentPlacement, Utils.INTERSTIAL_TYPE.STANDARD_INTERSTITIAL);
            }

            @Override
            public void onAdClosed() {
                interstitialShown = false;
                LoadInterstitial();
            }
        });
        LoadInterstitial();
    }

    private void LoadInterstitial() {
        // Skipping while an ad is loaded or loading keeps one request in flight and never replaces
        // a ready ad. After onDestroy, the null activity stops all loads.
        if (activityInstance != null && !interstitialAd.isLoaded() && !interstitialAd.isLoading()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void CallInterstitial(Activity activity, String placement) {
        currentPlacement = placement;
        // A loaded ad is not shown while the activity is paused or stopped.
        if (activityVisible && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            LoadInterstitial();
        }
    }

    /** True while an interstitial is on screen: it takes Back for itself. */
    public boolean onBackPressed() {
        return interstitialShown;
    }

    public void onStart(Activity activity) {
        activityVisible = true;
    }

    public void onResume(Activity activity) {
        activityVisible = true;
        LoadInterstitial();
    }

    public void onPause(Activity activity) {
        activityVisible = false;
    }

    public void onStop(Activity activity) {
        activityVisible = false;
    }

    public void onDestroy() {
        activityInstance = null;
    }
}
