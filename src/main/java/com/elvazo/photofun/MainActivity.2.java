package com.elvazo.photofun;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldeto.ChooseLanguageAdapter;
import com.dalrolor.soundplayer.ClickPlayer;
import com.zalnevan.Captions_Text_Fragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorririx.BottomFixedAd.NBannerSBannerAdManager;
import com.dorririx.MainImageMarginsPercentige;
import com.dorririx.UserTextViewData;
import com.dorririx.nativeads.NativeAdsModel;
import com.dorririx.userpermissions.UserPermisionsHelper;
import com.dorririx.util.Utils;
import com.dorririx.videoads.VideoAdsHelper;
import com.ixtavia.LanguageModel;
import com.models.CaptionCategoryModel;
import com.lorsarex.helper.MoreAppsHelper;
import com.gardadex.RemoteConfigHelper;
import com.lannetia.Bitmaps;
import com.lannetia.Constants;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.StringValues;
import com.lannetia.Tags;
import com.lannetia.functions;
import entrydata.EntryData;

import interstitialhelper.InterstitialHelper;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class MainActivity extends AppCompatActivity
{
    public static ClickPlayer cp;

    public InterstitialHelper interstitialHelper;

    private VideoAdsHelper videoAdsHelper = null;

    private static MoreAppsHelper mAH;

    /**
     * Reset to false in every onCreate.
     */
    public static boolean loaderWaitScreenactive;

    RelativeLayout captions_submenu_wrapper;

    ChooseLanguageAdapter chooseLanguageAdapter;
    RecyclerView chooseLanguageRecycler;
    ArrayList<LanguageModel> listoFAvailableLanguages = new ArrayList<LanguageModel>();


    View chooseLanguageScreen;

    /**
     * Reset to true in every onCreate. A saved bundle may then override it.
     */
    public static boolean isCurrentTextDefaultText = true;


    SharedPreferences sp;
    public RemoteConfigHelper remoteConfigHelper;

    View settingsClickBlocker;
    View settingsMenu;

    RelativeLayout topAdWrapperFirstScreen;
    NBannerSBannerAdManager adsFirstScreenAbove;

    public static boolean systemVersuionHigherThan10;

    LinearLayout bottomAdWarpperShareScreen;

    NBannerSBannerAdManager adsShareScreenBellow;
    // za animacije
    ScaleAnimation sAnimation;

    RelativeLayout gallery_header, headerwrap;
    /**
     * Static handle to the running activity. It is reassigned on every onCreate, so after
     * recreation it points at the new instance.
     */
    public static MainActivity parrentInstance;


    FloatingActionButton takePictureFloatingBtn;
    FrameLayout rootFrameLayoutForFragments;

    HorizontalScrollView horizontalCropOtionsScrollView;

    View left_hamburger;
    View uiWrap;

    Window mRootWindow;

    // za share screen
    float mainImageAspectRatio;
    MainImageMarginsPercentige mainImageMarginsInPercentige;


    float aspectRatioOfImage;

    int finalImageHeight;
    float odnos;


    UserTextViewData textViewdata;


    /**
     * Restored from the saved bundle when present, otherwise false.
     */
    private boolean finalImageSaved = false;

    private boolean alphaAnimShownOnce = false;

    // za detekciju tastature
    int previousValueOfVisibleScreen = 0;
    /**
     * One-shot flags read by the keyboard listener in onCreate. Each is cleared as soon as it
     * triggers.
     */
    boolean shouldDetectKeyboardDown = false;
    boolean hideFBButtonOnResume = false;
    public boolean shouldDetectKeyboardIsUp = false;

    public View runtimeLocaleFixer;

    /**
     * Must be set before a rewarded video is shown, because RewardUser unlocks whatever this holds
     * at that moment.
     */
    CaptionCategoryModel premiumCategoryForUnlock;

    // take a picture screen
    public  UserPermisionsHelper userPermisionsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        // inicijalizacija liste jezika

        listoFAvailableLanguages.add(new LanguageModel("English", "en"));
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
            public void LanguageClicked(String languageShortName)
            {
                // The wait screen is shown at once. The preference write and the language switch
                // are posted 500 ms later on this thread's handler, which leaves the wait screen
                // time to appear first.
                StartWaitScreenChangeLanguage("");

                Handler handler = new Handler();
                Runnable runnable = new Runnable()
                {
                    public void run()
                    {
                        // apply() updates the in-memory preferences immediately, so
                        // SetupCurrentLanguage on the next line already sees the new code even
                        // though the disk write is asynchronous.
                        PreferenceManager
                                .getDefaultSharedPreferences(MainActivity.this)
                                .edit()
                                .putString("key_choosen_language", languageShortName)
                                .apply();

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
        remoteConfigHelper = new RemoteConfigHelper(this);

        TypedValue outValue = new TypedValue();
        getResources().getValue(R.dimen.text_max_size, outValue, true);
        // Copied into a static field before any fragment is created, so fragments can read the
        // maximum text size.
        Constants.maxUserTextSizeInSP = outValue.getFloat();
        Log.i("test_za_velicinu", "max velicina teksta je " + Constants.maxUserTextSizeInSP);

        // Built with the application context, since the player lives in a static field that
        // outlives this activity.
        cp = new ClickPlayer(getApplicationContext());
        // inicijalizacija animacije
        sAnimation = new ScaleAnimation(0.33f, 1, 0.33f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // detektovanje da li je verzija sistema novija od 10 / Honecombe
        if (Build.VERSION.SDK_INT >= 11)
            systemVersuionHigherThan10 = true;
        else
            systemVersuionHigherThan10 = false;

        // Runs before setContentView, so the layout below is inflated only after the language
        // setup has run.
        this.SetupCurrentLanguage(false);
        setContentView(R.layout.activity_main);

        runtimeLocaleFixer = findViewById(R.id.locale_fixer_patch);

        // dodavanje u statickih polja vrednost tekst default vrednosti

        StringValues.defaultValueForUserText = ApplicationClass.getAppContext().getResources().getString(R.string.tap_here_to_add_caption);
        // ovim se resava problem sa stavljanjem locale
        String textFromRuntimeLocaleFixer = Utils.GetLocalizedTextFromTextView(runtimeLocaleFixer, R.id.tap_here_to_add_caption_fix_txt);
        // The application context's resources may not reflect the locale set for this activity.
        // The text inflated into this activity's layout does, so it replaces the default whenever
        // it is present.
        if (textFromRuntimeLocaleFixer != null)
        {
            Log.i("test_locale", "runtimeLocaleFixer!=null");

            StringValues.defaultValueForUserText = textFromRuntimeLocaleFixer;
        }

        // This starts from the default caption. A saved bundle may replace it further down.
        StringValues.currentUserText = StringValues.defaultValueForUserText;
        functions.LogToConsole("number 5 Current user text is: " + StringValues.currentUserText );


        // TAKE A PICTURE SCREEN
        userPermisionsHelper = new UserPermisionsHelper(this);

        // CHOOSE LANGUAGE SCREEN

        chooseLanguageScreen = findViewById(R.id.choose_languageScreen);
        // The language screen starts hidden and the back button in its header closes it.
        chooseLanguageScreen.setVisibility(View.INVISIBLE);

        // chooseLanguageRecycler
        chooseLanguageRecycler = (RecyclerView) findViewById(R.id.choose_language_recycler);
        // statement da sve chooseLanguageRecycler,Childs ne menjaju velicinu
        chooseLanguageRecycler.setHasFixedSize(true);
        // layout manager za metod prikaza i smestanja childova u RecyclerViewu
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ApplicationClass.getAppContext());
        chooseLanguageRecycler.setLayoutManager(mLayoutManager);
        chooseLanguageRecycler.setItemAnimator(new DefaultItemAnimator());
        // postavljanje adaptera
        chooseLanguageRecycler.setAdapter(chooseLanguageAdapter);

        // back button u headeru
        View backButtonView = findViewById(R.id.left_button_header_choose_lang);
        backButtonView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                CloseChooseLanguageScreen();


            }
        });

        takePictureFloatingBtn = (FloatingActionButton) findViewById(R.id.takePictureFloatingBtn);

        // The button's own system click sound is turned off. The handler plays PlayButtonClick
        // instead, so only one click is heard.
        DisableSystemSoundForClick(takePictureFloatingBtn);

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

        // The blocker and the menu start hidden. Tapping the blocker or the back button closes the
        // settings.
        settingsClickBlocker.setVisibility(View.INVISIBLE);
        settingsMenu = findViewById(R.id.settings_menu);
        settingsMenu.setVisibility(View.INVISIBLE);

        // inicijalizacija root frejmlayouta

        rootFrameLayoutForFragments = (FrameLayout) findViewById(R.id.root_frame);

        sp = PreferenceManager.getDefaultSharedPreferences(this);

        // INICIJALIZACIJA INTERSTICIALE ZA AKTIVNOST
        interstitialHelper = new InterstitialHelper(this);
        // VIDEO ADS

        videoAdsHelper = new VideoAdsHelper(this, false);
        // postavljanje interfejsa
        videoAdsHelper.setVideoHelperInterface(new VideoAdsHelper.VideoHelperInterface()
        {
            public void VideoNoFill()
            {

            }

            public void VideoShown()
            {

            }


            public void VideoClosed()
            {

            }

            // Posted to the UI thread so UnlockPremiumCategory touches views there, whichever
            // thread delivers the reward. premiumCategoryForUnlock is read when the runnable runs,
            // not when the listener is created.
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
        this.SqueduleNotification7d();

        // INICIJALIZACIJA ELEMENATA ZA SHARE SCREEN
        this.initializeShareScreen();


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
        // Screen height here is the reference for the 30% keyboard threshold in the layout
        // listener.
        IntegerValues.mainScreenWidth = metrics.widthPixels;
        IntegerValues.mainScreenHeight = metrics.heightPixels;
        // popunjavanje array lista sa reference na predefienisane slike za UserCustomisation
        GenerateArraysForUserCustomisation();

        // Predefined pager page states are reset only on a fresh start, not when the activity is
        // recreated.
        if (savedInstanceState == null)
        {
            EntryData.SetDefaultStatesForPredefinedViewPagerPages();

        }
        isCurrentTextDefaultText = true;
        hideFBButtonOnResume = false;

        // Each static is given its fresh-start value first, so nothing is left over from an
        // earlier instance of this activity.
        IntegerValues.currentUserCropOptionIndex = IntegerValues.defaultCropOptionIndex;


        // UZIMANJE POSLEDNJE IZABRANE OPCIJE ZA KROP IZ SHARED PREFERENCES
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Crop option priority is the saved bundle first, then the last choice in preferences,
        // then the built-in default. Each later assignment overrides the earlier one.
        IntegerValues.currentUserCropOptionIndex = sharedPrefs.getInt("SHARED_PREFS_LAST_CHOOSEN_CROP_OPTION", IntegerValues.defaultCropOptionIndex);


        IntegerValues.currentUserPhotoOrientation = IntegerValues.defaultPhotoOrientation;

        // inicijalizacija vrednosti za ime fajla u static
        StringValues.curentFileNameForSaveAndShare = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".JPEG";

        IntegerValues.DownloadedFontListChanged = IntegerValues.defaultUpdateDownloadedList;


        // Every fragment mode starts at its first mode. The bundle restore below may replace any
        // of them.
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
            if (savedInstanceState.containsKey(Keys.MAIN_ACTIVITY_USER_TEXT_VALUE_ARG_KEY))
                StringValues.currentUserText = savedInstanceState.getString(Keys.MAIN_ACTIVITY_USER_TEXT_VALUE_ARG_KEY);

            if (savedInstanceState.containsKey(Keys.MAIN_ACTIVITY_HIDE_FB_LIKE_BTN_AFTER_DELAY))
                hideFBButtonOnResume = savedInstanceState.getBoolean(Keys.MAIN_ACTIVITY_HIDE_FB_LIKE_BTN_AFTER_DELAY);

            functions.LogToConsole("number 6 Current user text is: " + StringValues.currentUserText );

            if (savedInstanceState.containsKey(Keys.MAIN_ACTIVITY_DEFAULT_USER_TEXTFLAG_KEY))
                isCurrentTextDefaultText = savedInstanceState.getBoolean(Keys.MAIN_ACTIVITY_DEFAULT_USER_TEXTFLAG_KEY);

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

            // The margins and the text data come back as Parcelables and stay null when their keys
            // are absent.
            if (savedInstanceState.containsKey(Keys.FINAL_IMAGE_MARGING_PERCENTIGE))
                mainImageMarginsInPercentige = (MainImageMarginsPercentige) savedInstanceState.getParcelable(Keys.FINAL_IMAGE_MARGING_PERCENTIGE);


            /// GALLERY
            if (savedInstanceState.containsKey(Keys.MAIN_IMAGE_ASPECT_RATIO))
                mainImageAspectRatio = savedInstanceState.getFloat(Keys.MAIN_IMAGE_ASPECT_RATIO);

            if (savedInstanceState.containsKey(Keys.FINAL_IMAGE_USER_TEXT_DATA))
                textViewdata = (UserTextViewData) savedInstanceState.getParcelable(Keys.FINAL_IMAGE_USER_TEXT_DATA);


            // The Bitmaps fields hold Uris, not bitmaps, so only the references survive
            // recreation.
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

            if (savedInstanceState.containsKey(Keys.APTION_FRAG_ACTIVE_MODE))
                IntegerValues.activeCaptionsMode = savedInstanceState.getInt(Keys.APTION_FRAG_ACTIVE_MODE);

            if (savedInstanceState.containsKey(Keys.FONT_FRAG_ACTIVE_MODE))
                IntegerValues.activeFontsMode = savedInstanceState.getInt(Keys.FONT_FRAG_ACTIVE_MODE);

            if (savedInstanceState.containsKey(Keys.BACKGROUNDS_FRAG_ACTIVE_MODE))
                IntegerValues.activeBackgroundsMode = savedInstanceState.getInt(Keys.BACKGROUNDS_FRAG_ACTIVE_MODE);

            if (savedInstanceState.containsKey(Keys.PATTERNS_FRAG_ACTIVE_MODE))
                IntegerValues.activePaternsMode = savedInstanceState.getInt(Keys.PATTERNS_FRAG_ACTIVE_MODE);
            if (savedInstanceState.containsKey(Keys.COLORS_FRAG_ACTIVE_MODE))
                IntegerValues.activeColorMode = savedInstanceState.getInt(Keys.COLORS_FRAG_ACTIVE_MODE);

            if (savedInstanceState.containsKey(Keys.NUMBER_OF_PREDEFINED_DOTS))
                IntegerValues.numberOfPredefinedDots = savedInstanceState.getInt(Keys.NUMBER_OF_PREDEFINED_DOTS);

        }

        // tutorial
        InitializeTutorialElements();
        // INICIJALIZACIJA SVIH ELEMENATA NA HEADERU I FOOTERU
        InitializeHeaderAndFooterElements();
        // podesavanje vrednosti wait screena
        InitializeWaitScreenView();
        InitializeCameraElements();

        // Called after the restore block so the editor helper receives the restored text rather
        // than the default.
        this.SetEditTextHelperValue(StringValues.currentUserText);

        // potrebno ucitavanje prvog defoltnog fragmenta
        if (savedInstanceState == null)
            ChangeFragment(Tags.GALLERY_FRAGMENT_TAG);
        // detekcija spustanja i podizanja tastature
        // pronalazenje roota/ulaz
        mRootWindow = getWindow();
        // Watches every layout pass of the content view and detects the soft keyboard by how far
        // the bottom of the visible frame moves between passes. A move of more than 30% of the
        // screen height counts. On a 1920 px tall screen the threshold is 576, so a bottom going
        // from 1920 to 1100 (a drop of 820) means the keyboard went up. The listener is never
        // removed, so it runs on every layout.
        mRootWindow.getDecorView().findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mRootWindow.getDecorView().getWindowVisibleDisplayFrame(r);
                int heightDiff = r.bottom - previousValueOfVisibleScreen;
                // A positive heightDiff means the visible area grew, which means the keyboard went
                // down. This branch only acts while shouldDetectKeyboardDown is set. Because
                // previousValueOfVisibleScreen starts at 0, the first pass always sees heightDiff
                // equal to r.bottom.
                if (heightDiff > IntegerValues.mainScreenHeight * 0.3 && shouldDetectKeyboardDown)
                {
                    // The flag is one-shot: it is cleared before acting, so later layout passes do
                    // not switch fragments again.
                    shouldDetectKeyboardDown = false;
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
                    // The switch to the editor is delayed 100 ms so the text fragment's mode
                    // change is applied first.
                    handler.postDelayed(r2, 100);

                    functions.LogToConsole("Tastatura spustena " + Integer.toString(r.bottom));
                } else // ako upalimo tastaturu
                {
                    if (shouldDetectKeyboardIsUp) {
                        double razlikaUvisini = previousValueOfVisibleScreen - r.bottom;

                        if (razlikaUvisini > IntegerValues.mainScreenHeight * 0.3) {
                            functions.LogToConsole("Treba da dtektuje da je tastatura podignuta");

                            Captions_Text_Fragment captionsTextFragment = (Captions_Text_Fragment) getSupportFragmentManager().findFragmentByTag(Tags.CAPTIONS_TEXT_FRAGMENT_TAG);
                            if (captionsTextFragment != null) {
                                // potrebno prosledjivanje trenutne vrednosti vidljivog prostora osnostno r.bottom i trenutnog ekrana heihgt
                                captionsTextFragment.SoftwareKeyboardBroughtUp(r.bottom - headerwrap.getHeight() - captions_submenu_wrapper.getHeight());
                            }

                            shouldDetectKeyboardIsUp = false;
                        }

                    }
                }
                // Updated on every pass, whether or not a keyboard change was detected, so each
                // comparison is against the previous layout only.
                previousValueOfVisibleScreen = r.bottom;
            }
        });

        // ucitavanje i inicijalno prikazivanje ads

        adsFirstScreenAbove = new NBannerSBannerAdManager(this, topAdWrapperFirstScreen, NativeAdsModel.NativeAdSreenType.FIXED_ABOVE_AD, true);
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

        // Share-screen ads load immediately. The first-screen ads and MoreAppsHelper wait 1.5 s in
        // the runnable below.
        adsShareScreenBellow.InitialyLoadAds();

        // inicijalizacija moreapps helpera

        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Null-checked because this runs 1500 ms later, on the main looper.
                if (adsFirstScreenAbove != null)
                    adsFirstScreenAbove.InitialyLoadAds();
                mAH = new MoreAppsHelper(getApplicationContext());

                mAH.ProveriTerminZaMoreAppsPoPotrebi();

            }
        }, 1500);
        InitializeRateElements();

        // inicijalizacija wait screena za interstitialHelper
        InitializeInterstitialLoaderScreen();

        // The interstitial loader screen and the rate dialog only start on a fresh launch, not
        // when the activity is recreated with saved state.
        if (savedInstanceState == null) {
            ActivateInterstitialLoaderScreen(true);
            OpenRateDialogIfNedeed();
        } else
            ActivateInterstitialLoaderScreen(false);

        // postavljanje slusaca

        ViewTreeObserver vto = gallery_header.getViewTreeObserver();
        // One-shot listener: it removes itself on the first layout pass, so the header elements
        // are set up exactly once, after the header has been measured. Below API 16 only the older
        // removeGlobalOnLayoutListener name exists.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (Build.VERSION.SDK_INT < 16) {
                    gallery_header.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    gallery_header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                InitialiseGalleryHeaderElements();

            }
        });
        // Same one-shot pattern. The take-a-picture elements are set up once, after the top ad
        // wrapper has its size.
        ViewTreeObserver vto2 = topAdWrapperFirstScreen.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (Build.VERSION.SDK_INT < 16) {
                    topAdWrapperFirstScreen.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    topAdWrapperFirstScreen.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                InitialiseTakeAPictureElements();

            }
        });

    }
}
