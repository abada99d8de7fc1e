/*
 * Manages one AdMob banner view for an activity, reloading it until an ad arrives. LoadBanner
 * builds a fresh AdView, starts the request and schedules bannerRunnable 30 seconds later. The
 * runnable waits again while loading, and if no ad loaded it tears the view down and calls
 * LoadBanner again. bannerLoaded gates getAdMobbannerView; the listener hears true on each loaded
 * ad and false on each teardown. Call onDestroy from the activity's own teardown to cancel the
 * pending check and free the view.
 */
package com.dorririx.bannerhelper;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dorririx.nativeads.NativeAdsModel;

public class BannerHelper {
    private AdView adMobbannerView;
    private String bannerId;


    private Activity activityInstance = null;
    private final int BANNER_REFRESH_TIME = 30000;
    private boolean bannerLoaded = false;
    NativeAdsModel.NativeAdSreenType bannerType;


    public  interface BannerHelperInterface {
        public abstract void AdStateChanged(boolean successfullyLoadedNewAd);
    }

    BannerHelperInterface bannerHelperInterface;
    public void setBannerHelperInterface(BannerHelperInterface bannerHelperInterface){
        this.bannerHelperInterface = bannerHelperInterface;
    }





    public BannerHelper(Activity activityInstance,NativeAdsModel.NativeAdSreenType type)
    {
        this.bannerType = type;
        // FIXED_ABOVE_AD uses its own ad unit; every other screen type shares the other one.
        if (this.bannerType == NativeAdsModel.NativeAdSreenType.FIXED_ABOVE_AD)
        {
            this.bannerId = "YOUR_FIXED_ABOVE_BANNER_AD_UNIT_ID";
        }
        else
        {
            this.bannerId = "YOUR_BANNER_AD_UNIT_ID";
        }
        this.activityInstance = activityInstance;

    }


    public void LoadBanner(){
        bannerLoaded = false;
        // A new AdView is made on every call, so a view obtained earlier from getAdMobbannerView
        // is no longer the managed one.
        adMobbannerView = new AdView(activityInstance);
        adMobbannerView.setAdSize(AdSize.SMART_BANNER);
        adMobbannerView.setAdUnitId(bannerId);
        if(activityInstance == null) return;
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobbannerView.setAdListener(new AdListener() {
            // Opening an ad replaces the banner at once with a newly requested one, and the
            // listener first hears false from destroyBanner.
            @Override public void onAdOpened() { destroyBanner();LoadBanner();}
            @Override public void onAdClosed() {}
            @Override public void onAdLeftApplication() { }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                bannerLoaded = false;
            }
            @Override
            public void onAdLoaded() {
                bannerLoaded = true;
                if(bannerHelperInterface!=null)bannerHelperInterface.AdStateChanged(true);
            }
        });

        adMobbannerView.loadAd(adRequest);
        bannerHandler.postDelayed(bannerRunnable, BANNER_REFRESH_TIME);
    }

    /**
     * new Handler() binds to the looper of the constructing thread, so the helper must be created
     * on a thread with a looper, normally the UI thread.
     */
    Handler bannerHandler = new Handler();
    // Waits while a banner is still loading, otherwise reloads it if none has loaded yet
    Runnable bannerRunnable =new Runnable() {
        public void run() {
            // A loaded banner ends the cycle: nothing is reposted, so the 30-second checks stop
            // until the banner is opened or LoadBanner is called again.
            if(adMobbannerView!=null && adMobbannerView.isLoading()) bannerHandler.postDelayed(bannerRunnable, BANNER_REFRESH_TIME);
            else if(!bannerLoaded)
            {
                destroyBanner();
                LoadBanner();
            }
        }
    };

    private void destroyBanner(){
        bannerLoaded = false;
        if (adMobbannerView != null) adMobbannerView.destroy();
        // Removing the queued check stops a stale runnable from reloading after teardown;
        // LoadBanner posts a fresh one when it is called next.
        bannerHandler.removeCallbacks(bannerRunnable);
        if(bannerHelperInterface!=null)bannerHelperInterface.AdStateChanged(false);
    }


    public void onDestroy(){
        destroyBanner();
    }

    public View getAdMobbannerView(){
        // Returns null until onAdLoaded fires for the current view, so callers get a view only
        // when it holds an ad.
        return adMobbannerView == null ? null : bannerLoaded ? adMobbannerView : null;
    }

}
