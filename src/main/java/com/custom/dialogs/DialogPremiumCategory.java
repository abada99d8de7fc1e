/*
 * Shows a premium-category offer dialog whose mode is recomputed once a second from the network
 * state and from whether the host reports a rewarded video as ready. Each mode change updates the
 * views in a fixed order: first a Lottie header segment, then the action button's icons and colour
 * tween, then the message and button texts. The host supplies the video check and the two actions
 * through DialogInterface, which must be set before the dialog can leave UNDEFINED while online.
 * If the dialog stays in NO_VIDEO_LOADED for ten seconds, it shows a no-offers panel and stops
 * polling; dismissal cancels both timers.
 */
package com.custom.dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.dorririx.util.Utils;
import com.models.CaptionCategoryModel;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.R;

public class DialogPremiumCategory extends ParrentClassDialog {

    public static String PREMIUM_CATEGORY_DIALOG_TAG = "PREMIUM_CATEGORY_DIALOG_TAG";
    /**
     * Bundle key that newInstance and onCreateView share for the category model.
     */
    private static String parcelableKey = "dialog_parcelable_key";
    View coliderDialog;
    View actionBtn, actionBtnNoOffers;
    ImageView ad_label;
    LottieAnimationView package_image_anim, no_video_icon, watch_video_icon, wifi_icon;
    View offersNotAvailable;
    TextView premium_dialog_message, action_btn_txt;

    String watchVideoText;
    CaptionCategoryModel categoryModel;
    ValueAnimator colorAnimation;
    DialogInterface dialogInterface;

    /**
     * Picks the header: true shows the Lottie package animation, false shows the static image;
     * InitializeDialogView reads it once.
     */
    boolean withTopLottieView = true;
    View staticImageWrapper;

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /**
     * Host callbacks: isRewardedVideoReady is polled once a second, and the action button calls
     * the other two in WATCH_VIDEO and NO_INTERNET modes.
     */
    public interface DialogInterface {
        boolean isRewardedVideoReady();

        void WatchVideo();

        void GoToWifi();
    }

    /**
     * Stores the model as a Parcelable argument, so it comes back with the fragment's arguments
     * when the fragment is re-created.
     */
    public static DialogPremiumCategory newInstance(CaptionCategoryModel categoryModel) {
        DialogPremiumCategory dialogFragment = new DialogPremiumCategory();
        Bundle bundle = new Bundle();
        bundle.putParcelable(parcelableKey, categoryModel);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }


    public DialogPremiumCategory() {
        setStyle(STYLE_NO_FRAME, R.style.DialogsTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_premium_category, container);
        // Arguments are set only by newInstance.
        categoryModel = getArguments().getParcelable(parcelableKey);
        InitializeDialogView(view);
        return view;
    }

    private void InitializeDialogView(View view) {

        View whiteBackground = view.findViewById(R.id.white_bck_with_shadow);
        // Returning true consumes every touch on the card, so touches on it are not passed on to
        // parent views.
        whiteBackground.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        coliderDialog = view.findViewById(R.id.colider_dialog);
        coliderDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CloseDialog();
            }
        });

        offersNotAvailable = view.findViewById(R.id.offers_not_available);
        // Stays hidden until ActivateNoOffersAvailable runs after ten seconds without a loaded
        // video.
        offersNotAvailable.setVisibility(View.INVISIBLE);


        actionBtn = view.findViewById(R.id.action_btn);
        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PerformApropriateAction();
            }
        });

        actionBtnNoOffers = view.findViewById(R.id.action_btn_no_offers);
        // mutate() gives this background its own drawable state, so the green tint does not reach
        // other views that share the same drawable resource.
        actionBtnNoOffers.getBackground().mutate().setColorFilter(ContextCompat.getColor(ApplicationClass.getAppContext(), R.color.premium_dialog_action_btn_green), PorterDuff.Mode.MULTIPLY);
        actionBtnNoOffers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CloseDialog();
            }
        });

        watchVideoText = ApplicationClass.getAppContext().getString(R.string.watch_video_message);

        premium_dialog_message = view.findViewById(R.id.premium_dialog_message);

        action_btn_txt = view.findViewById(R.id.action_btn_txt);

        package_image_anim = view.findViewById(R.id.package_image_anim);

        wifi_icon = view.findViewById(R.id.wifi_icon);
        no_video_icon = view.findViewById(R.id.no_video_icon);
        watch_video_icon = view.findViewById(R.id.watch_video_icon);
        ad_label = view.findViewById(R.id.ad_label);

        staticImageWrapper = view.findViewById(R.id.static_image_wrapper);

        // Both headers start hidden so that exactly one becomes visible below.
        staticImageWrapper.setVisibility(View.INVISIBLE);
        package_image_anim.setVisibility(View.INVISIBLE);

        if (withTopLottieView)
            package_image_anim.setVisibility(View.VISIBLE);
        else
            staticImageWrapper.setVisibility(View.VISIBLE);

        // Runs the first mode check at once, so the dialog is filled in before the first
        // one-second poll.
        StartCheckingState();



    }

    public void CloseDialog() {
        this.dismissAllowingStateLoss();
    }


    /**
     * Poll interval in milliseconds for runnableCheckDialogstate.
     */
    private final long time_for_checking_state = 1000;


    /**
     * Dialog states, each carrying the colour resource the action button is tinted to; UNDEFINED
     * is only the starting state and maps to transparent, so the first colour tween fades in from
     * it.
     */
    public enum DIALOG_MODE {
        UNDEFINED(R.color.color_transparent),
        WATCH_VIDEO(R.color.premium_dialog_action_btn_green),
        NO_VIDEO_LOADED(R.color.premium_dialog_action_btn_gray),
        NO_INTERNET(R.color.premium_dialog_action_btn_blue);


        private final int colorR_ID_IOfActionBtn;

        DIALOG_MODE(int colorR_ID_IOfActionBtn) {
            this.colorR_ID_IOfActionBtn = colorR_ID_IOfActionBtn;
        }

        public int getColorR_ID_IOfActionBtn() {
            return colorR_ID_IOfActionBtn;
        }

    }

    /**
     * Starts as UNDEFINED so the first real mode always counts as a change and plays the entry
     * header segment.
     */
    DIALOG_MODE current_dialog_mode = DIALOG_MODE.UNDEFINED;

    /**
     * Being offline outranks everything; when online, a ready video gives WATCH_VIDEO and anything
     * else gives NO_VIDEO_LOADED. Any exception, such as one from a null dialogInterface, is
     * swallowed and leaves the mode unchanged until the next poll.
     */
    void SetAppropriateModeForPremiumDialog() {
        try {

            if (Utils.isOnline(ApplicationClass.getAppContext()) == false) {
                // Leaving the waiting state cancels any pending no-offers timer.
                ScheduleOffersNotAvailable(false);
                setCurrent_dialog_mode(DIALOG_MODE.NO_INTERNET);
            } else {

                if (dialogInterface.isRewardedVideoReady()) {
                    ScheduleOffersNotAvailable(false);
                    setCurrent_dialog_mode(DIALOG_MODE.WATCH_VIDEO);
                } else {
                    // The ten-second no-offers timer starts only on entering NO_VIDEO_LOADED;
                    // rescheduling it on every poll would cancel and restart it each second, so it
                    // would never fire.
                    if (current_dialog_mode != DIALOG_MODE.NO_VIDEO_LOADED) ScheduleOffersNotAvailable(true);
                    setCurrent_dialog_mode(DIALOG_MODE.NO_VIDEO_LOADED);
                }
            }
        } catch (Exception e) {

        }
    }

    private void setCurrent_dialog_mode(DIALOG_MODE newMode) {

        DIALOG_MODE oldMode = current_dialog_mode;
        // Polls return the same mode every second; returning here keeps the header, button and
        // texts from restarting each time.
        if (oldMode == newMode) return;

        current_dialog_mode = newMode;

        // The header and the colour tween need the replaced mode, so it is captured before the
        // assignment; the texts read only current_dialog_mode.
        PlayPackageAnimIfNedded(oldMode);
        SetupActionBtn(oldMode);
        SetDialogTexts();


    }

    /**
     * Plays a header frame range chosen from the old and new modes. From UNDEFINED it plays frames
     * 25–140 if offline, otherwise 0–25. Leaving NO_INTERNET plays 140–148, and entering
     * NO_INTERNET from another mode plays 25–140. Switching between WATCH_VIDEO and
     * NO_VIDEO_LOADED plays nothing new.
     */
    private void PlayPackageAnimIfNedded(DIALOG_MODE oldMode) {

        package_image_anim.clearAnimation();
        package_image_anim.setProgress(0);

        if (oldMode == DIALOG_MODE.UNDEFINED) {

            if (current_dialog_mode == DIALOG_MODE.NO_INTERNET) {
                package_image_anim.setMinAndMaxFrame(packageImageBreakPointFrameNoInternet_IN, packageImageBreakPointFrameNoInternet_OUT);
                package_image_anim.playAnimation();
            } else {
                package_image_anim.setMinAndMaxFrame(packageImageBreakPointFrameStandard_IN, packageImageBreakPointFrameStandard_OUT);
                package_image_anim.playAnimation();
            }

        } else if (oldMode == DIALOG_MODE.NO_INTERNET) {
            package_image_anim.setMinAndMaxFrame(packageImageBreakPointFrameNoInternetToStandard_IN, packageImageBreakPointFrameNoInternetToStandard_OUT);
            package_image_anim.playAnimation();
        } else if (current_dialog_mode == DIALOG_MODE.NO_INTERNET) {
            package_image_anim.setMinAndMaxFrame(packageImageBreakPointFrameNoInternet_IN, packageImageBreakPointFrameNoInternet_OUT);
            package_image_anim.playAnimation();
        }
    }

    /**
     * Frame bounds of the three header segments; each segment ends where the next begins (0–25,
     * 25–140, 140–148).
     */
    int packageImageBreakPointFrameStandard_IN = 0;
    int packageImageBreakPointFrameStandard_OUT = 25;
    int packageImageBreakPointFrameNoInternet_IN = 25;
    int packageImageBreakPointFrameNoInternet_OUT = 140;
    int packageImageBreakPointFrameNoInternetToStandard_IN = 140;
    int packageImageBreakPointFrameNoInternetToStandard_OUT = 148;


    private void SetupActionBtn(DIALOG_MODE oldMode) {
        SetActionBtnIcons();
        AnimateActionBtnColorBackground(oldMode);
    }

    /**
     * Hides all four indicators first, then shows only the ones for the current mode; the ad label
     * appears only together with the watch-video icon.
     */
    private void SetActionBtnIcons() {

        wifi_icon.setVisibility(View.INVISIBLE);
        no_video_icon.setVisibility(View.INVISIBLE);
        watch_video_icon.setVisibility(View.INVISIBLE);
        ad_label.setVisibility(View.INVISIBLE);

        switch (current_dialog_mode) {
            case UNDEFINED:
                break;
            case WATCH_VIDEO:
                watch_video_icon.setVisibility(View.VISIBLE);
                ad_label.setVisibility(View.VISIBLE);
                watch_video_icon.playAnimation();
                break;

            case NO_VIDEO_LOADED:

                no_video_icon.setVisibility(View.VISIBLE);

                break;

            case NO_INTERNET:
                wifi_icon.setVisibility(View.VISIBLE);
                wifi_icon.playAnimation();
                break;
        }
    }

    /**
     * The message defaults to the watch-video text and only NO_INTERNET replaces it; in UNDEFINED
     * the button text stays as inflated.
     */
    private void SetDialogTexts() {

        //default texts --watch ad
        premium_dialog_message.setText(watchVideoText);


        switch (current_dialog_mode) {

            case UNDEFINED:
                break;
            case WATCH_VIDEO:
                action_btn_txt.setText(ApplicationClass.getAppContext().getString(R.string.watch_video_btn_txt));
                break;
            case NO_VIDEO_LOADED:
                action_btn_txt.setText(ApplicationClass.getAppContext().getString(R.string.please_wait));
                break;
            case NO_INTERNET:
                premium_dialog_message.setText(ApplicationClass.getAppContext().getString(R.string.premium_category_no_internet_text));
                action_btn_txt.setText(ApplicationClass.getAppContext().getString(R.string.turn_on_wifi));
                break;
        }
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialogInterface) {
        // Cancels the colour tween, the polling loop and any pending no-offers timer before the
        // base dismissal, so no posted runnable touches the views afterwards.
        StopAnimatingActionBtn();
        StopCheckingState();
        ScheduleOffersNotAvailable(false);
        super.onDismiss(dialogInterface);
    }

    /**
     * Runs ten seconds after entering NO_VIDEO_LOADED; stopping the polls freezes the dialog in
     * that mode with the panel shown.
     */
    private void ActivateNoOffersAvailable() {
        offersNotAvailable.setVisibility(View.VISIBLE);
        StopAnimatingActionBtn();
        StopCheckingState();
    }

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so both runnables
     * run on that thread.
     */
    Handler noOffersAvailableHandler = new Handler();
    Runnable noOffersAvailableRunnable = new Runnable() {
        @Override
        public void run() {
            ActivateNoOffersAvailable();
        }
    };

    /**
     * Always clears a pending timer first, so at most one is queued; passing true then restarts
     * the ten-second countdown.
     */
    void ScheduleOffersNotAvailable(boolean newState) {
        try {
            noOffersAvailableHandler.removeCallbacks(noOffersAvailableRunnable);
        } catch (Exception e) {
        }
        if (newState == true)
            noOffersAvailableHandler.postDelayed(noOffersAvailableRunnable, 10000);
    }


    Handler handlerCheckDialogState = new Handler();
    /**
     * Re-posts itself after each check, giving a one-second loop that only StopCheckingState ends.
     */
    Runnable runnableCheckDialogstate = new Runnable() {
        @Override
        public void run() {
            SetAppropriateModeForPremiumDialog();
            handlerCheckDialogState.postDelayed(runnableCheckDialogstate, time_for_checking_state);
        }
    };

    private void StartCheckingState() {
        SetAppropriateModeForPremiumDialog();
        handlerCheckDialogState.postDelayed(runnableCheckDialogstate, time_for_checking_state);
    }

    /**
     * Nulls the handler and runnable after removing the callback. A later call, for example
     * onDismiss after ActivateNoOffersAvailable, hits the null handler; the exception is caught
     * and nothing else happens.
     */
    private void StopCheckingState() {
        try {
            handlerCheckDialogState.removeCallbacks(runnableCheckDialogstate);
            handlerCheckDialogState = null;
            runnableCheckDialogstate = null;
        } catch (Exception e) {

        }
    }

    /**
     * In NO_INTERNET the dialog stays open after GoToWifi, so later polls can switch modes once
     * the device is online. Taps in NO_VIDEO_LOADED are ignored, WATCH_VIDEO starts the video and
     * then closes, and UNDEFINED only closes.
     */
    void PerformApropriateAction() {

        switch (current_dialog_mode) {

            case NO_INTERNET:
                dialogInterface.GoToWifi();
                break;

            case NO_VIDEO_LOADED:
                return;
            case WATCH_VIDEO:
                dialogInterface.WatchVideo();
                CloseDialog();
                break;

            default:
                CloseDialog();

        }
    }


    /**
     * Tweens the button tint from the old mode's colour to the new one over animDuration (300 ms);
     * from UNDEFINED it starts at the transparent colour. The second setInterpolator call replaces
     * the first, so the tween runs linearly. Each frame applies the interpolated ARGB value as a
     * MULTIPLY filter on the button background.
     */
    void AnimateActionBtnColorBackground(DIALOG_MODE oldMode) {

        StopAnimatingActionBtn();//Stop Previous Animation

        int IDofNextMode = current_dialog_mode.getColorR_ID_IOfActionBtn();
        int IntOfNextMode = ContextCompat.getColor(ApplicationClass.getAppContext(), IDofNextMode);

        int IDofCurrentMode = oldMode.getColorR_ID_IOfActionBtn();
        int IntOfCurrentMode = ContextCompat.getColor(ApplicationClass.getAppContext(), IDofCurrentMode);

        colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), IntOfCurrentMode, IntOfNextMode);
        colorAnimation.setDuration(animDuration); // milliseconds
        colorAnimation.setInterpolator(new AccelerateInterpolator());
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                actionBtn.getBackground().setColorFilter((int) animator.getAnimatedValue(), PorterDuff.Mode.MULTIPLY);
            }

        });
        colorAnimation.setInterpolator(new LinearInterpolator());
        colorAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        colorAnimation.start();

    }

    long animDuration = 300;

    /**
     * Cancels and drops the running tween; when there is none, the null dereference is caught, so
     * this can be called at any time.
     */
    void StopAnimatingActionBtn() {
        try {
            colorAnimation.cancel();
            colorAnimation = null;
        } catch (Exception e) {

        }
    }

}
