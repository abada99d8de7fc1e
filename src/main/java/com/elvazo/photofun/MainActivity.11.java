package com.elvazo.photofun;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.meldeto.PredefinedCaptionsCategoryAdapter;
import com.custom.dialogs.DialogForceUpdate;
import com.custom.dialogs.DialogPremiumCategory;
import com.custom.dialogs.DialogPremiumCategoryUnlocked;
import com.customedittext.KeyBoardLimiter;
import com.dorririx.util.Utils;
import com.dorririx.videoads.VideoAdsHelper;
import com.models.CaptionCategoryModel;
import com.gardadex.RemoteConfigHelper;
import com.lannetia.Constants;
import com.lannetia.IntegerValues;
import com.lannetia.StringValues;
import com.lannetia.functions;
import java.util.Locale;

public class MainActivity extends AppCompatActivity{

	RelativeLayout copyPasteOptions;
	RelativeLayout copy_btn, paste_btn, cut_btn;
	RelativeLayout left_header_button;
	TextView copy_btn_txt, paste_btn_txt, cut_btn_txt;
	HorizontalScrollView horizontalCropOtionsScrollView;
	float scaleFactor = 0.9f;
	float translateFactor = 0.8f;

	KeyBoardLimiter editTextHelperForCaptions;
	boolean detectionOfTextChangedAllowed = false;
	private boolean userInteractionEnabled = true;

    CaptionCategoryModel premiumCategoryForUnlock;

    private void SetupCopyPasteOptionsLayout() {
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        boolean clipboard_empty = true;
        // The clipboard is read once, when the layout is set up. Paste is enabled or greyed from
        // that snapshot, and the handler reads the clipboard again when clicked.
        if (clipboard.getText() != null && clipboard.getText().toString().length() > 0) clipboard_empty = false;

        // With no user text, cut has nothing to take, so it is greyed and its listener is removed.
        if(StringValues.currentUserText.equals("")){
            cut_btn_txt.setTextColor(Color.parseColor("#dadada"));
            cut_btn.setOnClickListener(null);
        }
        else{
            cut_btn_txt.setTextColor(Color.parseColor("#222222"));
            DisableSystemSoundForClick(cut_btn);
            cut_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVisibilityOfCopyPasteOption(false);
                    PlayButtonClick();
                    // The flag is off while the edit text is filled from code. Anything that
                    // checks detectionOfTextChangedAllowed then does not treat these edits as user
                    // typing.
                    detectionOfTextChangedAllowed = false;
                    clipboard.setText(StringValues.currentUserText);
                    Toast.makeText(ApplicationClass.getAppContext(), ApplicationClass.getAppContext().getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();

                    editTextHelperForCaptions.setText("");
                    editTextHelperForCaptions.setSelection(0);

                    // An emptied caption goes back to the maximum size. It is converted from sp to
                    // px because setTextSize is given COMPLEX_UNIT_PX.
                    float textSize = Constants.maxUserTextSizeInSP;
                    textSize = functions.SpToPx(ApplicationClass.getAppContext(), textSize);
                    editTextHelperForCaptions.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

                    StringValues.currentUserText = "";
                    SetUserTextInCaptionsTextFragment(StringValues.currentUserText);
                    detectionOfTextChangedAllowed = true;
                }
            });
        }

        if(StringValues.currentUserText.equals("")){
            copy_btn_txt.setTextColor(Color.parseColor("#dadada"));
            copy_btn.setOnClickListener(null);
        }
        else{
            copy_btn_txt.setTextColor(Color.parseColor("#222222"));
            DisableSystemSoundForClick(copy_btn);
            copy_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVisibilityOfCopyPasteOption(false);
                    PlayButtonClick();
                    clipboard.setText(StringValues.currentUserText);
                    Toast.makeText(ApplicationClass.getAppContext(), ApplicationClass.getAppContext().getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                }
            });
        }

        if(clipboard_empty){
            paste_btn_txt.setTextColor(Color.parseColor("#dadada"));
            paste_btn.setOnClickListener(null);
        }
        else{
            paste_btn_txt.setTextColor(Color.parseColor("#222222"));
            DisableSystemSoundForClick(paste_btn);
            paste_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVisibilityOfCopyPasteOption(false);
                    PlayButtonClick();

                    String paste_text = clipboard.getText().toString();

                    detectionOfTextChangedAllowed = false;
                    editTextHelperForCaptions.setText(paste_text);
                    editTextHelperForCaptions.setSelection(paste_text.length());

                    StringValues.currentUserText = paste_text;
                    SetUserTextInCaptionsTextFragment(StringValues.currentUserText);
                    // Pasted text is user text, so it no longer counts as the default caption.
                    isCurrentTextDefaultText = false;

                    detectionOfTextChangedAllowed = true;
                }
            });
        }

    }

    public void setVisibilityOfCopyPasteOption(boolean visible) {
        if (visible) {
            copyPasteOptions.setVisibility(View.VISIBLE);
            // Alpha 0x0d is about 5% white, a faint tint marking the text being edited.
            editTextHelperForCaptions.setBackgroundColor(Color.parseColor("#0dffffff"));
        } else {
            copyPasteOptions.setVisibility(View.GONE);
            editTextHelperForCaptions.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    public boolean getVisibilityOfCopyPasteOption() {
        return (copyPasteOptions.getVisibility() == View.VISIBLE);
    }

    public void BringEditTextInBack() {
        // A 1×1 size keeps the edit text in the layout while leaving it almost nothing to draw.
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(1, 1);
        editTextHelperForCaptions.setLayoutParams(params);
        editTextHelperForCaptions.setBackgroundColor(Color.parseColor("#ff0000"));
        editTextHelperForCaptions.invalidate();
        setVisibilityOfCopyPasteOption(false);
    }

    public void SetEditTextTypeFaceFont(Typeface typeface) {
        editTextHelperForCaptions.setTypeface(typeface);
    }

    public void AutoResizeTextChanged(TextView textViewTextResized, float textSizeOriginalInPx, float textSizedChangedInPx, boolean isTextChanged) {
        if(isTextChanged) {
            detectionOfTextChangedAllowed = false;
            StringValues.currentUserText = textViewTextResized.getText().toString();
            editTextHelperForCaptions.setText(textViewTextResized.getText());
            editTextHelperForCaptions.setSelection(textViewTextResized.getText().toString().length());
        }

        // The flag is turned on again even when isTextChanged is false, and the new size is
        // applied in both cases.
        detectionOfTextChangedAllowed = true;
        editTextHelperForCaptions.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizedChangedInPx);
    }

    public void SetLeftHeaderBtnVisibilityFromCaptionsFrag(boolean bRightButtonsVisibility) {

    	// INVISIBLE keeps the button's space, so the header layout does not shift.
    	if(bRightButtonsVisibility) left_header_button.setVisibility(View.VISIBLE);
    	else left_header_button.setVisibility(View.INVISIBLE);
    }

    private void SetInitialParms() {
        headerwrap.setY(0.0f);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootFrameLayoutForFragments.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        rootFrameLayoutForFragments.setLayoutParams(params);
        rootFrameLayoutForFragments.setY(headerwrap.getHeight());
    }

    RelativeLayout headerwrap;
    FrameLayout rootFrameLayoutForFragments;
    int expandedGalleryHeaderHeight;
    int narrowedGalleryHeaderHeight;
    boolean AnimDownAllowed = true;

    public void AnimGalleryHeaderUpIfNeded(){

        // Y at or above 0 means the header is expanded, so only then does it collapse.
        if(headerwrap.getY()>=0) {
            // This blocks AnimGalleryHeaderDownIfNeded until the up move has settled in
            // onAnimationEnd, so the two never run over each other.
            AnimDownAllowed = false;

            // Example: expanded 300 and narrowed 180 give 120, so the header slides up 120 px and
            // keeps a 180 px strip visible.
            int heightDiference = expandedGalleryHeaderHeight-narrowedGalleryHeaderHeight;
            Animation animationHeaderUp = new TranslateAnimation(
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, -heightDiference);

            animationHeaderUp.setDuration(100);

            headerwrap.clearAnimation();
            rootFrameLayoutForFragments.clearAnimation();
            animationHeaderUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // A TranslateAnimation only moves the drawing, not the view, so the end
                    // position is written into Y and the margin here. Clearing the animation first
                    // keeps the offset from being applied twice.
                    headerwrap.clearAnimation();
                    headerwrap.setY(-heightDiference);
                    rootFrameLayoutForFragments.clearAnimation();
                    rootFrameLayoutForFragments.setY(-heightDiference+headerwrap.getHeight());

                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootFrameLayoutForFragments.getLayoutParams();
                    // The negative bottom margin lets the frame lay out taller by the amount it
                    // moved up. Example: expanded 300 and narrowed 180 give a difference of 120,
                    // so the frame sits 120 px higher and extends 120 px further down.
                    params.setMargins(0, 0, 0, -heightDiference);
                    rootFrameLayoutForFragments.setLayoutParams(params);

                    AnimDownAllowed = true;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            headerwrap.setAnimation(animationHeaderUp);
            rootFrameLayoutForFragments.setAnimation(animationHeaderUp);
            animationHeaderUp.start();
        }
    }

    public void AnimGalleryHeaderDownIfNeded() {
        // The header collapses only when it sits above 0 and no up animation is still pending.
        if(headerwrap.getY()<0 && AnimDownAllowed){
            int heightDiference = expandedGalleryHeaderHeight-narrowedGalleryHeaderHeight;

            Animation animationHeaderDown = new TranslateAnimation(
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, heightDiference);
            animationHeaderDown.setDuration(100);

            headerwrap.clearAnimation();
            rootFrameLayoutForFragments.clearAnimation();
            animationHeaderDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {
                    headerwrap.clearAnimation();
                    rootFrameLayoutForFragments.clearAnimation();
                    // This restores the expanded layout: header at 0, no margin, frame directly
                    // under the header.
                    SetInitialParms();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}
            });

            headerwrap.setAnimation(animationHeaderDown);
            rootFrameLayoutForFragments.setAnimation(animationHeaderDown);
            animationHeaderDown.start();
        }
    }

    private boolean finalImageSaved = false;

    public void setFinalImageSaved(boolean finalImageSaved) {
        this.finalImageSaved = finalImageSaved;
    }

    private boolean alphaAnimShownOnce = false;

    public void setAlphaAnimShownOnce(boolean alphaAnimShownOnce) {
        this.alphaAnimShownOnce = alphaAnimShownOnce;
    }

    View settingsMenu;

    View settingsClickBlocker;
    Animation settingsScaleAnimation;
    Animation settingsTranslateAnimation;
    AnimationSet settingsAnimationSet;
    int animDurattion = 200;

    void OpenSettings() {
        settingsMenu.setVisibility(View.VISIBLE);
        settingsClickBlocker.setVisibility(View.VISIBLE);

        // Scales about the view's centre to scaleFactor, while the translate shifts it right by
        // 80% of the screen width.
        settingsScaleAnimation = new ScaleAnimation(1f, scaleFactor, 1f, scaleFactor, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        settingsTranslateAnimation = new TranslateAnimation(0, IntegerValues.mainScreenWidth * translateFactor, 0, 0);
        settingsAnimationSet = new AnimationSet(false);

        settingsAnimationSet.addAnimation(settingsScaleAnimation);
        settingsAnimationSet.addAnimation(settingsTranslateAnimation);
        settingsAnimationSet.setDuration(animDurattion);
        // Keeps the last frame drawn until the posted runnable writes the same values into the
        // view's properties.
        settingsAnimationSet.setFillAfter(true);
        settingsAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.i("test_anim_set", "okida listener");

                // The real scale and X must match the filled-after end frame. Otherwise the view
                // jumps when clearAnimation removes the animation state.
                uiWrap.post(new Runnable() {
                    @Override
                    public void run() {
                        uiWrap.clearAnimation();
                        uiWrap.setScaleX(scaleFactor);
                        uiWrap.setScaleY(scaleFactor);
                        uiWrap.setX(IntegerValues.mainScreenWidth * translateFactor);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        uiWrap.clearAnimation();
        uiWrap.setAnimation(settingsAnimationSet);
        settingsAnimationSet.start();
    }

    public void CloseSettings() {
        // Touches stop being blocked as soon as closing starts, but the menu itself is hidden only
        // once the slide back has finished.
        settingsClickBlocker.setVisibility(View.INVISIBLE);

        // Open left uiWrap's own scale at 0.9, so this animation starts from that and scales by
        // 1/0.9 ≈ 1.111 to land on 0.9 × 1.111 = 1. The translate undoes the same 0.8 ×
        // screen-width shift, e.g. -864 px on a 1080 px screen.
        settingsScaleAnimation = new ScaleAnimation(1f, 1 / (scaleFactor), 1f, 1 / (scaleFactor), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        settingsTranslateAnimation = new TranslateAnimation(0, -IntegerValues.mainScreenWidth * translateFactor, 0, 0);
        settingsAnimationSet = new AnimationSet(false);
        settingsAnimationSet.addAnimation(settingsTranslateAnimation);
        settingsAnimationSet.addAnimation(settingsScaleAnimation);
        settingsAnimationSet.setDuration(animDurattion);
        settingsAnimationSet.setFillAfter(true);
        settingsAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.i("test_anim_set", "okida listener");

                uiWrap.post(new Runnable() {
                    @Override
                    public void run() {
                        uiWrap.clearAnimation();
                        uiWrap.setScaleX(1f);
                        uiWrap.setScaleY(1f);
                        uiWrap.setX(0);
                        settingsMenu.setVisibility(View.INVISIBLE);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        uiWrap.clearAnimation();
        uiWrap.setAnimation(settingsAnimationSet);
        settingsAnimationSet.start();
    }

    View uiWrap;

    View chooseLanguageScreen;
    Animation translateAnimationChooseLanguage;
    boolean chooseLanguageScreenAnimInProgress = false;

    public boolean IsChooseLanguageScreenOpened() {
        // This call has a side effect: a visible screen starts closing and still reports true.
        // While a slide is running it also reports true, so a second call during the 200 ms does
        // nothing.
        if (chooseLanguageScreenAnimInProgress) //treat the screen as open while it is animating
            return true;

        if (chooseLanguageScreen.getVisibility() == View.VISIBLE) {
            CloseChooseLanguageScreen();
            return true;
        }

        return false;
    }

    private void OpenChooseLanguageScreen() {
        // The flag is raised before the slide starts and cleared only in onAnimationEnd.
        chooseLanguageScreenAnimInProgress = true;

        int width = IntegerValues.mainScreenWidth;
        translateAnimationChooseLanguage = new TranslateAnimation(width, 0, 0, 0);
        translateAnimationChooseLanguage.setDuration(200);
        translateAnimationChooseLanguage.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The screen is made visible when the slide begins, so it never shows at its final
                // place before animating in from the right edge.
                chooseLanguageScreen.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                chooseLanguageScreenAnimInProgress = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        chooseLanguageScreen.clearAnimation();
        chooseLanguageScreen.setAnimation(translateAnimationChooseLanguage);
        translateAnimationChooseLanguage.start();

    }

    private void CloseChooseLanguageScreen() {
        chooseLanguageScreenAnimInProgress = true;

        int width = IntegerValues.mainScreenWidth;

        translateAnimationChooseLanguage = new TranslateAnimation(0, width, 0, 0);
        translateAnimationChooseLanguage.setDuration(200);
        translateAnimationChooseLanguage.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The screen is hidden only after it has slid fully off to the right.
                chooseLanguageScreen.setVisibility(View.INVISIBLE);
                chooseLanguageScreenAnimInProgress = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        chooseLanguageScreen.clearAnimation();
        chooseLanguageScreen.setAnimation(translateAnimationChooseLanguage);
        translateAnimationChooseLanguage.start();
    }

    private void SetupCurrentLanguage(boolean isRecreate) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Locale loc = getResources().getConfiguration().locale;

        // The device locale is used only when no language has been saved.
        if (prefs.contains("key_choosen_language"))
            loc = new Locale(prefs.getString("key_choosen_language", "en"));

        Locale.setDefault(loc);

        Configuration config = new Configuration();
        config.locale = loc;
        Resources res = getResources();
        res.updateConfiguration(config, res.getDisplayMetrics());

        if (isRecreate) {
            // StringValues is static and survives recreate(), so the caption is cleared here. The
            // recreated activity then starts with empty text.
            StringValues.currentUserText = "";
            recreate();
        }
    }

    public void ScrollCropScroller(final int horizontalScroolFocus) {
        try {
            // post defers the scroll to the UI thread's queue. The argument is passed to
            // fullScroll as a direction, and any exception is ignored.
            horizontalCropOtionsScrollView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        horizontalCropOtionsScrollView.fullScroll(horizontalScroolFocus);
                    } catch (Exception ex) { }
                }
            });
        } catch (Exception ex) { }
    }

    public void ShowPremiumCategoryDialog(CaptionCategoryModel premiumcategory) {
        // This is kept in a field because WatchVideo reads it when the ad starts.
        premiumCategoryForUnlock = premiumcategory;

        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            DialogPremiumCategory newFragment = DialogPremiumCategory.newInstance(premiumcategory);
            newFragment.setDialogInterface(new DialogPremiumCategory.DialogInterface() {
                @Override
                public void GoToWifi() {
                    try {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    } catch(Exception ex) {}
                }

                @Override
                public void WatchVideo() {
                    // All touches are dropped for 1000 ms, so repeated taps during that second
                    // reach no view.
                    setUserInteractionEnabled(false);
                    Handler blockClicksHandler = new Handler();
                    blockClicksHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setUserInteractionEnabled(true);
                        }
                    }, 1000);

                    // With no ad ready, nothing plays and only the one-second touch block remains.
                    if (videoAdsHelper.CheckVideoAds()) {
                        videoAdsHelper.PlayVideoAds(Utils.ReturnShortenedNameForCategory(premiumCategoryForUnlock));
                    }
                }

                @Override
                public boolean isRewardedVideoReady() {
                    return videoAdsHelper.CheckVideoAds();
                }
            });
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(newFragment, DialogPremiumCategory.PREMIUM_CATEGORY_DIALOG_TAG);
            // This also adds the dialog after the state has been saved. The dialog may then be
            // lost if the activity is restored.
            transaction.commitAllowingStateLoss();
        } catch(Exception ex) {}
    }

    private void UnlockPremiumCategory(CaptionCategoryModel premiumCategory) {
        //call unlocking category
        if (premiumCategory == null)
            return;

        premiumCategory.UnlockCategory();

        //notify adapter that premium category is unlocked
        try {   PredefinedCaptionsCategoryAdapter.predefinedCaptionsCategoryAdapter.notifyDataSetChanged(); }
        catch(Exception ex) {}

        //show rewarded message
        try {   ShowPremiumCategoryUnlockedDialog(); }
        catch(Exception ex) {}

    }

    private void ShowPremiumCategoryUnlockedDialog() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            DialogPremiumCategoryUnlocked newFragment = DialogPremiumCategoryUnlocked.newInstance("unused");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(newFragment, DialogPremiumCategoryUnlocked.PREMIUM_CATEGORY_DIALOG_UNLOCKED_TAG);
            transaction.commitAllowingStateLoss();
        } catch(Exception ex) {}
    }

    public boolean isUserInteractionEnabled() {
        return userInteractionEnabled;
    }

    public void setUserInteractionEnabled(boolean userInteractionEnabled) {
        this.userInteractionEnabled = userInteractionEnabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With interaction disabled, every touch is reported unhandled and never reaches a child
        // view.
        if (userInteractionEnabled)
            return super.dispatchTouchEvent( ev );

        return false;
    }

    /**
     * This returns true when the dialog was shown, so the caller can stop its own startup.
     */
    private boolean ActivateForceUpdateDialogIfNedded() {
        if (remoteConfigHelper.isForceUpdateRequired()) {
            ShowForceUpdateDialog();
            return true;
        }

        return false;
    }

    private void ShowForceUpdateDialog() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            DialogForceUpdate newFragment = DialogForceUpdate.newInstance("unused");
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(newFragment, DialogForceUpdate.FORCE_UPDATE_DIALOG_TAG);
            transaction.commitAllowingStateLoss();
        } catch(Exception ex) {}
    }

    /**
     * This is static, so it outlives activity recreation, and a paste sets it to false.
     */
    public static boolean isCurrentTextDefaultText = true;

    private VideoAdsHelper videoAdsHelper = null;

    public void DoNothing(View view) {}

    public RemoteConfigHelper remoteConfigHelper;

}
