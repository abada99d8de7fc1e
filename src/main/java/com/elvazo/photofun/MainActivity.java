package com.elvazo.photofun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meldeto.ChooseLanguageAdapter;
import com.dalrolor.soundplayer.ClickPlayer;
import com.custom.layout.LoaderView;
import com.customedittext.KeyBoardLimiter;
import com.cytedex.HelperMethods;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorririx.BottomFixedAd.NBannerSBannerAdManager;
import com.dorririx.MainImageMarginsPercentige;
import com.dorririx.UserTextViewData;
import com.dorririx.asynctasks.Save_Share_ImageAsyncTask;
import com.dorririx.fontsHelper.FontsManager;
import com.dorririx.userpermissions.UserPermisionsHelper;
import com.dorririx.videoads.VideoAdsHelper;
import com.ixtavia.LanguageModel;
import com.models.CaptionCategoryModel;
import com.lorsarex.helper.MoreAppsHelper;
import com.gardadex.RemoteConfigHelper;
import com.lannetia.Bitmaps;
import com.lannetia.Constants;
import com.lannetia.GeoCountry;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.StringValues;
import com.lannetia.functions;

import interstitialhelper.InterstitialHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

//Primary class, and the class that contains all the main logic for this app.

public class MainActivity extends AppCompatActivity {

    public static MainActivity parrentInstance;

    private VideoAdsHelper videoAdsHelper = null;

    RelativeLayout main_activity_wrapper;

    View uiWrap;


    private boolean userInteractionEnabled =true;

    public View runtimeLocaleFixer;

    public RemoteConfigHelper remoteConfigHelper;
    public InterstitialHelper interstitialHelper;

    public UserPermisionsHelper userPermisionsHelper;

    SharedPreferences sp;

    private static MoreAppsHelper mAH;

    boolean thumblerInstaled = true;
    boolean instagramInstaled = false;
    boolean facebookInstaled = false;
    boolean twitterInstaled = false;
    boolean wechatInstaled = false;
    boolean sinaweiboInstaled = false;
    boolean vkInstaled =false;
    boolean odnoKlassnikiInstaled = false;



    boolean wechatUsedInMainShareOptions = false;
    boolean sinaweiboUsedInMainShareOptions = false;
    boolean vkUsedInMainShareOptions = false;
    boolean odnoKlassnikiUsedInMainShareOptions = false;



    String countryforShareOptions = GeoCountry.COUNTRY_FOR_SHARE_SCREEN_DEFAULT;

    /**
     * Weak references let the activity track fragments without keeping them alive after they are
     * gone.
     */
    List<WeakReference<Fragment>> fragList = new ArrayList<>();

    //headers
    RelativeLayout standard_header_wrap;
    RelativeLayout thumblerWrapper;


    public static String secondSharingOptionMain;
    public static String thirdSharingOptionMain;

    public static String secondRowSharingOption1;
    public static String secondRowSharingOption2;
    public static String secondRowSharingOption3;
    public static String secondRowSharingOption4;
    public static String secondRowSharingOption5;

    // All the layers for the various screen blocks that make up the activity
    RelativeLayout headerwrap;
    RelativeLayout mainTutWrap,captionTutWrap,mainMenueFooter,patternsTutWrap,colorsTutWrap,fontsTutWrap;
    RelativeLayout blursTutWrap,cropTutWrap;
    RelativeLayout captionTutAdToFavorites;
    RelativeLayout captionTutBrowseFavorites;
    RelativeLayout captionTutCloseDialog;
    RelativeLayout captionTutTapToChoose;
    LinearLayout standardFooterWrap;
    RelativeLayout cropFooterWrap;
    RelativeLayout shareFooterWrap;
    RelativeLayout waitScreen;
    RelativeLayout waitScreen_CL;
    RelativeLayout finalShareScreen;
    TextView waitScreenTV;
    TextView waitScreenTV_CL;
    RelativeLayout mainRLShareScreen;
    RelativeLayout copyPasteOptions;
    RelativeLayout shareHeaderRL;
    RelativeLayout instagramWrapper;
    RelativeLayout howToInstallFontsScreenRL;
    RelativeLayout mask_for_sharing_part;
    KeyBoardLimiter editTextHelperForCaptions;
    NBannerSBannerAdManager adsFirstScreenAbove;
    NBannerSBannerAdManager adsShareScreenBellow;

    RelativeLayout topAdWrapperFirstScreen;
    LinearLayout bottomAdWarpperShareScreen;

    //sub menues
    RelativeLayout captions_submenu_wrapper;
    RelativeLayout colors_submenu_wrapper;
    RelativeLayout fonts_submenu_wrapper;
    RelativeLayout backgrounds_submenu_wrapper;
    RelativeLayout patterns_submenu_wrapper;
    RelativeLayout pagination_submenue_wrapper;


    ImageView captions_text_sub_menue;
    ImageView captions_favorite_sub_menue;
    ImageView captions_captions_sub_menue;

    ImageView colors_favorite_sub_menue;
    ImageView colors_colors_sub_menue;


    ImageView patterns_favorite_sub_menue;
    ImageView patterns_patterns_sub_menue;


    ImageView fonts_myfonts_sub_menue;
    ImageView fonts_systemfonts_sub_menue;
    ImageView fonts_favorite_sub_menue;

    ImageView backgrounds_favorite_sub_menue;
    ImageView backgrounds_backgrounds_sub_menue;


    //main menue

    RelativeLayout captions_main_menu_active_line;
    RelativeLayout captions_main_menu_not_active_layer;
    LinearLayout captions_main_menue_btn;

    RelativeLayout color_main_menu_active_line;
    RelativeLayout color_main_menu_not_active_layer;
    LinearLayout colors_main_menue_btn;


    RelativeLayout fonts_main_menu_active_line;
    RelativeLayout fonts_main_menu_not_active_layer;
    LinearLayout fonts_main_menue_btn;


    RelativeLayout backgrounds_main_menu_active_line;
    RelativeLayout backgrounds_main_menu_not_active_layer;
    LinearLayout background_main_menue_btn;


    RelativeLayout patterns_main_menu_active_line;
    RelativeLayout patterns_main_menu_not_active_layer;
    LinearLayout pattern_main_menue_btn;


    //Crop options
    HorizontalScrollView horizontalCropOtionsScrollView;

    /**
     * Starts false so the watcher ignores text set while the screen is being built.
     */
    boolean detectionOfTextChangedAllowed =false;

    boolean hideFBButtonOnResume = false;

    public static boolean systemVersuionHigherThan10;

    public static boolean isCurrentTextDefaultText = true;


    //Instagram Dialog elements
    RelativeLayout instagramShareDialogRl;
    EditText instagramShareDialogET;
    RelativeLayout instaDialogButton;

    //Default Text in use
    RelativeLayout defaultTextInUseDialogMessage;
    ImageView defaultTextInUseCheckBox;
    Button defaultTextInUseYesButton;
    Button defaultTextInUseNoButton;

    //Visual Elements
    ImageView priview_final_image;


    TextView processing_saved_label;
    ProgressBar progress_bar_processing_image;


    public static FontsManager fontsManager;

    //Gallery screen Elements
    RelativeLayout gallery_header;
    RelativeLayout.LayoutParams galleryHeaderparams;
    LinearLayout gallery_header_other_options;

    //Left Header
    RelativeLayout left_header_button;
    View left_hamburger;

    //Right Header
    RelativeLayout right_header_button;
    RelativeLayout threedots;


    //footer buttons
    RelativeLayout gallery_footer;

    //Share Screen Buttons
    RelativeLayout save_footer_share_screen_btn;
    RelativeLayout save_footer_share_screen_save_btn_wrapper;
    RelativeLayout save_footer_share_screen_more_apps_btn_wrapper;

    RelativeLayout share_submenue_start_over;
    RelativeLayout share_submenue_share;


    //Center part of header
    RelativeLayout other_frags_header_middle_part;
    //expandable header logo
    RelativeLayout gallery_header_logo;


    //Share screen options active wrapper

    RelativeLayout shareOption2Wrapper;
    RelativeLayout shareOption3Wrapper;

    RelativeLayout option1;
    RelativeLayout option2;
    RelativeLayout option3;
    RelativeLayout option4;
    RelativeLayout option5;


    ImageView otherShareOptionIcons1;
    ImageView otherShareOptionIcons2;
    ImageView otherShareOptionIcons3;
    ImageView otherShareOptionIcons4;
    ImageView otherShareOptionIcons5;

    ImageView shareOption2_iv,shareOption3_iv;


    private boolean alphaAnimShownOnce = false;

    //main crop screen
    float odnos;

    float mainImageAspectRatio;
    MainImageMarginsPercentige mainImageMarginsInPercentige;

    UserTextViewData textViewdata;


    AnimationSet settingsAnimationSet;
    Animation settingsTranslateAnimation;
    Animation settingsScaleAnimation;

    View settingsMenu;
    View settingsClickBlocker;

    RelativeLayout cut_btn;
    TextView cut_btn_txt;


    RelativeLayout copy_btn;
    TextView copy_btn_txt;
    RelativeLayout paste_btn;
    TextView paste_btn_txt;

    ScaleAnimation sAnimation;

    private boolean finalImageSaved = false;

    public static boolean loaderWaitScreenactive;

    RelativeLayout rlrateI;
    RelativeLayout rlrateII;
    RelativeLayout rlrateILikeBtn;
    RelativeLayout rlrateIDislikeBtn;
    RelativeLayout rlrateIINoBtn;
    RelativeLayout rlrateIIYesBtn;
    RelativeLayout rlrateINezainteresovanBtn;

    //Used to detect whether the keyboard is currently visible


    int previousValueOfVisibleScreen = 0;

    boolean shouldDetectKeyboardDown = false;

    public boolean shouldDetectKeyboardIsUp = false;

    //Keeps the current user text in sync with the caption edit text
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Every change is ignored until this flag is set true. The copy-paste branch turns it
            // off around its own setText so the change it makes is not handled a second time.
            if (detectionOfTextChangedAllowed) {
                String s = editTextHelperForCaptions.getText().toString();
                if (getVisibilityOfCopyPasteOption()) {
                    //Only the newly typed part replaces the previous text
                    detectionOfTextChangedAllowed = false;
                    String newText;
                    // Only the characters typed past the previous text's length are kept. With
                    // currentUserText "Hello" (5 chars) and s "Hello W", newText is " W". The
                    // split is by length only; the leading part is not compared with the old text.
                    if (s != null && s.length() > 0 && StringValues.currentUserText.length() < s.length()) {
                        newText = s.substring(StringValues.currentUserText.length(), s.length());
                    } else {
                        // If the field got shorter or stayed the same length, nothing counts as
                        // newly typed, so the text is cleared and the size goes back to the
                        // maximum.
                        float maxUserTextSizeInSP = Constants.maxUserTextSizeInSP;
                        float textSizeInPx = functions.SpToPx(ApplicationClass.getAppContext(), maxUserTextSizeInSP);
                        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the value converted from SP is
                        // applied as pixels and not converted again.
                        editTextHelperForCaptions.setTextSize(0, textSizeInPx);
                        newText = "";
                    }
                    editTextHelperForCaptions.setText(newText);
                    // Puts the cursor after the replacement text so further typing appends to it.
                    editTextHelperForCaptions.setSelection(newText.length());
                    StringValues.currentUserText = newText;
                    SetUserTextInCaptionsTextFragment(StringValues.currentUserText);
                    setVisibilityOfCopyPasteOption(false);
                    detectionOfTextChangedAllowed = true;
                } else {
                    // Outside copy-paste mode the whole field content becomes the user text.
                    StringValues.currentUserText = s;
                    SetUserTextInCaptionsTextFragment(StringValues.currentUserText);
                }
                // Any handled edit, including clearing the field, means the text is no longer the
                // default text.
                isCurrentTextDefaultText = false;
                setVisibilityOfCopyPasteOption(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
    };


    //Gallery header heights
    int narrowedGalleryHeaderHeight = 0;
    int expandedGalleryHeaderHeight = 0;

    //Save image runnable
    Handler hnForTurningOffSavedToGalleryFinalImageLabel = null;
    Runnable runnableForTurningOffSavedToGalleryFinalImageLabel = null;


    public static ClickPlayer cp;

    int finalImageHeight;

    //holds reference for premium icon for unlock overlay
    CaptionCategoryModel premiumCategoryForUnlock;

    boolean AnimDownAllowed = true;
    LoaderView interstitialLoaderView;


    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity.
     */
    private Handler loaderHandler =new Handler();

    boolean chooseLanguageScreenAnimInProgress =false;

    boolean continueBtnClicked = false;

    String countryDetectedFromGeoLocation = GeoCountry.COUNTRY_FOR_SHARE_SCREEN_DEFAULT;

    RelativeLayout shareTextWrapper;

    RelativeLayout firstScreenChooselanguage;
    TextView firstScreenChooselanguageLabel;
    RelativeLayout firstScreenFB;
    RelativeLayout firstScreenMoreApps;
    RelativeLayout firstScreenPrivacyPolicy;
    RelativeLayout firstScreenRate;
    RelativeLayout firstScreenShare;


    View chooseLanguageScreen;
    RecyclerView chooseLanguageRecycler;
    ChooseLanguageAdapter chooseLanguageAdapter;

    ArrayList<LanguageModel> listoFAvailableLanguages = new ArrayList<>();

    Animation translateAnimationChooseLanguage;

    float scaleFactor =0.9f;
    float translateFactor = 0.8f;

    int animDurattion = 200;

    FloatingActionButton takePictureFloatingBtn;

    AlphaAnimation alphaHeaderUp = null;
    Animation heightanimHeaderUp = null;

    AlphaAnimation alphaHeaderDown = null;
    Animation heightanimHeaderDown = null;

    /**
     * Stays null until a file for saving is chosen.
     */
    File fileForsave =null;

    FrameLayout rootFrameLayoutForFragments;

    LinearLayout allShareOptionsWrapper;

    Window mRootWindow;



    /**
     * cp is static and must be assigned before this is called, or the call throws a
     * NullPointerException.
     */
    public static void PlayButtonClick(){
        cp.PlayButtonSound();
    }

    /**
     * Turns off the system click sound for the view, presumably so only the app's own click sound
     * plays. A null view is ignored.
     */
    public static void DisableSystemSoundForClick(View v){
        if (v != null) {
            v.setSoundEffectsEnabled(false);
        }
    }


    @Override
    protected void onDestroy() {

        // Clears the static self-reference so the destroyed activity can be garbage collected.
        parrentInstance=null;
        videoAdsHelper.onDestroy();
        // The ad managers and interstitial helper may never have been created, so each is checked
        // for null before it is torn down.
        if(adsFirstScreenAbove !=null){
            adsFirstScreenAbove.onDestroy();
        }
        if(adsShareScreenBellow !=null){
            adsShareScreenBellow.onDestroy();
        }
        if(interstitialHelper !=null){
            interstitialHelper.onDestroy();
        }
        // Any exception from this teardown is swallowed, including the one thrown when mAH is
        // null. This keeps super.onDestroy() reachable.
        try {
            mAH.onDestroy();
        }catch(Exception ex){}
        // super.onDestroy() runs last, after all helpers have been released.
        super.onDestroy();
    }


    //Receiver used for broadcast message for media scanner
    private final BroadcastReceiver receiverMediaStateChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            try {
                HelperMethods.ChangeGalleryAdapterFolder(HelperMethods.currentIndexOfFolderInList);
            } catch (Exception e) {}
        }
    };
    IntentFilter filterForreceiver;

    float aspectRatioOfImage;

    boolean initialySetedToGone =false;

    Save_Share_ImageAsyncTask save_share_imageAsyncTask=null;


    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState)
    {

        // Much of this state lives in static fields, which are lost if the process is killed. It
        // is copied into the bundle so it can come back with the activity.
        savedInstanceState.putBoolean(Keys.MAIN_ACTIVITY_HIDE_FB_LIKE_BTN_AFTER_DELAY, hideFBButtonOnResume);

        savedInstanceState.putString(Keys.MAIN_ACTIVITY_USER_TEXT_VALUE_ARG_KEY, StringValues.currentUserText);
        functions.LogToConsole("number 7 Current user text is: " + StringValues.currentUserText);

        savedInstanceState.putInt(Keys.MAIN_ACTIVITY_USER_CROP_OPTION, IntegerValues.currentUserCropOptionIndex);
        savedInstanceState.putInt(Keys.MAIN_ACTIVITY_USER_PHOTO_ORIENTATION, IntegerValues.currentUserPhotoOrientation);
        savedInstanceState.putString(Keys.FINAL_IMAGE_FOR_SHARE_SAVE_NAME, StringValues.curentFileNameForSaveAndShare);

        savedInstanceState.putBoolean(Keys.MAIN_ACTIVITY_DEFAULT_USER_TEXTFLAG_KEY, isCurrentTextDefaultText);
        savedInstanceState.putBoolean(Keys.FINAL_IMAGE_SAVED_BUNDLE_KEY, finalImageSaved);
        savedInstanceState.putBoolean(Keys.ALPHA_ANIM_SHOWN_ONCE_KEY, alphaAnimShownOnce);

        //Main bitmaps for preview and share purpose.
        savedInstanceState.putParcelable(Keys.FINAL_IMAGE_BITMAP_URI, Bitmaps.mainBitmapUri);
        savedInstanceState.putParcelable(Keys.FINAL_IMAGE_BITMAP_PRIVIEW_URI, Bitmaps.priviewFinalShareScreenBitmapUri);
        savedInstanceState.putParcelable(Keys.CROP_IMAGE_BITMAP_URI, Bitmaps.cropBitmapUri);
        savedInstanceState.putParcelable(Keys.OUTPUT_CAMERA_BITMAP_URI,Bitmaps.outPutCameraBitmapUri);

        savedInstanceState.putFloat(Keys.FINAL_IMAGE_ASPECT_RATIO, aspectRatioOfImage);
        savedInstanceState.putFloat(Keys.FINAL_IMAGE_ODNOS,odnos);
        savedInstanceState.putInt(Keys.FINAL_IMAGE_HEIGHT,finalImageHeight);
        savedInstanceState.putFloat(Keys.MAIN_IMAGE_ASPECT_RATIO,mainImageAspectRatio);
        // These objects are stored with putParcelable, so their types must stay Parcelable.
        savedInstanceState.putParcelable(Keys.FINAL_IMAGE_MARGING_PERCENTIGE,mainImageMarginsInPercentige);
        savedInstanceState.putParcelable(Keys.FINAL_IMAGE_USER_TEXT_DATA,textViewdata);
        savedInstanceState.putInt(Keys.DOWNLOADED_FONTS_LIST_CHANGED, IntegerValues.DownloadedFontListChanged);
        savedInstanceState.putInt(Keys.APTION_FRAG_ACTIVE_MODE, IntegerValues.activeCaptionsMode);
        savedInstanceState.putInt(Keys.FONT_FRAG_ACTIVE_MODE, IntegerValues.activeFontsMode);
        savedInstanceState.putInt(Keys.BACKGROUNDS_FRAG_ACTIVE_MODE, IntegerValues.activeBackgroundsMode);
        savedInstanceState.putInt(Keys.PATTERNS_FRAG_ACTIVE_MODE, IntegerValues.activePaternsMode);
        savedInstanceState.putInt(Keys.COLORS_FRAG_ACTIVE_MODE, IntegerValues.activeColorMode);
        savedInstanceState.putInt(Keys.NUMBER_OF_PREDEFINED_DOTS, IntegerValues.numberOfPredefinedDots);


        // call superclass to save any view hierarchy
        super.onSaveInstanceState(savedInstanceState);
    }

}
