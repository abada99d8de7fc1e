/*
 * Manages a single native banner ad for one of two screen placements, chosen by NativeAdSreenType
 * at construction. LoadNativeAd tears down any existing ad, builds a new NativeBannerAd for the
 * placement, wires its callbacks, starts loading it and schedules refreshRunnable on a Handler.
 * Load, failure and destroy events are forwarded to the NativeAdsModelInterface listener together
 * with positionInList, and opens are logged as analytics events through Utils; closing or
 * invalidating the ad triggers a reload. The listener must be set before LoadNativeAd, since every
 * callback calls it directly, and onDestroy stops the refresh cycle and frees both ads.
 */
package com.dorririx.nativeads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.custom.native_views.fixedbottom.NativeBannerAd;
import com.dorririx.util.Utils;
import com.elvazo.photofun.ApplicationClass;

public class NativeAdsModel {
    private static final String LOG_TAG = "NA_MODEL_LOG_TAG";
    /**
     * Fixed for the model's lifetime; every branch below switches on it, and LoadAdMobNative
     * creates only the matching one of the two ad fields.
     */
    NativeAdSreenType nativeAdSreenType = null;
    private boolean logEnabled = false;
    private NativeAdsModelInterface nativeAdsModelInterface;
    /**
     * Not interpreted here; it is only passed back to the listener so the caller can tell which
     * list slot an event concerns.
     */
    private int positionInList;
    /**
     * 1000 ms times 15, i.e. 15000 ms between refresh checks.
     */
    public static final long REFRESH_RATE_FOR_AD = 1000L * 15L;

    private NativeBannerAd nativeFixedBottomAd;
    private NativeBannerAd nativeFixedAboveAd;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the model, so the
     * model must be built on a thread that has one, and refreshRunnable runs on that thread.
     */
    private Handler refreshHandler = new Handler();
    private Activity activity;

    /**
     * nativeAdSreenType chooses which of the two ad views, ad unit IDs and click events are used.
     */
    public NativeAdsModel(Activity activity, int positionInList, NativeAdSreenType nativeAdSreenType, boolean printDebugLogs) {

        // Nothing loads here; LoadNativeAd has to be called to create and request an ad.
        this.nativeAdSreenType = nativeAdSreenType;

        this.activity = activity;

        this.positionInList = positionInList;

        this.logEnabled = printDebugLogs;

    }

    public NativeAdSreenType getNativeAdSreenType() {
        return nativeAdSreenType;
    }

    public void setNativeAdsModelInterface(NativeAdsModelInterface nativeADInterface) {
        this.nativeAdsModelInterface = nativeADInterface;
    }

    public View returnViewForInflatingInAdapter() {
        // Returns null until the ad for this placement reports loaded, so null means there is no
        // ad to show yet; otherwise the NativeBannerAd itself is returned as the View.
        if (isNativeAdLoaded()) {
            if (nativeAdSreenType == NativeAdSreenType.FIXED_BOTTOM_AD)
                return nativeFixedBottomAd;
            else if (nativeAdSreenType == NativeAdSreenType.FIXED_ABOVE_AD)
                return nativeFixedAboveAd;
            else {
                //should not happen
                return null;
            }
        } else {
            return null;
        }
    }

    public boolean isNativeAdLoaded() {

        // True only when the ad for this placement exists and reports loaded; a null ad, for
        // example right after destroyNativeAdsView, counts as not loaded.
        if (nativeAdSreenType == NativeAdSreenType.FIXED_BOTTOM_AD)
            return !(nativeFixedBottomAd == null || nativeFixedBottomAd.isNativeAdLoaded() == false);
        else if (nativeAdSreenType == NativeAdSreenType.FIXED_ABOVE_AD)
            return !(nativeFixedAboveAd == null || nativeFixedAboveAd.isNativeAdLoaded() == false);
        else
            return false;
    }

    private boolean isNativeAdInProcessOfLoading() {

        // Same shape as isNativeAdLoaded but asks whether a request is still pending;
        // refreshRunnable uses it to wait instead of restarting a load.
        if (nativeAdSreenType == NativeAdSreenType.FIXED_BOTTOM_AD)
            return !(nativeFixedBottomAd == null || nativeFixedBottomAd.isnativeAdInProcessOfLoading() == false);
        else if (nativeAdSreenType == NativeAdSreenType.FIXED_ABOVE_AD)
            return !(nativeFixedAboveAd == null || nativeFixedAboveAd.isnativeAdInProcessOfLoading() == false);
        else
            return false;
    }

    public int getPositionInList() {
        return positionInList;
    }

    private void LoadAdMobNative() {


        Log.i("native_model_log", "loading nativeAdSreenType--> " + nativeAdSreenType);

        if (nativeAdSreenType == NativeAdSreenType.FIXED_BOTTOM_AD) {

            // A new NativeBannerAd is created on each load, after LoadNativeAd has already
            // destroyed and cleared the previous one.
            nativeFixedBottomAd = new NativeBannerAd
                    (activity, nativeAdSreenType);

            nativeFixedBottomAd.setNativeBannerAdInterface
                    (new NativeBannerAd.NativeBannerAdInterface() {


                        @Override
                        public void onAdLoaded() {
                            nativeAdsModelInterface.NativeAdsLoaded(nativeAdSreenType, positionInList);
                        }


                        @Override
                        public void onAdOpened() {

                            nativeAdsModelInterface.OnNativeOpened();
                            // Two events are logged per open: one specific to this placement and
                            // one shared by all native ads.
                            Utils.LogIntersttialAndNativeEventsOnFirebase(ApplicationClass.getAppContext(),"nt_share_screen_cl");
                            Utils.LogIntersttialAndNativeEventsOnFirebase(ApplicationClass.getAppContext(),"nt_all_cl");

                        }

                        @Override
                        public void onAdFailedToLoad() {

                            nativeAdsModelInterface.NativeAdFailedToLoad(nativeAdSreenType, positionInList);
                        }

                        @Override
                        public void onAdClosed() {
                            // Closing the ad starts a fresh load through LoadNativeAd, which also
                            // restarts the refresh timer.
                            LoadNativeAd();
                        }

                        @Override
                        public void onAdDestroyed() {
                            nativeAdsModelInterface.NativeAdDestroyed(nativeAdSreenType, positionInList);

                        }

                        @Override
                        public void AdMobInvalidated() {
                            LoadNativeAd();

                        }

                    });


            // Each placement passes its own ad unit ID; the FIXED_ABOVE_AD branch uses a different
            // one.
            nativeFixedBottomAd.LoadNativeAd("ca-app-pub-0000000000000000/0000000000");

        } else if (nativeAdSreenType == NativeAdSreenType.FIXED_ABOVE_AD) {

            nativeFixedAboveAd = new NativeBannerAd
                    (activity, nativeAdSreenType);

            nativeFixedAboveAd.setNativeBannerAdInterface
                    (new NativeBannerAd.NativeBannerAdInterface() {


                        @Override
                        public void onAdLoaded() {
                            nativeAdsModelInterface.NativeAdsLoaded(nativeAdSreenType, positionInList);
                        }


                        @Override
                        public void onAdOpened() {

                            nativeAdsModelInterface.OnNativeOpened();

                            Log.i("native_model_log", "onAdOpened nativeAdSreenType--> " + nativeAdSreenType);

                            Utils.LogIntersttialAndNativeEventsOnFirebase(ApplicationClass.getAppContext(),"nt_browse_gallery_cl");
                            Utils.LogIntersttialAndNativeEventsOnFirebase(ApplicationClass.getAppContext(),"nt_all_cl");
                        }

                        @Override
                        public void onAdFailedToLoad() {

                            nativeAdsModelInterface.NativeAdFailedToLoad(nativeAdSreenType, positionInList);
                        }

                        @Override
                        public void onAdClosed() {
                            Log.i("native_model_log", "onAdClosed nativeAdSreenType--> " + nativeAdSreenType);
                            LoadNativeAd();
                        }

                        @Override
                        public void onAdDestroyed() {
                            nativeAdsModelInterface.NativeAdDestroyed(nativeAdSreenType, positionInList);

                        }

                        @Override
                        public void AdMobInvalidated() {
                            LoadNativeAd();

                        }

                    });


            nativeFixedAboveAd.LoadNativeAd("ca-app-pub-0000000000000000/1111111111");

        }


    }

    /**
     * Loads a fresh native ad and schedules a refresh check
     */
    public void LoadNativeAd() {


        Log.i("native_model_log", "loading nativeAdSreenType--> " + nativeAdSreenType);

        // Clears any pending refresh and both ad views first, so at most one refreshRunnable is
        // queued and no earlier ad keeps running beside the new one.
        destroyNativeAd();

        LoadAdMobNative();


        // The first check runs 15 s after the load starts.
        refreshHandler.postDelayed(refreshRunnable, REFRESH_RATE_FOR_AD);

    }

    //region refresh native content runnable


    private Runnable refreshRunnable = new Runnable() {


        @Override
        public void run() {

            // Trace: load at t=0; at t=15 s the ad is still loading, so check again at t=30 s; if
            // it then failed or was destroyed, LoadNativeAd restarts the cycle; if it is loaded,
            // nothing is posted and the shown ad stays until a close or invalidation reloads it.
            if (isNativeAdInProcessOfLoading())
                refreshHandler.postDelayed(refreshRunnable, REFRESH_RATE_FOR_AD);
            else if (!isNativeAdLoaded())
                LoadNativeAd();

        }


    };


    //endregion

    private void destroyNativeAd() {

        // Cancels the queued refresh check; without this a later check could call LoadNativeAd
        // after the model was torn down.
        refreshHandler.removeCallbacks(refreshRunnable);

        destroyNativeAdsView();

    }

    private void destroyNativeAdsView() {

        // Both placements are cleared regardless of nativeAdSreenType, and nulling the fields
        // makes isNativeAdLoaded report false until a new ad loads.
        if (nativeFixedBottomAd != null)
            nativeFixedBottomAd.destroyAds();
        nativeFixedBottomAd = null;

        if (nativeFixedAboveAd != null)
            nativeFixedAboveAd.destroyAds();
        nativeFixedAboveAd = null;
    }

    public void onDestroy() {
        // The ads receive onDestroy while still referenced; destroyNativeAd then cancels the
        // refresh check, calls destroyAds and nulls both fields.
        if (nativeFixedBottomAd != null)
            nativeFixedBottomAd.onDestroy();
        if (nativeFixedAboveAd != null)
            nativeFixedAboveAd.onDestroy();
        destroyNativeAd();


    }

    //region interface

    public interface NativeAdsModelInterface {

        /**
         * Implemented by the owner of the model; every method except OnNativeOpened receives the
         * placement and the positionInList given at construction.
         */
        void NativeAdsLoaded(NativeAdSreenType forScreen, int positionInList);

        void NativeAdFailedToLoad(NativeAdSreenType forScreen, int positionInList);

        void NativeAdDestroyed(NativeAdSreenType forScreen, int positionInList);

        void OnNativeOpened();

    }


    /**
     * Picks the placement: each value has its own ad field, ad unit ID and pair of click event
     * names.
     */
    public enum NativeAdSreenType {

        FIXED_BOTTOM_AD, FIXED_ABOVE_AD

    }
    //endregion
}
