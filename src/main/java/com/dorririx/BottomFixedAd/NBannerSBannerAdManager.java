/*
 * Shows a single ad view inside the container passed to the constructor. It prefers the native ad
 * whenever that ad reports it is loaded, falls back to the banner helper's view, and empties the
 * container when neither has a view. Callers start loading with InitialyLoadAds, which requests
 * only the native ad; the banner is requested once, the first time the native ad fails. The
 * callbacks of both helpers end in RefreshParrentView, which reads their current state and
 * rebuilds the container. An optional listener hears about native state changes and opens, and
 * onDestroy releases both helpers.
 */
package com.dorririx.BottomFixedAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dorririx.bannerhelper.BannerHelper;
import com.dorririx.nativeads.NativeAdsModel;

public class NBannerSBannerAdManager {

    Activity activity;
    ViewGroup parrentWrapperForAd;
    NativeAdsModel nativeBannerAd;
    boolean logEnabled = false;
    NativeAdsModel.NativeAdSreenType nativeAdSreenType = null;
    BannerHelper bannerHelper;

    private NBannerSBannerInterface nBannerSBannerInterface = null;
    /**
     * Set on the first native failure, so later failures start no second banner load; nothing
     * resets it, even after onDestroy.
     */
    private boolean bannerInitialLoadStarted = false;

    public NBannerSBannerAdManager(Activity activity, ViewGroup parrentWrapperForAd, NativeAdsModel.NativeAdSreenType nativeAdSreenType, boolean logEnabled){
        this.activity = activity;
        this.parrentWrapperForAd = parrentWrapperForAd;
        this.logEnabled = logEnabled;
        this.nativeAdSreenType = nativeAdSreenType;

        bannerHelper = new BannerHelper(activity, this.nativeAdSreenType);
        // Any change in banner state rebuilds the container, but the refresh checks the native ad
        // first, so a banner that arrives later never replaces a loaded native ad.
        bannerHelper.setBannerHelperInterface(new BannerHelper.BannerHelperInterface() {
            @Override
            public void AdStateChanged(boolean state) {
                RefreshParrentView();
            }
        });

        nativeBannerAd = new NativeAdsModel(activity, -1, this.nativeAdSreenType,true);
        nativeBannerAd.setNativeAdsModelInterface(new NativeAdsModel.NativeAdsModelInterface() {
            @Override
            public void NativeAdsLoaded(NativeAdsModel.NativeAdSreenType nativeAdSreenType, int positionInList) {
                // The listener is optional; events that come before setnBannerSBannerInterface are
                // shown only in the container and are not reported.
                if(nBannerSBannerInterface != null){
                    nBannerSBannerInterface.nativeAdStateChanged();
                }
                RefreshParrentView();
            }

            @Override
            public void NativeAdDestroyed(NativeAdsModel.NativeAdSreenType nativeAdSreenType, int positionInList) {
                if(nBannerSBannerInterface != null){
                    nBannerSBannerInterface.nativeAdStateChanged();
                }
                RefreshParrentView();
            }

            @Override
            public void OnNativeOpened() {
                if(nBannerSBannerInterface != null){
                    nBannerSBannerInterface.OnNativeOpened();
                }
            }

            @Override
            public void NativeAdFailedToLoad(NativeAdsModel.NativeAdSreenType nativeAdSreenType, int positionInList) {
                if(bannerInitialLoadStarted == false){
                    bannerHelper.LoadBanner();
                    bannerInitialLoadStarted = true;
                }
            }
        });
    }

    public void setnBannerSBannerInterface(NBannerSBannerInterface nBannerSBannerInterface) {
        this.nBannerSBannerInterface = nBannerSBannerInterface;
    }

    /**
     * Picks one view in this order: the native view if the ad is loaded, the banner view, or
     * nothing. If the native ad reports loaded but returns a null view, the container is left
     * exactly as it was.
     */
    private void RefreshParrentView(){
        if(isNativeAdLoaded()){
            View customView = nativeBannerAd.returnViewForInflatingInAdapter();
            if(customView != null){
                // A view that still has a parent cannot be added to another parent, so it is
                // detached first; when it has no parent the cast yields null and the resulting
                // exception is swallowed.
                try{
                    ((ViewGroup)customView.getParent()).removeView(customView);
                }catch (Exception e){ }
                try{
                    parrentWrapperForAd.removeAllViews();
                }catch (Exception e){ }
                parrentWrapperForAd.addView(customView);
            }
        }else{
            View adMobView = bannerHelper.getAdMobbannerView();
            if(adMobView != null){
                try{
                    ((ViewGroup)adMobView.getParent()).removeView(adMobView);
                }catch (Exception e){ }
                try{
                    parrentWrapperForAd.removeAllViews();
                }catch (Exception e){ }
                parrentWrapperForAd.addView(adMobView);
            }else{
                try{
                    parrentWrapperForAd.removeAllViews();
                }catch (Exception e){ }
            }
        }
    }

    /**
     * The banner is not requested here; it loads only through the NativeAdFailedToLoad callback.
     */
    public void InitialyLoadAds(){
        nativeBannerAd.LoadNativeAd();
    }

    private boolean isNativeAdLoaded(){
        if(nativeBannerAd != null && nativeBannerAd.isNativeAdLoaded())
            return true;
        else
            return false;
    }


    public void onPause(){

    }

    public void onResume(){

    }

    /**
     * Each release is wrapped on its own, so an exception from the native model still lets the
     * banner helper be destroyed.
     */
    public void onDestroy(){
        try{ nativeBannerAd.onDestroy(); }catch (Exception e){ }
        try{
            bannerHelper.onDestroy();
        }
        catch (Exception e){ }
    }

    public interface NBannerSBannerInterface{
        public void nativeAdStateChanged();
        public void OnNativeOpened();
    }
}
