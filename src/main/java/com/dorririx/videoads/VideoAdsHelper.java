/*
 * Wraps one Google Mobile Ads rewarded video for a single activity: the constructor starts a load,
 * and the SDK listener sends each event through private handlers that pass it on to an optional
 * VideoHelperInterface. A reward reaches the callback only once both the reward event and the
 * close event have arrived, in either order. Two flags track this, and PlayVideoAds clears them
 * before each show. A failed load is retried 5 seconds later through a Handler, and every close
 * starts a fresh load. The host activity must forward its onResume, onPause and onDestroy calls.
 */
package com.dorririx.videoads;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class VideoAdsHelper {


    /**
     * Handed to the SDK for the instance and its lifecycle calls; onDestroy sets it to null.
     */
    public Activity activityInstance = null;
    private RewardedVideoAd mRewardedVideoAd;
    private final String LOG_TAG = "video_helper_log";
    boolean logEnabled = false;



    /**
     * Optional receiver of ad events; while it is null, shown, closed, no-fill and reward events
     * are not passed on.
     */
    VideoHelperInterface videoHelperInterface = null;

    public void setVideoHelperInterface(VideoHelperInterface videoHelperInterface) {
        this.videoHelperInterface = videoHelperInterface;
    }

    /**
     * Holds the event string from the latest PlayVideoAds call.
     */
    String firebase_log_video_Loaction;
    /**
     * rewardReceived and videoClosed together gate the reward: whichever of the two events arrives
     * second sees the other flag set and calls GiveUserReward.
     */
    boolean rewardReceived = false;
    boolean videoClosed = false;


    /**
     * The no-argument Handler posts to the Looper of the thread that constructs the helper, so
     * retries run on that thread.
     */
    private Handler rewardedVideoHadler = new Handler();
    /**
     * Retry task posted by RequestNewLoadingOfVideo; exceptions from the load are swallowed so a
     * failed retry does not crash the looper thread.
     */
    private Runnable rewardedVideoRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                LoadAdMobRewardedVideo();
            } catch (Exception e) {
            }

        }
    };


    /**
     * Loads an ad at once, so the activity is handed to the SDK during construction.
     */
    public VideoAdsHelper(Activity activityInstance,boolean logEnabled) {
        this.logEnabled = logEnabled;
        this.activityInstance = activityInstance;

        LoadVideosOnStart();
    }

    private void LoadVideosOnStart() {
        LoadAdMobRewardedVideo();
    }

    private void ResetVideoRewardSwitches() {
        rewardReceived = false;
        videoClosed = false;
    }

    void GiveUserReward() {

        if (videoHelperInterface != null) {
            rewardReceived = true;
            videoHelperInterface.RewardUser();
        }


    }

    //<editor-fold desc="AD MOB FULL SCREEN VIDEO ADS PART">

    private void RewardUser() {
        // Example: if onRewarded arrives while the ad is still open, videoClosed is false and
        // nothing is delivered yet; the later close sees rewardReceived true and delivers it. If
        // the close came first, this call delivers it.
        rewardReceived = true;

        if (videoClosed) {
            GiveUserReward();
        }
    }


    /**
     * The listener's VideoClosed is called before GiveUserReward, so within one show it always
     * hears VideoClosed before RewardUser.
     */
    private void VideoClosed() {
        if (videoHelperInterface != null) {
            videoHelperInterface.VideoClosed();
        }
        videoClosed = true;

        if (rewardReceived) {
            GiveUserReward();
        }
    }


    private void VideoOpened() {
        if (videoHelperInterface != null) {
            videoHelperInterface.VideoShown();
        }

    }

    private void VideoAdClicked() {

    }

    private void VideoStarted() {

    }


    //</editor-fold>

    //<editor-fold desc="AD MOB WATCH REWARD PART">


    //<editor-fold desc="AD MOB FULL SCREEN VIDEO ADS PART">
    private void StopNewLoadingOfVideo() {
        try {
            rewardedVideoHadler.removeCallbacks(rewardedVideoRunnable);
        } catch (Exception e) {
        }

    }

    /**
     * Cancels any pending retry before posting, so at most one retry is queued; two failures in a
     * row give one load 5000 ms after the second.
     */
    private void RequestNewLoadingOfVideo() {
        StopNewLoadingOfVideo();
        try {
            rewardedVideoHadler.postDelayed(rewardedVideoRunnable, 5000);
        } catch (Exception e) {
        }

    }


    /**
     * The instance and its listener are created only on the first call; every call, including
     * retries and the reload after a close, requests a new ad on that same instance.
     */
    private void LoadAdMobRewardedVideo() {
        if (mRewardedVideoAd == null) {

            // Use an activity context to get the rewarded video instance.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activityInstance);
            mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    LogToConsole("onRewardedVideoAdLoaded");
                }


                @Override
                public void onRewardedVideoAdOpened() {
                    VideoOpened();
                    LogToConsole("onRewardedVideoAdOpened");
                }

                @Override
                public void onRewardedVideoStarted() {
                    VideoStarted();
                    LogToConsole("onRewardedVideoStarted");
                }


                @Override
                public void onRewardedVideoAdClosed() {
                    // Reward bookkeeping for the ad that just closed runs before the next ad
                    // starts loading.
                    VideoClosed();
                    LoadAdMobRewardedVideo();
                    LogToConsole("onRewardedVideoAdClosed");

                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    RewardUser();
                    LogToConsole("onRewarded");

                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                    VideoAdClicked();
                    LogToConsole("onRewardedVideoAdLeftApplication");

                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {
                    // Schedules a load 5 seconds later instead of retrying at once.
                    RequestNewLoadingOfVideo();
                    LogToConsole("onRewardedVideoAdFailedToLoad");

                }

                @Override
                public void onRewardedVideoCompleted() {
                    LogToConsole("onRewardedVideoCompleted");

                }
            });

        }

        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",  new AdRequest.Builder().build());

    }

    /**
     * Both lifecycle calls give the SDK the activity stored at construction, not the argument.
     */
    public void onResume(Activity activity) {

        mRewardedVideoAd.resume(activityInstance);
    }

    public void onPause(Activity activity) {
        mRewardedVideoAd.pause(activityInstance);
    }


    /**
     * Removes a queued retry first, so it cannot start a load after the instance is destroyed and
     * the activity cleared.
     */
    public void onDestroy() {
        StopNewLoadingOfVideo();
        mRewardedVideoAd.destroy(activityInstance);
        activityInstance = null;

    }

    //</editor-fold>

    //<editor-fold desc="CHECK FOR VIDEO ADS">

    public boolean CheckVideoAds() {
        // True only when an ad has finished loading; the same check gates PlayVideoAds.
        if (mRewardedVideoAd.isLoaded()) {

            return true;
        } else {

            return false;
        }
    }

    //</editor-fold>

    //<editor-fold desc="PLAY VIDEO ADS">

    public void PlayVideoAds(String event) {
        // Clears both reward flags so events left over from an earlier show cannot combine with
        // this one.
        ResetVideoRewardSwitches();
        firebase_log_video_Loaction = event;


        //Puštamo vidieo add
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            if (videoHelperInterface != null) {
                // With no loaded ad, the caller is told there is no fill; no new load is started
                // here.
                videoHelperInterface.VideoNoFill();
            }
        }

    }

    //</editor-fold>

    //<editor-fold desc="LOG TO CONSOLE">

    private void LogToConsole(String message) {

    }

    //</editor-fold>


    //<editor-fold desc="VIDEO HELPER INTERFACE">

    public interface VideoHelperInterface {

        /**
         * Called after VideoClosed, once both the reward and close events for the show have
         * arrived.
         */
        void RewardUser();

        void VideoShown();

        void VideoClosed();

        /**
         * Sent when PlayVideoAds finds no loaded ad.
         */
        void VideoNoFill();
    }

    //</editor-fold>




    //</editor-fold>


}
