package com.elvazo.photofun;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.commit451.nativestackblur.NativeStackBlur;
import com.custom.layout.LoaderView;
import com.cytedex.HelperMethods;
import com.zalnevan.Backgrounds_Fragment;
import com.zalnevan.Captions_Text_Fragment;
import com.zalnevan.Color_Fragment;
import com.zalnevan.Crop_Fragment;
import com.zalnevan.EditorFragment;
import com.zalnevan.Fonts_Fragment;
import com.zalnevan.Gallery_Fragment;
import com.zalnevan.Patterns_Fragment;
import com.dorririx.MainImageMarginsPercentige;
import com.dorririx.UserTextViewData;
import com.dorririx.asynctasks.LoadImageAsyncFromUri;
import com.dorririx.fontsHelper.FontsManager;
import com.dorririx.userpermissions.UserPermisionsHelper;
import com.lannetia.Bitmaps;
import com.lannetia.Constants;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.Tags;
import com.lannetia.functions;
import entrydata.EntryData;

import interstitialhelper.InterstitialHelper;

/**
 * Hosts the editor fragments in root_frame. It also owns the wait screens, interstitial loader,
 * tutorials and image loading.
 */
public class MainActivity extends AppCompatActivity{
    public static FontsManager fontsManager;

    public UserPermisionsHelper userPermisionsHelper;
    public static boolean loaderWaitScreenactive;
    RelativeLayout waitScreen;
    TextView waitScreenTV;

    RelativeLayout waitScreen_CL;
    TextView waitScreenTV_CL;
    RelativeLayout firstScreenFB;
    RelativeLayout firstScreenRate;
    RelativeLayout main_activity_wrapper;

    RelativeLayout topAdWrapperFirstScreen;
    public InterstitialHelper interstitialHelper;
    SharedPreferences sp;
    RelativeLayout cropTutWrap;
    RelativeLayout mainTutWrap;
    float odnos ;

    float aspectRatioOfImage;
    int finalImageHeight;
    MainImageMarginsPercentige mainImageMarginsInPercentige;
    float mainImageAspectRatio;

    UserTextViewData textViewdata;
    RelativeLayout captionTutWrap;
    RelativeLayout captionTutCloseDialog;
    RelativeLayout captionTutTapToChoose;
    RelativeLayout captionTutAdToFavorites;
    RelativeLayout captionTutBrowseFavorites;
    RelativeLayout fontsTutWrap;
    RelativeLayout colorsTutWrap;
    RelativeLayout patternsTutWrap;
    RelativeLayout blursTutWrap;
    RelativeLayout gallery_header;
    RelativeLayout.LayoutParams galleryHeaderparams;
    int expandedGalleryHeaderHeight;
    int narrowedGalleryHeaderHeight;

    LoaderView interstitialLoaderView;

    //functions
    public void InitialiseGalleryHeaderElements(){
        // getHeight returns 0 before layout, so call this after the header has been measured.
        galleryHeaderparams = (RelativeLayout.LayoutParams) gallery_header.getLayoutParams();
        expandedGalleryHeaderHeight = gallery_header.getHeight();
        functions.LogToConsole("expanded gallery header height is: "+expandedGalleryHeaderHeight);
    }
    public void InitialiseTakeAPictureElements(){
        // Same as above: needs the ad wrapper to be laid out first.
        narrowedGalleryHeaderHeight = topAdWrapperFirstScreen.getHeight();
        functions.LogToConsole("narrowedGalleryHeaderHeight gallery header takePicture btn height is: "+narrowedGalleryHeaderHeight);
    }

    private void pozoviReklameNaOnSaveOrShare() {
        interstitialHelper.CallInterstitial(this, "save_image");
    }

    /**
     * Fills the shared customisation lists. Each call replaces the static fontsManager with a new
     * instance.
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
        // Without the permission this only asks for it and returns. The user has to tap again once
        // it is granted.
        if(!userPermisionsHelper.CheckIfUserPermmisionGranted(2000)){
            userPermisionsHelper.RequestUserPermission(2000);
            return;
        }
        final Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The wait screen is made visible first. The chooser then opens 300 ms later, giving it
        // time to appear. Its result comes back under request code 101.
        StartWaitScreen(getString(R.string.processing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivityForResult(Intent.createChooser(intent,getString(R.string.select_picture)), 101);
            }
        }, 300);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String ApPermissions[], int[] grantResults){
        HelperMethods.initialPositionForFolderSet = false;
        RefreshPermissionNotifVisibility();
    }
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
        // 2000 is the permission request code used in ChoosePictureFromGallery. Only that code
        // resets the gallery's initial folder position.
        if(requestCode == 2000){
            HelperMethods.initialPositionForFolderSet = false;
        }
        // Runs for every result, including camera and chooser results, before the request code is
        // checked.
        RefreshPermissionNotifVisibility();
        // Every branch that does not start loadAsync must stop the wait screen and show
        // main_activity_wrapper again. If it doesn't, the wait screen started before the camera or
        // chooser stays up.
        switch ( requestCode ) {
            case 100:
                //result from camera
                if(resultCode == RESULT_OK && Bitmaps.outPutCameraBitmapUri != null){
                    loadAsync(Bitmaps.outPutCameraBitmapUri);
                }else{
                    StopWaitScreen();
                    main_activity_wrapper.setVisibility(View.VISIBLE);
                }

            break;
            case 101:
                //result from external gallery
                if(resultCode == RESULT_OK){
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
            // Any other request code, including 2000, only dismisses the wait screen and shows the
            // main wrapper.
            default:
                StopWaitScreen();
                main_activity_wrapper.setVisibility(View.VISIBLE);
            break;
        }
    }

    /**
     * On success the Uri goes into Bitmaps.mainBitmapUri, and 1000 ms later the crop fragment
     * replaces the current one. This path does not stop the wait screen; only the error path does.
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
        loadTask.execute(newUri);
    }


    // -------- CHANGE FRAGMENT --------------
    public void ChangeFragment(String fragmentTag){
        // Caption, font, color, pattern and background screens get the slide animation only when
        // opened from the editor. An unknown tag changes nothing.
        boolean previusFragmentActivityIsMainActivty = false;
        Fragment currentVisibleFragment = getVisibleFragment();
        if(currentVisibleFragment != null){
            if(currentVisibleFragment.getTag().equals(Tags.EDITOR_FRAGMENT_TAG)) previusFragmentActivityIsMainActivty = true;
        }
        if(fragmentTag.equals(Tags.GALLERY_FRAGMENT_TAG)){
            Gallery_Fragment myFragment = Gallery_Fragment.newInstance(true);
            // commitAllowingStateLoss lets this run from delayed callbacks after the state is
            // saved without throwing. The transaction may be lost if the activity is then
            // recreated.
            getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, myFragment, Tags.GALLERY_FRAGMENT_TAG).commitAllowingStateLoss();
        }else if(fragmentTag.equals(Tags.CROP_FRAGMENT_TAG)){
            Crop_Fragment myFragment = Crop_Fragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, myFragment, Tags.CROP_FRAGMENT_TAG).commitAllowingStateLoss();
        }else if(fragmentTag.equals(Tags.EDITOR_FRAGMENT_TAG)){
            EditorFragment myFragment = EditorFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, myFragment, Tags.EDITOR_FRAGMENT_TAG).commitAllowingStateLoss();
        }else if(fragmentTag.equals(Tags.CAPTIONS_TEXT_FRAGMENT_TAG)){
            Captions_Text_Fragment myFragment = Captions_Text_Fragment.newInstance();
            if(previusFragmentActivityIsMainActivty) getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.transition_up_editor_frag, R.anim.transition_down_editor_frag).replace(R.id.root_frame, myFragment, Tags.CAPTIONS_TEXT_FRAGMENT_TAG).commitAllowingStateLoss();
            else getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, myFragment, Tags.CAPTIONS_TEXT_FRAGMENT_TAG).commitAllowingStateLoss();
        }else if(fragmentTag.equals(Tags.FONTS_FRAGMENT_TAG)){
            Fonts_Fragment myFragment = Fonts_Fragment.newInstance();
            if(previusFragmentActivityIsMainActivty) getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.transition_up_editor_frag, R.anim.transition_down_editor_frag).replace(R.id.root_frame, myFragment, Tags.FONTS_FRAGMENT_TAG).commitAllowingStateLoss();
            else getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, myFragment, Tags.FONTS_FRAGMENT_TAG).commitAllowingStateLoss();
        }else if(fragmentTag.equals(Tags.COLOR_TEXT_FRAGMENT_TAG)){
            Color_Fragment myFragment = Color_Fragment.newInstance();
            if(previusFragmentActivityIsMainActivty) getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.transition_up_editor_frag, R.anim.transition_down_editor_frag).replace(R.id.root_frame, myFragment, Tags.COLOR_TEXT_FRAGMENT_TAG).commitAllowingStateLoss();
            else getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, myFragment, Tags.COLOR_TEXT_FRAGMENT_TAG).commitAllowingStateLoss();
        }else if(fragmentTag.equals(Tags.PATTERN_TEXT_FRAGMENT_TAG)){
            Patterns_Fragment myFragment = Patterns_Fragment.newInstance();
            if(previusFragmentActivityIsMainActivty) getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.transition_up_editor_frag, R.anim.transition_down_editor_frag).replace(R.id.root_frame, myFragment, Tags.PATTERN_TEXT_FRAGMENT_TAG).commitAllowingStateLoss();
            else getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, myFragment, Tags.PATTERN_TEXT_FRAGMENT_TAG).commitAllowingStateLoss();
        }else if(fragmentTag.equals(Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG)){
            Backgrounds_Fragment myFragment = Backgrounds_Fragment.newInstance();
            if(previusFragmentActivityIsMainActivty) getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.transition_up_editor_frag, R.anim.transition_down_editor_frag).replace(R.id.root_frame, myFragment, Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG).commitAllowingStateLoss();
            else  getSupportFragmentManager().beginTransaction().replace(R.id.root_frame, myFragment, Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }


    // -----IMAGE PROCCESSING----
    public static Bitmap getBlurredBitmapForPreview(Context inst, Bitmap sentBitmap, int radius) {
        if (sentBitmap == null) {
            return null;
        }
        if (radius < 1) radius = 1;
        if (radius > 50) radius = 50;
        // Draws the image into a thumbnail-sized bitmap and blurs that
        int previewWidth = Math.round(((float) IntegerValues.mainScreenWidth)/Constants.RV_numberOfElementsInRow);
        // The preview is one grid cell wide (screen width divided by items per row) and keeps the
        // main image's aspect ratio. For example, 1080 / 3 = 360 wide, and a 900×1200 image gives
        // 1200 / 900 × 360 = 480 high. The float cast keeps the height ratio from being cut to an
        // integer.
        Bitmap temporaryBmp = Bitmap.createBitmap(previewWidth, Math.round((float)IntegerValues.mainImageHeight/IntegerValues.mainImagewidth * previewWidth), sentBitmap.getConfig());
        Canvas canvas = new Canvas(temporaryBmp);
        canvas.drawBitmap(sentBitmap, new Rect(0,0, sentBitmap.getWidth(), sentBitmap.getHeight()), new Rect(0,0, temporaryBmp.getWidth(), temporaryBmp.getHeight()), null);
        return NativeStackBlur.process( temporaryBmp, radius);
    }
    /**
     * Scales to exactly width×height with filtering, so the aspect ratio can change. For example,
     * 2000×1000 to 500×500 scales by 0.25 horizontally and 0.5 vertically.
     */
    public static Bitmap getResizedBitmap(Bitmap bit, int width, int height){
        int w = bit.getWidth();
        int h = bit.getHeight();
        Matrix mat = new Matrix();
        mat.postScale((float)(width) / w, (float) (height) / h);
        return Bitmap.createBitmap(bit, 0, 0, w, h, mat, true);
    }
    /**
     * Blurs the bitmap at full size. The radius is clamped to 1..50, and a null bitmap returns
     * null.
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
        odnos = _odnos;
        this.aspectRatioOfImage = aspectRatioOfImage;
        this.finalImageHeight = finalImageheight;
        this.mainImageMarginsInPercentige = mainImageMarginsPercentige;
        this.mainImageAspectRatio = mainImageAspectRatio;
        this.textViewdata = _textViewData;
    }

    // wait screen
    private void InitializeWaitScreenView(){
        waitScreen = (RelativeLayout) findViewById(R.id.wait_screen_rl);
        waitScreenTV = (TextView) findViewById(R.id.progress_bar_txt);
        waitScreen.setVisibility(View.GONE);

        waitScreen_CL = (RelativeLayout) findViewById(R.id.wait_screen_change_language);
        waitScreenTV_CL = (TextView) findViewById(R.id.progress_bar_txt3);
        waitScreen_CL.setVisibility(View.GONE);
    }
    public boolean isInterstitialLoaderScreenActive(){
        if(interstitialLoaderView.getVisibility() == View.VISIBLE) return true;
        else return false;
    }
    void ActivateInterstitialLoaderScreen (boolean activate){
        if(activate) interstitialLoaderView.setVisibility(View.VISIBLE);
        else  interstitialLoaderView.setVisibility(View.GONE);
    }
    /**
     * The static flag is shared by every instance and is cleared only by StopWaitScreen.
     */
    public void StartWaitScreen(String text){
        waitScreen.setVisibility(View.VISIBLE);
        loaderWaitScreenactive = true;
    }
    /**
     * Hides only waitScreen, not the language-change wait screen. The static flag stays true for
     * the 500 ms until the hide runs.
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
    public void StartWaitScreenChangeLanguage(String text){
        waitScreen_CL.setVisibility(View.VISIBLE);
        loaderWaitScreenactive = true;
    }

    /**
     * Both buttons start hidden, and each is shown only while its clicked flag is false. The flags
     * default to false, so both show until clicked.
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

    public void GoToFacebookPage(){
        try {
            // getPackageInfo throws if the Facebook app is not installed, which falls through to
            // the web URL. If no activity can open the URL either, the failure is dropped.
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
     * Uses findViewById, so the content view must already be set. All tutorial overlays start
     * hidden.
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
        setAllTutorialElementsGone();
    }
    /**
     * Hides only the wrapper layouts; the caption sub-hints keep their own visibility.
     */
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
     * Returns whether an overlay was actually hidden, so a caller can tell if the event was used
     * up.
     */
    public boolean hideCropTutWrapIfVisible(){
        if(this.cropTutWrap.getVisibility() == View.VISIBLE){
            this.cropTutWrap.setVisibility(View.GONE);
            return true;
        }
        else return false;
    }
    public void ShowCropTutWraperIfNeded(){
        // The shown flag is saved before the overlay appears, so it shows at most once even if the
        // user leaves at once. The touch listener returns true so taps don't reach the views
        // beneath.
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
    public void ShowCaptionTutWraperIfNeded(){
        if(!this.sp.getBoolean(Keys.TUT_CAPTIONS_SCREEN_SHOWN_KEY, false)){
            this.captionTutWrap.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideCaptionTutWrapIfVisible();
                    return true;
                }
            });

            // If the list-view tutorial was already shown, the four caption hints become
            // INVISIBLE. They keep their layout space so the remaining parts don't move.
            if(sp.getBoolean(Keys.TUT_LIST_VIEW_TYPE_SHOWN_KEY,false)){
                captionTutCloseDialog.setVisibility(View.INVISIBLE);
                captionTutTapToChoose.setVisibility(View.INVISIBLE);
                captionTutAdToFavorites.setVisibility(View.INVISIBLE);
                captionTutBrowseFavorites.setVisibility(View.INVISIBLE);
            }

            // Both flags are set, so neither the caption tutorial nor its list hints show again.
            sp.edit().putBoolean(Keys.TUT_CAPTIONS_SCREEN_SHOWN_KEY, true).apply();
            sp.edit().putBoolean(Keys.TUT_LIST_VIEW_TYPE_SHOWN_KEY, true).apply();
            this.captionTutWrap.setVisibility(View.VISIBLE);
        }
    }


}
