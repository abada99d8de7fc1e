/*
 * Runs the photo-caption flow inside one activity: ChangeFragment swaps the gallery, crop, editor
 * and the editor's sub-screens into root_frame, while the shared header, footers, submenus, wait
 * screens and final share screen are laid over them. State that must outlive a fragment or a
 * recreate lives in static holders (StringValues, IntegerValues, Bitmaps) and in fields that
 * onSaveInstanceState writes and onCreate reads back after resetting defaults. One hidden edit
 * text carries the caption; its watcher and the cut, copy and paste handlers keep
 * StringValues.currentUserText current and push it to the captions fragment.
 * Save_Share_ImageAsyncTask writes the final image to fileForsave, which the share buttons then
 * hand to the functions share helpers.
 */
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
import com.lannetia.RequestCodes;
import com.lannetia.StringValues;
import com.lannetia.functions;

import interstitialhelper.InterstitialHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.zalnevan.Captions_Text_Fragment;
import com.dorririx.nativeads.NativeAdsModel;
import com.dorririx.util.Utils;
import com.lannetia.Tags;
import entrydata.EntryData;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.Toast;
import com.commit451.nativestackblur.NativeStackBlur;
import com.zalnevan.Backgrounds_Fragment;
import com.zalnevan.Color_Fragment;
import com.zalnevan.Crop_Fragment;
import com.zalnevan.EditorFragment;
import com.zalnevan.Fonts_Fragment;
import com.zalnevan.Gallery_Fragment;
import com.zalnevan.Patterns_Fragment;
import com.dorririx.asynctasks.LoadImageAsyncFromUri;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import com.flurry.android.FlurryAgent;
import android.view.animation.AnimationUtils;
import android.content.res.Resources;
import android.hardware.Camera;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import com.dorririx.View_ID_Visibility;
import entrydata.AppIdentifiers;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import com.lannetia.share_tags;
import java.io.FileOutputStream;
import android.os.SystemClock;
import android.text.ClipboardManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.meldeto.PredefinedCaptionsCategoryAdapter;
import com.custom.dialogs.DialogForceUpdate;
import com.custom.dialogs.DialogPremiumCategory;
import com.custom.dialogs.DialogPremiumCategoryUnlocked;

//Primary class, and the class that contains all the main logic for this app.

/**
 * Hosts the editor fragments in root_frame. It also owns the wait screens, interstitial loader,
 * tutorials and image loading.
 * It owns the shared header, footers and submenus too. Clicks on these are forwarded to the
 * fragment currently visible.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Static handle to the running instance. onCreate and onResume set it and onDestroy clears it,
     * so code outside this object can reach the activity through it only while it is non-null;
     * onResume sets it again, so it points at whichever instance resumed last.
     */
    public static MainActivity parrentInstance;

    /**
     * Created in onCreate together with its reward callback. onResume, onPause and onDestroy
     * forward to it, and the premium dialog's WatchVideo plays through it only after CheckVideoAds
     * reports a video ready. onDestroy calls it without a null check, which relies on onCreate
     * having run first.
     */
    private VideoAdsHelper videoAdsHelper = null;

    //views
    RelativeLayout main_activity_wrapper;

    /**
     * The wrapper that OpenSettings shrinks and slides aside to reveal settingsMenu behind it, and
     * that CloseSettings puts back at scale 1 and X 0.
     */
    View uiWrap;


    /**
     * Read by dispatchTouchEvent: while false every touch on the window is dropped. The premium
     * dialog's WatchVideo sets it false and a handler restores it 1000 ms later, so taps in that
     * second reach nothing.
     */
    private boolean userInteractionEnabled =true;

    /**
     * Holds views whose text is read at runtime for header titles. When a lookup in it returns
     * null, the header falls back to string resources.
     */
    //lokalno skladisete informacija!
    public View runtimeLocaleFixer;

    /**
     * Built in onCreate before anything asks it. onResume forwards to it, and the loader's
     * Continue button asks it, through ActivateForceUpdateDialogIfNedded, whether an update is
     * forced before the loader may close.
     */
    public RemoteConfigHelper remoteConfigHelper;
    /**
     * Owns the interstitial ads: onStart, onResume, onPause, onStop and onDestroy forward to it;
     * it is called with the placement names in pozoviReklameNaOnSaveOrShare and the loader's
     * Continue handler; isInterstitialShown asks it whether a back press was taken.
     */
    public InterstitialHelper interstitialHelper;

    // take a picture screen
    public UserPermisionsHelper userPermisionsHelper;

    /**
     * The default shared preferences, read by the tutorial checks and the do-not-show-again
     * checkbox. onCreate assigns it first from this activity and again later from the application
     * context; both calls resolve to the same default preferences file, so the second assignment
     * changes nothing that is read here.
     */
    SharedPreferences sp;

    /**
     * Static and assigned only inside the runnable onCreate posts 1500 ms later, so it is null
     * until then. onDestroy wraps its call in a try for that reason, and GoToMoreApps ends
     * silently when both of its attempts throw on it.
     */
    private static MoreAppsHelper mAH;

    /**
     * Install flags for the share screen. ResetVariables recomputes them through isAppInstaled
     * every time SetMainShareOptions runs, so the initial values here matter only before the first
     * share screen is built; thumblerInstaled is always set false there.
     */
    boolean thumblerInstaled = true;
    boolean instagramInstaled = false;
    boolean facebookInstaled = false;
    boolean twitterInstaled = false;
    boolean wechatInstaled = false;
    boolean sinaweiboInstaled = false;
    boolean vkInstaled =false;
    boolean odnoKlassnikiInstaled = false;



    /**
     * Set by SetMainShareOptions when one of these apps takes main share slot 2 or 3, so
     * SetOtherShareOptionsIcons does not put the same app in the second row as well.
     * ResetVariables clears all four before each build.
     */
    boolean wechatUsedInMainShareOptions = false;
    boolean sinaweiboUsedInMainShareOptions = false;
    boolean vkUsedInMainShareOptions = false;
    boolean odnoKlassnikiUsedInMainShareOptions = false;



    /**
     * One of the GeoCountry share-screen constants. SetMainShareOptions fills it from
     * VratiKonstantuZaZemlju, and both the main slots and the second-row extras branch on it.
     */
    String countryforShareOptions = GeoCountry.COUNTRY_FOR_SHARE_SCREEN_DEFAULT;

    /**
     * Weak references to the fragments attached to this activity, in attach order, added by
     * onAttachFragment. Weak, so a replaced fragment can still be collected; getVisibleFragment
     * skips cleared entries. Entries are only ever added in this class.
     */
    List<WeakReference<Fragment>> fragList = new ArrayList<>();

    //headers
    RelativeLayout standard_header_wrap;
    RelativeLayout thumblerWrapper;


    // da odrede odredec share opcija i glavni share option
    public static String secondSharingOptionMain;
    /**
     * Static share-target tags for main slots 2 and 3, written by SetMainShareOptions and compared
     * by Option2ShareFinalImage and Option3ShareFinalImage. When SetMainShareOptions hides a slot
     * it writes nothing, so the field keeps whatever an earlier build left in it.
     */
    public static String thirdSharingOptionMain;

    /**
     * Package names of the apps in second-row slots 1 to 5. SetOtherShareOptionsIcons writes a
     * field only for a slot it makes visible, and the matching
     * ShareFinalImageSecondRowOptionsOption handler passes it to functions.ShareFromSecondRow.
     */
    public static String secondRowSharingOption1;
    public static String secondRowSharingOption2;
    public static String secondRowSharingOption3;
    public static String secondRowSharingOption4;
    public static String secondRowSharingOption5;

    //global elements
    // All the layers for the various screen blocks that make up the activity
    RelativeLayout headerwrap;
    /**
     * Tutorial overlays. Each Show...IfNeded method shows its overlay at most once, guarded by a
     * preferences flag, and the matching hide...IfVisible hides it; setAllTutorialElementsGone
     * hides the seven main overlays at startup.
     */
    RelativeLayout mainTutWrap,captionTutWrap,mainMenueFooter,patternsTutWrap,colorsTutWrap,fontsTutWrap;
    RelativeLayout blursTutWrap,cropTutWrap;
    RelativeLayout captionTutAdToFavorites;
    RelativeLayout captionTutBrowseFavorites;
    RelativeLayout captionTutCloseDialog;
    RelativeLayout captionTutTapToChoose;
    LinearLayout standardFooterWrap;
    RelativeLayout cropFooterWrap;
    RelativeLayout shareFooterWrap;
    /**
     * Generic wait overlay and its label: StartWaitScreen shows it at once, StopWaitScreen hides
     * it 500 ms later, and loaderWaitScreenactive follows both.
     */
    RelativeLayout waitScreen;
    /**
     * Separate overlay for a language change. StopWaitScreen never touches it; it is shown right
     * before LanguageClicked recreates the activity.
     */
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
    /**
     * The single caption edit text. BringEditTextInFront sizes and places it over the caption
     * preview with the caption's px font size, BringEditTextInBack shrinks it to 1 by 1 px, and
     * textWatcher follows every change to its text.
     */
    KeyBoardLimiter editTextHelperForCaptions;
    /**
     * Native ad managers for the first screen (above) and the share screen (below). onCreate loads
     * the share-screen one at once and the first-screen one 1500 ms later; onDestroy releases
     * whichever exists.
     */
    NBannerSBannerAdManager adsFirstScreenAbove;
    NBannerSBannerAdManager adsShareScreenBellow;

    /**
     * Its measured height, read once by InitialiseTakeAPictureElements after the first layout,
     * serves as the narrowed gallery header height when the header slides up.
     */
    RelativeLayout topAdWrapperFirstScreen;
    LinearLayout bottomAdWarpperShareScreen;

    //sub menues
    RelativeLayout captions_submenu_wrapper;
    RelativeLayout colors_submenu_wrapper;
    RelativeLayout fonts_submenu_wrapper;
    RelativeLayout backgrounds_submenu_wrapper;
    RelativeLayout patterns_submenu_wrapper;
    /**
     * Holds the page dots dot_0, dot_1 and so on that ActivateDotInPaginationWrap marks; it is
     * shown in the editor and share states.
     */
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
    /**
     * Each main-menu tab has three parts: an active line shown under the current tab, a not-active
     * layer whose listener opens that tab's screen, and a button that gets a listener only in the
     * editor state. SetUpHeaderAndFooterForFragment and startInAnimationForEditorScreen switch
     * between them.
     */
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
     * Gate for textWatcher. Code that sets the edit text itself closes it first and opens it
     * afterwards, so the watcher does not take its own setText for typing. It starts false and is
     * first opened by BringSoftKeyBoardUp, AutoResizeTextChanged, a cut or a paste.
     */
    boolean detectionOfTextChangedAllowed =false;

    /**
     * Set on the first tap of the first-screen Facebook button. onResume then clears it and reruns
     * SetupFirstScreenFbRateBtn 2000 ms later, which hides the tapped button. It goes into the
     * bundle and comes back from it.
     */
    boolean hideFBButtonOnResume = false;

    /**
     * True when the device runs API level 11 or above; recomputed in every onCreate.
     */
    public static boolean systemVersuionHigherThan10;

    /**
     * Reset to true in every onCreate. A saved bundle may then override it.
     * Static, so it is shared across activity instances and outlives this one. Start over resets
     * it to true together with the caption text, and a paste sets it to false.
     */
    public static boolean isCurrentTextDefaultText = true;


    //Instagram Dialog elements
    RelativeLayout instagramShareDialogRl;
    /**
     * Instagram caption dialog. ShowInstagramDialog refills the edit text every time it opens, and
     * its text is copied to the clipboard before the share starts.
     */
    EditText instagramShareDialogET;
    RelativeLayout instaDialogButton;

    //Default Text in use
    RelativeLayout defaultTextInUseDialogMessage;
    /**
     * Dialog asking about the default caption, with yes and no buttons and a do-not-show-again
     * checkbox; yes asks the editor fragment to proceed to the final share screen.
     */
    ImageView defaultTextInUseCheckBox;
    Button defaultTextInUseYesButton;
    Button defaultTextInUseNoButton;

    //Visual Elements
    ImageView priview_final_image;


    /**
     * Shows the processing text while a save runs and the saved text afterwards; the saved text
     * fades out only the first time.
     */
    TextView processing_saved_label;
    ProgressBar progress_bar_processing_image;


    /**
     * Created by GenerateArrayOfFonts on every onCreate. Being static, the newest activity's
     * instance replaces any earlier one.
     */
    public static FontsManager fontsManager;

    //Gallery screen Elements
    RelativeLayout gallery_header;
    /**
     * Layout params of the gallery header, captured after its first layout together with its
     * expanded height.
     */
    RelativeLayout.LayoutParams galleryHeaderparams;
    LinearLayout gallery_header_other_options;

    //Left Header
    RelativeLayout left_header_button;
    /**
     * The hamburger that opens the settings panel.
     */
    View left_hamburger;

    //Right Header
    RelativeLayout right_header_button;
    RelativeLayout threedots;


    //footer buttons
    RelativeLayout gallery_footer;

    //Share Screen Buttons
    RelativeLayout save_footer_share_screen_btn;
    /**
     * Only one of these two wrappers is visible at a time, chosen by
     * ShareScreenSetSaveMoreAppsBtn. Both sit under save_footer_share_screen_btn, whose click
     * SaveImageOrGoToMoreAppsFromFooter decides on finalImageSaved rather than on which wrapper
     * shows.
     */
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
    /**
     * Main share slots 2 and 3; SetMainShareOptions gives them a background and icon for the
     * chosen app, or hides them.
     */
    RelativeLayout shareOption3Wrapper;

    /**
     * Second-row share slots; SetOtherShareOptionsIcons hides all five and reveals only those it
     * fills, in order.
     */
    RelativeLayout option1;
    RelativeLayout option2;
    RelativeLayout option3;
    RelativeLayout option4;
    RelativeLayout option5;


    /**
     * Icons for the five second-row slots, set by SetOtherShareOptionsIcons from drawables named
     * after app packages.
     */
    ImageView otherShareOptionIcons1;
    ImageView otherShareOptionIcons2;
    ImageView otherShareOptionIcons3;
    ImageView otherShareOptionIcons4;
    ImageView otherShareOptionIcons5;

    ImageView shareOption2_iv,shareOption3_iv;


    /**
     * Makes the saved label fade just once: the first saved state runs a 3000 ms fade and sets
     * this, later saved states hide the label at once. It is kept in the bundle and can be set
     * from outside through setAlphaAnimShownOnce.
     */
    private boolean alphaAnimShownOnce = false;

    //main crop screen
    float odnos;

    // za share screen
    float mainImageAspectRatio;
    /**
     * Image geometry handed over by GenerateDataForShareScreen and passed unchanged to every
     * Save_Share_ImageAsyncTask this class builds. It is saved in the bundle as a parcelable, as
     * is textViewdata below.
     */
    MainImageMarginsPercentige mainImageMarginsInPercentige;

    /**
     * Caption layout data from GenerateDataForShareScreen; a save task receives it together with
     * the geometry.
     */
    UserTextViewData textViewdata;


    /**
     * Rebuilt on every OpenSettings and CloseSettings call, so each run starts from a fresh
     * animation set.
     */
    AnimationSet settingsAnimationSet;
    Animation settingsTranslateAnimation;
    Animation settingsScaleAnimation;

    /**
     * settingsMenu lies behind uiWrap and shows when uiWrap moves aside. settingsClickBlocker is
     * visible only while settings are open, so isSettingsOpened reads its visibility and tapping
     * it closes settings.
     */
    View settingsMenu;
    View settingsClickBlocker;

    /**
     * Cut, copy and paste buttons of the custom copy/paste bar; SetupCopyPasteOptionsLayout
     * enables or greys each out on every long press.
     */
    RelativeLayout cut_btn;
    TextView cut_btn_txt;


    RelativeLayout copy_btn;
    TextView copy_btn_txt;
    RelativeLayout paste_btn;
    TextView paste_btn_txt;

    // za animacije
    ScaleAnimation sAnimation;

    //zavrsava header and footer elements
    /**
     * Restored from the saved bundle when present, otherwise false.
     * Once true, later openings skip saving and show the saved state. In this code it is set back
     * to false only when a save fails.
     */
    private boolean finalImageSaved = false;

    /**
     * True from StartWaitScreen or StartWaitScreenChangeLanguage until StopWaitScreen's delayed
     * runnable ends it. Static, so it can be read without an instance; onCreate resets it to
     * false.
     */
    public static boolean loaderWaitScreenactive;

    //views
    RelativeLayout rlrateI;
    /**
     * Two-step rate prompt: rlrateI asks whether the user likes the app, and liking opens
     * rlrateII, whose yes button goes to the store.
     */
    RelativeLayout rlrateII;
    RelativeLayout rlrateILikeBtn;
    RelativeLayout rlrateIDislikeBtn;
    RelativeLayout rlrateIINoBtn;
    RelativeLayout rlrateIIYesBtn;
    RelativeLayout rlrateINezainteresovanBtn;

    // za detekciju tastature
    //comunication between views
    //Used to detect whether the keyboard is currently visible


    int previousValueOfVisibleScreen = 0;

    /**
     * One-shot flags read by the keyboard listener in onCreate. Each is cleared as soon as it
     * triggers.
     * Cleared by the captions and favorites submenu handlers before they lower the keyboard.
     */
    boolean shouldDetectKeyboardDown = false;

    /**
     * Armed by BringSoftKeyBoardUp 200 ms after its call and cleared by the keyboard listener
     * after one detected drop, so each raise reports the free height to the captions fragment
     * once.
     */
    public boolean shouldDetectKeyboardIsUp = false;

    //Keeps the current user text in sync with the caption edit text
    public TextWatcher textWatcher = new TextWatcher() {
        // Runs after every change to the caption edit text but acts only while
        // detectionOfTextChangedAllowed is true. Normal typing copies the whole field into
        // StringValues.currentUserText. If the copy/paste bar was open, the text is rebuilt from
        // what was typed since, and the bar closes. Either way the captions fragment gets the new
        // value and the text stops counting as default.
        @Override
        public void afterTextChanged(Editable editable) {
            if (detectionOfTextChangedAllowed) {
                String s = editTextHelperForCaptions.getText().toString();
                // With the bar open, an edit replaces the old text instead of extending it. The
                // gate closes first because the setText below fires this watcher again.
                if (getVisibilityOfCopyPasteOption()) {
                    //Only the newly typed part replaces the previous text
                    detectionOfTextChangedAllowed = false;
                    String newText;
                    // Characters past the old length become the whole new text: current "Hello"
                    // and a field now reading "Hello!" give "!". A field that is not longer than
                    // before, such as "Hell" after a backspace, empties the text and resets the
                    // size instead.
                    if (s != null && s.length() > 0 && StringValues.currentUserText.length() < s.length()) {
                        newText = s.substring(StringValues.currentUserText.length(), s.length());
                    } else {
                        // An empty text gets the largest size: maxUserTextSizeInSP turned into px
                        // by functions.SpToPx.
                        float maxUserTextSizeInSP = Constants.maxUserTextSizeInSP;
                        float textSizeInPx = functions.SpToPx(ApplicationClass.getAppContext(), maxUserTextSizeInSP);
                        // The value converted from SP is applied as pixels and not converted again.
                        editTextHelperForCaptions.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInPx);
                        newText = "";
                    }
                    // Writes the text back, puts the caret at its end, stores and pushes it,
                    // closes the bar and then reopens the gate.
                    editTextHelperForCaptions.setText(newText);
                    editTextHelperForCaptions.setSelection(newText.length());
                    StringValues.currentUserText = newText;
                    SetUserTextInCaptionsTextFragment(StringValues.currentUserText);
                    setVisibilityOfCopyPasteOption(false);
                    detectionOfTextChangedAllowed = true;
                } else {
                    StringValues.currentUserText = s;
                    SetUserTextInCaptionsTextFragment(StringValues.currentUserText);
                }
                // Any accepted edit marks the text as the user's own, so BringSoftKeyBoardUp no
                // longer blanks it.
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
    /**
     * Both heights are measured once after the first layout. Their difference is how far
     * AnimGalleryHeaderUpIfNeded slides the header: 400 and 150 px give 250 px.
     */
    int expandedGalleryHeaderHeight = 0;

    //Save image runnable
    Handler hnForTurningOffSavedToGalleryFinalImageLabel = null;
    Runnable runnableForTurningOffSavedToGalleryFinalImageLabel = null;


    public static ClickPlayer cp;

    /**
     * Height of the final image from GenerateDataForShareScreen; passed to save tasks and kept in
     * the bundle.
     */
    int finalImageHeight;

    /**
     * Must be set before a rewarded video is shown, because RewardUser unlocks whatever this holds
     * at that moment.
     */
    //holds reference for premium icon for unlock overlay
    CaptionCategoryModel premiumCategoryForUnlock;

    /**
     * False while AnimGalleryHeaderUpIfNeded's slide runs, so AnimGalleryHeaderDownIfNeded cannot
     * start before the up slide has fixed the real positions.
     */
    boolean AnimDownAllowed = true;
    /**
     * Loader overlay shown on fresh starts; its Continue button leads on to the entry
     * interstitial.
     */
    LoaderView interstitialLoaderView;


    /**
     * Closes the loader 500 ms after Continue.
     */
    private Handler loaderHandler =new Handler();

    /**
     * True while the language screen slides in or out; IsChooseLanguageScreenOpened then reports
     * it open without starting another slide.
     */
    boolean chooseLanguageScreenAnimInProgress =false;

    /**
     * Lets the loader's Continue handler act once per activity instance; nothing here sets it back
     * to false.
     */
    boolean continueBtnClicked = false;

    /**
     * Share-screen country from remote geolocation, set once in onCreate by
     * PodesiKonstantuZaZemlju; VratiKonstantuZaZemlju uses it only when the device language is
     * English.
     */
    String countryDetectedFromGeoLocation = GeoCountry.COUNTRY_FOR_SHARE_SCREEN_DEFAULT;

    /**
     * Shown when the second row ends up with no app at all.
     */
    RelativeLayout shareTextWrapper;

    /**
     * First-screen buttons; SetupFirstScreenFbRateBtn decides whether the Facebook and rate ones
     * show.
     */
    RelativeLayout firstScreenChooselanguage;
    TextView firstScreenChooselanguageLabel;
    RelativeLayout firstScreenFB;
    RelativeLayout firstScreenMoreApps;
    RelativeLayout firstScreenPrivacyPolicy;
    RelativeLayout firstScreenRate;
    RelativeLayout firstScreenShare;


    /**
     * Language picker. Its recycler lists listoFAvailableLanguages, and a tap stores the code and
     * recreates the activity.
     */
    View chooseLanguageScreen;
    RecyclerView chooseLanguageRecycler;
    ChooseLanguageAdapter chooseLanguageAdapter;

    /**
     * Filled in every onCreate with display name and code pairs, then handed to the adapter.
     */
    ArrayList<LanguageModel> listoFAvailableLanguages = new ArrayList<>();

    Animation translateAnimationChooseLanguage;

    /**
     * Settings open state: uiWrap shrinks to scaleFactor and moves right by translateFactor of the
     * screen width over animDurattion ms. With a 1080 px wide screen it ends at scale 0.9 and X
     * 864.
     */
    float scaleFactor =0.9f;
    float translateFactor = 0.8f;

    int animDurattion = 200;

    /**
     * Floating camera button, visible only in the gallery state.
     */
    FloatingActionButton takePictureFloatingBtn;

    AlphaAnimation alphaHeaderUp = null;
    Animation heightanimHeaderUp = null;

    AlphaAnimation alphaHeaderDown = null;
    Animation heightanimHeaderDown = null;

    /**
     * File the final image is saved to, resolved from StringValues.curentFileNameForSaveAndShare;
     * null when that lookup threw. The share handlers pass it on, and StopAsyncTask deletes it
     * when it stops a save still in flight.
     */
    File fileForsave =null;

    /**
     * The root_frame container; SetInitialParms and the gallery header slides move it together
     * with the header.
     */
    FrameLayout rootFrameLayoutForFragments;

    LinearLayout allShareOptionsWrapper;

    /**
     * Window whose visible display frame the keyboard listener reads.
     */
    Window mRootWindow;



    /**
     * Plays the app click sound through cp, which onCreate assigns. The listeners pair this with
     * DisableSystemSoundForClick, so a tap is heard once.
     */
    public static void PlayButtonClick(){
        cp.PlayButtonSound();
    }

    /**
     * Turns off the platform click sound on v; a null view is ignored.
     */
    public static void DisableSystemSoundForClick(View v){
        if (v != null) {
            v.setSoundEffectsEnabled(false);
        }
    }


    /**
     * Releases helpers before super. videoAdsHelper has no null check because onCreate always
     * assigns it; the ad managers and interstitial helper are checked, and mAH may still be null,
     * hence the try.
     */
    @Override
    protected void onDestroy() {

        parrentInstance=null;
        videoAdsHelper.onDestroy();
        if(adsFirstScreenAbove !=null){
            adsFirstScreenAbove.onDestroy();
        }
        if(adsShareScreenBellow !=null){
            adsShareScreenBellow.onDestroy();
        }
        if(interstitialHelper !=null){
            interstitialHelper.onDestroy();
        }
        try {
            mAH.onDestroy();
        }catch(Exception ex){}
        super.onDestroy();
    }


    // refreshes the gallery when external storage is mounted or removed
    //Receiver used for broadcast message for media scanner
    private final BroadcastReceiver receiverMediaStateChanged = new BroadcastReceiver() {
        // Registered in onResume for media mounted and removed actions with the file scheme,
        // unregistered in onPause. Any such event reloads the gallery folder at
        // HelperMethods.currentIndexOfFolderInList; failures are ignored.
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            try {
                HelperMethods.ChangeGalleryAdapterFolder(HelperMethods.currentIndexOfFolderInList);
            } catch (Exception e) {}
        }
    };
    /**
     * Rebuilt on every onResume before registration.
     */
    IntentFilter filterForreceiver;

    /**
     * Aspect ratio of the final image from GenerateDataForShareScreen; passed to save tasks and
     * kept in the bundle.
     */
    float aspectRatioOfImage;

    /**
     * False until the first BringDownFinalShareScreen call, which then hides the share screen at
     * once instead of sliding it.
     */
    boolean initialySetedToGone =false;

    /**
     * The save task in flight, or null. Both save paths start a task only when this is null, and
     * each callback nulls it before anything else.
     */
    Save_Share_ImageAsyncTask save_share_imageAsyncTask=null;


    /**
     * Writes the static holders and this instance's fields under Keys; onCreate reads each key
     * back only when it is present. Static holders are lost when the process dies, so the bundle
     * is what carries them across.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState)
    {

        // Saved first so the delayed Facebook-button refresh survives a recreate.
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
        // Images are stored as Uri parcelables rather than bitmap data.
        savedInstanceState.putParcelable(Keys.FINAL_IMAGE_BITMAP_PRIVIEW_URI, Bitmaps.priviewFinalShareScreenBitmapUri);
        savedInstanceState.putParcelable(Keys.CROP_IMAGE_BITMAP_URI, Bitmaps.cropBitmapUri);
        savedInstanceState.putParcelable(Keys.OUTPUT_CAMERA_BITMAP_URI,Bitmaps.outPutCameraBitmapUri);

        savedInstanceState.putFloat(Keys.FINAL_IMAGE_ASPECT_RATIO, aspectRatioOfImage);
        savedInstanceState.putFloat(Keys.FINAL_IMAGE_ODNOS,odnos);
        savedInstanceState.putInt(Keys.FINAL_IMAGE_HEIGHT,finalImageHeight);
        savedInstanceState.putFloat(Keys.MAIN_IMAGE_ASPECT_RATIO,mainImageAspectRatio);
        savedInstanceState.putParcelable(Keys.FINAL_IMAGE_MARGING_PERCENTIGE,mainImageMarginsInPercentige);
        savedInstanceState.putParcelable(Keys.FINAL_IMAGE_USER_TEXT_DATA,textViewdata);
        // Sub-screen modes and the dot count go in so each screen comes back in the mode it was
        // left in.
        savedInstanceState.putInt(Keys.DOWNLOADED_FONTS_LIST_CHANGED, IntegerValues.DownloadedFontListChanged);
        savedInstanceState.putInt(Keys.CAPTION_FRAG_ACTIVE_MODE, IntegerValues.activeCaptionsMode);
        savedInstanceState.putInt(Keys.FONT_FRAG_ACTIVE_MODE, IntegerValues.activeFontsMode);
        savedInstanceState.putInt(Keys.BACKGROUNDS_FRAG_ACTIVE_MODE, IntegerValues.activeBackgroundsMode);
        savedInstanceState.putInt(Keys.PATTERNS_FRAG_ACTIVE_MODE, IntegerValues.activePaternsMode);
        savedInstanceState.putInt(Keys.COLORS_FRAG_ACTIVE_MODE, IntegerValues.activeColorMode);
        savedInstanceState.putInt(Keys.NUMBER_OF_PREDEFINED_DOTS, IntegerValues.numberOfPredefinedDots);


        // call superclass to save any view hierarchy
        super.onSaveInstanceState(savedInstanceState);
    }


    /**
     * Order matters here. The language list and locale come before setContentView, so the layout
     * inflates in the chosen language. Statics are reset to defaults and then overwritten from the
     * bundle. The Initialize methods find the views that every later click, callback and lifecycle
     * method uses. The first fragment is added only on a fresh start, because the fragment manager
     * restores its own fragments after a recreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        // inicijalizacija liste jezika

        listoFAvailableLanguages.add(new LanguageModel("English", "en"));
        // Each entry pairs a display name with the code that LanguageClicked saves under
        // key_choosen_language and SetupCurrentLanguage turns into a Locale; the adapter receives
        // them in this order.
        listoFAvailableLanguages.add(new LanguageModel( "العربية", "ar"));
        listoFAvailableLanguages.add(new LanguageModel( "Čeština", "cs"));
        listoFAvailableLanguages.add(new LanguageModel( "Deutsch", "de"));
        listoFAvailableLanguages.add(new LanguageModel( "Español", "es"));
        listoFAvailableLanguages.add(new LanguageModel( "Français", "fr"));
        listoFAvailableLanguages.add(new LanguageModel( "Hrvatski", "hr"));
        listoFAvailableLanguages.add(new LanguageModel( "Magyar", "hu"));
        listoFAvailableLanguages.add(new LanguageModel( "Bahasa Indonesia", "in"));
        listoFAvailableLanguages.add(new LanguageModel("Italiano", "it"));
        listoFAvailableLanguages.add(new LanguageModel("日本語", "ja"));
        listoFAvailableLanguages.add(new LanguageModel("조선말", "ko"));
        listoFAvailableLanguages.add(new LanguageModel( "Bahasa Melayu", "ms"));
        listoFAvailableLanguages.add(new LanguageModel( "Nederlands", "nl"));
        listoFAvailableLanguages.add(new LanguageModel( "Norsk", "no"));
        listoFAvailableLanguages.add(new LanguageModel(  "Polski", "pl"));
        listoFAvailableLanguages.add(new LanguageModel( "Português", "pt"));
        listoFAvailableLanguages.add(new LanguageModel( "Română", "ro"));
        listoFAvailableLanguages.add(new LanguageModel( "Русский", "ru"));
        listoFAvailableLanguages.add(new LanguageModel( "Srpski", "sr"));
        listoFAvailableLanguages.add(new LanguageModel("Svenska", "sv"));
        listoFAvailableLanguages.add(new LanguageModel( "ภาษาไทย", "th"));
        listoFAvailableLanguages.add(new LanguageModel(  "Türkçe", "tr"));
        listoFAvailableLanguages.add(new LanguageModel( "Tiếng Việt Nam", "vi"));
        listoFAvailableLanguages.add(new LanguageModel( "汉语", "zh"));

        // kreiranje adaptera
        chooseLanguageAdapter = new ChooseLanguageAdapter(listoFAvailableLanguages);
        // kreiranje interfejsa
        ChooseLanguageAdapter.adapterElementClicks myAdapterInterface = new ChooseLanguageAdapter.adapterElementClicks()
        {
            // Shows the language wait overlay, then after 500 ms saves the picked code and calls
            // SetupCurrentLanguage(true), which applies it and recreates the activity. The delay
            // gives the overlay a chance to appear before the recreate.
            public void LanguageClicked(String languageShortName)
            {
                StartWaitScreenChangeLanguage("");

                Handler handler = new Handler();
                Runnable runnable = new Runnable()
                {
                    public void run()
                    {
                        PreferenceManager
                                .getDefaultSharedPreferences(MainActivity.this)
                                .edit()
                                .putString("key_choosen_language", languageShortName)
                                .apply();

                        // true: also empties the caption and recreates the activity.
                        MainActivity.this.SetupCurrentLanguage(true);

                    }
                };
                handler.postDelayed(runnable, 500);
            }
        };

        // setovanje interfejsa
        chooseLanguageAdapter.setAdapterElementClicks(myAdapterInterface);

        // dodavanje staticne reference ka glavnoj aktivnosti
        parrentInstance = this;
        // Created here, before onResume and the loader's Continue handler can ask it anything.
        remoteConfigHelper = new RemoteConfigHelper(this);

        // text_max_size is read as a raw float and kept in Constants.maxUserTextSizeInSP; callers
        // turn it from SP into px with functions.SpToPx before applying it.
        TypedValue outValue = new TypedValue();
        getResources().getValue(R.dimen.text_max_size, outValue, true);
        Constants.maxUserTextSizeInSP = outValue.getFloat();
        Log.i("test_za_velicinu", "max velicina teksta je " + Constants.maxUserTextSizeInSP);

        // Built on the application context.
        cp = new ClickPlayer(getApplicationContext());
        // inicijalizacija animacije
        sAnimation = new ScaleAnimation(0.33f, 1, 0.33f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // detektovanje da li je verzija sistema novija od 10 / Honecombe
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            systemVersuionHigherThan10 = true;
        else
            systemVersuionHigherThan10 = false;

        // false applies the saved language without recreating. It runs before setContentView so
        // the views inflate with that locale.
        this.SetupCurrentLanguage(false);
        setContentView(R.layout.activity_main);

        // Found before any header text is set, since SetUpHeaderAndFooterForFragment and the
        // transition animations read texts from it.
        runtimeLocaleFixer = findViewById(R.id.locale_fixer_patch);

        // dodavanje u statickih polja vrednost tekst default vrednosti

        StringValues.defaultValueForUserText = ApplicationClass.getAppContext().getResources().getString(R.string.tap_here_to_add_caption);
        // ovim se resava problem sa stavljanjem locale
        String textFromRuntimeLocaleFixer = Utils.GetLocalizedTextFromTextView(runtimeLocaleFixer, R.id.tap_here_to_add_caption_fix_txt);
        // When the fixer view yields a text, it replaces the resource value as the default
        // caption.
        if (textFromRuntimeLocaleFixer != null)
        {
            Log.i("test_locale", "runtimeLocaleFixer!=null");

            StringValues.defaultValueForUserText = textFromRuntimeLocaleFixer;
        }

        // The caption starts as the default text; the bundle block further down may replace it.
        StringValues.currentUserText = StringValues.defaultValueForUserText;
        functions.LogToConsole("number 5 Current user text is: " + StringValues.currentUserText );


        // TAKE A PICTURE SCREEN
        userPermisionsHelper = new UserPermisionsHelper(this);

        // CHOOSE LANGUAGE SCREEN

        chooseLanguageScreen = findViewById(R.id.choose_languageScreen);
        // Kept INVISIBLE rather than GONE; OpenChooseLanguageScreen makes it visible when its
        // slide starts.
        chooseLanguageScreen.setVisibility(View.INVISIBLE);

        // chooseLanguageRecycler
        chooseLanguageRecycler = (RecyclerView) findViewById(R.id.choose_language_recycler);
        // statement da sve chooseLanguageRecycler,Childs ne menjaju velicinu
        chooseLanguageRecycler.setHasFixedSize(true);
        // layout manager za metod prikaza i smestanja childova u RecyclerViewu
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ApplicationClass.getAppContext());
        // A plain vertical list with the default item animator.
        chooseLanguageRecycler.setLayoutManager(mLayoutManager);
        chooseLanguageRecycler.setItemAnimator(new DefaultItemAnimator());
        // postavljanje adaptera
        chooseLanguageRecycler.setAdapter(chooseLanguageAdapter);

        // back button u headeru
        View backButtonView = findViewById(R.id.left_button_header_choose_lang);
        // The language screen's back arrow slides it out.
        backButtonView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                CloseChooseLanguageScreen();


            }
        });

        takePictureFloatingBtn = (FloatingActionButton) findViewById(R.id.takePictureFloatingBtn);

        DisableSystemSoundForClick(takePictureFloatingBtn);

        // Opens the camera flow; pickFromCamera handles a missing camera and the storage
        // permission itself.
        takePictureFloatingBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                MainActivity.PlayButtonClick();

                pickFromCamera();


            }
        });

        left_hamburger = findViewById(R.id.left_hamburger);
        uiWrap = findViewById(R.id.ui_wrap);

        DisableSystemSoundForClick(left_hamburger);
        // The hamburger opens the settings panel.
        left_hamburger.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                MainActivity.PlayButtonClick();
                OpenSettings();
            }
        });
        horizontalCropOtionsScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);

        settingsClickBlocker = findViewById(R.id.settings_click_blocker);

        DisableSystemSoundForClick(settingsClickBlocker);


        // Tapping the blocker, or the settings back button below, closes settings.
        settingsClickBlocker.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                MainActivity.PlayButtonClick();
                CloseSettings();
            }
        });
        // postavljanje liseners
        View backBtn = findViewById(R.id.settings_back_click);

        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                CloseSettings();
            }
        });

        // Settings start hidden; OpenSettings shows both views.
        settingsClickBlocker.setVisibility(View.INVISIBLE);
        settingsMenu = findViewById(R.id.settings_menu);
        settingsMenu.setVisibility(View.INVISIBLE);

        // inicijalizacija root frejmlayouta

        rootFrameLayoutForFragments = (FrameLayout) findViewById(R.id.root_frame);

        // Reassigned later in onCreate from the application context; both calls return the same
        // default preferences file.
        sp = PreferenceManager.getDefaultSharedPreferences(this);

        // INICIJALIZACIJA INTERSTICIALE ZA AKTIVNOST
        interstitialHelper = new InterstitialHelper(this);
        // VIDEO ADS

        videoAdsHelper = new VideoAdsHelper(this, false);
        // postavljanje interfejsa
        videoAdsHelper.setVideoHelperInterface(new VideoAdsHelper.VideoHelperInterface()
        {
            // The video callbacks other than RewardUser are empty.
            public void VideoNoFill()
            {

            }

            public void VideoShown()
            {

            }


            public void VideoClosed()
            {

            }

            // Fires when a rewarded video pays out. The unlock is posted to the UI thread because
            // it refreshes an adapter and adds a dialog; runOnUiThread runs it at once when
            // already on that thread.
            public void RewardUser()
            {
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        UnlockPremiumCategory(premiumCategoryForUnlock);
                    }
                });
            }

        });
        // UCITAVANJE METODA ZA NOTIFICATIONS

        this.SqueduleNotification24h();
        // Each scheduler runs once for the life of the preferences, guarded by its own flag.
        this.SqueduleNotification7d();

        // INICIJALIZACIJA ELEMENATA ZA SHARE SCREEN
        this.initializeShareScreen();


        // Sets up the font-site links inside the how-to-install screen.
        initializeLinksForHowToInstallFonts();

        // podesavanje konstanti prema zemlji korisnika
        PodesiKonstantuZaZemlju(RemoteConfigHelper.ReturnGeoCountry());

        // INICIJALIZACIJA SHARED PREFERENCES


        sp = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());

        // inicijalizacija viewova za prikazivanje dijaloga
        InitializeDialogMessagesViews();

        // inicijalizacija statickog booleana kojim se da do znanja da je aktivan wait loader screen
        loaderWaitScreenactive = false;

        // ovim se pokupi language code za trenutni jezik koji koristi korisnik
        StringValues.currentUserLanguageCode = Locale.getDefault().getLanguage();

        // dobijanje trenutnih dimenzija ekrana
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Screen size captured once per onCreate. The keyboard threshold, blur preview width,
        // settings slide and language slide all read these values.
        IntegerValues.mainScreenWidth = metrics.widthPixels;
        IntegerValues.mainScreenHeight = metrics.heightPixels;
        // popunjavanje array lista sa reference na predefienisane slike za UserCustomisation
        GenerateArraysForUserCustomisation();

        // Default states for the predefined pages are set only on a fresh start, not after a
        // recreate.
        if (savedInstanceState == null)
        {
            EntryData.SetDefaultStatesForPredefinedViewPagerPages();

        }
        // Reset on every onCreate; the bundle block below restores saved values where present.
        isCurrentTextDefaultText = true;
        hideFBButtonOnResume = false;

        // The crop option default is replaced by the last choice stored in preferences, which the
        // bundle can replace again.
        IntegerValues.currentUserCropOptionIndex = IntegerValues.defaultCropOptionIndex;


        // UZIMANJE POSLEDNJE IZABRANE OPCIJE ZA KROP IZ SHARED PREFERENCES
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        IntegerValues.currentUserCropOptionIndex = sharedPrefs.getInt("SHARED_PREFS_LAST_CHOOSEN_CROP_OPTION", IntegerValues.defaultCropOptionIndex);


        // Orientation starts at its default. The next line names the save file from the current
        // time as yyyyMMdd_HHmmss plus .JPEG, so each onCreate gets a new name; the bundle
        // restores the old one, so a recreate keeps writing the same file.
        IntegerValues.currentUserPhotoOrientation = IntegerValues.defaultPhotoOrientation;

        // inicijalizacija vrednosti za ime fajla u static
        StringValues.curentFileNameForSaveAndShare = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".JPEG";

        // The fonts-list flag and the five sub-screen modes start at defaults; the view pager
        // index comes from preferences, not from the bundle.
        IntegerValues.DownloadedFontListChanged = IntegerValues.defaultUpdateDownloadedList;


        IntegerValues.activeCaptionsMode = IntegerValues.Captions_CaptionsModeActive;
        IntegerValues.activeFontsMode = IntegerValues.Fonts_SystemFontsActive;
        IntegerValues.activeBackgroundsMode = IntegerValues.Backgrounds_background_Active;
        IntegerValues.activePaternsMode = IntegerValues.Paterns_paterns_Active;
        IntegerValues.activeColorMode = IntegerValues.Colors_color_Active;
        // Inicijalizacija trenutnog indexa na koji upucuje view pager u select captions screenu
        IntegerValues.currentViewPagerIndex = sharedPrefs.getInt(Keys.CURRENT_VIEW_PAGER_INDEX, IntegerValues.defaultViewPagerIndex);

        // vracanje sacuvanog stanja
        if (savedInstanceState != null)
        {
            // Each value is read only when its key exists, so a missing key leaves the default set
            // above in place.
            if (savedInstanceState.containsKey(Keys.MAIN_ACTIVITY_USER_TEXT_VALUE_ARG_KEY))
                StringValues.currentUserText = savedInstanceState.getString(Keys.MAIN_ACTIVITY_USER_TEXT_VALUE_ARG_KEY);

            // Restored after the reset above, so a pending Facebook-button refresh survives.
            if (savedInstanceState.containsKey(Keys.MAIN_ACTIVITY_HIDE_FB_LIKE_BTN_AFTER_DELAY))
                hideFBButtonOnResume = savedInstanceState.getBoolean(Keys.MAIN_ACTIVITY_HIDE_FB_LIKE_BTN_AFTER_DELAY);

            functions.LogToConsole("number 6 Current user text is: " + StringValues.currentUserText );

            if (savedInstanceState.containsKey(Keys.MAIN_ACTIVITY_DEFAULT_USER_TEXTFLAG_KEY))
                isCurrentTextDefaultText = savedInstanceState.getBoolean(Keys.MAIN_ACTIVITY_DEFAULT_USER_TEXTFLAG_KEY);

            // A restored true makes the share screen show the saved state and the footer show more
            // apps.
            if (savedInstanceState.containsKey(Keys.FINAL_IMAGE_SAVED_BUNDLE_KEY))
                finalImageSaved = savedInstanceState.getBoolean(Keys.FINAL_IMAGE_SAVED_BUNDLE_KEY);
            if (savedInstanceState.containsKey(Keys.ALPHA_ANIM_SHOWN_ONCE_KEY))
                alphaAnimShownOnce = savedInstanceState.getBoolean(Keys.ALPHA_ANIM_SHOWN_ONCE_KEY);

            if (savedInstanceState.containsKey(Keys.MAIN_ACTIVITY_USER_CROP_OPTION))
                IntegerValues.currentUserCropOptionIndex = savedInstanceState.getInt(Keys.MAIN_ACTIVITY_USER_CROP_OPTION);

            if (savedInstanceState.containsKey(Keys.MAIN_ACTIVITY_USER_PHOTO_ORIENTATION))
                IntegerValues.currentUserPhotoOrientation = savedInstanceState.getInt(Keys.MAIN_ACTIVITY_USER_PHOTO_ORIENTATION);

            if (savedInstanceState.containsKey(Keys.FINAL_IMAGE_FOR_SHARE_SAVE_NAME))
                StringValues.curentFileNameForSaveAndShare = savedInstanceState.getString(Keys.FINAL_IMAGE_FOR_SHARE_SAVE_NAME);

            // share screen
            if (savedInstanceState.containsKey(Keys.FINAL_IMAGE_ASPECT_RATIO))
                aspectRatioOfImage = savedInstanceState.getFloat(Keys.FINAL_IMAGE_ASPECT_RATIO);

            if (savedInstanceState.containsKey(Keys.FINAL_IMAGE_ODNOS))
                odnos = savedInstanceState.getFloat(Keys.FINAL_IMAGE_ODNOS);


            if (savedInstanceState.containsKey(Keys.FINAL_IMAGE_HEIGHT))
                finalImageHeight = savedInstanceState.getInt(Keys.FINAL_IMAGE_HEIGHT);

            // Parcelables are cast back to their concrete types.
            if (savedInstanceState.containsKey(Keys.FINAL_IMAGE_MARGING_PERCENTIGE))
                mainImageMarginsInPercentige = (MainImageMarginsPercentige) savedInstanceState.getParcelable(Keys.FINAL_IMAGE_MARGING_PERCENTIGE);


            /// GALLERY
            if (savedInstanceState.containsKey(Keys.MAIN_IMAGE_ASPECT_RATIO))
                mainImageAspectRatio = savedInstanceState.getFloat(Keys.MAIN_IMAGE_ASPECT_RATIO);

            if (savedInstanceState.containsKey(Keys.FINAL_IMAGE_USER_TEXT_DATA))
                textViewdata = (UserTextViewData) savedInstanceState.getParcelable(Keys.FINAL_IMAGE_USER_TEXT_DATA);


            // The URIs go back into the static holder, which then points at the same images as
            // before the recreate.
            if (savedInstanceState.containsKey(Keys.FINAL_IMAGE_BITMAP_URI))
                Bitmaps.mainBitmapUri = (Uri) savedInstanceState.getParcelable(Keys.FINAL_IMAGE_BITMAP_URI);


            if (savedInstanceState.containsKey(Keys.FINAL_IMAGE_BITMAP_PRIVIEW_URI))
                Bitmaps.priviewFinalShareScreenBitmapUri = (Uri) savedInstanceState.getParcelable(Keys.FINAL_IMAGE_BITMAP_PRIVIEW_URI);

            if (savedInstanceState.containsKey(Keys.CROP_IMAGE_BITMAP_URI))
                Bitmaps.cropBitmapUri = (Uri) savedInstanceState.getParcelable(Keys.CROP_IMAGE_BITMAP_URI);

            if (savedInstanceState.containsKey(Keys.OUTPUT_CAMERA_BITMAP_URI))
                Bitmaps.outPutCameraBitmapUri = (Uri) savedInstanceState.getParcelable(Keys.OUTPUT_CAMERA_BITMAP_URI);

            if (savedInstanceState.containsKey(Keys.DOWNLOADED_FONTS_LIST_CHANGED))
                IntegerValues.DownloadedFontListChanged = savedInstanceState.getInt(Keys.DOWNLOADED_FONTS_LIST_CHANGED);

            if (savedInstanceState.containsKey(Keys.CAPTION_FRAG_ACTIVE_MODE))
                IntegerValues.activeCaptionsMode = savedInstanceState.getInt(Keys.CAPTION_FRAG_ACTIVE_MODE);

            if (savedInstanceState.containsKey(Keys.FONT_FRAG_ACTIVE_MODE))
                IntegerValues.activeFontsMode = savedInstanceState.getInt(Keys.FONT_FRAG_ACTIVE_MODE);

            if (savedInstanceState.containsKey(Keys.BACKGROUNDS_FRAG_ACTIVE_MODE))
                IntegerValues.activeBackgroundsMode = savedInstanceState.getInt(Keys.BACKGROUNDS_FRAG_ACTIVE_MODE);

            if (savedInstanceState.containsKey(Keys.PATTERNS_FRAG_ACTIVE_MODE))
                IntegerValues.activePaternsMode = savedInstanceState.getInt(Keys.PATTERNS_FRAG_ACTIVE_MODE);
            if (savedInstanceState.containsKey(Keys.COLORS_FRAG_ACTIVE_MODE))
                IntegerValues.activeColorMode = savedInstanceState.getInt(Keys.COLORS_FRAG_ACTIVE_MODE);

            // The dot count is restored before the header setup can mark a dot.
            if (savedInstanceState.containsKey(Keys.NUMBER_OF_PREDEFINED_DOTS))
                IntegerValues.numberOfPredefinedDots = savedInstanceState.getInt(Keys.NUMBER_OF_PREDEFINED_DOTS);

        }

        // tutorial
        InitializeTutorialElements();
        // INICIJALIZACIJA SVIH ELEMENATA NA HEADERU I FOOTERU
        InitializeHeaderAndFooterElements();
        // podesavanje vrednosti wait screena
        InitializeWaitScreenView();
        // Looks up main_activity_wrapper, which onActivityResult and loadAsync make visible again.
        InitializeCameraElements();

        // Puts the restored or default caption into the edit text. The gate is still closed from
        // InitializeHeaderAndFooterElements, so the watcher ignores it.
        this.SetEditTextHelperValue(StringValues.currentUserText);

        // potrebno ucitavanje prvog defoltnog fragmenta
        if (savedInstanceState == null)
            ChangeFragment(Tags.GALLERY_FRAGMENT_TAG);
        // detekcija spustanja i podizanja tastature
        // pronalazenje roota/ulaz
        mRootWindow = getWindow();
        // Detects the keyboard from jumps of the visible frame's bottom, with 30% of the screen
        // height as threshold. A rise, armed by shouldDetectKeyboardDown, means the keyboard
        // closed: the captions fragment goes to text edit mode and the editor follows 100 ms
        // later. A drop, armed by shouldDetectKeyboardIsUp, means it opened.
        mRootWindow.getDecorView().findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mRootWindow.getDecorView().getWindowVisibleDisplayFrame(r);
                int heightDiff = r.bottom - previousValueOfVisibleScreen;
                // Example: screen height 1920 gives a threshold of 576 px; a bottom going from
                // 1000 to 1920 rises by 920, so the keyboard counts as closed.
                if (heightDiff > IntegerValues.mainScreenHeight * 0.3 && shouldDetectKeyboardDown)
                {
                    shouldDetectKeyboardDown = false;
                    // The flag is cleared first, so one close triggers the switch once.
                    Captions_Text_Fragment captionsTextFragment = (Captions_Text_Fragment) returnFragmentByTag(Tags.CAPTIONS_TEXT_FRAGMENT_TAG);
                    if (captionsTextFragment != null)
                    {
                        captionsTextFragment.SetActiveModeConfiguration(IntegerValues.Captions_TextEditModeActive);
                    }

                    Handler handler = new Handler();
                    Runnable r2 = new Runnable() {
                        public void run() {
                            ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);
                        }
                    };
                    // The editor replaces the captions screen 100 ms later, after the mode change
                    // above.
                    handler.postDelayed(r2, 100);

                    functions.LogToConsole("Tastatura spustena " + Integer.toString(r.bottom));
                } else // ako upalimo tastaturu
                {
                    if (shouldDetectKeyboardIsUp) {
                        double razlikaUvisini = previousValueOfVisibleScreen - r.bottom;

                        // Example: the bottom falling from 1920 to 1000 is a drop of 920, more
                        // than 576, so the keyboard counts as open.
                        if (razlikaUvisini > IntegerValues.mainScreenHeight * 0.3) {
                            functions.LogToConsole("Treba da dtektuje da je tastatura podignuta");

                            Captions_Text_Fragment captionsTextFragment = (Captions_Text_Fragment) getSupportFragmentManager().findFragmentByTag(Tags.CAPTIONS_TEXT_FRAGMENT_TAG);
                            // The fragment gets the room left above the keyboard: visible bottom
                            // minus the header and captions submenu heights, such as 1000 - 150 -
                            // 120 = 730 px.
                            if (captionsTextFragment != null) {
                                // potrebno prosledjivanje trenutne vrednosti vidljivog prostora osnostno r.bottom i trenutnog ekrana heihgt
                                captionsTextFragment.SoftwareKeyboardBroughtUp(r.bottom - headerwrap.getHeight() - captions_submenu_wrapper.getHeight());
                            }

                            shouldDetectKeyboardIsUp = false;
                        }

                    }
                }
                // Updated on every pass, so each check compares with the layout just before.
                previousValueOfVisibleScreen = r.bottom;
            }
        });

        // ucitavanje i inicijalno prikazivanje ads

        adsFirstScreenAbove = new NBannerSBannerAdManager(this, topAdWrapperFirstScreen, NativeAdsModel.NativeAdSreenType.FIXED_ABOVE_AD, true);
        // Both ad interfaces are empty; the managers run without callbacks here.
        adsFirstScreenAbove.setnBannerSBannerInterface(new NBannerSBannerAdManager.NBannerSBannerInterface() {
            @Override
            public void OnNativeOpened() {
            }

            @Override
            public void nativeAdStateChanged() {
            }

        });

        adsShareScreenBellow = new NBannerSBannerAdManager(this, bottomAdWarpperShareScreen, NativeAdsModel.NativeAdSreenType.FIXED_BOTTOM_AD, true);
        adsShareScreenBellow.setnBannerSBannerInterface(new NBannerSBannerAdManager.NBannerSBannerInterface() {
            @Override
            public void OnNativeOpened() {
            }

            @Override
            public void nativeAdStateChanged() {
            }

        });

        // Share-screen ads load at once; first-screen ads and the more-apps helper wait 1500 ms.
        adsShareScreenBellow.InitialyLoadAds();

        // inicijalizacija moreapps helpera

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adsFirstScreenAbove != null)
                    adsFirstScreenAbove.InitialyLoadAds();
                // mAH exists only from this point on.
                mAH = new MoreAppsHelper(getApplicationContext());

                mAH.ProveriTerminZaMoreAppsPoPotrebi();

            }
        }, 1500);
        // Rate dialogs start hidden; OpenRateDialogIfNedeed below may show the first one.
        InitializeRateElements();

        // inicijalizacija wait screena za interstitialHelper
        InitializeInterstitialLoaderScreen();

        // Only a fresh start shows the loader and counts an entry for the rate prompt; a recreate
        // hides the loader.
        if (savedInstanceState == null) {
            ActivateInterstitialLoaderScreen(true);
            OpenRateDialogIfNedeed();
        } else
            ActivateInterstitialLoaderScreen(false);

        // postavljanje slusaca

        ViewTreeObserver vto = gallery_header.getViewTreeObserver();
        // One-shot: it removes itself on the first layout, then records the expanded gallery
        // header height. The removal method name differs below and from API 16.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    gallery_header.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    gallery_header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                InitialiseGalleryHeaderElements();

            }
        });
        ViewTreeObserver vto2 = topAdWrapperFirstScreen.getViewTreeObserver();
        // Same one-shot pattern for the top ad wrapper, whose height becomes the narrowed header
        // height.
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    topAdWrapperFirstScreen.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    topAdWrapperFirstScreen.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                InitialiseTakeAPictureElements();

            }
        });

    }

    //functions
    public void InitialiseGalleryHeaderElements(){
        // Runs once after the first layout, so getHeight gives the laid-out height rather than 0.
        galleryHeaderparams = (RelativeLayout.LayoutParams) gallery_header.getLayoutParams();
        expandedGalleryHeaderHeight = gallery_header.getHeight();
        functions.LogToConsole("expanded gallery header height is: "+expandedGalleryHeaderHeight);
    }
    public void InitialiseTakeAPictureElements(){
        // The top ad wrapper's height, used as the narrowed gallery header height.
        narrowedGalleryHeaderHeight = topAdWrapperFirstScreen.getHeight();
        functions.LogToConsole("narrowedGalleryHeaderHeight gallery header takePicture btn height is: "+narrowedGalleryHeaderHeight);
    }

    /**
     * Requests an interstitial under the placement save_image; called 200 ms after a share tap and
     * after each footer save.
     */
    private void pozoviReklameNaOnSaveOrShare() {
        interstitialHelper.CallInterstitial(this, "save_image");
    }

    /**
     * Rebuilds the EntryData arrays and a new FontsManager on every onCreate.
     */
    private void GenerateArraysForUserCustomisation(){
        GenerateArrayOfPredefinedCaptions();
        GenerateArrayOfPredefinedColors();
        GenerateArrayOfFonts();
        GenerateArrayOfPatterns();
        GenerteArrayOfBackgrounds();
    }
    private void GenerteArrayOfBackgrounds(){
        //generate Array of predefined backgrouns
        EntryData.GenerateArrayOfPredefinedBackgrounds();
    }
    private void GenerateArrayOfPatterns(){
        EntryData.GenerateArrayOfPredefinedPatterns();
    }
    private void GenerateArrayOfFonts(){
        fontsManager = new FontsManager();
    }
    private void GenerateArrayOfPredefinedColors(){
        EntryData.GenerateArrayOfPredefinedColors();
    }
    private void GenerateArrayOfPredefinedCaptions(){
        EntryData.GenerateArrayOfPredefinedCaptions();
    }
    // -------- GALERY FUNCTIONS---------
    public void ChoosePictureFromGallery(){
        // Without storage permission it only asks and returns; nothing here reopens the chooser
        // after the answer, while onRequestPermissionsResult refreshes the gallery.
        if(!userPermisionsHelper.CheckIfUserPermmisionGranted(UserPermisionsHelper.STORAGE_PERMISSION_REQUEST_CODE)){
            userPermisionsHelper.RequestUserPermission(UserPermisionsHelper.STORAGE_PERMISSION_REQUEST_CODE);
            return;
        }
        final Intent intent = new Intent();
        // Any image type, fetched through a chooser.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The wait screen is made visible first. The chooser then opens 300 ms later, giving it
        // time to appear. Its result comes back under ACTION_REQUEST_PICTURE_FROM_GALLERY.
        StartWaitScreen(getString(R.string.processing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivityForResult(Intent.createChooser(intent,getString(R.string.select_picture)), RequestCodes.ACTION_REQUEST_PICTURE_FROM_GALLERY);
            }
        }, 300);
    }

    /**
     * Ignores the codes and results: whatever the answer, the folder position flag is reset and
     * the gallery refreshed, which also updates the permission notice.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults){
        HelperMethods.initialPositionForFolderSet = false;
        RefreshPermissionNotifVisibility();
    }
    /**
     * Two separate try blocks, so a missing gallery fragment does not stop the folder reload.
     */
    void RefreshPermissionNotifVisibility(){
        //Refresk gallery
        try {
            if(getSupportFragmentManager().findFragmentByTag(Tags.GALLERY_FRAGMENT_TAG) != null){
                ((Gallery_Fragment) getSupportFragmentManager().findFragmentByTag(Tags.GALLERY_FRAGMENT_TAG)).RefreshPermissionNotifVisibility();
            }
        }catch (Exception e){}
        try {
            HelperMethods.ChangeGalleryAdapterFolder(HelperMethods.currentIndexOfFolderInList);
        }catch (Exception e){}
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The storage permission's request code, used in ChoosePictureFromGallery, is the only one
        // that resets the gallery's initial folder position.
        if(requestCode == UserPermisionsHelper.STORAGE_PERMISSION_REQUEST_CODE){
            HelperMethods.initialPositionForFolderSet = false;
        }
        // Every result, camera, gallery or other, refreshes the gallery before being handled.
        RefreshPermissionNotifVisibility();
        switch ( requestCode ) {
            // The camera wrote into Bitmaps.outPutCameraBitmapUri, set before it started. If it
            // was cancelled or that URI is gone, the wait screen hides and the UI shows again.
            case RequestCodes.ACTION_REQUEST_CAMERA:
                //result from camera
                if(resultCode == RESULT_OK && Bitmaps.outPutCameraBitmapUri != null){
                    loadAsync(Bitmaps.outPutCameraBitmapUri);
                }else{
                    StopWaitScreen();
                    main_activity_wrapper.setVisibility(View.VISIBLE);
                }

            break;
            case RequestCodes.ACTION_REQUEST_PICTURE_FROM_GALLERY:
                //result from external gallery
                if(resultCode == RESULT_OK){
                    // A gallery result without a URI is reported with the same toast as a cancel.
                    Uri yourData = data.getData();
                    if(yourData != null) loadAsync(yourData);
                    else{
                        StopWaitScreen();
                        main_activity_wrapper.setVisibility(View.VISIBLE);
                        Toast.makeText(ApplicationClass.getAppContext(), getString(R.string.problem_getting_image), Toast.LENGTH_SHORT).show();
                    }

                }
                else {
                    StopWaitScreen();
                    main_activity_wrapper.setVisibility(View.VISIBLE);
                    Toast.makeText(ApplicationClass.getAppContext(), getString(R.string.problem_getting_image), Toast.LENGTH_SHORT).show();
                }

            break;
            // Any other request code, the storage permission's included, only dismisses the wait
            // screen and shows the main wrapper.
            default:
                StopWaitScreen();
                main_activity_wrapper.setVisibility(View.VISIBLE);
            break;
        }
    }

    /**
     * Decodes the picked image with LoadImageAsyncFromUri. Success stores the URI as
     * Bitmaps.mainBitmapUri and, 1000 ms later, shows the UI and opens the crop screen; unlike the
     * error path it does not call StopWaitScreen here. An error hides the wait screen, shows the
     * UI and toasts.
     */
    public void loadAsync(Uri newUri) {
        Log.i("testing_rotation","executing task");
        LoadImageAsyncFromUri loadTask = new LoadImageAsyncFromUri();

        loadTask.setLoadImageAsyncFromUriInterface(
            new LoadImageAsyncFromUri.LoadImageAsyncFromUriInterface() {
                @Override
                public void SuccessfullyLoadedImage(Uri imageUri) {
                    Bitmaps.mainBitmapUri = imageUri;
                    new Handler().postDelayed(new Runnable() {
                        @Override public void run() {
                            main_activity_wrapper.setVisibility(View.VISIBLE);
                            ChangeFragment(Tags.CROP_FRAGMENT_TAG);
                        }
                    }, 1000);


                }
                @Override
                public void ErrorLoadingImage() {
                    StopWaitScreen();
                    main_activity_wrapper.setVisibility(View.VISIBLE);
                    Toast.makeText(ApplicationClass.getAppContext(),getString(R.string.problem_getting_image), Toast.LENGTH_SHORT).show();
                }
            }
        );
        // execute runs on AsyncTask's default serial executor.
        loadTask.execute(newUri);
    }


    // -------- CHANGE FRAGMENT --------------
    public void ChangeFragment(String fragmentTag){
        // Replaces whatever root_frame holds with a new fragment under the given tag.
        // commitAllowingStateLoss lets this run after onSaveInstanceState, for example from
        // delayed runnables, at the cost of the change being lost if state is restored. A move
        // from the editor to a sub-screen uses the up/down transition; other moves have none. A
        // tag not listed, the share tag included, does nothing.
        boolean previousFragmentIsEditor = false;
        Fragment currentVisibleFragment = getVisibleFragment();
        if(currentVisibleFragment != null){
            // Taken before the replace, from the fragment that is visible now.
            if(currentVisibleFragment.getTag().equals(Tags.EDITOR_FRAGMENT_TAG)) previousFragmentIsEditor = true;
        }
        if(fragmentTag.equals(Tags.GALLERY_FRAGMENT_TAG)){
            Gallery_Fragment myFragment = Gallery_Fragment.newInstance(true);
            getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, myFragment, Tags.GALLERY_FRAGMENT_TAG).commitAllowingStateLoss();
        }else if(fragmentTag.equals(Tags.CROP_FRAGMENT_TAG)){
            Crop_Fragment myFragment = Crop_Fragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, myFragment, Tags.CROP_FRAGMENT_TAG).commitAllowingStateLoss();
        }else if(fragmentTag.equals(Tags.EDITOR_FRAGMENT_TAG)){
            EditorFragment myFragment = EditorFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, myFragment, Tags.EDITOR_FRAGMENT_TAG).commitAllowingStateLoss();
        }else if(fragmentTag.equals(Tags.CAPTIONS_TEXT_FRAGMENT_TAG)){
            Captions_Text_Fragment myFragment = Captions_Text_Fragment.newInstance();
            if(previousFragmentIsEditor) getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.transition_up_editor_frag, R.anim.transition_down_editor_frag).replace(R.id.root_frame, myFragment, Tags.CAPTIONS_TEXT_FRAGMENT_TAG).commitAllowingStateLoss();
            else getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, myFragment, Tags.CAPTIONS_TEXT_FRAGMENT_TAG).commitAllowingStateLoss();
        }else if(fragmentTag.equals(Tags.FONTS_FRAGMENT_TAG)){
            Fonts_Fragment myFragment = Fonts_Fragment.newInstance();
            if(previousFragmentIsEditor) getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.transition_up_editor_frag, R.anim.transition_down_editor_frag).replace(R.id.root_frame, myFragment, Tags.FONTS_FRAGMENT_TAG).commitAllowingStateLoss();
            else getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, myFragment, Tags.FONTS_FRAGMENT_TAG).commitAllowingStateLoss();
        }else if(fragmentTag.equals(Tags.COLOR_TEXT_FRAGMENT_TAG)){
            Color_Fragment myFragment = Color_Fragment.newInstance();
            if(previousFragmentIsEditor) getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.transition_up_editor_frag, R.anim.transition_down_editor_frag).replace(R.id.root_frame, myFragment, Tags.COLOR_TEXT_FRAGMENT_TAG).commitAllowingStateLoss();
            else getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, myFragment, Tags.COLOR_TEXT_FRAGMENT_TAG).commitAllowingStateLoss();
        }else if(fragmentTag.equals(Tags.PATTERN_TEXT_FRAGMENT_TAG)){
            Patterns_Fragment myFragment = Patterns_Fragment.newInstance();
            if(previousFragmentIsEditor) getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.transition_up_editor_frag, R.anim.transition_down_editor_frag).replace(R.id.root_frame, myFragment, Tags.PATTERN_TEXT_FRAGMENT_TAG).commitAllowingStateLoss();
            else getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, myFragment, Tags.PATTERN_TEXT_FRAGMENT_TAG).commitAllowingStateLoss();
        }else if(fragmentTag.equals(Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG)){
            Backgrounds_Fragment myFragment = Backgrounds_Fragment.newInstance();
            if(previousFragmentIsEditor) getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.transition_up_editor_frag, R.anim.transition_down_editor_frag).replace(R.id.root_frame, myFragment, Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG).commitAllowingStateLoss();
            else  getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, myFragment, Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }


    // -----IMAGE PROCCESSING----
    public static Bitmap getBlurredBitmapForPreview(Context inst, Bitmap sentBitmap, int radius) {
        // Null input gives null; the radius is clamped to 1..50, so 0 becomes 1 and 80 becomes 50.
        if (sentBitmap == null) {
            return null;
        }
        if (radius < 1) radius = 1;
        if (radius > 50) radius = 50;
        // Draws the image into a thumbnail-sized bitmap and blurs that
        int previewWidth = Math.round(((float) IntegerValues.mainScreenWidth)/Constants.RV_numberOfElementsInRow);
        // The thumbnail is one grid cell wide and keeps the main image's aspect. A 1080 px screen
        // and 3 cells give 360 px; a 1200 by 1600 image then gives round(1600 / 1200 × 360) = 480
        // px. The cast makes the division float, so the ratio is not truncated.
        Bitmap temporaryBmp = Bitmap.createBitmap(previewWidth, Math.round((float)IntegerValues.mainImageHeight/IntegerValues.mainImagewidth * previewWidth), sentBitmap.getConfig());
        Canvas canvas = new Canvas(temporaryBmp);
        // The whole source is scaled into the thumbnail first, so the blur works on the small
        // bitmap.
        canvas.drawBitmap(sentBitmap, new Rect(0,0, sentBitmap.getWidth(), sentBitmap.getHeight()), new Rect(0,0, temporaryBmp.getWidth(), temporaryBmp.getHeight()), null);
        return NativeStackBlur.process( temporaryBmp, radius);
    }
    /**
     * Scales x and y separately: 1000 by 500 to 200 by 100 uses factors 0.2 and 0.2, with
     * filtering on.
     */
    public static Bitmap getResizedBitmap(Bitmap bit, int width, int height){
        int w = bit.getWidth();
        int h = bit.getHeight();
        Matrix mat = new Matrix();
        mat.postScale((float)(width) / w, (float) (height) / h);
        return Bitmap.createBitmap(bit, 0, 0, w, h, mat, true);
    }
    /**
     * Blurs the bitmap at its own size, with the same null and 1..50 radius rules as the preview
     * version.
     */
    public static Bitmap getBlurredBitmap(Context inst, Bitmap sentBitmap, int radius, float scaleFactor) {
        if (sentBitmap == null) {
            return null;
        }
        if (radius < 1) radius = 1;
        if (radius > 50) radius = 50;
        return NativeStackBlur.process( sentBitmap, radius);
    }

    // shareActivity functions
    public void GenerateDataForShareScreen(    float aspectRatioOfImage, int finalImageheight, MainImageMarginsPercentige mainImageMarginsPercentige, float mainImageAspectRatio, UserTextViewData _textViewData, float _odnos){
        // Stores the geometry a save needs. Save_Share_ImageAsyncTask receives these fields as
        // constructor arguments, so they have to be set before a save starts; they also go into
        // the bundle.
        odnos = _odnos;
        this.aspectRatioOfImage = aspectRatioOfImage;
        this.finalImageHeight = finalImageheight;
        this.mainImageMarginsInPercentige = mainImageMarginsPercentige;
        this.mainImageAspectRatio = mainImageAspectRatio;
        this.textViewdata = _textViewData;
    }

    // wait screen
    private void InitializeWaitScreenView(){
        // Both wait overlays start hidden.
        waitScreen = (RelativeLayout) findViewById(R.id.wait_screen_rl);
        waitScreenTV = (TextView) findViewById(R.id.progress_bar_txt);
        waitScreen.setVisibility(View.GONE);

        waitScreen_CL = (RelativeLayout) findViewById(R.id.wait_screen_change_language);
        waitScreenTV_CL = (TextView) findViewById(R.id.progress_bar_txt3);
        waitScreen_CL.setVisibility(View.GONE);
    }
    /**
     * True only while the loader view is VISIBLE.
     */
    public boolean isInterstitialLoaderScreenActive(){
        if(interstitialLoaderView.getVisibility() == View.VISIBLE) return true;
        else return false;
    }
    void ActivateInterstitialLoaderScreen (boolean activate){
        if(activate) interstitialLoaderView.setVisibility(View.VISIBLE);
        else  interstitialLoaderView.setVisibility(View.GONE);
    }
    /**
     * Shows the overlay at once with the given text.
     */
    public void StartWaitScreen(String text){
        waitScreenTV.setText(text);
        waitScreen.setVisibility(View.VISIBLE);
        loaderWaitScreenactive = true;
    }
    /**
     * Hides the overlay 500 ms later on the calling thread's looper. Callers that post
     * StopWaitScreen after 1500 ms therefore keep the overlay up for 2000 ms in total.
     */
    public void StopWaitScreen(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                waitScreen.setVisibility(View.GONE);
                loaderWaitScreenactive = false;
            }
        }, 500);
    }
    /**
     * Shows the language overlay and flags the wait state; StopWaitScreen does not hide this
     * overlay.
     */
    public void StartWaitScreenChangeLanguage(String text){
        waitScreen_CL.setVisibility(View.VISIBLE);
        loaderWaitScreenactive = true;
    }

    /**
     * Hides both buttons, then shows each one whose clicked flag is still false. Example: Facebook
     * clicked and rate not clicked leaves only the rate button.
     */
    public void SetupFirstScreenFbRateBtn(){
        this.firstScreenFB.setVisibility(View.GONE);
        this.firstScreenRate.setVisibility(View.GONE);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        boolean fbClicked = sp.getBoolean(Keys.FB_RATE_BUTTON_FIRST_SCREEN_CLICKED_KEY, false);
        boolean rateClicked = sp.getBoolean(Keys.STANDARD_RATE_BUTTON_FIRST_SCREEN_CLICKED_KEY, false);

        if(!fbClicked) this.firstScreenFB.setVisibility(View.VISIBLE);
        if(!rateClicked) this.firstScreenRate.setVisibility(View.VISIBLE);
    }

    /**
     * If the Facebook app's package is found, opens the page in it by id; if that check or the
     * launch throws, opens the page by user name through any viewer; a second failure is ignored.
     */
    public void GoToFacebookPage(){
        try {
            getPackageManager().getPackageInfo("com.facebook.katana", 0);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/"+EntryData.FBPageID));
            startActivity(intent);
        } catch (Exception e) {
            String url = "http://www.facebook.com/"+EntryData.FBPageUserName;
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Finds the tutorial overlays and the four caption hint sub-views, then hides the overlays.
     */
    public void InitializeTutorialElements(){
        this.cropTutWrap = (RelativeLayout)findViewById(R.id.CropTutWrap);
        this.mainTutWrap = (RelativeLayout)findViewById(R.id.MainTutWrap);
        this.captionTutWrap = (RelativeLayout)findViewById(R.id.CaptionsTutWrap);
        this.captionTutCloseDialog = (RelativeLayout)findViewById(R.id.captions_tut_close_dialog_wrap);
        this.captionTutTapToChoose = (RelativeLayout)findViewById(R.id.captions_tut_tap_to_choose_wrap);
        this.captionTutAdToFavorites = (RelativeLayout)findViewById(R.id.captions_tut_add_to_favorite_wrap);
        this.captionTutBrowseFavorites = (RelativeLayout)findViewById(R.id.captions_tut_browse_favorites_wrap);
        this.fontsTutWrap = (RelativeLayout)findViewById(R.id.FontsTutWrap);
        this.colorsTutWrap = (RelativeLayout)findViewById(R.id.ColorsTutWrap);
        this.patternsTutWrap = (RelativeLayout)findViewById(R.id.PatternsTutWrap);
        this.blursTutWrap = (RelativeLayout)findViewById(R.id.BlursTutWrap);
        // Only the main overlays are hidden; the caption hint sub-views are not touched here.
        setAllTutorialElementsGone();
    }
    public void setAllTutorialElementsGone(){
        this.cropTutWrap.setVisibility(View.GONE);
        this.mainTutWrap.setVisibility(View.GONE);
        this.captionTutWrap.setVisibility(View.GONE);
        this.fontsTutWrap.setVisibility(View.GONE);
        this.colorsTutWrap.setVisibility(View.GONE);
        this.patternsTutWrap.setVisibility(View.GONE);
        this.blursTutWrap.setVisibility(View.GONE);
    }
    /**
     * These return true when they hid something, so a caller can tell the action was used up.
     */
    public boolean hideCropTutWrapIfVisible(){
        if(this.cropTutWrap.getVisibility() == View.VISIBLE){
            this.cropTutWrap.setVisibility(View.GONE);
            return true;
        }
        else return false;
    }
    /**
     * Shown at most once: the flag is stored before the overlay appears, so it stays seen even if
     * the app ends while it shows. The touch listener returns true, so the overlay takes every
     * touch and the first one closes it.
     */
    public void ShowCropTutWraperIfNeded(){
        if(!this.sp.getBoolean(Keys.TUT_CROP_SCREEN_SHOWN_KEY, false)){
            this.cropTutWrap.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideCropTutWrapIfVisible();
                    return true;
                }
            });
            sp.edit().putBoolean(Keys.TUT_CROP_SCREEN_SHOWN_KEY, true).apply();
            this.cropTutWrap.setVisibility(View.VISIBLE);
        }
    }

    public boolean hideMainTutWrapIfVisible(){
        if(this.mainTutWrap.getVisibility() == View.VISIBLE){
            this.mainTutWrap.setVisibility(View.GONE);
            return true;
        }
        else return false;
    }
    /**
     * Same once-only pattern as the crop tutorial, for the editor screen.
     */
    public void ShowMainTutWraperIfNeded(){
        if(!this.sp.getBoolean(Keys.TUT_EDITOR_FRAG_SCREEN_SHOWN_KEY, false)){
            this.mainTutWrap.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideMainTutWrapIfVisible();
                    return true;
                }
            });
            sp.edit().putBoolean(Keys.TUT_EDITOR_FRAG_SCREEN_SHOWN_KEY, true).apply();
            this.mainTutWrap.setVisibility(View.VISIBLE);
        }
    }

    public boolean hideCaptionTutWrapIfVisible(){
        if(this.captionTutWrap.getVisibility() == View.VISIBLE){
            this.captionTutWrap.setVisibility(View.GONE);
            return true;
        }
        else return false;
    }
    /**
     * Sets both its own flag and the shared list-view flag.
     */
    public void ShowCaptionTutWraperIfNeded(){
        if(!this.sp.getBoolean(Keys.TUT_CAPTIONS_SCREEN_SHOWN_KEY, false)){
            this.captionTutWrap.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideCaptionTutWrapIfVisible();
                    return true;
                }
            });

            // If the list-view tutorial was already seen from another screen, the four list hints
            // inside this overlay are made INVISIBLE and only the rest shows.
            if(sp.getBoolean(Keys.TUT_LIST_VIEW_TYPE_SHOWN_KEY,false)){
                captionTutCloseDialog.setVisibility(View.INVISIBLE);
                captionTutTapToChoose.setVisibility(View.INVISIBLE);
                captionTutAdToFavorites.setVisibility(View.INVISIBLE);
                captionTutBrowseFavorites.setVisibility(View.INVISIBLE);
            }

            sp.edit().putBoolean(Keys.TUT_CAPTIONS_SCREEN_SHOWN_KEY, true).apply();
            sp.edit().putBoolean(Keys.TUT_LIST_VIEW_TYPE_SHOWN_KEY, true).apply();
            this.captionTutWrap.setVisibility(View.VISIBLE);
        }
    }

    public boolean hideFontsTutWrapIfVisible() {
        if(fontsTutWrap.getVisibility()== View.VISIBLE) {
            fontsTutWrap.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void ShowFontsTutWraperIfNeded() {
        // Shows only if neither its own flag nor the shared list-view flag is set, and then sets
        // both. The colors and captions tutorials set that flag too, so after either one this
        // tutorial never appears.
        if(!sp.getBoolean(Keys.TUT_FONTS_SCREEN_SHOWN_KEY, false) && !sp.getBoolean(Keys.TUT_LIST_VIEW_TYPE_SHOWN_KEY, false)) {
            fontsTutWrap.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    hideFontsTutWrapIfVisible();
                    return true;
                }
            });
            sp.edit().putBoolean(Keys.TUT_LIST_VIEW_TYPE_SHOWN_KEY, true).apply();
            sp.edit().putBoolean(Keys.TUT_FONTS_SCREEN_SHOWN_KEY, true).apply();
            fontsTutWrap.setVisibility(View.VISIBLE);
        }
    }

    public boolean hideColorsTutWrapIfVisible() {
        if(colorsTutWrap.getVisibility()== View.VISIBLE) {
            colorsTutWrap.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void ShowColorsTutWraperIfNeded() {
        // Mirror of the fonts check: once the captions or fonts tutorial has set the list-view
        // flag, this one is skipped.
        if(!sp.getBoolean(Keys.TUT_COLORS_SCREEN_SHOWN_KEY, false) && !sp.getBoolean(Keys.TUT_LIST_VIEW_TYPE_SHOWN_KEY, false)) {
            colorsTutWrap.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    hideColorsTutWrapIfVisible();
                    return true;
                }
            });
            sp.edit().putBoolean(Keys.TUT_LIST_VIEW_TYPE_SHOWN_KEY, true).apply();
            sp.edit().putBoolean(Keys.TUT_COLORS_SCREEN_SHOWN_KEY, true).apply();
            colorsTutWrap.setVisibility(View.VISIBLE);
        }
    }

    public boolean hidePatternsTutWrapIfVisible() {
        if(patternsTutWrap.getVisibility()==View.VISIBLE) {
            patternsTutWrap.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void ShowPatternsTutWraperIfNeded() {
        // Patterns and blurs share the grid-view flag: whichever screen opens first shows its
        // tutorial, and the other never does.
        if(!sp.getBoolean(Keys.TUT_PATTERNS_SCREEN_SHOWN_KEY, false) && !sp.getBoolean(Keys.TUT_GRID_VIEW_TYPE_SHOWN_KEY, false)) {
            patternsTutWrap.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    hidePatternsTutWrapIfVisible();
                    return true;
                }
            });
            sp.edit().putBoolean(Keys.TUT_GRID_VIEW_TYPE_SHOWN_KEY, true).apply();
            sp.edit().putBoolean(Keys.TUT_PATTERNS_SCREEN_SHOWN_KEY, true).apply();
            patternsTutWrap.setVisibility(View.VISIBLE);
        }
    }

    public boolean hideBlursTutWrapIfVisible() {
        if(blursTutWrap.getVisibility()==View.VISIBLE) {
            blursTutWrap.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void ShowBlursTutWraperIfNeded() {
        // Skipped once the patterns tutorial has set the grid-view flag.
        if(!sp.getBoolean(Keys.TUT_BLURS_SCREEN_SHOWN_KEY, false) && !sp.getBoolean(Keys.TUT_GRID_VIEW_TYPE_SHOWN_KEY, false)) {
            blursTutWrap.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    hideBlursTutWrapIfVisible();
                    return true;
                }
            });
            sp.edit().putBoolean(Keys.TUT_GRID_VIEW_TYPE_SHOWN_KEY, true).apply();
            sp.edit().putBoolean(Keys.TUT_BLURS_SCREEN_SHOWN_KEY, true).apply();
            blursTutWrap.setVisibility(View.VISIBLE);
        }
    }

	/**
	 * Finds the header, footer, submenu and first-screen views and wires their clicks. The
	 * copy/paste bar and edit text are found first because setVisibilityOfCopyPasteOption, called
	 * right away, uses both; the watcher is attached with its gate closed.
	 */
	public void InitializeHeaderAndFooterElements(){
		copyPasteOptions=(RelativeLayout) this.findViewById(R.id.copyPasteOptions);
		cut_btn=(RelativeLayout) this.findViewById(R.id.cut_btn);
		cut_btn_txt=(TextView) this.findViewById(R.id.cut_txt);
		copy_btn=(RelativeLayout) this.findViewById(R.id.copy_btn);
		copy_btn_txt=(TextView) this.findViewById(R.id.copy_txt);
		paste_btn=(RelativeLayout) this.findViewById(R.id.paste_btn);
		paste_btn_txt=(TextView) this.findViewById(R.id.paste_txt);
		editTextHelperForCaptions=(KeyBoardLimiter) this.findViewById(R.id.edit_text_helper_for_captions);
		// Starts with the bar hidden and the edit text background plain.
		this.setVisibilityOfCopyPasteOption(false);




		firstScreenChooselanguage = (RelativeLayout) this.findViewById(R.id.choose_language_btn);
		this.DisableSystemSoundForClick(firstScreenChooselanguage);/*first screen*/
		firstScreenChooselanguage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				OpenChooseLanguageScreen();
			}
		});
		firstScreenChooselanguageLabel=(TextView) this.findViewById(R.id.choose_language_label);


		firstScreenFB = (RelativeLayout) this.findViewById(R.id.fb_like_btn);
		this.DisableSystemSoundForClick(firstScreenFB);/*first screen*/
		// The first tap sets hideFBButtonOnResume and logs; every tap stores the clicked flag and
		// opens the page, and onResume hides the button 2000 ms after the user comes back.
		firstScreenFB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this.getApplicationContext());
                if(!sharedPreferences.getBoolean(Keys.FB_RATE_BUTTON_FIRST_SCREEN_CLICKED_KEY,false)){
                    hideFBButtonOnResume=true;
                    FlurryAgent.logEvent("FB_Like_main_screen_clicked");
                }
                sharedPreferences.edit().putBoolean(Keys.FB_RATE_BUTTON_FIRST_SCREEN_CLICKED_KEY,true).apply();
				GoToFacebookPage();
			}
		});

		firstScreenRate = (RelativeLayout) this.findViewById(R.id.rate_btn);
		this.DisableSystemSoundForClick(firstScreenRate);/*first screen*/
		// The rate button hides at once: the flag is stored, SetupFirstScreenFbRateBtn reruns,
		// then the store opens.
		firstScreenRate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				FlurryAgent.logEvent("Rate_app_main_screen_clicked");
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean(Keys.STANDARD_RATE_BUTTON_FIRST_SCREEN_CLICKED_KEY,true).apply();
                SetupFirstScreenFbRateBtn();
				GoToStoreToRate();
			}
		});

		firstScreenShare = (RelativeLayout) this.findViewById(R.id.share_btn_main);
		this.DisableSystemSoundForClick(firstScreenShare);/*first screen*/
		// Share, privacy and more-apps buttons call the View-taking methods with null; none of
		// them reads the view.
		firstScreenShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				FlurryAgent.logEvent("Share_app_main_screen_clicked");
                GoToShareThisApp(null);
			}
		});

		firstScreenPrivacyPolicy = (RelativeLayout) this.findViewById(R.id.pp_btn_main);
		this.DisableSystemSoundForClick(firstScreenPrivacyPolicy);/*first screen*/
		firstScreenPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				GoToPrivacyPolicy(null);
			}
		});

		firstScreenMoreApps = (RelativeLayout) this.findViewById(R.id.more_apps_btn);
		this.DisableSystemSoundForClick(firstScreenMoreApps);/*first screen*/
		firstScreenMoreApps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				FlurryAgent.logEvent("MoreApps_main_screen_clicked");
				GoToMoreApps(null);
			}
		});


        // First-screen buttons are shown or hidden from the stored flags.
        SetupFirstScreenFbRateBtn();


	    // Footer, header and submenu containers that SetUpHeaderAndFooterForFragment switches on
	    // and off.
	    standardFooterWrap=(LinearLayout) this.findViewById(R.id.standard_footer_wrapper);
		cropFooterWrap=(RelativeLayout) this.findViewById(R.id.crop_footer_wrapper);
		shareFooterWrap=(RelativeLayout) this.findViewById(R.id.share_footer_wrapper);
		gallery_header=(RelativeLayout) this.findViewById(R.id.gallery_header);
		gallery_header_other_options=(LinearLayout) this.findViewById(R.id.gallery_header_other_options);
		gallery_header_logo=(RelativeLayout) this.findViewById(R.id.gallery_header_logo);
		topAdWrapperFirstScreen=(RelativeLayout) this.findViewById(R.id.native_ads_wrapper);
		bottomAdWarpperShareScreen=(LinearLayout) this.findViewById(R.id.banner_part);


		headerwrap=(RelativeLayout) this.findViewById(R.id.HeaderWrap);
		standard_header_wrap=(RelativeLayout) this.findViewById(R.id.standard_header_wrap);

		mainMenueFooter=(RelativeLayout) this.findViewById(R.id.mainMenu);
		captions_submenu_wrapper=(RelativeLayout) this.findViewById(R.id.caption_txt_wrap);
		fonts_submenu_wrapper=(RelativeLayout) this.findViewById(R.id.fonts_wrap);
		pagination_submenue_wrapper=(RelativeLayout) this.findViewById(R.id.paginationWrap);
		colors_submenu_wrapper=(RelativeLayout) this.findViewById(R.id.colors_wrap);
		patterns_submenu_wrapper=(RelativeLayout) this.findViewById(R.id.patterns_wrap);
		backgrounds_submenu_wrapper=(RelativeLayout) this.findViewById(R.id.backgrounds_wrap);

		// A long press opens the custom copy/paste bar instead of the system one and returns true
		// to consume the press.
		editTextHelperForCaptions.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				SetupCopyPasteOptionsLayout();
				MainActivity.this.setVisibilityOfCopyPasteOption(true);
				return true;
			}
		});
		// A down touch while the bar is open closes it; returning false lets the edit text still
		// handle the touch.
		editTextHelperForCaptions.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (MainActivity.this.getVisibilityOfCopyPasteOption() && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
					Log.i("test_touch", "prolaz 1");
					MainActivity.this.setVisibilityOfCopyPasteOption(false);
				}
				return false;
			}
		});


		// The watcher is attached with its gate closed; BringSoftKeyBoardUp opens it.
		detectionOfTextChangedAllowed=false;
		editTextHelperForCaptions.addTextChangedListener(textWatcher);


		// Below API 11 the context menu is emptied. From API 11 the selection action mode is
		// refused by returning false from onCreateActionMode, and selection is turned off, leaving
		// only the custom bar.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			try {
				editTextHelperForCaptions.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

					@Override
					public void onCreateContextMenu(ContextMenu menu, View v,
													ContextMenu.ContextMenuInfo menuInfo) {

						menu.clear();
					}
				});
			}
			catch (Exception e){

			}
		}
		else{
			try {
				editTextHelperForCaptions.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

					@Override
					public boolean onCreateActionMode(ActionMode mode, Menu menu) {

						return false;
					}

					@Override
					public void onDestroyActionMode(ActionMode mode) {

					}

					@Override
					public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
						return false;
					}

					@Override
					public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
						return false;
					}
				});
			}
			catch (Exception e){

			}
			editTextHelperForCaptions.setTextIsSelectable(false);
		}

		// Shows the current caption; the gate is closed, so the watcher ignores it.
		editTextHelperForCaptions.setText(StringValues.currentUserText);
		// When the edit text reports the keyboard closed: hide the input method from the focused
		// view, drop focus, shrink the edit text away and bring the main menu back after 100 ms.
		editTextHelperForCaptions.setKeyBoardDownListener(new KeyBoardLimiter.KeyBoardDownInterface() {
			@Override
			public void OnKeyBoardDown() {
				functions.LogToConsole("spustena tastatura");
				View view = MainActivity.this.getCurrentFocus();
				if (view != null) {
					InputMethodManager imm = (InputMethodManager) MainActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				editTextHelperForCaptions.clearFocus();
				BringEditTextInBack();
				ShowMainMenuFooter(true);
			}
		});

		captions_text_sub_menue = (ImageView) this.findViewById(R.id.captions_text_submenu);
		this.DisableSystemSoundForClick(captions_text_sub_menue);
		// Switches the captions screen to text edit mode, then raises the keyboard 200 ms later.
		captions_text_sub_menue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				Captions_Text_Fragment activeFrag = (Captions_Text_Fragment) returnFragmentByTag(Tags.CAPTIONS_TEXT_FRAGMENT_TAG);
				if (activeFrag != null) {
					activeFrag.SetActiveModeConfiguration(IntegerValues.Captions_TextEditModeActive);
				}
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						MainActivity.this.BringSoftKeyBoardUp();
					}
				},200);
                FlurryAgent.logEvent("Captions_screen_text_submenu_btn_clicked");
			}
		});

		captions_captions_sub_menue = (ImageView) this.findViewById(R.id.captions_captions_submenu);
		this.DisableSystemSoundForClick(captions_captions_sub_menue);
		captions_captions_sub_menue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cleared before the keyboard closes, so the layout listener does not read this
				// close as the end of an edit and switch to the editor.
				MainActivity.this.shouldDetectKeyboardDown = false;
				MainActivity.PlayButtonClick();
				BringSoftKeyBoardDown();
				Captions_Text_Fragment activeFrag = (Captions_Text_Fragment) returnFragmentByTag(Tags.CAPTIONS_TEXT_FRAGMENT_TAG);
				if (activeFrag != null) {
					activeFrag.SetActiveModeConfiguration(IntegerValues.Captions_CaptionsModeActive);
				}
                FlurryAgent.logEvent("Captions_screen_captions_submenu_btn_clicked");
			}
		});

		captions_favorite_sub_menue = (ImageView) this.findViewById(R.id.captions_favorites_submenu);
		this.DisableSystemSoundForClick(captions_favorite_sub_menue);
		captions_favorite_sub_menue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				MainActivity.this.shouldDetectKeyboardDown = false;
				MainActivity.this.BringSoftKeyBoardDown();
				Captions_Text_Fragment activeFrag = (Captions_Text_Fragment) returnFragmentByTag(Tags.CAPTIONS_TEXT_FRAGMENT_TAG);
				if (activeFrag != null) {
					activeFrag.SetActiveModeConfiguration(IntegerValues.Captions_FavoriteModeActive);
				}
                FlurryAgent.logEvent("Captions_screen_favorites_submenu_btn_clicked");
			}
		});

		fonts_systemfonts_sub_menue = (ImageView) this.findViewById(R.id.fonts_system_submenu);
		this.DisableSystemSoundForClick(fonts_systemfonts_sub_menue);
		// The fonts submenus write IntegerValues.activeFontsMode only when the fonts fragment is
		// found, then apply it; without the fragment nothing changes but the log.
		fonts_systemfonts_sub_menue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				Fonts_Fragment activeFrag = (Fonts_Fragment) returnFragmentByTag(Tags.FONTS_FRAGMENT_TAG);
				if (activeFrag != null) {
					IntegerValues.activeFontsMode=IntegerValues.Fonts_SystemFontsActive;
					activeFrag.SetActiveModeConfiguration(IntegerValues.activeFontsMode);
				}
                FlurryAgent.logEvent("Fonts_screen_fonts_submenu_btn_clicked");
			}
		});

		fonts_myfonts_sub_menue = (ImageView) this.findViewById(R.id.fonts_myfonts_submenu);
		this.DisableSystemSoundForClick(fonts_myfonts_sub_menue);
		fonts_myfonts_sub_menue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				Fonts_Fragment activeFrag = (Fonts_Fragment) returnFragmentByTag(Tags.FONTS_FRAGMENT_TAG);
				if (activeFrag != null) {
					IntegerValues.activeFontsMode=IntegerValues.Fonts_DownloadedFontsActive;
					activeFrag.SetActiveModeConfiguration(IntegerValues.activeFontsMode);
				}
                FlurryAgent.logEvent("Fonts_screen_my_fonts_submenu_btn_clicked");
			}
		});


		fonts_favorite_sub_menue = (ImageView) this.findViewById(R.id.fonts_favorites_submenu);
		this.DisableSystemSoundForClick(fonts_favorite_sub_menue);
		fonts_favorite_sub_menue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				Fonts_Fragment activeFrag = (Fonts_Fragment) returnFragmentByTag(Tags.FONTS_FRAGMENT_TAG);
				if (activeFrag != null) {
					IntegerValues.activeFontsMode=IntegerValues.Fonts_FavoritesFontsActive;
					activeFrag.SetActiveModeConfiguration(IntegerValues.activeFontsMode);
				}
                FlurryAgent.logEvent("Fonts_screen_favorites_submenu_btn_clicked");
			}
		});

		colors_colors_sub_menue = (ImageView) this.findViewById(R.id.colors_submenu);
		this.DisableSystemSoundForClick(colors_colors_sub_menue);
		// The colors, patterns and backgrounds submenus follow the same pattern with their own
		// mode fields.
		colors_colors_sub_menue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				Color_Fragment activeFrag = (Color_Fragment) returnFragmentByTag(Tags.COLOR_TEXT_FRAGMENT_TAG);
				if (activeFrag != null) {
					IntegerValues.activeColorMode=IntegerValues.Colors_color_Active;
					activeFrag.SetActiveModeConfiguration(IntegerValues.activeColorMode);
				}
                FlurryAgent.logEvent("Colors_screen_all_submenu_btn_clicked");
			}
		});

		colors_favorite_sub_menue = (ImageView) this.findViewById(R.id.colors_favorites_submenu);
		this.DisableSystemSoundForClick(colors_favorite_sub_menue);
		colors_favorite_sub_menue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				Color_Fragment activeFrag = (Color_Fragment) returnFragmentByTag(Tags.COLOR_TEXT_FRAGMENT_TAG);
				if (activeFrag != null) {
					IntegerValues.activeColorMode=IntegerValues.Colors_favorites_Active;
					activeFrag.SetActiveModeConfiguration(IntegerValues.activeColorMode);
				}
                FlurryAgent.logEvent("Colors_screen_favorites_submenu_btn_clicked");
			}
		});

		patterns_patterns_sub_menue = (ImageView) this.findViewById(R.id.patterns_submenu);
		this.DisableSystemSoundForClick(patterns_patterns_sub_menue);
		patterns_patterns_sub_menue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				Patterns_Fragment activeFrag = (Patterns_Fragment) returnFragmentByTag(Tags.PATTERN_TEXT_FRAGMENT_TAG);
				if (activeFrag != null) {
					IntegerValues.activePaternsMode=IntegerValues.Paterns_paterns_Active;
					activeFrag.SetActiveModeConfiguration(IntegerValues.activePaternsMode);
				}
                FlurryAgent.logEvent("Patterns_screen_all_submenu_btn_clicked");
			}
		});

		patterns_favorite_sub_menue = (ImageView) this.findViewById(R.id.pattern_favorites_submenu);
		this.DisableSystemSoundForClick(patterns_favorite_sub_menue);
		patterns_favorite_sub_menue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				Patterns_Fragment activeFrag = (Patterns_Fragment) returnFragmentByTag(Tags.PATTERN_TEXT_FRAGMENT_TAG);
				if (activeFrag != null) {
					IntegerValues.activePaternsMode=IntegerValues.Paterns_favorites_Active;
					activeFrag.SetActiveModeConfiguration(IntegerValues.activePaternsMode);
				}
                FlurryAgent.logEvent("Patterns_screen_favorites_submenu_btn_clicked");
			}
		});


		backgrounds_backgrounds_sub_menue = (ImageView) this.findViewById(R.id.background_submenu);
		this.DisableSystemSoundForClick(backgrounds_backgrounds_sub_menue);
		backgrounds_backgrounds_sub_menue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				Backgrounds_Fragment activeFrag = (Backgrounds_Fragment) returnFragmentByTag(Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG);
				if (activeFrag != null) {
					IntegerValues.activeBackgroundsMode=IntegerValues.Backgrounds_background_Active;
					activeFrag.SetActiveModeConfiguration(IntegerValues.activeBackgroundsMode);
				}
                FlurryAgent.logEvent("Backgrounds_screen_all_submenu_btn_clicked");
			}
		});

		backgrounds_favorite_sub_menue = (ImageView) this.findViewById(R.id.background_favorites_submenu);
		this.DisableSystemSoundForClick(backgrounds_favorite_sub_menue);
		backgrounds_favorite_sub_menue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				Backgrounds_Fragment activeFrag = (Backgrounds_Fragment) returnFragmentByTag(Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG);
				if (activeFrag != null) {
					IntegerValues.activeBackgroundsMode=IntegerValues.Backgrounds_favorites_Active;
					activeFrag.SetActiveModeConfiguration(IntegerValues.activeBackgroundsMode);
				}
                FlurryAgent.logEvent("Backgrounds_screen_favorites_submenu_btn_clicked");
			}
		});

		captions_main_menu_not_active_layer = (RelativeLayout) this.findViewById(R.id.captions_main_menu_not_active_layer);
		this.DisableSystemSoundForClick(captions_main_menu_not_active_layer);
		// Opens the captions screen in captions mode.
		captions_main_menu_not_active_layer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				IntegerValues.activeCaptionsMode=IntegerValues.Captions_CaptionsModeActive;
				ChangeFragment(Tags.CAPTIONS_TEXT_FRAGMENT_TAG);
                FlurryAgent.logEvent("Captions_footer_btn_clicked");
			}
		});

		//za share screen
		share_submenue_start_over=(RelativeLayout) this.findViewById(R.id.start_over_btn);
		this.DisableSystemSoundForClick(share_submenue_start_over);
		// Start over empties the caption, marks it default again and returns to the gallery.
		share_submenue_start_over.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StringValues.currentUserText="";
				MainActivity.isCurrentTextDefaultText=true;
				MainActivity.PlayButtonClick();
                ChangeFragment(Tags.GALLERY_FRAGMENT_TAG);
                FlurryAgent.logEvent("Share_screen_start_over_clicked");
			}
		});
		share_submenue_share=(RelativeLayout) this.findViewById(R.id.share_btn);
		this.DisableSystemSoundForClick(share_submenue_share);
		// Opens the share screen, which starts a save if none is done, and logs. For an unchanged
		// default setup it also logs the 1-based page number, so index 0 logs _1. The interstitial
		// is requested 200 ms later.
		share_submenue_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				BringUpFinalShareScreen();
				Utils.LogImageUseEvent(ApplicationClass.getAppContext(), "image_share");
                FlurryAgent.logEvent("Share_screen_share_btn_clicked");

				if(!functions.IsDefaultSetupChangedForIndex(IntegerValues.currentViewPagerIndex)){
                    FlurryAgent.logEvent("Share_screen_share_btn_clicked_default_setup_"+(IntegerValues.currentViewPagerIndex+1));
                }

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						pozoviReklameNaOnSaveOrShare();
					}
				},200);

			}
		});



		//Zavrsava share screen


		save_footer_share_screen_btn=(RelativeLayout) this.findViewById(R.id.save_btn);
		save_footer_share_screen_save_btn_wrapper=(RelativeLayout) this.findViewById(R.id.save_btn_wrapper);
		save_footer_share_screen_more_apps_btn_wrapper=(RelativeLayout) this.findViewById(R.id.more_apps_btn_wrapper);
        // Runs after the bundle is restored, so a saved image shows the more-apps button and an
        // unsaved one the save button.
        if(finalImageSaved){
            ShareScreenSetSaveMoreAppsBtn(false);
        }
        else{
            ShareScreenSetSaveMoreAppsBtn(true);
        }

		this.DisableSystemSoundForClick(save_footer_share_screen_btn);
		// The one footer button saves or opens more apps, depending on finalImageSaved.
		save_footer_share_screen_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				SaveImageOrGoToMoreAppsFromFooter();
			}
		});



		fonts_main_menu_not_active_layer = (RelativeLayout) this.findViewById(R.id.font_main_menu_not_active_layer);
		this.DisableSystemSoundForClick(fonts_main_menu_not_active_layer);
		// The not-active layers of fonts, colors, patterns and backgrounds each open their screen.
		fonts_main_menu_not_active_layer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				functions.LogToConsole("Kliknut captions");
				ChangeFragment(Tags.FONTS_FRAGMENT_TAG);
                FlurryAgent.logEvent("Fonts_footer_btn_clicked");
			}
		});


		color_main_menu_not_active_layer = (RelativeLayout) this.findViewById(R.id.colors_main_menu_not_active_layer);
		this.DisableSystemSoundForClick(color_main_menu_not_active_layer);
		color_main_menu_not_active_layer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				functions.LogToConsole("Kliknut colors");
				ChangeFragment(Tags.COLOR_TEXT_FRAGMENT_TAG);
                FlurryAgent.logEvent("Color_footer_btn_clicked");
			}
		});


		patterns_main_menu_not_active_layer = (RelativeLayout) this.findViewById(R.id.pattern_main_menu_not_active_layer);
		this.DisableSystemSoundForClick(patterns_main_menu_not_active_layer);
		patterns_main_menu_not_active_layer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				functions.LogToConsole("Kliknut patterns");
				ChangeFragment(Tags.PATTERN_TEXT_FRAGMENT_TAG);
                FlurryAgent.logEvent("Pattern_footer_btn_clicked");
			}
		});


		backgrounds_main_menu_not_active_layer = (RelativeLayout) this.findViewById(R.id.background_main_menu_not_active_layer);
		this.DisableSystemSoundForClick(backgrounds_main_menu_not_active_layer);
		backgrounds_main_menu_not_active_layer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				functions.LogToConsole("Kliknut captions");
				ChangeFragment(Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG);
                FlurryAgent.logEvent("Backgrounds_footer_btn_clicked");
			}
		});






        /*****************  Right header button  ***********************/
		right_header_button = (RelativeLayout) this.findViewById(R.id.right_header_button);
		this.DisableSystemSoundForClick(right_header_button);
		// Forwards to the visible fragment's RightHeaderBtnClicked, chosen by tag, and logs; the
		// gallery, or no visible fragment, does nothing.
		right_header_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				Fragment activeFragment=getVisibleFragment();
				if(activeFragment!=null){
					if(activeFragment.getTag().equals(Tags.EDITOR_FRAGMENT_TAG)){
						((EditorFragment) activeFragment).RightHeaderBtnClicked();
                        FlurryAgent.logEvent("Editor_screen_right_header_btn_clicked");
					}
					else if(activeFragment.getTag().equals(Tags.CROP_FRAGMENT_TAG)){
						((Crop_Fragment) activeFragment).RightHeaderBtnClicked();
                        FlurryAgent.logEvent("Crop_screen_right_header_btn_clicked");
					}
					else if(activeFragment.getTag().equals(Tags.CAPTIONS_TEXT_FRAGMENT_TAG)){
						((Captions_Text_Fragment) activeFragment).RightHeaderBtnClicked();
                        FlurryAgent.logEvent("Captions_screen_right_header_btn_clicked");
					}
					else if(activeFragment.getTag().equals(Tags.FONTS_FRAGMENT_TAG)){
						((Fonts_Fragment) activeFragment).RightHeaderBtnClicked();
                        FlurryAgent.logEvent("Fonts_screen_right_header_btn_clicked");
					}
					else if(activeFragment.getTag().equals(Tags.COLOR_TEXT_FRAGMENT_TAG)){
						((Color_Fragment) activeFragment).RightHeaderBtnClicked();
                        FlurryAgent.logEvent("Color_screen_right_header_btn_clicked");
					}
					else if(activeFragment.getTag().equals(Tags.PATTERN_TEXT_FRAGMENT_TAG)){
						((Patterns_Fragment) activeFragment).RightHeaderBtnClicked();
                        FlurryAgent.logEvent("Pattern_screen_right_header_btn_clicked");
					}
					else if(activeFragment.getTag().equals(Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG)){
						((Backgrounds_Fragment) activeFragment).RightHeaderBtnClicked();
                        FlurryAgent.logEvent("Backgrounds_screen_right_header_btn_clicked");
					}
				}

			}
		});

		left_header_button = (RelativeLayout) this.findViewById(R.id.left_header_button);
		this.DisableSystemSoundForClick(left_header_button);
		// Only the editor, crop and captions fragments take the left header click.
		left_header_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				Fragment activeFragment=getVisibleFragment();
					if(activeFragment!=null){
						if(activeFragment.getTag().equals(Tags.EDITOR_FRAGMENT_TAG)){
							((EditorFragment) activeFragment).LeftHeaderBtnClicked();
						}
						else if(activeFragment.getTag().equals(Tags.CROP_FRAGMENT_TAG)){
							((Crop_Fragment) activeFragment).LeftHeaderBtnClicked();
						}
						else if(activeFragment.getTag().equals(Tags.CAPTIONS_TEXT_FRAGMENT_TAG)){
							((Captions_Text_Fragment) activeFragment).LeftHeaderBtnClicked();
						}
				}

			}
		});



		// Gallery footer and the header's middle title part; getChildAt(0) of the middle part is
		// used as its TextView.
		gallery_footer=(RelativeLayout) this.findViewById(R.id.gallery_footer);
        other_frags_header_middle_part=(RelativeLayout) this.findViewById(R.id.other_frags_header_middle_part_wrapper);



		//main menu action bar iteme

		captions_main_menue_btn=(LinearLayout) this.findViewById(R.id.captions_btn_main_menu);
		fonts_main_menue_btn=(LinearLayout) this.findViewById(R.id.font_btn_main_menu);
		colors_main_menue_btn=(LinearLayout) this.findViewById(R.id.colors_btn_main_menu);
		pattern_main_menue_btn=(LinearLayout) this.findViewById(R.id.pattern_btn_main_menu);
		background_main_menue_btn=(LinearLayout) this.findViewById(R.id.background_btn_main_menu);

		captions_main_menu_active_line=(RelativeLayout) this.findViewById(R.id.captions_main_menu_active_line);
		fonts_main_menu_active_line=(RelativeLayout) this.findViewById(R.id.fonts_main_menu_active_line);
		color_main_menu_active_line=(RelativeLayout) this.findViewById(R.id.colors_main_menu_active_line);
		patterns_main_menu_active_line=(RelativeLayout) this.findViewById(R.id.pattern_main_menu_active_line);
		backgrounds_main_menu_active_line=(RelativeLayout) this.findViewById(R.id.background_main_menu_active_line);


	}

    /**
     * setText here fires the watcher; whether the text is taken as typing depends on the gate at
     * that moment.
     */
    public void SetEditTextHelperValue(String txt){
        this.editTextHelperForCaptions.setText(txt);
    }

    /**
     * Pushes StringValues.currentUserText to the captions fragment if it exists; each caller here
     * passes that same value as text.
     */
    private void SetUserTextInCaptionsTextFragment(String text) {
        functions.LogToConsole("number 9 Current user text is: " + StringValues.currentUserText);

        Captions_Text_Fragment text_fragment = ((Captions_Text_Fragment) returnFragmentByTag(Tags.CAPTIONS_TEXT_FRAGMENT_TAG));
        if(text_fragment !=null){
            text_fragment.SetUserPrivewTextValue(StringValues.currentUserText);
        }
    }

    /**
     * Null when no fragment with the tag is attached.
     */
    private Fragment returnFragmentByTag(String fragmentTag){
        return getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }
    /**
     * Shows or hides the main menu after 100 ms. Posts with equal delays run in order, so the last
     * call wins: hide then show ends visible.
     */
    private void ShowMainMenuFooter(boolean showFlag){
        if(showFlag)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mainMenueFooter.setVisibility(View.VISIBLE);
                }
            }, 100);
        else
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mainMenueFooter.setVisibility(View.GONE);
                }
            }, 100);
    }
    // function for header and footer logic
    public void SetUpHeaderAndFooterForFragment(String fragment_tag) {
        // by default no sub menu is visible
        mainMenueFooter.setVisibility(View.VISIBLE);
        // Hides every header, footer and submenu piece, marks every tab not active and clears the
        // footer button listeners, so each branch below turns on only its own pieces; an unknown
        // tag leaves just the main menu. SetInitialParms at the end puts the header and root_frame
        // back at their start positions.
        standardFooterWrap.setVisibility(View.GONE);
        cropFooterWrap.setVisibility(View.GONE);
        shareFooterWrap.setVisibility(View.GONE);
        headerwrap.setVisibility(View.GONE);
        gallery_header.setVisibility(View.GONE);
        standard_header_wrap.setVisibility(View.GONE);
        captions_submenu_wrapper.setVisibility(View.GONE);
        fonts_submenu_wrapper.setVisibility(View.GONE);
        pagination_submenue_wrapper.setVisibility(View.GONE);
        colors_submenu_wrapper.setVisibility(View.GONE);
        patterns_submenu_wrapper.setVisibility(View.GONE);
        backgrounds_submenu_wrapper.setVisibility(View.GONE);

        // mark every main menu item as not active
        captions_main_menu_not_active_layer.setVisibility(View.VISIBLE);
        fonts_main_menu_not_active_layer.setVisibility(View.VISIBLE);
        color_main_menu_not_active_layer.setVisibility(View.VISIBLE);
        patterns_main_menu_not_active_layer.setVisibility(View.VISIBLE);
        backgrounds_main_menu_not_active_layer.setVisibility(View.VISIBLE);

        // Active lines go INVISIBLE; each sub-screen branch shows its own.
        captions_main_menu_active_line.setVisibility(View.INVISIBLE);
        fonts_main_menu_active_line.setVisibility(View.INVISIBLE);
        color_main_menu_active_line.setVisibility(View.INVISIBLE);
        patterns_main_menu_active_line.setVisibility(View.INVISIBLE);
        backgrounds_main_menu_active_line.setVisibility(View.INVISIBLE);

        // disable buttons for the submenue's
        captions_main_menue_btn.setOnClickListener(null);
        // Footer buttons get listeners again only in the editor branch.
        fonts_main_menue_btn.setOnClickListener(null);
        colors_main_menue_btn.setOnClickListener(null);
        pattern_main_menue_btn.setOnClickListener(null);
        background_main_menue_btn.setOnClickListener(null);

        // set default visibilities for header
        this.right_header_button.setVisibility(View.INVISIBLE);
        this.left_header_button.setVisibility(View.INVISIBLE);
        this.gallery_footer.setVisibility(View.GONE);
        this.other_frags_header_middle_part.setVisibility(View.GONE);
        // show the take picture button only for the gallery
        if (fragment_tag.equals(Tags.GALLERY_FRAGMENT_TAG)) {
            // The camera button shows only in the gallery.
            takePictureFloatingBtn.setVisibility(View.VISIBLE);
        }else{
            takePictureFloatingBtn.setVisibility(View.INVISIBLE);
        }


        /////////////
        /// Build Footer and Header dynamically for Fragment///
        /////////////
        if (fragment_tag.equals(Tags.GALLERY_FRAGMENT_TAG)) {
            headerwrap.setVisibility(View.VISIBLE);
            gallery_header.setVisibility(View.VISIBLE);
            this.gallery_footer.setVisibility(View.VISIBLE);
        } else if (fragment_tag.equals(Tags.CROP_FRAGMENT_TAG)) {
            // Crop: back and next arrows, and the crop title from the locale fixer or the string
            // resource. The header buttons' first child is taken as their ImageView.
            headerwrap.setVisibility(View.VISIBLE);
            standard_header_wrap.setVisibility(View.VISIBLE);
            cropFooterWrap.setVisibility(View.VISIBLE);
            this.left_header_button.setVisibility(View.VISIBLE);
            ((ImageView) this.left_header_button.getChildAt(0)).setImageResource(R.drawable.ic_back_arrow);
            this.right_header_button.setVisibility(View.VISIBLE);
            ((ImageView) this.right_header_button.getChildAt(0)).setImageResource(R.drawable.ic_next_arrow);

            this.other_frags_header_middle_part.setVisibility(View.VISIBLE);
                String locale_value = Utils.GetLocalizedTextFromTextView(runtimeLocaleFixer, R.id.crop_fix_txt);
                if (locale_value != null) {
                    Log.i("test_locale", "runtimeLocaleFixer!=null");
                    ((TextView) this.other_frags_header_middle_part.getChildAt(0)).setText(locale_value);
                } else {
                    Log.i("test_locale", "runtimeLocaleFixer==null");
                    ((TextView) this.other_frags_header_middle_part.getChildAt(0)).setText(R.string.crop_label);
                }
        } else if (fragment_tag.equals(Tags.EDITOR_FRAGMENT_TAG)) {
            /// Captions button listener
            DisableSystemSoundForClick(captions_main_menue_btn);
            // In the editor the five footer buttons open their screens and all not-active layers
            // are hidden; the sub-screen branches leave the layers shown and the buttons without
            // listeners.
            captions_main_menue_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayButtonClick();
                    IntegerValues.activeCaptionsMode = IntegerValues.Captions_CaptionsModeActive;
                    ChangeFragment(Tags.CAPTIONS_TEXT_FRAGMENT_TAG);
                    FlurryAgent.logEvent("Captions_footer_btn_clicked");
                }
            });
            /// Fonts button listener
            DisableSystemSoundForClick(fonts_main_menue_btn);
            fonts_main_menue_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayButtonClick();
                    ChangeFragment(Tags.FONTS_FRAGMENT_TAG);
                    FlurryAgent.logEvent("Fonts_footer_btn_clicked");
                }
            });
            /// Colors button listener
            DisableSystemSoundForClick(colors_main_menue_btn);
            colors_main_menue_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayButtonClick();
                    ChangeFragment(Tags.COLOR_TEXT_FRAGMENT_TAG);
                    FlurryAgent.logEvent("Color_footer_btn_clicked");
                }
            });
            /// Patterns button listener
            DisableSystemSoundForClick(pattern_main_menue_btn);
            pattern_main_menue_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayButtonClick();
                    ChangeFragment(Tags.PATTERN_TEXT_FRAGMENT_TAG);
                    FlurryAgent.logEvent("Pattern_footer_btn_clicked");
                }
            });
            /// Background button listener
            DisableSystemSoundForClick(background_main_menue_btn);
            background_main_menue_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayButtonClick();
                    ChangeFragment(Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG);
                    FlurryAgent.logEvent("Backgrounds_footer_btn_clicked");
                }
            });

            captions_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
            fonts_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
            color_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
            patterns_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
            backgrounds_main_menu_not_active_layer.setVisibility(View.INVISIBLE);

            headerwrap.setVisibility(View.VISIBLE);
            standard_header_wrap.setVisibility(View.VISIBLE);
            standardFooterWrap.setVisibility(View.VISIBLE);
            pagination_submenue_wrapper.setVisibility(View.VISIBLE);
            // Marks the page dot of the current view pager index.
            ActivateDotInPaginationWrap(IntegerValues.currentViewPagerIndex);
            this.left_header_button.setVisibility(View.VISIBLE);
            ((ImageView) this.left_header_button.getChildAt(0)).setImageResource(R.drawable.ic_back_arrow);
            this.right_header_button.setVisibility(View.VISIBLE);
            ((ImageView) this.right_header_button.getChildAt(0)).setImageResource(R.drawable.ic_next_arrow);

            this.other_frags_header_middle_part.setVisibility(View.VISIBLE);
            // Editor title is the app name, from the fixer or the resource.
            String locale_value = Utils.GetLocalizedTextFromTextView(runtimeLocaleFixer, R.id.app_name_fix_txt);
            if (locale_value != null) {
                Log.i("test_locale", "runtimeLocaleFixer!=null");
                ((TextView) this.other_frags_header_middle_part.getChildAt(0)).setText(locale_value);
            } else {
                ((TextView) this.other_frags_header_middle_part.getChildAt(0)).setText(R.string.app_name);
            }
        } else if (fragment_tag.equals(Tags.CAPTIONS_TEXT_FRAGMENT_TAG)) {
            // Captions, fonts, colors, patterns and backgrounds branches mark their tab active and
            // show their submenu. The right icon is set twice; the later ic_done is the one that
            // shows.
            captions_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
            captions_main_menu_active_line.setVisibility(View.VISIBLE);
            headerwrap.setVisibility(View.VISIBLE);
            standard_header_wrap.setVisibility(View.VISIBLE);
            standardFooterWrap.setVisibility(View.VISIBLE);
            captions_submenu_wrapper.setVisibility(View.VISIBLE);
            this.right_header_button.setVisibility(View.VISIBLE);
            ((ImageView) this.right_header_button.getChildAt(0)).setImageResource(R.drawable.ic_close);

            this.other_frags_header_middle_part.setVisibility(View.VISIBLE);
            String locale_value = Utils.GetLocalizedTextFromTextView(runtimeLocaleFixer, R.id.captions_fix_txt);
            if (locale_value != null) {
                Log.i("test_locale", "runtimeLocaleFixer!=null");
                ((TextView) this.other_frags_header_middle_part.getChildAt(0)).setText(locale_value);
            } else {
                ((TextView) this.other_frags_header_middle_part.getChildAt(0)).setText(R.string.captions_label);
            }
            ((ImageView) this.right_header_button.getChildAt(0)).setImageResource(R.drawable.ic_done);
        } else if (fragment_tag.equals(Tags.FONTS_FRAGMENT_TAG)) {
            fonts_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
            fonts_main_menu_active_line.setVisibility(View.VISIBLE);
            fonts_submenu_wrapper.setVisibility(View.VISIBLE);
            headerwrap.setVisibility(View.VISIBLE);
            standard_header_wrap.setVisibility(View.VISIBLE);
            standardFooterWrap.setVisibility(View.VISIBLE);
            this.right_header_button.setVisibility(View.VISIBLE);
            ((ImageView) this.right_header_button.getChildAt(0)).setImageResource(R.drawable.ic_close);
            this.other_frags_header_middle_part.setVisibility(View.VISIBLE);
            String locale_value = Utils.GetLocalizedTextFromTextView(runtimeLocaleFixer, R.id.fonts_fix_txt);
            if (locale_value != null) {
                Log.i("test_locale", "runtimeLocaleFixer!=null");
                ((TextView) this.other_frags_header_middle_part.getChildAt(0)).setText(locale_value);
            } else {
                ((TextView) this.other_frags_header_middle_part.getChildAt(0)).setText(R.string.fonts_label);
            }
            ((ImageView) this.right_header_button.getChildAt(0)).setImageResource(R.drawable.ic_done);
        } else if (fragment_tag.equals(Tags.COLOR_TEXT_FRAGMENT_TAG)) {
            color_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
            color_main_menu_active_line.setVisibility(View.VISIBLE);
            colors_submenu_wrapper.setVisibility(View.VISIBLE);
            headerwrap.setVisibility(View.VISIBLE);
            standard_header_wrap.setVisibility(View.VISIBLE);
            standardFooterWrap.setVisibility(View.VISIBLE);

            this.right_header_button.setVisibility(View.VISIBLE);
            ((ImageView) this.right_header_button.getChildAt(0)).setImageResource(R.drawable.ic_close);
            this.other_frags_header_middle_part.setVisibility(View.VISIBLE);

            String locale_value = Utils.GetLocalizedTextFromTextView(runtimeLocaleFixer, R.id.colors_fix_txt);
            if (locale_value != null) {
                Log.i("test_locale", "runtimeLocaleFixer!=null");
                ((TextView) this.other_frags_header_middle_part.getChildAt(0)).setText(locale_value);
            } else {
                ((TextView) this.other_frags_header_middle_part.getChildAt(0)).setText(R.string.colors_label);
            }

            ((ImageView) this.right_header_button.getChildAt(0)).setImageResource(R.drawable.ic_done);
        } else if (fragment_tag.equals(Tags.PATTERN_TEXT_FRAGMENT_TAG)) {
            patterns_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
            patterns_main_menu_active_line.setVisibility(View.VISIBLE);
            patterns_submenu_wrapper.setVisibility(View.VISIBLE);
            headerwrap.setVisibility(View.VISIBLE);
            standard_header_wrap.setVisibility(View.VISIBLE);
            standardFooterWrap.setVisibility(View.VISIBLE);
            this.right_header_button.setVisibility(View.VISIBLE);
            ((ImageView) this.right_header_button.getChildAt(0)).setImageResource(R.drawable.ic_close);
            this.other_frags_header_middle_part.setVisibility(View.VISIBLE);

            String locale_value = Utils.GetLocalizedTextFromTextView(runtimeLocaleFixer, R.id.patterns_fix_txt);
            if (locale_value != null) {
                Log.i("test_locale", "runtimeLocaleFixer!=null");
                ((TextView) this.other_frags_header_middle_part.getChildAt(0)).setText(locale_value);
            } else {
                ((TextView) this.other_frags_header_middle_part.getChildAt(0)).setText(R.string.patterns_label);
            }
            ((ImageView) this.right_header_button.getChildAt(0)).setImageResource(R.drawable.ic_done);
        } else if (fragment_tag.equals(Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG)) {
            backgrounds_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
            backgrounds_main_menu_active_line.setVisibility(View.VISIBLE);
            backgrounds_submenu_wrapper.setVisibility(View.VISIBLE);
            headerwrap.setVisibility(View.VISIBLE);
            standard_header_wrap.setVisibility(View.VISIBLE);
            standardFooterWrap.setVisibility(View.VISIBLE);

            this.right_header_button.setVisibility(View.VISIBLE);
            ((ImageView) this.right_header_button.getChildAt(0)).setImageResource(R.drawable.ic_close);
            this.other_frags_header_middle_part.setVisibility(View.VISIBLE);

            String locale_value = Utils.GetLocalizedTextFromTextView(runtimeLocaleFixer, R.id.blurs_fix_txt);
            if (locale_value != null) {
                Log.i("test_locale", "runtimeLocaleFixer!=null");
                ((TextView) this.other_frags_header_middle_part.getChildAt(0)).setText(locale_value);
            } else {
                ((TextView) this.other_frags_header_middle_part.getChildAt(0)).setText(R.string.blur_label);
            }
            ((ImageView) this.right_header_button.getChildAt(0)).setImageResource(R.drawable.ic_done);
        } else if (fragment_tag.equals(Tags.SHARE_FRAGMENT_TAG)) {
            // Share: the header and standard footer slide out, and when the header's slide ends
            // startInAnimationForShareScreen slides the share header and footer in.
            headerwrap.setVisibility(View.VISIBLE);
            standard_header_wrap.setVisibility(View.VISIBLE);
            this.right_header_button.setVisibility(View.VISIBLE);
            this.pagination_submenue_wrapper.setVisibility(View.VISIBLE);
            this.mainMenueFooter.setVisibility(View.VISIBLE);

            this.pagination_submenue_wrapper.setVisibility(View.VISIBLE);
            this.standardFooterWrap.setVisibility(View.VISIBLE);
            this.pagination_submenue_wrapper.setVisibility(View.VISIBLE);

            // slide the header out, then slide the share screen in
            Animation left_to_right_out_anim = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_left_to_right_out);

            headerwrap.clearAnimation();
            headerwrap.setAnimation(left_to_right_out_anim);

            left_to_right_out_anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Chained on the header's slide, so the share state appears only after the
                    // editor header has gone.
                    startInAnimationForShareScreen();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            headerwrap.startAnimation(left_to_right_out_anim);
            Animation footer_leftTOright = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_left_to_right_out);
            standardFooterWrap.clearAnimation();
            standardFooterWrap.setAnimation(footer_leftTOright);
            standardFooterWrap.startAnimation(footer_leftTOright);

        }

        /////////
        /// Build Footer and Header finish///
        /////////
        SetInitialParms();
    }

    //   right to left animation into the share screen
    public void startInAnimationForShareScreen(){

        // Slides the header in with the finish title and no right button. The footer slides in
        // too: at its start the standard footer, pagination and main menu become INVISIBLE and the
        // share footer visible.
        Animation right_to_left_in_anim = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_right_to_left_in);
        headerwrap.clearAnimation();
        headerwrap.setAnimation(right_to_left_in_anim);
        right_to_left_in_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                headerwrap.setVisibility(View.VISIBLE);
                left_header_button.setVisibility(View.VISIBLE);
                ((ImageView) left_header_button.getChildAt(0)).setImageResource(R.drawable.ic_back_arrow);
                other_frags_header_middle_part.setVisibility(View.VISIBLE);
                String locale_value = Utils.GetLocalizedTextFromTextView(runtimeLocaleFixer, R.id.finish_fix_txt);
                if (locale_value != null) {
                    Log.i("test_locale", "runtimeLocaleFixer!=null");
                    ((TextView) other_frags_header_middle_part.getChildAt(0)).setText(locale_value);
                } else {
                    ((TextView) other_frags_header_middle_part.getChildAt(0)).setText(R.string.finish_label);
                }
                // The share header has no right button.
                right_header_button.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        headerwrap.startAnimation(right_to_left_in_anim);
        Animation footer_leftTOright = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_right_to_left_in);
        shareFooterWrap.clearAnimation();
        shareFooterWrap.setAnimation(footer_leftTOright);
        footer_leftTOright.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The footer swap happens at the slide's start, so the old footer is gone as the
                // new one comes in.
                standardFooterWrap.setVisibility(View.INVISIBLE);
                pagination_submenue_wrapper.setVisibility(View.INVISIBLE);
                mainMenueFooter.setVisibility(View.INVISIBLE);
                shareFooterWrap.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        shareFooterWrap.startAnimation(footer_leftTOright);

    }
    /////////
    ///// animation -- back from the share screen to the editor
    /////////
    public void doTheBackAnimFromShareToEditorScreen(){
        // Reverse of the share transition: header and share footer slide out, and when the
        // header's slide ends startInAnimationForEditorScreen restores the editor state.
        Animation right_to_left_out_anim = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_right_to_left_out);
          headerwrap.clearAnimation();
        headerwrap.setAnimation(right_to_left_out_anim);
        right_to_left_out_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startInAnimationForEditorScreen();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        headerwrap.startAnimation(right_to_left_out_anim);
        Animation footer_leftTOright = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_right_to_left_out);
        shareFooterWrap.clearAnimation();
        shareFooterWrap.setAnimation(footer_leftTOright);
        shareFooterWrap.startAnimation(footer_leftTOright);
    }

    /**
     * True when the Instagram dialog was open and is now hidden.
     */
    public boolean hideInstaDialogIfShown() {
        if (instagramShareDialogRl.getVisibility() == View.VISIBLE) {
            HideInstagramDialog();
            return true;
        }
        return false;
    }

    /**
     * True when the font guide was open and has started sliding down.
     */
    public boolean hideHowToInstallFontsIfShown() {
        if (howToInstallFontsScreenRL.getVisibility() == View.VISIBLE) {
            HideHowToInstallFontsScreen();
            return true;
        }
        return false;
    }

    /**
     * Needs a camera, storage permission (it asks and returns otherwise), a camera app that
     * resolves the intent and a temp file; any missing piece other than permission shows a toast
     * instead.
     */
    public void pickFromCamera() {
        if (Camera.getNumberOfCameras() > 0) {
            if (!userPermisionsHelper.CheckIfUserPermmisionGranted(UserPermisionsHelper.STORAGE_PERMISSION_REQUEST_CODE)) {
                userPermisionsHelper.RequestUserPermission(UserPermisionsHelper.STORAGE_PERMISSION_REQUEST_CODE);
                return;
            }
            final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            final File fileForImageCapture = functions.createTempFileForCameraCapture();
            if (takePictureIntent.resolveActivity(getPackageManager()) != null && fileForImageCapture != null) {
                StartWaitScreen(getString(R.string.processing));
                // The camera starts 300 ms after the wait screen is requested. The output URI is
                // stored in Bitmaps so it is still available when the camera's result arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The authority has to match a FileProvider declared for this app, or
                        // getUriForFile throws.
                        Bitmaps.outPutCameraBitmapUri = FileProvider.getUriForFile(MainActivity.this,
                                "com.elvazo.photofun.fileProvider", fileForImageCapture);
                        // EXTRA_OUTPUT makes the camera write the full image to that URI, which
                        // onActivityResult then loads.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Bitmaps.outPutCameraBitmapUri);
                        startActivityForResult(takePictureIntent, RequestCodes.ACTION_REQUEST_CAMERA);
                    }
                }, 300);

            } else {
                Toast.makeText(this, getResources().getString(R.string.cant_start_cam), Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(this, getResources().getString(R.string.cant_start_cam), Toast.LENGTH_SHORT).show();
    }

    /**
     * Slides the header and standard footer back in. At the footer's start it hides the share
     * footer, shows main menu, pagination and both arrows, hides the not-active layers and re-adds
     * the five footer listeners: the same editor state SetUpHeaderAndFooterForFragment builds.
     */
    public void startInAnimationForEditorScreen() {

        //transition in of headerwrap
        Animation transitionInStart = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_left_to_right_in);
        headerwrap.clearAnimation();
        headerwrap.setAnimation(transitionInStart);
        transitionInStart.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                headerwrap.setVisibility(View.VISIBLE);
                left_header_button.setVisibility(View.VISIBLE);
                ((ImageView) left_header_button.getChildAt(0)).setImageResource(R.drawable.ic_back_arrow);
                other_frags_header_middle_part.setVisibility(View.VISIBLE);
                String txt = Utils.GetLocalizedTextFromTextView(runtimeLocaleFixer, R.id.app_name_fix_txt);
                if (txt != null) {
                    Log.i("test_locale", "runtimeLocaleFixer!=null");
                    ((TextView) other_frags_header_middle_part.getChildAt(0)).setText(txt);

                } else
                    ((TextView) other_frags_header_middle_part.getChildAt(0)).setText(R.string.app_name);
                right_header_button.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        headerwrap.startAnimation(transitionInStart);

        Animation animation_captions_footer_transition_in = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_left_to_right_in);
        standardFooterWrap.clearAnimation();
        standardFooterWrap.setAnimation(animation_captions_footer_transition_in);
        animation_captions_footer_transition_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //sakrivanje zaostalog mainbottommenu-a
                shareFooterWrap.setVisibility(View.GONE);
                //
                mainMenueFooter.setVisibility(View.VISIBLE);
                //sakrivanje svih main menu footer dugmica
                captions_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
                fonts_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
                color_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
                patterns_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
                backgrounds_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
                //
                headerwrap.setVisibility(View.VISIBLE);
                standardFooterWrap.setVisibility(View.VISIBLE);
                pagination_submenue_wrapper.setVisibility(View.VISIBLE);
                ActivateDotInPaginationWrap(IntegerValues.currentViewPagerIndex);

                left_header_button.setVisibility(View.VISIBLE);
                ((ImageView) left_header_button.getChildAt(0)).setImageResource(R.drawable.ic_back_arrow);
                right_header_button.setVisibility(View.VISIBLE);
                ((ImageView) right_header_button.getChildAt(0)).setImageResource(R.drawable.ic_next_arrow);
                DisableSystemSoundForClick(captions_main_menue_btn);
                captions_main_menue_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayButtonClick();
                        IntegerValues.activeCaptionsMode = IntegerValues.Captions_CaptionsModeActive;
                        ChangeFragment(Tags.CAPTIONS_TEXT_FRAGMENT_TAG);
                        FlurryAgent.logEvent("Captions_footer_btn_clicked");
                    }
                });
                DisableSystemSoundForClick(fonts_main_menue_btn);
                fonts_main_menue_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayButtonClick();
                        ChangeFragment(Tags.FONTS_FRAGMENT_TAG);
                        FlurryAgent.logEvent("Fonts_footer_btn_clicked");
                    }
                });
                DisableSystemSoundForClick(colors_main_menue_btn);
                colors_main_menue_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayButtonClick();
                        ChangeFragment(Tags.COLOR_TEXT_FRAGMENT_TAG);
                        FlurryAgent.logEvent("Color_footer_btn_clicked");
                    }
                });
                DisableSystemSoundForClick(pattern_main_menue_btn);
                pattern_main_menue_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayButtonClick();
                        ChangeFragment(Tags.PATTERN_TEXT_FRAGMENT_TAG);
                        FlurryAgent.logEvent("Pattern_footer_btn_clicked");
                    }
                });
                DisableSystemSoundForClick(background_main_menue_btn);
                background_main_menue_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayButtonClick();
                        ChangeFragment(Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG);
                        FlurryAgent.logEvent("Backgrounds_footer_btn_clicked");
                    }
                });
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        standardFooterWrap.startAnimation(animation_captions_footer_transition_in);

    }

    /**
     * Looks up dot_0 to dot_(n-1) by resource name, with n from
     * IntegerValues.numberOfPredefinedDots, and marks only the one at indexOfActiveDot. Example: n
     * 4 and index 2 marks dot_2. Each of those ids has to exist, or findViewById returns null and
     * the call throws.
     */
    public void ActivateDotInPaginationWrap(int indexOfActiveDot) {
        Resources resources = getResources();
        for (int x = 0; x < IntegerValues.numberOfPredefinedDots; x++) {
            int resID = resources.getIdentifier("dot_" + x, "id", ApplicationClass.getAppContext().getPackageName());
            ImageView dot = (ImageView) findViewById(resID);
            if (x == indexOfActiveDot)
                dot.setImageResource(R.drawable.pagination_active);
            else
                dot.setImageResource(R.drawable.pagination_normal);
        }
    }


    /**
     * Readies the caption for typing and raises the keyboard. The gate stays closed while the text
     * is set and opens again at the end, before the delayed steps. After 200 ms the edit text
     * takes focus, the keyboard is requested, the main menu hides and drop detection is armed; 200
     * ms after that, rise detection is armed as well.
     */
    public void BringSoftKeyBoardUp() {
        detectionOfTextChangedAllowed = false;
        if (MainActivity.isCurrentTextDefaultText) {
            //ako je tekst na main activitiju constantni text, na pocetku pri otvaranju prikazuj mu prazan string, na
            //taj nacin u slucaju da korisnik necita kucati tekst nece failovati ako ni jedan karakter neukljuci
            StringValues.currentUserText = "";
            SetUserTextInCaptionsTextFragment(StringValues.currentUserText);
            editTextHelperForCaptions.setText(StringValues.currentUserText);
        }
        // The text submenu stays unclickable until BringSoftKeyBoardDown.
        captions_text_sub_menue.setClickable(false);
        functions.LogToConsole("Trenutna vrednost edit text boxa = " + editTextHelperForCaptions.getText().toString());
        // The text is set again and the caret put at its end.
        editTextHelperForCaptions.setText(StringValues.currentUserText);
        editTextHelperForCaptions.setSelection(StringValues.currentUserText.length());

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                functions.LogToConsole("Poziva podigni tastauru");
                editTextHelperForCaptions.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editTextHelperForCaptions, InputMethodManager.SHOW_IMPLICIT);
                ShowMainMenuFooter(false);
                // Drop detection is armed only now, once the keyboard has been requested.
                shouldDetectKeyboardIsUp = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shouldDetectKeyboardDown = true;
                    }
                }, 200);
            }
        }, 200);
        // Runs before the delayed steps above, so the gate is open when focus and the keyboard
        // arrive.
        detectionOfTextChangedAllowed = true;
    }

    /**
     * Wires the default-text dialog: yes proceeds to the share screen through the editor fragment,
     * no just closes, and the checkbox flips the do-not-show-again preference.
     */
    public void InitializeDialogMessagesViews() {
        defaultTextInUseDialogMessage = (RelativeLayout) findViewById(R.id.defaultTextInUseDialogMessage);
        defaultTextInUseYesButton = (Button) findViewById(R.id.yes_btn);
        DisableSystemSoundForClick(defaultTextInUseYesButton);
        defaultTextInUseYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayButtonClick();
                EditorFragment editorFragment = (EditorFragment) returnFragmentByTag(Tags.EDITOR_FRAGMENT_TAG);
                if (editorFragment != null)
                    editorFragment.ProceedToFinalShareScreen();
                SetVisibility_DefaultTextMessage(false);
            }
        });
        defaultTextInUseNoButton = (Button) findViewById(R.id.no_button);
        DisableSystemSoundForClick(defaultTextInUseNoButton);
        defaultTextInUseNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayButtonClick();
                SetVisibility_DefaultTextMessage(false);
            }
        });

        defaultTextInUseCheckBox = (ImageView) findViewById(R.id.checkBox);
        DisableSystemSoundForClick(defaultTextInUseCheckBox);
        defaultTextInUseCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayButtonClick();
                // Flips the stored flag and shows the matching image: stored false becomes true
                // and shows checked.
                boolean shouldCheckForDefaultCheckState = !sp.getBoolean(Keys.SHARED_PREFS_DO_NOT_SHOW_THIS_AGAIN_CHECKED, false);//!is checked

                if (shouldCheckForDefaultCheckState)
                    defaultTextInUseCheckBox.setImageResource(R.drawable.deafult_message_cheked_state);
                else
                    defaultTextInUseCheckBox.setImageResource(R.drawable.deafult_message_uncheked_state);
                sp.edit().putBoolean(Keys.SHARED_PREFS_DO_NOT_SHOW_THIS_AGAIN_CHECKED, shouldCheckForDefaultCheckState).apply();
            }
        });
        SetVisibility_DefaultTextMessage(false);
    }


    /**
     * The checkbox image goes back to unchecked on every show or hide, whatever the stored flag
     * says.
     */
    public void SetVisibility_DefaultTextMessage(boolean showMessage) {
        defaultTextInUseCheckBox.setImageResource(R.drawable.deafult_message_uncheked_state);
        if (showMessage) {
            defaultTextInUseDialogMessage.setVisibility(View.VISIBLE);
        } else {
            defaultTextInUseDialogMessage.setVisibility(View.GONE);
        }
    }


    /**
     * Undoes BringSoftKeyBoardUp: the text submenu is clickable again, the keyboard is hidden from
     * the focused view, the edit text loses focus and is shrunk away, and the main menu returns
     * after 100 ms.
     */
    public void BringSoftKeyBoardDown() {
        captions_text_sub_menue.setClickable(true);
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        editTextHelperForCaptions.clearFocus();
        BringEditTextInBack();
        ShowMainMenuFooter(true);
    }

    /**
     * Returns the first visible fragment in attach order, or null; any exception also gives null.
     */
    public Fragment getVisibleFragment() {
        try {
            for (WeakReference<Fragment> reference : fragList) {
                Fragment fragment = reference.get();
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Each fragment attached to this activity, dialogs included, is recorded for
     * getVisibleFragment.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        fragList.add(new WeakReference<>(fragment));
    }

    /**
     * Applies each id and visibility pair; an id not in the layout makes findViewById return null
     * and the call throw.
     */
    public void setViewsVisibility(ArrayList<View_ID_Visibility> list) {
        for (int i = 0; i < list.size(); i++) {
            findViewById(list.get(i).getViewId()).setVisibility(list.get(i).getViewVisibility());
        }
    }

    /**
     * True when the helper exists and its back handling took the press.
     */
    public boolean isInterstitialShown() {
        InterstitialHelper helper = this.interstitialHelper;
        return helper != null && helper.onBackPressed();
    }

    /**
     * If settings are open, closes them with a click sound and returns true.
     */
    public boolean isSettingsOpened() {
        if (settingsClickBlocker.getVisibility() == View.VISIBLE) {
            PlayButtonClick();
            CloseSettings();
            return true;
        }
        return false;
    }

    /**
     * Back uses the default behaviour only.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Forwards resume to the helpers, refreshes the gallery and permission notice, and handles an
     * incoming shared image or notification extra. It then registers the media receiver, reloads
     * captions if the system language changed, and schedules the Facebook-button refresh if one
     * was pending.
     */
    @Override
    protected void onResume() {
        super.onResume();
        remoteConfigHelper.onResume();
        videoAdsHelper.onResume(this);
        try {
            RefreshPermissionNotifVisibility();
        } catch (Exception e) {
        }
        parrentInstance = this;
        interstitialHelper.onResume(this);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // an image was shared into the app from another application
        if (defaultSharedPreferences.getBoolean("birao_iz_defaultnog_share_a", false)) {
            defaultSharedPreferences.edit().putBoolean("birao_iz_defaultnog_share_a", false).apply();
            StartWaitScreen(getString(R.string.processing));
            ChangeFragment(Tags.GALLERY_FRAGMENT_TAG);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideDefaultTextMessage();
                    hideFinalShareScreenIfShown();
                    hideInstaDialogIfShown();
                    Bitmaps.mainBitmapUri = Bitmaps.shareActUri;
                    ChangeFragment(Tags.CROP_FRAGMENT_TAG);
                }
            }, 1000);
        } else if (extras != null && extras.containsKey("notifikacija_id")) {
            // The id is logged once and removed from the intent, so a later resume does not log it
            // again.
            int notificationId = extras.getInt("notifikacija_id");
            try {
                FlurryAgent.logEvent("notif_id_" + Integer.toString(notificationId) + "_opened");
                intent.removeExtra("notifikacija_id");
            } catch (Exception e) {
            }
        }
        try {
            HelperMethods.ChangeGalleryAdapterFolder(HelperMethods.currentIndexOfFolderInList);
        } catch (Exception e) {
        }
        // Registered on every resume and unregistered on every pause, so the receiver only runs
        // while the activity is in front.
        filterForreceiver = new IntentFilter();
        filterForreceiver.addAction("android.intent.action.MEDIA_MOUNTED");
        filterForreceiver.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
        filterForreceiver.addAction("android.intent.action.MEDIA_REMOVED");
        filterForreceiver.addDataScheme("file");
        registerReceiver(receiverMediaStateChanged, filterForreceiver);
        // reload captions if the system language changed meanwhile
        if (!StringValues.currentUserLanguageCode.equals(Locale.getDefault().getLanguage())) {
            StringValues.currentUserLanguageCode = Locale.getDefault().getLanguage();
            Captions_Text_Fragment captionsTextFragment = (Captions_Text_Fragment) returnFragmentByTag(Tags.CAPTIONS_TEXT_FRAGMENT_TAG);
            if (captionsTextFragment != null)
                captionsTextFragment.notifyadapterThatcaptionsarrayIsChanged();
        }
        // The flag came from the first Facebook tap; the refresh comes 2000 ms after returning.
        if (hideFBButtonOnResume) {
            hideFBButtonOnResume = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        SetupFirstScreenFbRateBtn();
                    } catch (Exception e) {
                    }
                }
            }, 2000);
        }
    }

    /**
     * Keyboard state is reset before the keyboard is lowered: the frame bottom is set to the full
     * height and rise detection disarmed, so the layout listener does not take leaving for the end
     * of an edit.
     */
    @Override
    protected void onPause() {
        videoAdsHelper.onPause(this);
        interstitialHelper.onPause(this);
        try {
            unregisterReceiver(receiverMediaStateChanged);
        } catch (Exception e) {
        }
        previousValueOfVisibleScreen = IntegerValues.mainScreenHeight;
        shouldDetectKeyboardDown = false;
        BringSoftKeyBoardDown();
        super.onPause();
    }

    /**
     * Starts the analytics session and the interstitial helper; onStop ends the session and stops
     * the helper.
     */
    @Override
    protected void onStart() {
        super.onStart();
        new FlurryAgent.Builder().build(this, AppIdentifiers.flurryID);
        FlurryAgent.onStartSession(this);
        interstitialHelper.onStart(this);
    }

    @Override
    protected void onStop() {
        FlurryAgent.onEndSession(this);
        super.onStop();
        interstitialHelper.onStop(this);
    }

    /**
     * Hides the first rate dialog if shown, else the second; true when one was hidden.
     */
    public boolean hideRateDialogIorIIifShown() {
        if (rlrateI.getVisibility() == View.VISIBLE) {
            rlrateI.setVisibility(View.GONE);
            return true;
        }
        if (rlrateII.getVisibility() == View.VISIBLE) {
            rlrateII.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public boolean hideFinalShareScreenIfShown() {
        // a screen still animating counts as shown
        Animation animation = finalShareScreen.getAnimation();
        if (animation != null && !animation.hasEnded())
            return true;
        // Otherwise a visible screen slides down and counts as handled.
        if (finalShareScreen.getVisibility() == View.VISIBLE) {
            BringDownFinalShareScreen();
            return true;
        }
        return false;
    }

    private void InitializeCameraElements() {
        main_activity_wrapper = (RelativeLayout) findViewById(R.id.main_activity_wrapper);
    }

    /**
     * Tapping the caption opens the captions screen.
     */
    public void UserTextClicked() {
        ChangeFragment(Tags.CAPTIONS_TEXT_FRAGMENT_TAG);
        FlurryAgent.logEvent("User_text_clicked");
    }

    /**
     * Has the View-parameter shape of an android:onClick handler; plays the click and slides the
     * font guide up.
     */
    public void GoToHowToInstallFonts(View view) {
        PlayButtonClick();
        ShowHowToInstallFontsScreen();
    }



	/**
	 * True when the default-text dialog was open and is now hidden.
	 */
	public boolean hideDefaultTextMessage(){
		if (isDefaultTextMessageVisible()) {
			SetVisibility_DefaultTextMessage(false);
			return true;
		}
		return false;


	}

	public boolean isDefaultTextMessageVisible(){

		if(defaultTextInUseDialogMessage.getVisibility() == View.VISIBLE){
			return true;
		}

		return false;
	}

	/**
	 * true shows the save button, false the more-apps button; exactly one of the two is visible
	 * afterwards.
	 */
	public void ShareScreenSetSaveMoreAppsBtn(boolean jeLiSave){
		if (jeLiSave == true){
			save_footer_share_screen_save_btn_wrapper.setVisibility(View.VISIBLE);
			save_footer_share_screen_more_apps_btn_wrapper.setVisibility(View.GONE);
		}else{
			save_footer_share_screen_save_btn_wrapper.setVisibility(View.GONE);
			save_footer_share_screen_more_apps_btn_wrapper.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Once saved, the button leads to more apps. Otherwise it resolves the target file, switches
	 * to the more-apps button at once, logs, and starts a save if none is running. The callback
	 * restores the save button on failure, hides the wait screen either way and requests an
	 * interstitial 200 ms later.
	 */
	public void SaveImageOrGoToMoreAppsFromFooter()
	{
		functions.LogToConsole("Odradi save slike");


		if (finalImageSaved==true)
		{

			GoToMoreApps(null);
			FlurryAgent.logEvent("Share_screen_more_apps_btn_clicked");


		}else{

			fileForsave=null;
			try{
				fileForsave = functions.returnFileForFinalShareSave(StringValues.curentFileNameForSaveAndShare);
			}catch(Exception e){

			}


			// The button changes before the result is known; the failure branch switches it back.
			ShareScreenSetSaveMoreAppsBtn(false);
			FlurryAgent.logEvent("Share_screen_save_btn_clicked");

			// Only an unchanged default setup logs an extra event; index 0 logs it with _1.
			if (functions.IsDefaultSetupChangedForIndex(IntegerValues.currentViewPagerIndex)==true)
			{

			}
			else{
				FlurryAgent.logEvent("Share_screen_save_btn_clicked_default_setup_"+(IntegerValues.currentViewPagerIndex+1));

			}




			// Only one save task runs at a time. While a task is in flight, repeated taps on the
			// footer still swap buttons and log events but start no second task and no wait screen.
			if(save_share_imageAsyncTask==null){
				// The wait screen belongs to this task: a save already running (the share stage's own)
				// hides no wait screen of its own when it ends.
				StartWaitScreen(getString(R.string.processing));
				save_share_imageAsyncTask = new Save_Share_ImageAsyncTask(aspectRatioOfImage,finalImageHeight,mainImageMarginsInPercentige, mainImageAspectRatio,textViewdata,odnos);
				save_share_imageAsyncTask.setCallback(new Save_Share_ImageAsyncTask.Save_Share_AsyncTaskInterface() {
					@Override
					public void TaskFinishedWithResult(boolean result) {

						// Nulled before StopAsyncTask runs below, so that call neither cancels nor
						// deletes the finished file.
						save_share_imageAsyncTask = null;


						// Success needs the task result, a file, and its copy in the gallery. A
						// failed file lookup above leaves fileForsave null.
						if (result==true && fileForsave!=null && functions.RefreshGallery(fileForsave))
						{
							finalImageSaved = true;

							// Redraws the share screen's top part, now in the saved state.
							SetUpProcessingPartOfShareScreen();
							Utils.LogImageUseEvent(ApplicationClass.getAppContext(), "image_saved");
							Utils.FireOneTimeEventForImageSaved();

							Toast toast = Toast.makeText(ApplicationClass.getAppContext(), getResources().getString(R.string.image_saved_to_gallery), Toast.LENGTH_SHORT);
							toast.show();

						}else{
							finalImageSaved = false;
							ShareScreenSetSaveMoreAppsBtn(true);

							Toast toast = Toast.makeText(ApplicationClass.getAppContext(), getResources().getString(R.string.problem_saving_image), Toast.LENGTH_SHORT);
							toast.show();

						}

						StopWaitScreen();
						StopAsyncTask();

						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {

								pozoviReklameNaOnSaveOrShare();
							}
						}, 200);

					}
				});

				// THREAD_POOL_EXECUTOR from API 11 lets the save run beside tasks on the default
				// serial executor, such as the image load.
				if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
					save_share_imageAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}else{
					save_share_imageAsyncTask.execute();
				}
			}

		}

	}


	/**
	 * Opens the developer page in the store app, with the value from mAH.VratiTerminZaPretragu; if
	 * that throws, tries any app that views the same address; a second failure is ignored. Before
	 * mAH is assigned both attempts throw and nothing opens.
	 */
	public void GoToMoreApps(View view) {

		try{


			Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id="+mAH.VratiTerminZaPretragu());
			Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
			myIntent.setPackage("com.android.vending");
			startActivity(myIntent);

		}catch(Exception e){

			try{

				startActivity(
						new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/dev?id="+mAH.VratiTerminZaPretragu())
						)
				);

			}catch(Exception e2){

			}

		}


	}

	public void GoToShareThisApp(View view){
		shareApp();



	}

	/**
	 * Writes the bundled featured drawable as a JPEG at quality 100 to defaultappshare/image.jpg
	 * in internal files, replacing the previous one, then offers it through the FileProvider with
	 * the app name as subject and the share text from functions. A write failure is rethrown
	 * unchecked.
	 */
	public void shareApp(){




		Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.featured);


		String path = getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "defaultappshare";


		// mkdirs does nothing harmful when the folder already exists.
		new File(path).mkdirs();
		File outputFile = new File(path +"/" + "image.jpg");


		try {
			FileOutputStream outStream = new FileOutputStream(outputFile);
			image.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
			outStream.flush();
			outStream.close();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}


		String shareBody = getString(R.string.app_name);
		String shareBody2 = functions.returnTextForFacebookAndOtherSocialNetworksShare();

		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("image/jpg");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
		sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody2);


		// The provider's path configuration has to cover this files directory, or getUriForFile
		// throws.
		Uri fileUri = FileProvider.getUriForFile(MainActivity.this, "com.elvazo.photofun.fileProvider", outputFile);
		sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);

		startActivity(Intent.createChooser(sendIntent, getString(R.string.share_this_app)));
	}

	public void GoToPrivacyPolicy(View view){
		GoToPrivacyPolicy();
	}

	/**
	 * Opens the privacy page; with no app to view it, nothing happens.
	 */
	private void GoToPrivacyPolicy(){

		try{

			startActivity(
					new Intent(
							Intent.ACTION_VIEW,
							Uri.parse(AppIdentifiers.LINK_NA_PRIVACY_POLICY)
					)
			);

		}catch(Exception e){

		}

	}



	public void GoToRateApp(View view){
		GoToStoreToRate();
	}


	/**
	 * Tries the store's market scheme first and a web address second; a second failure is ignored.
	 */
	public void GoToStoreToRate(){
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=" + getPackageName()));
			startActivity(intent);
		}
		catch (Exception e)
		{
			try{
				startActivity(
						new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())
						)
				);
			}catch(Exception e2){

			}

		}
	}


	/**
	 * Only the two listed codes get their own constant. Any other code resets to the default, so a
	 * call never keeps a previous country. countryCode must not be null.
	 */
	private void PodesiKonstantuZaZemlju(String countryCode) {

		// Example: the Russia code gives the Russia constant; any code other than the two gives
		// the default.
		if (countryCode.equals(GeoCountry.ZEMLJA_Russia)) {
			countryDetectedFromGeoLocation = GeoCountry.COUNTRY_FOR_SHARE_SCREEN_RUSSIA;
		} else if (countryCode.equals(GeoCountry.ZEMLJA_China)) {
			countryDetectedFromGeoLocation = GeoCountry.COUNTRY_FOR_SHARE_SCREEN_CHINA;
		} else {
			// zemlja je ostala ona default vrijednost
			countryDetectedFromGeoLocation = GeoCountry.COUNTRY_FOR_SHARE_SCREEN_DEFAULT;
		}

	}


	/**
	 * Only opens the caption dialog; the dialog's button does the actual share.
	 */
	public void ShareToInstagramFinalImage(View view){
		functions.LogToConsole("---------> GLAVNI MENI SharujE INSTA");

		PlayButtonClick();
		ShowInstagramDialog();
	}


	// mozda facebook
	public void Option2ShareFinalImage(View view){

		functions.LogToConsole("---------> GLAVNI MENI SharujE "+secondSharingOptionMain);

		PlayButtonClick();


		// Each branch shows the wait screen, hands fileForsave to the matching share helper and
		// hides the wait screen after 1500 ms plus StopWaitScreen's 500, so 2000 ms in total. A
		// tag matching no branch does nothing.
		if (secondSharingOptionMain.equals(share_tags.SHARE_OPTION_FACEBOOK)) {



			StartWaitScreen(getString(R.string.processing));

			functions.ShareFacebook(fileForsave);

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					StopWaitScreen();
				}
			},1500);



		} else if (secondSharingOptionMain.equals(share_tags.SHARE_OPTION_ODNOKLASNIKI)) {



			StartWaitScreen(getString(R.string.processing));

			functions.ShareOdnoklassniki(fileForsave);

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					StopWaitScreen();
				}
			}, 1500);



		} else if (secondSharingOptionMain.equals(share_tags.SHARE_OPTION_SINAWEIBO)) {



			StartWaitScreen(getString(R.string.processing));

			functions.ShareSinaWeibo(fileForsave);

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					StopWaitScreen();
				}
			}, 1500);



		} else if (secondSharingOptionMain.equals(share_tags.SHARE_OPTION_TWEETER)) {



			StartWaitScreen(getString(R.string.processing));

			functions.ShareTweeter(fileForsave);

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					StopWaitScreen();
				}
			}, 1500);



		} else if (secondSharingOptionMain.equals(share_tags.SHARE_OPTION_VKONTAKTE)) {


			StartWaitScreen(getString(R.string.processing));

			functions.ShareVK(fileForsave);

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					StopWaitScreen();
				}
			}, 1500);



		} else if (secondSharingOptionMain.equals(share_tags.SHARE_OPTION_WECHAT)) {


			StartWaitScreen(getString(R.string.processing));

			functions.ShareWeChat(fileForsave);

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					StopWaitScreen();
				}
			}, 1500);
		}

	}

	// mozda facebook
	public void Option3ShareFinalImage(View view){
		PlayButtonClick();

		functions.LogToConsole("---------> SharujE  "+thirdSharingOptionMain);

		// Same dispatch as Option2ShareFinalImage, on thirdSharingOptionMain.
		if (thirdSharingOptionMain.equals(share_tags.SHARE_OPTION_FACEBOOK)) {



			StartWaitScreen(getString(R.string.processing));

			functions.ShareFacebook(fileForsave);

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					StopWaitScreen();
				}
			}, 1500);



		} else if (thirdSharingOptionMain.equals(share_tags.SHARE_OPTION_ODNOKLASNIKI)) {


			StartWaitScreen(getString(R.string.processing));

			functions.ShareOdnoklassniki(fileForsave);

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					StopWaitScreen();
				}
			}, 1500);



		} else if (thirdSharingOptionMain.equals(share_tags.SHARE_OPTION_SINAWEIBO)) {



			StartWaitScreen(getString(R.string.processing));

			functions.ShareSinaWeibo(fileForsave);

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					StopWaitScreen();
				}
			}, 1500);
		} else if (thirdSharingOptionMain.equals(share_tags.SHARE_OPTION_TWEETER)) {


			StartWaitScreen(getString(R.string.processing));

			functions.ShareTweeter(fileForsave);

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					StopWaitScreen();
				}
			}, 1500);





		} else if (thirdSharingOptionMain.equals(share_tags.SHARE_OPTION_VKONTAKTE)) {


			StartWaitScreen(getString(R.string.processing));

			functions.ShareVK(fileForsave);

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					StopWaitScreen();
				}
			}, 1500);



		} else if (thirdSharingOptionMain.equals(share_tags.SHARE_OPTION_WECHAT)) {


			StartWaitScreen(getString(R.string.processing));

			functions.ShareWeChat(fileForsave);

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {

					StopWaitScreen();
				}
			}, 1500);
		}


	}

	//DONJA SPASIliste
	public void ShareFinalImageSecondRowOptionsOption1(View view){
		PlayButtonClick();

		functions.LogToConsole("---------> SharujE  DONJA LISTA "+secondRowSharingOption1);

		StartWaitScreen(getString(R.string.processing));

		// The package stored for slot 1 picks the target app; slots 2 to 5 below do the same with
		// their own fields.
		functions.ShareFromSecondRow(secondRowSharingOption1,fileForsave);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				StopWaitScreen();
			}
		}, 1500);



	}

	public void ShareFinalImageSecondRowOptionsOption2(View view){
		PlayButtonClick();

		functions.LogToConsole("---------> SharujE  DONJA LISTA  " + secondRowSharingOption2);

		StartWaitScreen(getString(R.string.processing));

		functions.ShareFromSecondRow(secondRowSharingOption2,fileForsave);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				StopWaitScreen();
			}
		}, 1500);
	}

	public void ShareFinalImageSecondRowOptionsOption3(View view){
		PlayButtonClick();

		functions.LogToConsole("---------> SharujE  DONJA LISTA  " + secondRowSharingOption3);

		StartWaitScreen(getString(R.string.processing));

		functions.ShareFromSecondRow(secondRowSharingOption3,fileForsave);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				StopWaitScreen();
			}
		}, 1500);
	}

	public void ShareFinalImageSecondRowOptionsOption4(View view){
		PlayButtonClick();

		functions.LogToConsole("---------> SharujE  DONJA LISTA  " + secondRowSharingOption4);

		StartWaitScreen(getString(R.string.processing));

		functions.ShareFromSecondRow(secondRowSharingOption4,fileForsave);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				StopWaitScreen();
			}
		}, 1500);
	}

	public void ShareFinalImageSecondRowOptionsOption5(View view){
		PlayButtonClick();

		functions.LogToConsole("---------> SharujE  DONJA LISTA  " + secondRowSharingOption5);

		StartWaitScreen(getString(R.string.processing));

		functions.ShareFromSecondRow(secondRowSharingOption5,fileForsave);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				StopWaitScreen();
			}
		}, 1500);
	}

	public void ShareDefaultFinalImage(View view){
		PlayButtonClick();

		functions.LogToConsole("---------> SharujE  DONJA LISTA default share");



		StartWaitScreen(getString(R.string.processing));

		// Default share, with the same wait-screen timing as the other share handlers.
		functions.ShareDefault(fileForsave);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				StopWaitScreen();
			}
		}, 1500);
	}



	/**
	 * An absent package makes getApplicationInfo throw, which reads as not installed.
	 */
	private boolean isAppInstaled(String packageName) {
		boolean installed = false;
		try {
			getPackageManager().getApplicationInfo(packageName, 0);
			installed = true;
		} catch (Exception e) {
			installed = false;
		}
		return installed;
	}




	/**
	 * Each view gets an HTML anchor whose visible text equals its target, plus LinkMovementMethod,
	 * so a tap on the text opens the link.
	 */
	public void initializeLinksForHowToInstallFonts() {

		TextView textView = (TextView)findViewById(R.id.free_fonts_site_link_1);
		textView.setTextColor(Color.parseColor("#141b1e"));
		textView.setLinkTextColor(Color.parseColor("#dab854"));
		String dafontLink = "http://www.dafont.com/";
		String cuttedDafontLink = "http://www.dafont.com/";
		textView.setText(Html.fromHtml("<a href=\"" + dafontLink + "\">" + cuttedDafontLink + "</a>"));
		textView.setMovementMethod(LinkMovementMethod.getInstance());

		TextView textView2 = (TextView)findViewById(R.id.free_fonts_site_link_2);
		textView2.setTextColor(Color.parseColor("#141b1e"));
		textView2.setLinkTextColor(Color.parseColor("#dab854"));
		String lafontLink = "http://www.1001fonts.com/";
		String cuttedLafontLink = "http://www.1001fonts.com/";
		textView2.setText(Html.fromHtml("<a href=\"" + lafontLink + "\">" + cuttedLafontLink + "</a>"));
		textView2.setMovementMethod(LinkMovementMethod.getInstance());

		TextView textView3 = (TextView)findViewById(R.id.free_fonts_site_link_3);
		textView3.setTextColor(Color.parseColor("#141b1e"));
		textView3.setLinkTextColor(Color.parseColor("#dab854"));
		String urbanfontsLink = "http://www.urbanfonts.com/free-fonts.htm";
		String cuttedUrbanfontsLink = "http://www.urbanfonts.com/free-fonts.htm";
		textView3.setText(Html.fromHtml("<a href=\"" + urbanfontsLink + "\">" + cuttedUrbanfontsLink + "</a>"));
		textView3.setMovementMethod(LinkMovementMethod.getInstance());



	}
	
	/**
	 * Finds the share-screen views and wires the Instagram dialog button.
	 * BringDownFinalShareScreen runs here for the first time, so it hides the screen at once
	 * instead of sliding it.
	 */
	public void initializeShareScreen(){
		finalShareScreen=(RelativeLayout)findViewById(R.id.final_share_screen);
		
		progress_bar_processing_image=(ProgressBar)findViewById(R.id.progress_bar_processing_image);
		processing_saved_label=(TextView)findViewById(R.id.processing_saved_label);
		mask_for_sharing_part=(RelativeLayout)findViewById(R.id.mask_for_sharing_part);
		
		priview_final_image=(ImageView)findViewById(R.id.priview_final_image);
		try{
			// Clears any preview left in the view.
			priview_final_image.setImageBitmap(null);
		}catch(Exception e){
			
		}
		
		otherShareOptionIcons1=(ImageView)findViewById(R.id.other_share_app_iv1);
		otherShareOptionIcons2=(ImageView)findViewById(R.id.other_share_app_iv2);
		otherShareOptionIcons3=(ImageView)findViewById(R.id.other_share_app_iv3);
		otherShareOptionIcons4=(ImageView)findViewById(R.id.other_share_app_iv4);
		otherShareOptionIcons5=(ImageView)findViewById(R.id.other_share_app_iv5);
		
		instagramWrapper=(RelativeLayout)findViewById(R.id.instagram_wrapper);
		shareOption2Wrapper=(RelativeLayout)findViewById(R.id.share_option2_wrapper);
		shareOption3Wrapper=(RelativeLayout)findViewById(R.id.share_option3_wrapper);
		thumblerWrapper=(RelativeLayout)findViewById(R.id.thumbler_wrapper);
		
		shareOption2_iv=(ImageView)findViewById(R.id.share_option2_iv);
		shareOption3_iv=(ImageView)findViewById(R.id.share_option3_iv);
		
		instagramShareDialogRl=(RelativeLayout)findViewById(R.id.instagram_share_dialog);
		instagramShareDialogET=(EditText)findViewById(R.id.insta_dialog_edit_text);
		instaDialogButton=(RelativeLayout)findViewById(R.id.insta_dialog_button);
		DisableSystemSoundForClick(instaDialogButton);
		instaDialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PlayButtonClick();
				HideInstagramDialog();
				HideKeyBoard();
				// Order: hide the dialog and the keyboard, then copy the text and share.
				startSharingProcesForInstagram();
			}
		});
		
		shareTextWrapper=(RelativeLayout)findViewById(R.id.shareTextWrapper);
		option1=(RelativeLayout)findViewById(R.id.option1);		
		option2=(RelativeLayout)findViewById(R.id.option2);
		option3=(RelativeLayout)findViewById(R.id.option3);
		option4=(RelativeLayout)findViewById(R.id.option4);
		option5=(RelativeLayout)findViewById(R.id.option5);
		threedots=(RelativeLayout)findViewById(R.id.three_dots);
		
		BringDownFinalShareScreen();
		HideInstagramDialog();
		
		howToInstallFontsScreenRL=(RelativeLayout)findViewById(R.id.howToInstallFont);
		// The font guide starts hidden.
		howToInstallFontsScreenRL.setVisibility(View.GONE);
	}
	/**
	 * Rechecks which share apps are installed and clears the used-in-main flags and the country
	 * before each share screen build.
	 */
	private void ResetVariables(){
		thumblerInstaled=false;//I will set this to false manualy
		instagramInstaled=isAppInstaled("com.instagram.android");
		facebookInstaled=isAppInstaled("com.facebook.katana");
		twitterInstaled=isAppInstaled("com.twitter.android");
		wechatInstaled=isAppInstaled("com.tencent.mm");
		sinaweiboInstaled=isAppInstaled("com.sina.weibo");
		vkInstaled=isAppInstaled("com.vkontakte.android");
		odnoKlassnikiInstaled=isAppInstaled("ru.ok.android");
		
		wechatUsedInMainShareOptions=false;
		sinaweiboUsedInMainShareOptions=false;
		vkUsedInMainShareOptions=false;
		odnoKlassnikiUsedInMainShareOptions=false;
		
		countryforShareOptions=GeoCountry.COUNTRY_FOR_SHARE_SCREEN_DEFAULT;
	}
	/**
	 * Device language decides: zh gives China, ru gives Russia, en uses the geolocation result
	 * from onCreate, and any other language the default. Example: a German-language device located
	 * in Russia gets the default options.
	 */
	public String VratiKonstantuZaZemlju(){
		String locatity=Locale.getDefault().getLanguage();
		if(locatity.equals("zh")){
			return GeoCountry.COUNTRY_FOR_SHARE_SCREEN_CHINA;
		}else if(locatity.equals("ru")){
			return GeoCountry.COUNTRY_FOR_SHARE_SCREEN_RUSSIA;
		}else if(locatity.equals("en")){
			return countryDetectedFromGeoLocation;
		}else {
			return GeoCountry.COUNTRY_FOR_SHARE_SCREEN_DEFAULT;
		}
	}
	/**
	 * Fills share slots 2 and 3 by country. China: Facebook or else WeChat, then Twitter or else
	 * Sina Weibo; Russia: Facebook or else VK, then Twitter or else Odnoklassniki; default:
	 * Facebook and Twitter only. A slot with no installed app is hidden. Example: in China without
	 * Facebook but with WeChat, slot 2 gets WeChat and wechatUsedInMainShareOptions turns true.
	 */
	private void SetMainShareOptions(){
		ResetVariables();
		
		countryforShareOptions=VratiKonstantuZaZemlju();
		// a slot hidden at an earlier opening shows again when its branch below fills it
		shareOption2Wrapper.setVisibility(View.VISIBLE);
		shareOption3Wrapper.setVisibility(View.VISIBLE);
		// The Instagram and thumbler slots follow their install flags.
		if(instagramInstaled){
			instagramWrapper.setVisibility(View.VISIBLE);
		}else{
			instagramWrapper.setVisibility(View.GONE);
		}
		
		if(thumblerInstaled){
			thumblerWrapper.setVisibility(View.VISIBLE);
		}else{
			thumblerWrapper.setVisibility(View.GONE);
		}
		
		if(countryforShareOptions.equals(GeoCountry.COUNTRY_FOR_SHARE_SCREEN_CHINA)){
			if(facebookInstaled){
				secondSharingOptionMain=share_tags.SHARE_OPTION_FACEBOOK;
				shareOption2Wrapper.setBackgroundResource(R.drawable.fb_button_selector);
				shareOption2_iv.setImageResource(R.drawable.ic_share_facebook);
			}else if(wechatInstaled){
				wechatUsedInMainShareOptions=true;
				secondSharingOptionMain=share_tags.SHARE_OPTION_WECHAT;
				shareOption2Wrapper.setBackgroundResource(R.drawable.we_chat_selector);
				shareOption2_iv.setImageResource(R.drawable.ic_share_wechat);
			}else{
				shareOption2Wrapper.setVisibility(View.GONE);
			}
			
			if(twitterInstaled){
				thirdSharingOptionMain=share_tags.SHARE_OPTION_TWEETER;
				shareOption3Wrapper.setBackgroundResource(R.drawable.tweeter_button_selector);
				shareOption3_iv.setImageResource(R.drawable.ic_share_twitter);
			}else if(sinaweiboInstaled){
				sinaweiboUsedInMainShareOptions=true;
				thirdSharingOptionMain=share_tags.SHARE_OPTION_SINAWEIBO;
				shareOption3Wrapper.setBackgroundResource(R.drawable.sina_weibo_button_selector);
				shareOption3_iv.setImageResource(R.drawable.ic_share_sina_weibo);
			}else{
				shareOption3Wrapper.setVisibility(View.GONE);
			}
		}else if(countryforShareOptions.equals(GeoCountry.COUNTRY_FOR_SHARE_SCREEN_RUSSIA)){
			if(facebookInstaled){
				secondSharingOptionMain=share_tags.SHARE_OPTION_FACEBOOK;
				shareOption2Wrapper.setBackgroundResource(R.drawable.fb_button_selector);
				shareOption2_iv.setImageResource(R.drawable.ic_share_facebook);
			}else if(vkInstaled){
				vkUsedInMainShareOptions=true;
				secondSharingOptionMain=share_tags.SHARE_OPTION_VKONTAKTE;
				shareOption2Wrapper.setBackgroundResource(R.drawable.vk_selector);
				shareOption2_iv.setImageResource(R.drawable.ic_share_vk);
			}else{
				shareOption2Wrapper.setVisibility(View.GONE);
			}
			
			if(twitterInstaled){
				thirdSharingOptionMain=share_tags.SHARE_OPTION_TWEETER;
				shareOption3Wrapper.setBackgroundResource(R.drawable.tweeter_button_selector);
				shareOption3_iv.setImageResource(R.drawable.ic_share_twitter);
			}else if(odnoKlassnikiInstaled){
				odnoKlassnikiUsedInMainShareOptions=true;
				thirdSharingOptionMain=share_tags.SHARE_OPTION_ODNOKLASNIKI;
				shareOption3Wrapper.setBackgroundResource(R.drawable.odnoklassniki_selector);
				shareOption3_iv.setImageResource(R.drawable.ic_share_ok);
			}else{
				shareOption3Wrapper.setVisibility(View.GONE);
			}
		}else{//For Default
			if(facebookInstaled){
				secondSharingOptionMain=share_tags.SHARE_OPTION_FACEBOOK;
				shareOption2Wrapper.setBackgroundResource(R.drawable.fb_button_selector);
				shareOption2_iv.setImageResource(R.drawable.ic_share_facebook);
				shareOption2Wrapper.setVisibility(View.VISIBLE);
			}else{
				shareOption2Wrapper.setVisibility(View.GONE);
			}
			
			if(twitterInstaled){
				thirdSharingOptionMain=share_tags.SHARE_OPTION_TWEETER;
				shareOption3Wrapper.setBackgroundResource(R.drawable.tweeter_button_selector);
				shareOption3_iv.setImageResource(R.drawable.ic_share_twitter);
				shareOption3Wrapper.setVisibility(View.VISIBLE);
			}else{
				shareOption3Wrapper.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * Acts only while a task is referenced: it deletes fileForsave, then cancels the task and
	 * drops it. Exceptions are ignored.
	 */
	public void StopAsyncTask(){
		try{
			if(save_share_imageAsyncTask!=null){
				if(fileForsave!=null){
					fileForsave.delete();
				}
				save_share_imageAsyncTask.cancel(true);
				save_share_imageAsyncTask=null;
			}
		}catch(Exception e){
		}
	}
	/**
	 * Prepares the top part, which may start a save, and both rows of share options before the
	 * screen slides up; the header title becomes the share label when the slide ends.
	 */
	public void BringUpFinalShareScreen(){
		SetUpProcessingPartOfShareScreen();
		SetMainShareOptions();
		SetOtherShareOptionsIcons();
		
		Animation anim =AnimationUtils.loadAnimation(ApplicationClass.getAppContext(),R.anim.transition_up_final_share_screen);
		finalShareScreen.clearAnimation();
		finalShareScreen.setAnimation(anim);
		finalShareScreen.setVisibility(View.VISIBLE);
		
		//Animation
		anim.setAnimationListener(new Animation.AnimationListener(){
			@Override
			public void onAnimationEnd(Animation animation){
				
				String localizedString=Utils.GetLocalizedTextFromTextView(runtimeLocaleFixer,R.id.share_fix_txt);
				if(localizedString!=null){
					Log.i("test_locale", "runtimeLocaleFixer!=null");
					((TextView)other_frags_header_middle_part.getChildAt(0)).setText(localizedString);
	        	}else{
	        		((TextView)other_frags_header_middle_part.getChildAt(0)).setText(R.string.share_label);
	        	}
			} 
			@Override
			public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationStart(Animation animation) {
				
			}});
	
		finalShareScreen.startAnimation(anim);
		
	}
	/**
	 * The first call, from initializeShareScreen, hides the screen at once. Later calls slide it
	 * down, keep it visible during the slide, then set it GONE and restore the finish title.
	 */
	public void BringDownFinalShareScreen(){
		if(!initialySetedToGone){
			finalShareScreen.setVisibility(View.GONE);
			initialySetedToGone=true;
		}else{
			Animation anim =AnimationUtils.loadAnimation(ApplicationClass.getAppContext(),R.anim.transition_down_final_share_screen);
			finalShareScreen.clearAnimation();
			finalShareScreen.setAnimation(anim);
			anim.setAnimationListener(new Animation.AnimationListener(){
				@Override
				public void onAnimationEnd(Animation animation){
					String localizedString=Utils.GetLocalizedTextFromTextView(runtimeLocaleFixer,R.id.finish_fix_txt);
					if(localizedString!=null){
						Log.i("test_locale", "runtimeLocaleFixer!=null");
						((TextView)other_frags_header_middle_part.getChildAt(0)).setText(localizedString);
		        	}else{
		        		((TextView)other_frags_header_middle_part.getChildAt(0)).setText(R.string.finish_label);
		        	}
					finalShareScreen.setVisibility(View.GONE);
				} 
				@Override
				public void onAnimationRepeat(Animation animation) {}
				@Override
				public void onAnimationStart(Animation animation) {
					finalShareScreen.setVisibility(View.VISIBLE);
				}});
		
			finalShareScreen.startAnimation(anim);
		}
		
	}
	/**
	 * Clears the label's animation and runs a zero-length fully opaque one in its place.
	 */
	private void ResetAlphaPatch(){
		processing_saved_label.clearAnimation();
		AlphaAnimation anim=new AlphaAnimation(1.0f, 1.0f);
		anim.setAnimationListener(new Animation.AnimationListener(){
				@Override
				public void onAnimationEnd(Animation animation){
				} 
				@Override
				public void onAnimationRepeat(Animation animation){
				}
				@Override
				public void onAnimationStart(Animation animation){
				}});
		anim.setDuration(0);
		processing_saved_label.startAnimation(anim);
	}
	/**
	 * Builds the top part of the share screen. If the image is saved, the mask and progress go and
	 * the saved label shows; otherwise the mask, processing label and progress show, and a save
	 * starts when none is running. On success its callback calls this method again, which then
	 * takes the saved branch.
	 */
	private void SetUpProcessingPartOfShareScreen(){
		processing_saved_label.setVisibility(View.VISIBLE);
		processing_saved_label.clearAnimation();
		processing_saved_label.invalidate();
		
		if(Bitmaps.priviewFinalShareScreenBitmapUri!=null){
			try{
				// Drops any cached copy of the preview URI, so an image newly written to the same
				// URI is not served from the cache.
				ApplicationClass.getPicassoInstance().invalidate(Bitmaps.priviewFinalShareScreenBitmapUri);
			}catch(Exception e){
				
			}
			try{
				// resize(768, 768) with centerInside keeps the aspect: a 2000 by 1000 image loads
				// as 768 by 384.
				ApplicationClass.getPicassoInstance()
				.load(Bitmaps.priviewFinalShareScreenBitmapUri)
				.resize(768, 768)
				.centerInside()
				.into(priview_final_image);
			}catch(Exception e){
				Log.i("test_priview", "error-->"+e);
			}
		}
		// The target file is recomputed on each call; null if the lookup throws.
		fileForsave=null;
		
		try{
			fileForsave=functions.returnFileForFinalShareSave(StringValues.curentFileNameForSaveAndShare);
		}catch(Exception e){
			
		}
		if(finalImageSaved){
			mask_for_sharing_part.setVisibility(View.GONE);
			
			processing_saved_label.setText(getResources().getString(R.string.image_saved_to_gallery));
			// First saved state: fade the label from opaque to clear over 3000 ms, then make it
			// INVISIBLE; later calls hide it straight away.
			if(!alphaAnimShownOnce){
				alphaAnimShownOnce=true;
				AlphaAnimation anim=new AlphaAnimation(1.0f, 0.0f);
				anim.setAnimationListener(new Animation.AnimationListener(){
					@Override
					public void onAnimationEnd(Animation animation){
						processing_saved_label.setVisibility(View.INVISIBLE);
					} 
					@Override
					public void onAnimationRepeat(Animation animation){
					}
					@Override
					public void onAnimationStart(Animation animation){
					}});
				anim.setDuration(3000);
				anim.setFillAfter(false);
				processing_saved_label.startAnimation(anim);

			}else{
				processing_saved_label.setVisibility(View.INVISIBLE);
			}
			
			progress_bar_processing_image.setVisibility(View.GONE);
		}else{
			mask_for_sharing_part.setVisibility(View.VISIBLE);
			
			processing_saved_label.setText(getResources().getString(R.string.processing));
			progress_bar_processing_image.setVisibility(View.VISIBLE);
			//call AsncTask
			if(save_share_imageAsyncTask==null){
				save_share_imageAsyncTask=new Save_Share_ImageAsyncTask(aspectRatioOfImage,finalImageHeight,mainImageMarginsInPercentige,mainImageAspectRatio,textViewdata,odnos);
				// The footer button shows more apps while this save runs; failure switches it
				// back.
				ShareScreenSetSaveMoreAppsBtn(false);
				save_share_imageAsyncTask.setCallback(new Save_Share_ImageAsyncTask.Save_Share_AsyncTaskInterface(){
					@Override
					public void TaskFinishedWithResult(boolean result){
						save_share_imageAsyncTask=null;
						// Here success needs the result and a file; the gallery refresh result is
						// not checked.
						if(result && fileForsave!=null){
							//Save and Refresh Gallery
							finalImageSaved=true;
							functions.RefreshGallery(fileForsave);
							
							SetUpProcessingPartOfShareScreen();
							
							Utils.LogImageUseEvent(ApplicationClass.getAppContext(), "image_saved");
							Utils.FireOneTimeEventForImageSaved();
							// The toast appears only when the share screen is no longer showing.
							if(finalShareScreen.getVisibility()!=View.VISIBLE){
								Toast.makeText(ApplicationClass.getAppContext(),getResources().getString(R.string.image_saved_to_gallery), Toast.LENGTH_SHORT).show();
							}
						}else{
							//set save button to be enabled
							finalImageSaved=false;
							ShareScreenSetSaveMoreAppsBtn(true);
							Toast.makeText(ApplicationClass.getAppContext(),getResources().getString(R.string.problem_saving_image), Toast.LENGTH_SHORT).show();
							//hide share
							BringDownFinalShareScreen();
						}
						// The field is already null, so this call does not delete the saved file.
						StopAsyncTask();
					}
				});
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
				     save_share_imageAsyncTask.executeOnExecutor (AsyncTask.THREAD_POOL_EXECUTOR);
				}else{
					save_share_imageAsyncTask.execute();
				}
			}
		}
	}
    /**
     * Builds the second row from installed packages of
     * EntryData.listOfOptionalpackagesForDefaultshare plus country extras put in front, shown in
     * up to five slots. With none, the share text shows instead; otherwise the three dots show.
     */
    private void SetOtherShareOptionsIcons() {

        final ArrayList<String> listOfAvailableAppsForDefaultShare = new ArrayList<>();
        // In China com.tencent.mm is left out of this pass; outside China every listed package is
        // checked.
        for(int i =0; i<EntryData.listOfOptionalpackagesForDefaultshare.length;i++){
            //in China WeChat is left out here; it is added separately below
            if(!countryforShareOptions.equals(GeoCountry.COUNTRY_FOR_SHARE_SCREEN_CHINA)
                    ||!EntryData.listOfOptionalpackagesForDefaultshare[i].equals("com.tencent.mm")){
                // Only installed packages are kept, in list order.
                if(isAppInstaled(EntryData.listOfOptionalpackagesForDefaultshare[i])){
                    listOfAvailableAppsForDefaultShare.add(EntryData.listOfOptionalpackagesForDefaultshare[i]);
                }
            }

        }
        //special apps which need to be added on the begining of second row share options in some geo locations
        if(countryforShareOptions.equals(GeoCountry.COUNTRY_FOR_SHARE_SCREEN_CHINA)){
            // Each add(0, ...) pushes earlier entries right, so the last one added ends first.
            // With all installed in China and neither WeChat nor Sina Weibo in a main slot, the
            // row starts com.sina.weibo, com.tencent.mm, com.tencent.mobileqq, com.tencent.WBlog,
            // com.renren.xiaonei.android.
            if(isAppInstaled("com.renren.xiaonei.android")){
                listOfAvailableAppsForDefaultShare.add(0,"com.renren.xiaonei.android");
            }
            if(isAppInstaled("com.tencent.WBlog")){
                listOfAvailableAppsForDefaultShare.add(0,"com.tencent.WBlog");
            }
            if(isAppInstaled("com.tencent.mobileqq")){
                listOfAvailableAppsForDefaultShare.add(0,"com.tencent.mobileqq");
            }
            if(wechatInstaled && !wechatUsedInMainShareOptions){
                listOfAvailableAppsForDefaultShare.add(0,"com.tencent.mm");
            }
            if(sinaweiboInstaled && !sinaweiboUsedInMainShareOptions){
                listOfAvailableAppsForDefaultShare.add(0,"com.sina.weibo");
            }

        }else if(countryforShareOptions.equals(GeoCountry.COUNTRY_FOR_SHARE_SCREEN_RUSSIA)){
            // In Russia VK and Odnoklassniki go in front unless already in a main slot;
            // Odnoklassniki, added last, ends first.
            if(vkInstaled && !vkUsedInMainShareOptions){
                listOfAvailableAppsForDefaultShare.add(0,"com.vkontakte.android");
            }
            if(odnoKlassnikiInstaled && !odnoKlassnikiUsedInMainShareOptions){
                listOfAvailableAppsForDefaultShare.add(0,"ru.ok.android");
            }
        }


        // Everything starts hidden, so slots from an earlier opening do not linger.
        shareTextWrapper.setVisibility(View.INVISIBLE);
        option1.setVisibility(View.GONE);
        option2.setVisibility(View.GONE);
        option3.setVisibility(View.GONE);
        option4.setVisibility(View.GONE);
        option5.setVisibility(View.GONE);
        threedots.setVisibility(View.GONE);


        // No app at all: only the share text shows.
        if (listOfAvailableAppsForDefaultShare.size()==0) {
            shareTextWrapper.setVisibility(View.VISIBLE);
            return;
        }

        int brojacValidnihIkonica = 0;
        for (int i = 0; i < listOfAvailableAppsForDefaultShare.size(); i++) {
            // Stops after five filled slots.
            if (brojacValidnihIkonica==5) break;
            //resolve the icon drawable for known app packages
            int diwableId = -1;
            // Stays true if the lookup or the icon setting throws, and then the package gets no
            // slot.
            boolean errorjeBioPriOdredjivanju = true;
            try {
                // Drawable names are the package with dots turned into underscores, so
                // com.whatsapp uses com_whatsapp; a package outside this chain keeps -1.
                if (listOfAvailableAppsForDefaultShare.get(i).equals("com.facebook.orca"))
                    diwableId = getResources().getIdentifier("com_facebook_orca", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("com.viber.voip"))
                    diwableId = getResources().getIdentifier("com_viber_voip", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("com.dropbox.android"))
                    diwableId = getResources().getIdentifier("com_dropbox_android", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("com.skype.raider"))
                    diwableId = getResources().getIdentifier("com_skype_raider", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("com.google.android.talk"))
                    diwableId = getResources().getIdentifier("com_google_android_talk", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("com.whatsapp"))
                    diwableId = getResources().getIdentifier("com_whatsapp", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("com.google.android.apps.plus"))
                    diwableId = getResources().getIdentifier("com_google_android_apps_plus", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("com.tumblr"))
                    diwableId = getResources().getIdentifier("com_tumblr", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("jp.naver.line.android"))
                    diwableId = getResources().getIdentifier("jp_naver_line_android", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("com.tencent.mm"))
                    diwableId = getResources().getIdentifier("com_tencent_mm", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("com.google.android.apps.messaging"))
                    diwableId = getResources().getIdentifier("com_google_android_apps_messaging", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("com.kakao.talk"))
                    diwableId = getResources().getIdentifier("com_kakao_talk", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("kik.android"))
                    diwableId = getResources().getIdentifier("kik_android", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("com.snapchat.android"))
                    diwableId = getResources().getIdentifier("com_snapchat_android", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("com.linecorp.conference"))
                    diwableId = getResources().getIdentifier("com_linecorp_conference", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("com.bbm"))
                    diwableId = getResources().getIdentifier("com_bbm", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("com.sgiggle.production"))
                    diwableId = getResources().getIdentifier("com_sgiggle_production", "drawable", getPackageName());
                else if (listOfAvailableAppsForDefaultShare.get(i).equals("com.chopchat.mobile"))
                    diwableId = getResources().getIdentifier("com_chopchat_mobile", "drawable", getPackageName());

                // The counter, not i, picks the slot, so slots fill without gaps.
                switch (brojacValidnihIkonica){

                    case 0:
                        otherShareOptionIcons1.setImageResource(diwableId);
                        break;
                    case 1:
                        otherShareOptionIcons2.setImageResource(diwableId);
                        break;
                    case 2:
                        otherShareOptionIcons3.setImageResource(diwableId);
                        break;
                    case 3:
                        otherShareOptionIcons4.setImageResource(diwableId);
                        break;
                    case 4:
                        otherShareOptionIcons5.setImageResource(diwableId);
                        break;
                    default:
                        break;
                }



                errorjeBioPriOdredjivanju = false;
            } catch (Exception e) {
                errorjeBioPriOdredjivanju = true;
            }
            // Only a package that got through without an exception takes the slot and advances the
            // counter. Example: if the second of seven throws, slots 1 to 5 get packages 1, 3, 4,
            // 5 and 6.
            if (!errorjeBioPriOdredjivanju){
                switch (brojacValidnihIkonica) {
                    case 0:
                        option1.setVisibility(View.VISIBLE);
                        secondRowSharingOption1 = listOfAvailableAppsForDefaultShare.get(i);
                        break;
                    case 1:
                        option2.setVisibility(View.VISIBLE);
                        secondRowSharingOption2 = listOfAvailableAppsForDefaultShare.get(i);
                        break;
                    case 2:
                        option3.setVisibility(View.VISIBLE);
                        secondRowSharingOption3 = listOfAvailableAppsForDefaultShare.get(i);
                        break;
                    case 3:
                        option4.setVisibility(View.VISIBLE);
                        secondRowSharingOption4 = listOfAvailableAppsForDefaultShare.get(i);
                        break;
                    case 4:
                        option5.setVisibility(View.VISIBLE);
                        secondRowSharingOption5 = listOfAvailableAppsForDefaultShare.get(i);
                        break;
                    default:
                        break;
                }
                brojacValidnihIkonica++;
            }
        }
        // The three dots show when at least one slot is filled.
        if (brojacValidnihIkonica>0) {
            threedots.setVisibility(View.VISIBLE);
        }else{
            shareTextWrapper.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 200 ms later sends a synthetic down and up touch at 0,0 to the Instagram edit text, then
     * puts the caret at the end; errors are ignored.
     */
    public void ShowKeyBoard(){

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    // a simulated tap (ACTION_DOWN then ACTION_UP) brings up the keyboard
                    instagramShareDialogET.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
                    instagramShareDialogET.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
                    instagramShareDialogET.setSelection(instagramShareDialogET.getText().length(), instagramShareDialogET.getText().length());
                } catch (Exception ignored){

                }
            }
        }, 200);


    }

    /**
     * Hides the keyboard from the focused view, if any; errors are ignored.
     */
    public void HideKeyBoard(){

        try {
            // Check if no view has focus:
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        } catch (Exception ignored){

        }

    }

    public void SetEditTextFieldTextForInstaShare(String text){
        instagramShareDialogET.setText(text);
    }

    /**
     * Refills the dialog text from functions each time before showing it.
     */
    public void ShowInstagramDialog(){
        SetEditTextFieldTextForInstaShare(functions.returnTextForInstagramShare());
        instagramShareDialogRl.setVisibility(View.VISIBLE);
    }

    public void HideInstagramDialog(){
        instagramShareDialogRl.setVisibility(View.GONE);
    }

    /**
     * Overload taking a View that also hides the keyboard.
     */
    public void HideInstagramDialog(View view){
        instagramShareDialogRl.setVisibility(View.GONE);

        HideKeyBoard();
    }

    /**
     * Slides the font guide down, visible while sliding and GONE at the end, then puts the fonts
     * title back.
     */
    public void HideHowToInstallFontsScreen(){
        Animation slideUpAnimation = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(),
                R.anim.transition_down_how_to_install_fonts);
        howToInstallFontsScreenRL.clearAnimation();
        howToInstallFontsScreenRL.setAnimation(slideUpAnimation);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                howToInstallFontsScreenRL.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                howToInstallFontsScreenRL.setVisibility(View.GONE);

                String fontsStrUniversal = Utils.GetLocalizedTextFromTextView(runtimeLocaleFixer, R.id.fonts_fix_txt);
                if (fontsStrUniversal!=null){
                    Log.i("test_locale","runtimeLocaleFixer!=null");
                    ((TextView)other_frags_header_middle_part.getChildAt(0)).setText(fontsStrUniversal);
                }else{
                    ((TextView)other_frags_header_middle_part.getChildAt(0)).setText(R.string.fonts_label);
                }


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        howToInstallFontsScreenRL.startAnimation(slideUpAnimation);
    }

    /**
     * Slides the font guide up and shows its title once the slide ends.
     */
    public void ShowHowToInstallFontsScreen(){
        Animation slideUpAnimation = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(),
                R.anim.transition_up_how_to_install_fonts);
        howToInstallFontsScreenRL.clearAnimation();
        howToInstallFontsScreenRL.setAnimation(slideUpAnimation);
        howToInstallFontsScreenRL.setVisibility(View.VISIBLE);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                String fontsStrUniversal = Utils.GetLocalizedTextFromTextView(runtimeLocaleFixer, R.id.how_to_install_fix_txt);
                if (fontsStrUniversal!=null){
                    Log.i("test_locale","runtimeLocaleFixer!=null");
                    ((TextView)other_frags_header_middle_part.getChildAt(0)).setText(fontsStrUniversal);
                }else{
                    ((TextView)other_frags_header_middle_part.getChildAt(0)).setText(R.string.how_to_install_phonts);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        howToInstallFontsScreenRL.startAnimation(slideUpAnimation);
    }







    /**
     * Copies the dialog text to the clipboard through the text-only clipboard API; errors are
     * ignored.
     */
    public void CopyTextFromInstaDialogToClipboard(){
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(instagramShareDialogET.getText().toString());
        } catch (Exception ignored){

        }
    }

    /**
     * The caption is on the clipboard before the share starts; the wait screen hides after 1500 ms
     * plus 500.
     */
    public void startSharingProcesForInstagram(){

        CopyTextFromInstaDialogToClipboard();

        StartWaitScreen(getString(R.string.processing));

        functions.ShareInstagram(fileForsave);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                StopWaitScreen();
            }
        }, 1500);

    }

    /**
     * The flag is stored before scheduling, so this notification is scheduled once for as long as
     * the preferences last.
     */
    public void SqueduleNotification24h(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean squeduled24h = prefs.getBoolean("NOTIF_SQUEDULED_24_H", false);
        if (!squeduled24h){
            prefs.edit().putBoolean("NOTIF_SQUEDULED_24_H", true).apply();
            Utils.ScheduleNewNotif(true);
        }
    }

    public void SqueduleNotification7d(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        boolean squeduled7d = prefs.getBoolean("NOTIF_SQUEDULED_7_D", false);
        if (!squeduled7d){
            prefs.edit().putBoolean("NOTIF_SQUEDULED_7_D", true).apply();
            Utils.ScheduleNewNotif(false);
        }
    }
    /**
     * The Continue button acts only on its first tap. If a forced update is due, only the update
     * dialog shows and the loader stays; otherwise the loader closes 500 ms later and the entry
     * interstitial is requested right away.
     */
    private void InitializeInterstitialLoaderScreen(){

        interstitialLoaderView = (LoaderView) findViewById(R.id.interstitial_loader_screen);

        interstitialLoaderView.setOnContinueClickListener(new LoaderView.OnContinueClickListener() {
            @Override
            public void ContinueButtonClicked() {

                if (continueBtnClicked){
                    return;
                }
                // false becomes true, so later taps return at the check above.
                continueBtnClicked = !continueBtnClicked;

                if (ActivateForceUpdateDialogIfNedded()) return;

                loaderHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialLoaderView.CloseLoader();
                    }
                }, 500);

                interstitialHelper.CallInterstitial(MainActivity.this, "ulaz");

            }
        });


    }

    public void InitializeRateElements(){

        rlrateI = (RelativeLayout) findViewById(R.id.rlrateI);
        rlrateII = (RelativeLayout) findViewById(R.id.rlrateII);
        rlrateILikeBtn = (RelativeLayout) findViewById(R.id.rlrateILikeBtn);
        rlrateINezainteresovanBtn = (RelativeLayout) findViewById(R.id.rlrateINezainteresovanBtn);
        rlrateIDislikeBtn = (RelativeLayout) findViewById(R.id.rlrateIDislikeBtn);
        rlrateIIYesBtn = (RelativeLayout) findViewById(R.id.rlrateIIYesBtn);
        rlrateIINoBtn = (RelativeLayout) findViewById(R.id.rlrateIINoBtn);

        DisableSystemSoundForClick(rlrateILikeBtn);
        rlrateILikeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                SetujVidljivostRateDijalogI(false);
                SetujVidljivostRateDijalogII(true);
                FlurryAgent.logEvent("Rate_dialogI_on_start_like_btn_clicked");


                Utils.LogRateEvent(ApplicationClass.getAppContext(), "Rate_I_like");
            }
        });

        DisableSystemSoundForClick(rlrateINezainteresovanBtn);
        rlrateINezainteresovanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                SetujVidljivostRateDijalogI(false);
                FlurryAgent.logEvent("Rate_dialogI_on_start_not_interested_btn_clicked");

                Utils.LogRateEvent(ApplicationClass.getAppContext(), "Rate_not_interested");

            }
        });

        DisableSystemSoundForClick(rlrateIDislikeBtn);
        rlrateIDislikeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                SetujVidljivostRateDijalogI(false);
                FlurryAgent.logEvent("Rate_dialogI_on_start_doesnt_like_btn_clicked");

                Utils.LogRateEvent(ApplicationClass.getAppContext(), "Rate_I_dont_like");
            }
        });
        DisableSystemSoundForClick(rlrateIIYesBtn);

        rlrateIIYesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                SetujVidljivostRateDijalogII(false);
                GoToStoreToRate();
                FlurryAgent.logEvent("Rate_dialoII_on_start_YES_btn_clicked");

                Utils.LogRateEvent(ApplicationClass.getAppContext(), "Rate_on_gplay_yes");

            }
        });
        DisableSystemSoundForClick(rlrateIINoBtn);

        rlrateIINoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                SetujVidljivostRateDijalogII(false);
                FlurryAgent.logEvent("Rate_dialoII_on_start_NO_btn_clicked");

                Utils.LogRateEvent(ApplicationClass.getAppContext(), "Rate_on_gplay_no");
            }
        });

        rlrateI.setVisibility(View.GONE);
        rlrateII.setVisibility(View.GONE);


    }

    /**
     * An entry counter starting at 1, compared before it is incremented. With
     * numberOfEntriesForRateScreen 3 the prompt shows on the third fresh start and, since only
     * equality counts, never again.
     */
    private void OpenRateDialogIfNedeed() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int brojUlaza =prefs.getInt("KLJUC_BROJ_ULAZA",1);
        if(brojUlaza==EntryData.numberOfEntriesForRateScreen){
            SetujVidljivostRateDijalogI(true);
        }
        prefs.edit().putInt("KLJUC_BROJ_ULAZA", ++brojUlaza).apply();
    }

    /**
     * Showing logs an event; hiding does not.
     */
    private void SetujVidljivostRateDijalogI(boolean status) {
        if (status) {
            rlrateI.setVisibility(View.VISIBLE);
            Utils.LogRateEvent(ApplicationClass.getAppContext(), "Rate_Do_You_Like");
        }
        else
            rlrateI.setVisibility(View.GONE);

    }

    private void SetujVidljivostRateDijalogII(boolean status) {
        if (status) {
            rlrateII.setVisibility(View.VISIBLE);
            Utils.LogRateEvent(ApplicationClass.getAppContext(), "Rate_onGPlay_Dialog");
        }
        else
            rlrateII.setVisibility(View.GONE);
    }

    /**
     * Logs and removes the notification id of a new intent. setIntent is not called, so onResume
     * still reads the earlier intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bndlanotif = intent.getExtras();

        if (bndlanotif != null) {
            if (bndlanotif.containsKey("notifikacija_id")) {
                int notif_client_id = bndlanotif.getInt("notifikacija_id");

                try {
                    FlurryAgent.logEvent("notif_id_"+ Integer.toString(notif_client_id) + "_opened");
                    intent.removeExtra("notifikacija_id");
                } catch (Exception anotherException) {}
            }
        }
    }
    /**
     * Places the edit text over the caption: size from the two efektivna arguments, gornjaMargina
     * as left and right margin, and header height plus horizontalnaMargina as top margin. Padding
     * is removed, text size is applied in px, and the copy/paste bar is placed just above and
     * hidden.
     */
    public void BringEditTextInFront(int efektivnaSirinaZaNacijalniComponent,
                                     int efektivnaVisinaZaNacijalniComponent,
                                     int gornjaMargina,
                                     int horizontalnaMargina,
                                     float velicinaFonta){

        //seting editText params:
        int headerWrapHeight = headerwrap.getHeight();


        //creating params for text helper and seting them up:
        RelativeLayout.LayoutParams paramsTextHelper = new RelativeLayout.LayoutParams(
                efektivnaSirinaZaNacijalniComponent, efektivnaVisinaZaNacijalniComponent);
        // Example: a 150 px header and horizontalnaMargina 40 put the top edge at 190 px.
        paramsTextHelper.setMargins(gornjaMargina, headerWrapHeight + horizontalnaMargina, gornjaMargina, 0);

        editTextHelperForCaptions.setPadding(0,0,0,0);
        editTextHelperForCaptions.setLayoutParams(paramsTextHelper);
        editTextHelperForCaptions.setBackgroundColor(Color.parseColor("#00ff0000"));

        //postavljanje velicine fonta
        editTextHelperForCaptions.setTextSize(TypedValue.COMPLEX_UNIT_PX,velicinaFonta);
        editTextHelperForCaptions.setTextColor(Color.parseColor("#ffffff"));

        editTextHelperForCaptions.invalidate();
        //end of creating params for text helper and seting them up

        //creating copy/paste bar above the text helper
        int sirinaCopyPace =Math.round(efektivnaSirinaZaNacijalniComponent);
        // The bar is as wide as the edit text and 43 dp high, sitting right above it: at 2x
        // density that is 86 px, so with the 190 px example its top lands at 104 px.
        int visinaCopyPace = functions.dpToPx(43);
        RelativeLayout.LayoutParams stileParams = new RelativeLayout.LayoutParams(
                sirinaCopyPace, visinaCopyPace);
        stileParams.setMargins(gornjaMargina, headerWrapHeight + horizontalnaMargina - visinaCopyPace, gornjaMargina, 0);

        copyPasteOptions.setLayoutParams(stileParams);
        setVisibilityOfCopyPasteOption(false);
        copyPasteOptions.invalidate();

        //end of creating copy/paste bar
        //end of seting editText params

    }

    /**
     * Runs on each long press. Cut and copy work only with a non-empty caption, paste only with
     * non-empty clipboard text; disabled buttons are greyed and lose their listener.
     */
    private void SetupCopyPasteOptionsLayout() {
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        boolean clipboard_empty = true;
        if (clipboard.getText() != null && clipboard.getText().toString().length() > 0) clipboard_empty = false;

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
                    // The gate is closed while the text is cleared, the size reset to the maximum
                    // and the state emptied, so the watcher ignores it.
                    detectionOfTextChangedAllowed = false;
                    clipboard.setText(StringValues.currentUserText);
                    Toast.makeText(ApplicationClass.getAppContext(), ApplicationClass.getAppContext().getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();

                    editTextHelperForCaptions.setText("");
                    editTextHelperForCaptions.setSelection(0);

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

                    // The clipboard is read at tap time, not when the bar was built.
                    String paste_text = clipboard.getText().toString();

                    detectionOfTextChangedAllowed = false;
                    editTextHelperForCaptions.setText(paste_text);
                    editTextHelperForCaptions.setSelection(paste_text.length());

                    StringValues.currentUserText = paste_text;
                    SetUserTextInCaptionsTextFragment(StringValues.currentUserText);
                    // Pasted text counts as the user's own.
                    isCurrentTextDefaultText = false;

                    detectionOfTextChangedAllowed = true;
                }
            });
        }

    }

    /**
     * Shows or hides the bar and switches the edit text's background between two colors to match.
     */
    public void setVisibilityOfCopyPasteOption(boolean visible) {
        if (visible) {
            copyPasteOptions.setVisibility(View.VISIBLE);
            editTextHelperForCaptions.setBackgroundColor(Color.parseColor("#0dffffff"));
        } else {
            copyPasteOptions.setVisibility(View.GONE);
            editTextHelperForCaptions.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    public boolean getVisibilityOfCopyPasteOption() {
        return (copyPasteOptions.getVisibility() == View.VISIBLE);
    }

    /**
     * Shrinks the edit text to 1 by 1 px, keeping it in the layout but out of sight, and closes
     * the bar.
     */
    public void BringEditTextInBack() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, 1);
        editTextHelperForCaptions.setLayoutParams(params);
        editTextHelperForCaptions.setBackgroundColor(Color.parseColor("#ff0000"));
        editTextHelperForCaptions.invalidate();
        setVisibilityOfCopyPasteOption(false);
    }

    public void SetEditTextTypeFaceFont(Typeface typeface) {
        editTextHelperForCaptions.setTypeface(typeface);
    }

    /**
     * Called when the auto-resizing preview changes size. If its text changed too, the state and
     * edit text take it over with the gate closed; in every case the gate ends open and the edit
     * text takes the new px size.
     */
    public void AutoResizeTextChanged(TextView textViewTextResized, float textSizeOriginalInPx, float textSizedChangedInPx, boolean isTextChanged) {
        if(isTextChanged) {
            detectionOfTextChangedAllowed = false;
            StringValues.currentUserText = textViewTextResized.getText().toString();
            editTextHelperForCaptions.setText(textViewTextResized.getText());
            editTextHelperForCaptions.setSelection(textViewTextResized.getText().toString().length());
        }

        detectionOfTextChangedAllowed = true;
        editTextHelperForCaptions.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizedChangedInPx);
    }

    /**
     * Lets the captions screen show or hide the left header button.
     */
    public void SetLeftHeaderBtnVisibilityFromCaptionsFrag(boolean leftButtonVisible) {

    	if(leftButtonVisible) left_header_button.setVisibility(View.VISIBLE);
    	else left_header_button.setVisibility(View.INVISIBLE);
    }

    /**
     * Puts the header at Y 0 and root_frame right under it with no margins: a 150 px header gives
     * root_frame Y 150.
     */
    private void SetInitialParms() {
        headerwrap.setY(0.0f);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootFrameLayoutForFragments.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        rootFrameLayoutForFragments.setLayoutParams(params);
        rootFrameLayoutForFragments.setY(headerwrap.getHeight());
    }

    /**
     * Slides header and root_frame up together by d, the expanded minus narrowed header height,
     * over 100 ms, only when the header is not already up. At the end real positions replace the
     * animation: header Y -d, root_frame Y header height minus d, bottom margin -d. Example: d 250
     * and a 400 px header give -250 and 150.
     */
    public void AnimGalleryHeaderUpIfNeded(){

        if(headerwrap.getY()>=0) {
            AnimDownAllowed = false;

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
                    headerwrap.clearAnimation();
                    headerwrap.setY(-heightDiference);
                    rootFrameLayoutForFragments.clearAnimation();
                    rootFrameLayoutForFragments.setY(-heightDiference+headerwrap.getHeight());

                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootFrameLayoutForFragments.getLayoutParams();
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
        // Reverse slide, only when the header is up and no up slide is running; SetInitialParms
        // restores the start positions when it ends.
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

    /**
     * Lets other code mark the image as saved or not, which changes the footer and share screen on
     * their next setup.
     */
    public void setFinalImageSaved(boolean finalImageSaved) {
        this.finalImageSaved = finalImageSaved;
    }

    public void setAlphaAnimShownOnce(boolean alphaAnimShownOnce) {
        this.alphaAnimShownOnce = alphaAnimShownOnce;
    }

    /**
     * Shows the menu and blocker, then animates uiWrap to scale 0.9 around its center while moving
     * it right by 0.8 of the screen width over 200 ms. Afterwards a posted runnable replaces the
     * animation with real scale and X, since a view animation moves only the drawing and not the
     * touch area.
     */
    void OpenSettings() {
        settingsMenu.setVisibility(View.VISIBLE);
        settingsClickBlocker.setVisibility(View.VISIBLE);

        settingsScaleAnimation = new ScaleAnimation(1f, scaleFactor, 1f, scaleFactor, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        settingsTranslateAnimation = new TranslateAnimation(0, IntegerValues.mainScreenWidth * translateFactor, 0, 0);
        settingsAnimationSet = new AnimationSet(false);

        settingsAnimationSet.addAnimation(settingsScaleAnimation);
        settingsAnimationSet.addAnimation(settingsTranslateAnimation);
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
        settingsClickBlocker.setVisibility(View.INVISIBLE);

        // Scale 1/0.9, about 1.11, applied to the 0.9-scaled view brings it back to 1, and the
        // move is the opening distance reversed; the end runnable then sets scale 1 and X 0 and
        // hides the menu. The blocker hides at once.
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

    /**
     * During a slide it reports open and does nothing; when visible it starts closing and reports
     * open; otherwise false.
     */
    public boolean IsChooseLanguageScreenOpened() {
        if (chooseLanguageScreenAnimInProgress) //treat the screen as open while it is animating
            return true;

        if (chooseLanguageScreen.getVisibility() == View.VISIBLE) {
            CloseChooseLanguageScreen();
            return true;
        }

        return false;
    }

    /**
     * Slides in from one screen width to the right over 200 ms, visible from the slide's start.
     */
    private void OpenChooseLanguageScreen() {
        chooseLanguageScreenAnimInProgress = true;

        int width = IntegerValues.mainScreenWidth;
        translateAnimationChooseLanguage = new TranslateAnimation(width, 0, 0, 0);
        translateAnimationChooseLanguage.setDuration(200);
        translateAnimationChooseLanguage.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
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

    /**
     * Slides out to the right over 200 ms and becomes INVISIBLE at the end.
     */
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

    /**
     * Uses the stored language code when present, else the current configuration locale, sets it
     * as default and updates the resources. With isRecreate true it empties the caption and
     * recreates, so every view inflates again in the new language.
     */
    private void SetupCurrentLanguage(boolean isRecreate) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Locale loc = getResources().getConfiguration().locale;

        if (prefs.contains("key_choosen_language"))
            loc = new Locale(prefs.getString("key_choosen_language", "en"));

        Locale.setDefault(loc);

        Configuration config = new Configuration();
        config.locale = loc;
        Resources res = getResources();
        res.updateConfiguration(config, res.getDisplayMetrics());

        if (isRecreate) {
            StringValues.currentUserText = "";
            recreate();
        }
    }

    /**
     * Posted so the scroll runs after layout; the argument is a focus direction such as
     * View.FOCUS_LEFT or View.FOCUS_RIGHT. Errors are ignored.
     */
    public void ScrollCropScroller(final int horizontalScroolFocus) {
        try {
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

    /**
     * Keeps the category for RewardUser and adds the premium dialog by tag, allowing state loss.
     * Its WatchVideo blocks touches for 1000 ms and plays a video only when one is ready, named
     * after the category.
     */
    public void ShowPremiumCategoryDialog(CaptionCategoryModel premiumcategory) {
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
                    setUserInteractionEnabled(false);
                    Handler blockClicksHandler = new Handler();
                    blockClicksHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setUserInteractionEnabled(true);
                        }
                    }, 1000);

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
            transaction.commitAllowingStateLoss();
        } catch(Exception ex) {}
    }

    /**
     * A null category does nothing. The adapter refresh and the dialog each sit in their own try,
     * so a failed refresh does not stop the dialog.
     */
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

    /**
     * Adds the unlocked dialog by tag, allowing state loss; errors are ignored.
     */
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

    /**
     * Returning false without calling super drops the event, so nothing in the window sees it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (userInteractionEnabled)
            return super.dispatchTouchEvent( ev );

        return false;
    }

    /**
     * True when a forced update is required and its dialog has been added.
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
     * Takes a View and does nothing; as a click handler it uses up a tap without effect.
     */
    public void DoNothing(View view) {}
}
