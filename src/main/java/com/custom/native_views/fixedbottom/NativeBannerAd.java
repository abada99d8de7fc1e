/*
 * A fixed banner that loads one unified native ad with the Google Mobile Ads AdLoader, binds it
 * into an inflated UnifiedNativeAdView, and reports each lifecycle step to a
 * NativeBannerAdInterface owner. LoadNativeAd first destroys any previous ad and then starts an
 * async request. On success, populateUnifiedAdView binds the assets, marks the ad loaded, and
 * starts a 59-minute timer. When that timer fires, the ad counts as expired and the owner is told.
 * Opening the ad or starting a new load cancels the timer. The screen type decides which divider
 * is shown and which impression events are logged. The owner must be set before LoadNativeAd,
 * because destroyAds calls it without a null check.
 */
package com.custom.native_views.fixedbottom;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.dorririx.nativeads.NativeAdsModel;
import com.dorririx.util.Utils;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.R;
import com.lannetia.functions;

public class NativeBannerAd extends RelativeLayout {

    TextView ad_headline;
    TextView ad_body;
    Button ad_call_to_action;
    ImageView ad_icon;
    MediaView mediaView;
    View ad_divider_bottom;
    View ad_divider_top;

    /**
     * Holds the most recently delivered ad. It is replaced by each successful load, and destroyAds
     * destroys it.
     */
    private UnifiedNativeAd unifiedNativeAd;
    private UnifiedNativeAdView unifiedNativeAdView;



    private String nativeAdID;
    AdLoader.Builder builder;

    private View main_view_wrapper;


    Context context;
    public NativeBannerAd(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public NativeBannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public NativeBannerAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    /**
     * This is the only constructor that sets the screen type, and it does so before init, so
     * ActivateAppropriateDivider sees it. With the other constructors the type stays null and both
     * dividers stay hidden.
     */
    public NativeBannerAd(Context context, NativeAdsModel.NativeAdSreenType _type) {
        super(context);
        this.context = context;
        this.nativeAdSreenType=_type;
        init();
    }


    boolean adLoaded = false;

    NativeBannerAdInterface nativeBannerAdInterface;

    NativeAdsModel.NativeAdSreenType nativeAdSreenType;


    public void setNativeBannerAdInterface(NativeBannerAdInterface _interface) {
        this.nativeBannerAdInterface = _interface;
    }

    /**
     * 3540 × 1000 = 3,540,000 ms.
     */
    long timeForAdmobInvalidation = 3540 * 1000; //59 min 00 sec

    /**
     * Set to true when the timer fires, which makes isNativeAdLoaded return false.
     * StopInvalidationHandler resets it.
     */
    boolean admobTimedOut = false;
    Handler handlerForAdmobInvalidation = new Handler();

    Runnable runnableForAdmobInvalidation = new Runnable() {
        @Override
        public void run() {
            admobTimedOut = true;
            nativeBannerAdInterface.AdMobInvalidated();
        }
    };


    AdLoader adLoader;

    /**
     * Returns false before the first LoadNativeAd call, because adLoader is still null then.
     */
    public boolean isnativeAdInProcessOfLoading() {
        if (adLoader == null)
            return false;
        return adLoader.isLoading();
    }


    /**
     * Removing any pending run first keeps at most one timer queued, so a new bind restarts the
     * full 59 minutes instead of adding a second expiry.
     */
    private void StartInvalidationHandler() {
        StopInvalidationHandler();
        handlerForAdmobInvalidation.postDelayed(runnableForAdmobInvalidation, timeForAdmobInvalidation);
    }


    /**
     * Also clears the expired flag, so cancelling or restarting the timer ends the expired state.
     * The owner is not notified here.
     */
    private void StopInvalidationHandler() {
        admobTimedOut = false;
        try {
            handlerForAdmobInvalidation.removeCallbacks(runnableForAdmobInvalidation);
        } catch (Exception e) {

        }
    }


    public void LoadNativeAd(String nativeAdID) {

        // The owner hears onAdDestroyed for the old ad before the new request starts, even when no
        // ad was ever loaded.
        destroyAds();

        if (context == null)
            return;

        this.nativeAdID = nativeAdID;

        builder = new AdLoader.Builder(context, this.nativeAdID);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // If binding throws, for example on an ad without a body, adLoaded stays false: the
                // ad is destroyed and the owner hears that it failed to load.
                NativeBannerAd.this.unifiedNativeAd = unifiedNativeAd;
                try {
                    populateUnifiedAdView();
                } catch (Exception e) {
                    unifiedNativeAd.destroy();
                    nativeBannerAdInterface.onAdFailedToLoad();
                }
            }
        });


        // Video ads start muted. These options apply to every ad this builder delivers.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);


        // onAdLoaded here only calls super. Binding and the owner's onAdLoaded come from the
        // unified-ad listener above.
        adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                nativeBannerAdInterface.onAdFailedToLoad();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

                nativeBannerAdInterface.onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Opening the ad cancels expiry and clears the flag, so the ad is not reported
                // stale while the user is in it.
                StopInvalidationHandler();

                nativeBannerAdInterface.onAdOpened();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

                // FIXED_ABOVE_AD logs the gallery impression event. Any other type, null included,
                // logs the share-screen event. Both branches also log the shared all-impressions
                // event.
                if (nativeAdSreenType == NativeAdsModel.NativeAdSreenType.FIXED_ABOVE_AD) {
                    Utils.LogIntersttialAndNativeEventsOnFirebase(ApplicationClass.getAppContext(), "nt_browse_gallery_imp");
                    Utils.LogIntersttialAndNativeEventsOnFirebase(ApplicationClass.getAppContext(), "nt_all_imp");
                } else {
                    Utils.LogIntersttialAndNativeEventsOnFirebase(ApplicationClass.getAppContext(), "nt_share_screen_imp");
                    Utils.LogIntersttialAndNativeEventsOnFirebase(ApplicationClass.getAppContext(), "nt_all_imp");
                }

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        }).build();


        // The request registers fixed test-device ids. loadAd returns at once, and the results
        // arrive through the listeners built above.
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("2CE74AECC443CCBC15FD1DC3FB2F4FE4").addTestDevice("897D0DFDD10C5E2E9BBA0DC70D717456").addTestDevice("C4F22BECCFC76CC4CBE753F2D42D42DD").addTestDevice("88A62FB4D1820163913341C5BD909F08").addTestDevice("322EDC37E34C14D1CF28700C61800FB9").build());


        // Cancels a timer left over from the previous ad. The new timer starts only after the new
        // ad has been bound.
        StopInvalidationHandler();
    }


    private void init() {

        View view = inflate(context, R.layout.native_fixed_banner_ad_layout, this);

        main_view_wrapper=view.findViewById(R.id.main_view_wrapper);
        // Returning true consumes any touch the wrapper receives, meaning touches its children
        // don't handle, so they stop at the banner.
        main_view_wrapper.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        unifiedNativeAdView = view.findViewById(R.id.native_unified_ad_wrap);

        ad_headline = view.findViewById(R.id.ad_headline);
        ad_headline.setSelected(true);


        ad_body = view.findViewById(R.id.ad_body);
        ad_body.setSelected(true);

        ad_call_to_action = view.findViewById(R.id.ad_call_to_action);
        ad_call_to_action.setSelected(true);

        ad_icon = view.findViewById(R.id.ad_icon);
        mediaView = view.findViewById(R.id.media_view);

        ad_divider_bottom = view.findViewById(R.id.ad_divider_bottom);
        ad_divider_top = view.findViewById(R.id.ad_divider_top);

        ActivateAppropriateDivider();

    }


    /**
     * Both dividers are hidden first so that exactly one, or none when the type is null, ends up
     * visible.
     */
    private void ActivateAppropriateDivider() {
        ad_divider_bottom.setVisibility(GONE);
        ad_divider_top.setVisibility(GONE);

        if (nativeAdSreenType == null)
            return;

        if (nativeAdSreenType == NativeAdsModel.NativeAdSreenType.FIXED_ABOVE_AD)
            ad_divider_bottom.setVisibility(VISIBLE);
        else
            ad_divider_top.setVisibility(VISIBLE);
    }


    /**
     * Cancels expiry before destroying, so a pending timer cannot fire AdMobInvalidated after
     * teardown.
     */
    public void onDestroy() {
        StopInvalidationHandler();
        destroyAds();
    }

    /**
     * Before any ad arrives, unifiedNativeAd is null. The catch absorbs the resulting exception,
     * so the flag reset and the owner callback still run.
     */
    public void destroyAds() {

        try {
            unifiedNativeAd.destroy();

        } catch (Exception e) {
        }

        adLoaded = false;
        nativeBannerAdInterface.onAdDestroyed();
    }


    /**
     * Must run on a freshly delivered ad. The asset views are registered before setNativeAd so the
     * SDK can tie them to the ad for clicks and impressions.
     */
    private void populateUnifiedAdView() {

        VideoController vc = unifiedNativeAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        unifiedNativeAdView.setHeadlineView(ad_headline);
        unifiedNativeAdView.setBodyView(ad_body);
        unifiedNativeAdView.setCallToActionView(ad_call_to_action);
        unifiedNativeAdView.setIconView(ad_icon);
        unifiedNativeAdView.setMediaView(mediaView);

        // A null headline or body throws here, which the load listener handles as a failed load.
        String title = unifiedNativeAd.getHeadline().toString();
        String body = unifiedNativeAd.getBody().toString();
        ad_headline.setText(FormatNativeAdTitle(title));
        ad_body.setText(FormatNativeAdBody(body));
        ad_call_to_action.setText(unifiedNativeAd.getCallToAction());

        final NativeAd.Image icon = unifiedNativeAd.getIcon();

        // Both views are hidden first. With an icon, only the icon shows. With no icon and no
        // video, the media view shows. With no icon but with video, both stay hidden.
        ad_icon.setVisibility(GONE);
        mediaView.setVisibility(GONE);

        if (icon != null) {
            ad_icon.setImageDrawable(icon.getDrawable());
            ad_icon.setVisibility(VISIBLE);
        } else {
            if (!vc.hasVideoContent())
                mediaView.setVisibility(VISIBLE);
        }


        // The loaded flag is set and the owner told only after a full bind, and then the expiry
        // timer starts.
        unifiedNativeAdView.setNativeAd(unifiedNativeAd);
        adLoaded = true;
        nativeBannerAdInterface.onAdLoaded();
        StartInvalidationHandler();
    }


    /**
     * True only between a successful bind and either destroyAds or the timer firing.
     */
    public boolean isNativeAdLoaded() {

        return adLoaded && !admobTimedOut;
    }

    /**
     * A 30-character title becomes its first 25 characters plus "...", 28 in all. A title of 25
     * characters or fewer is left as it is.
     */
    private String FormatNativeAdTitle(String text) {

        if (text.length() > 25)
            return text.substring(0, 25) + "...";
        else
            return text;
    }

    /**
     * A 100-character body becomes its first 90 characters plus "...". The span indents only the
     * first line, by the label width plus its margin plus 5 px. Later lines get 0.
     */
    private SpannableString FormatNativeAdBody(String text) {


        if (text.length() > 90)
            text = text.substring(0, 90) + "...";


        SpannableString ss = new SpannableString(text);

        // indent the first line so the text clears the ad label
        int linemargin = functions.ReturnPixelValueFromDimensDP(R.dimen.native_ad_label_width) + functions.ReturnPixelValueFromDimensDP(R.dimen.native_ad_label_right_margin);

        ss.setSpan(new LeadingMarginSpan.Standard(linemargin + 5, 0), 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }


    /**
     * The owner must implement all six callbacks. Each is called directly from the ad or timer
     * events above.
     */
    public interface NativeBannerAdInterface {
        void onAdOpened();

        void onAdClosed();

        void AdMobInvalidated();

        void onAdDestroyed();

        void onAdFailedToLoad();

        void onAdLoaded();
    }
}
