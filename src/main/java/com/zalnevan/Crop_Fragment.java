/*
 * Shows an image in a cropping view and lets the user pick one of six crop modes from footer
 * buttons in the activity's layout. Each button writes its mode index to the static
 * IntegerValues.currentUserCropOptionIndex and to SharedPreferences, then
 * SetActiveModeConfiguration re-reads that index to configure the crop overlay and highlight the
 * matching footer item. When the view is created, old bitmaps are released, the layout is
 * inflated, the footer is wired, and SetUI applies the mode before loading the image from
 * Bitmaps.cropBitmapUri or Bitmaps.mainBitmapUri. The right header button runs CropImageAsyncTask
 * behind a wait screen, stores the resulting file's URI in Bitmaps.mainBitmapUri and switches to
 * the editor. On failure, the back key or the left header button, it returns to the gallery.
 */
package com.zalnevan;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.dorririx.StatedFragment;
import com.dorririx.asynctasks.CropImageAsyncTask;
import com.dorririx.objectsForCustomisationArrays.CropOptionObject;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.elvazo.photofun.R;
import com.lannetia.Bitmaps;
import com.lannetia.IntegerValues;
import com.lannetia.Tags;
import com.lannetia.functions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropShape;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

//ovaj fragment treba da od nekog bitmapa napravi novi crop i prosledi ga editor fragmentu
public class Crop_Fragment extends StatedFragment {
    /**
     * Assigned in onCreateView from the inflated layout. SetActiveModeConfiguration,
     * SetBitmapSource and the crop task all use it, so they must not run before inflation.
     */
    CropImageView cropImageView;
    /**
     * Modes are looked up by IntegerValues.currentUserCropOptionIndex. Their order must match the
     * indices 0–5 the footer buttons assign and the cases in SetActiveModeConfiguration. For
     * example, index 2 gives 3 wide by 4 high. Only the first entry is built with true, and index
     * 0 is what the dont-crop button selects. The list is static, so every instance shares it.
     */
    public static ArrayList<CropOptionObject> cropOptionsArrarList = new ArrayList<>(Arrays.asList(
            new CropOptionObject(true,1,1),
            new CropOptionObject(false,1,1),
            new CropOptionObject(false,3,4),
            new CropOptionObject(false,9,16),
            new CropOptionObject(false,4,3),
            new CropOptionObject(false,16,9)
    ));
    //RelativeLayout for footerContainer
    RelativeLayout dont_crop_inactive_mask,one_one_inactive_mask,three_four_inactive_mask,nine_sixteen_inactive_mask,four_three_inactive_mask,sixteen_nine_inactive_mask;
    /**
     * These views, like the masks declared above, come from the activity's view hierarchy, not
     * this fragment's layout. There is one per mode, and SetActiveModeConfiguration leaves exactly
     * one line visible and hides exactly one mask.
     */
    RelativeLayout dont_crop_active_line,one_one_active_line,three_four_active_line,nine_sixteen_active_line,four_three_active_line,sixteen_nine_active_line;

    /**
     * This hook and the two below only delegate to StatedFragment. The chosen mode is not kept in
     * the bundle; it lives in the static index and in SharedPreferences.
     */
    @Override
    protected void onFirstTimeLaunched() {
        super.onFirstTimeLaunched();
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
    }

    @Override
    protected void onSaveState(Bundle savedInstanceStateBundle) {
        super.onSaveState(savedInstanceStateBundle);

    }

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static Crop_Fragment newInstance()
    {
        Crop_Fragment f = new Crop_Fragment();
        Bundle bdl = new Bundle();
        f.setArguments(bdl);
        return f;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //parrent klasa je sada vezana za fragment i ona se kaci pri pravljnju fragmenta
        MainActivity parrent = returnParrent();
        // returnParrent can return null when the fragment is detached and no static activity
        // instance is set, so the wait screen is only stopped when an activity is found.
        if(parrent !=null)
        {
            parrent.StopWaitScreen();

        }

    }
//--------------------------------------------------------------------
//------------------------------------------------------------------
    //back button goes to gallery
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //release bitmaps that are no longer needed
        Bitmaps.mainBitmapBlurred = null;
        // The main bitmap references are cleared so they can be collected before the crop image
        // loads. Bitmaps.mainBitmapUri is left alone because SetBitmapSource falls back to it.
        Bitmaps.mainBitmap = null;
        // Each slot is set to null instead of clearing the list, so the list keeps its size. A
        // null list is skipped.
        if(Bitmaps.listOfBitmapsForBlurredScreen != null)
        {
            for(int i = 0; i < Bitmaps.listOfBitmapsForBlurredScreen.size(); i++)
            {
                Bitmaps.listOfBitmapsForBlurredScreen.set(i, null);
            }
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View fragmetnViewFinal = inflater.inflate(R.layout.fragment_crop, container, false);
        // This must be assigned before SetUI below, which configures and loads into this view.
        cropImageView = (CropImageView) fragmetnViewFinal.findViewById(R.id.CropImageView);
        //get header and footer elements so i can setup them up

        //-----------------------------********************************----------------------------------
        InitializeFooterElements();
        // InitializeFooterElements has to run first: SetUI calls SetActiveModeConfiguration, which
        // sets visibility on the footer fields that InitializeFooterElements looks up.
        SetUI();
        //treba da setujem focus na ovaj fragment kako bi mogao da prihvatam pritiske na dugmice
        fragmetnViewFinal.setFocusableInTouchMode(true);
        // The root view needs focus, with focusable-in-touch-mode set just above, for the key
        // listener below to receive the back key.
        fragmetnViewFinal.requestFocus();
        // For the back key, only ACTION_UP is acted on, so one press triggers one action. A back
        // ACTION_DOWN and every other key are passed to the view's own onKeyDown.
        fragmetnViewFinal.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v,  int keyCode,  KeyEvent event) {
                functions.LogToConsole("Onkey");
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    if(event.getAction() == KeyEvent.ACTION_UP)
                    {
                        // While an interstitial is shown, back is consumed with no other effect.
                        if(returnParrent() != null && returnParrent().isInterstitialShown() )
                        {
                            //ne handluj nista
                            return true;
                        }

                        functions.LogToConsole("On KEYCODE_BACK");
                        MainActivity parrentInstance = returnParrent();
                        if(parrentInstance != null )
                        {
                            // Checks run in order: wait loader, interstitial loader, crop
                            // tutorial, default text message. The first one that applies consumes
                            // the press, and only when none applies does back go to the gallery.
                            if(MainActivity.loaderWaitScreenactive)
                            {
                                functions.LogToConsole("Loader je vidljiv");
                                //ne radi nista jer je dijalog aktivan
                                return true;
                            }
                            if(parrentInstance.isInterstitialLoaderScreenActive())
                            {
                                functions.LogToConsole("Loader za interstitial je vidljiv");
                                //ne radi nista jer je dijalog aktivan
                                return true;
                            }
                            // Per the comments in each branch, the hide calls return true only
                            // when the overlay was visible and is now hidden. The first back press
                            // closes the overlay, and a second press navigates.
                            if( parrentInstance.hideCropTutWrapIfVisible() )
                            {
                                //ako je hide  cropTutwrap vratio true to znaci da je on prethodno bio vidljiv
                                return true;
                            }

                            if(parrentInstance.hideDefaultTextMessage())
                            {
                                //ako je hide  text wrap vratio true to znaci da je on prethodno bio vidljiv
                                return true;
                            }

                            functions.LogToConsole("parent je razlicit od null");
                            // Navigation only happens when an activity instance exists. In both
                            // cases the ACTION_UP is reported as handled.
                            parrentInstance.ChangeFragment(Tags.GALLERY_FRAGMENT_TAG);
                        }

                        else
                        {
                            functions.LogToConsole("parent je  null");
                        }
                        //kazi da je hendlovan event
                        return  true;
                    }

                    else
                    {
                        // This is a back ACTION_DOWN, forwarded so the view's default handling
                        // still sees it.
                        return fragmetnViewFinal.onKeyDown(keyCode, event);
                    }
                }

                else
                {
                    return fragmetnViewFinal.onKeyDown(keyCode, event);
                }
            }
        });
        
        //proveri dal treba da se prikaze tutorialWrapCrop-a
        returnParrent().ShowCropTutWraperIfNeded();
        // The crop tutorial check just above runs on every view creation. It dereferences
        // returnParrent without a null check, so it relies on an activity being available.
        return fragmetnViewFinal;

    }

    //*******************************************************************
    //**********************************************************************
    //init footger elements
    private void InitializeFooterElements()
    {
        // The footer views live in the activity's layout, so they are found through the activity.
        // This relies on returnParrent returning a non-null activity.
        final MainActivity parrentActivity = returnParrent();

        //init crop mode buttons
        dont_crop_inactive_mask = (RelativeLayout) parrentActivity.findViewById(R.id.dont_crop_mask);
        one_one_inactive_mask = (RelativeLayout) parrentActivity.findViewById(R.id.one_one_mask);
        three_four_inactive_mask = (RelativeLayout) parrentActivity.findViewById(R.id.three_four_mask);
        nine_sixteen_inactive_mask = (RelativeLayout) parrentActivity.findViewById(R.id.nine_sixteen_mask);
        four_three_inactive_mask = (RelativeLayout) parrentActivity.findViewById(R.id.four_three_mask);
        sixteen_nine_inactive_mask = (RelativeLayout) parrentActivity.findViewById(R.id.sixteen_nine_mask);

        //init active crop mode line
        dont_crop_active_line= (RelativeLayout) parrentActivity.findViewById(R.id.dont_crop_active_line);
        one_one_active_line= (RelativeLayout) parrentActivity.findViewById(R.id.one_one_active_line);
        three_four_active_line= (RelativeLayout) parrentActivity.findViewById(R.id.three_four_active_line);
        nine_sixteen_active_line= (RelativeLayout) parrentActivity.findViewById(R.id.nine_sixteen_active_line);
        four_three_active_line= (RelativeLayout) parrentActivity.findViewById(R.id.four_three_active_line);
        sixteen_nine_active_line= (RelativeLayout) parrentActivity.findViewById(R.id.sixteen_nine_active_line);




        //*******************dont_crop_inactive_mask*****************************************
        MainActivity.DisableSystemSoundForClick(dont_crop_inactive_mask);
        // All six listeners follow the same steps: play the click sound, set the mode index,
        // persist it under "SHARED_PREFS_LAST_CHOOSEN_CROP_OPTION", refresh the UI and log an
        // analytics event. Nothing in this class reads the stored value back.
        dont_crop_inactive_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                // Index 0 selects the first list entry, which makes the overlay hidden in
                // SetActiveModeConfiguration.
                IntegerValues.currentUserCropOptionIndex=0;
                //store chosen crop option in shared preferences
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());
                SharedPreferences.Editor edit = preferences.edit();
                edit.putInt("SHARED_PREFS_LAST_CHOOSEN_CROP_OPTION", IntegerValues.currentUserCropOptionIndex);
                // apply writes to disk asynchronously, so the click handler does not block the UI
                // thread. The in-memory value is updated immediately.
                edit.apply();
                // Must run after the index is assigned, because it reads the static index rather
                // than taking a parameter.
                SetActiveModeConfiguration();

                FlurryAgent.logEvent("Crop_screen_dont_crop_clicked");
            }
        });

        //*******************one_one_inactive_mask*****************************************
        MainActivity.DisableSystemSoundForClick(one_one_inactive_mask);
        one_one_inactive_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                // Index 1 is the second entry, a fixed 1:1 ratio.
                IntegerValues.currentUserCropOptionIndex=1;
                //store chosen crop option in shared preferences
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());
                SharedPreferences.Editor edit = preferences.edit();
                edit.putInt("SHARED_PREFS_LAST_CHOOSEN_CROP_OPTION", IntegerValues.currentUserCropOptionIndex);
                edit.apply();
                SetActiveModeConfiguration();
                FlurryAgent.logEvent("Crop_screen_1_1_clicked");
            }
        });

        //*******************three_four_inactive_mask*****************************************
        MainActivity.DisableSystemSoundForClick(three_four_inactive_mask);
        three_four_inactive_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                // Index 2 gives the 3:4 entry, a portrait ratio.
                IntegerValues.currentUserCropOptionIndex=2;
                //store chosen crop option in shared preferences
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());
                SharedPreferences.Editor edit = preferences.edit();
                edit.putInt("SHARED_PREFS_LAST_CHOOSEN_CROP_OPTION", IntegerValues.currentUserCropOptionIndex);
                edit.apply();
                SetActiveModeConfiguration();
                FlurryAgent.logEvent("Crop_screen_3_4_clicked");
            }
        });

        //*******************nine_sixteen_inactive_mask*****************************************
        MainActivity.DisableSystemSoundForClick(nine_sixteen_inactive_mask);
        nine_sixteen_inactive_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                // Index 3 gives the 9:16 entry.
                IntegerValues.currentUserCropOptionIndex=3;
                //store chosen crop option in shared preferences
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());
                SharedPreferences.Editor edit = preferences.edit();
                edit.putInt("SHARED_PREFS_LAST_CHOOSEN_CROP_OPTION", IntegerValues.currentUserCropOptionIndex);
                edit.apply();
                SetActiveModeConfiguration();
                FlurryAgent.logEvent("Crop_screen_9_16_clicked");
            }
        });

        //*******************four_three_inactive_mask*****************************************
        MainActivity.DisableSystemSoundForClick(four_three_inactive_mask);
        four_three_inactive_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                // Index 4 gives the 4:3 entry, a landscape ratio.
                IntegerValues.currentUserCropOptionIndex=4;
                //store chosen crop option in shared preferences
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());
                SharedPreferences.Editor edit = preferences.edit();
                edit.putInt("SHARED_PREFS_LAST_CHOOSEN_CROP_OPTION", IntegerValues.currentUserCropOptionIndex);
                edit.apply();
                SetActiveModeConfiguration();
                FlurryAgent.logEvent("Crop_screen_4_3_clicked");
            }
        });


        //*******************sixteen_nine_inactive_mask*****************************************
        MainActivity.DisableSystemSoundForClick(sixteen_nine_inactive_mask);
        sixteen_nine_inactive_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.PlayButtonClick();
                // Index 5 gives the 16:9 entry, the last position in the list.
                IntegerValues.currentUserCropOptionIndex=5;
                //store chosen crop option in shared preferences
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getAppContext());
                SharedPreferences.Editor edit = preferences.edit();
                edit.putInt("SHARED_PREFS_LAST_CHOOSEN_CROP_OPTION", IntegerValues.currentUserCropOptionIndex);
                edit.apply();
                SetActiveModeConfiguration();
                FlurryAgent.logEvent("Crop_screen_16_9_clicked");
            }
        });
    }
    //****************************************************************************************
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }



    /**
     * Returns to the gallery. The chosen mode index stays in IntegerValues, so it is applied again
     * the next time this screen builds its UI.
     */
    public void LeftHeaderBtnClicked()
    {
        functions.LogToConsole("Left header button clicked from crop");
        FlurryAgent.logEvent("Crop_screen_left_header_btn_clicked");
        //i treba da budes u mogucnosti da napravis novi crop
        returnParrent().ChangeFragment(Tags.GALLERY_FRAGMENT_TAG);
    }

    //on click go to editor fragment with new bitmap crop set as fragment for editing
    //need to make call to cropFragment and get new bitmap and set newBitmapCrop to EditorFragment

    public void RightHeaderBtnClicked()
    {
        final MainActivity parrent = returnParrent();
        if(parrent !=null)
        {

            boolean returnOnlyUri;
            // The current mode's dont-crop flag is handed to the task as returnOnlyUri. Index 0
            // passes the first entry's flag, and indices 1–5 pass theirs.
            returnOnlyUri=cropOptionsArrarList.get(IntegerValues.currentUserCropOptionIndex).isDontCropFlag();

            // The callback gets an error flag and a File. It looks the activity up again because
            // the one captured above may no longer be current once the background work ends.
            CropImageAsyncTask MyCropAsyncTask = new CropImageAsyncTask(returnOnlyUri,
                    cropImageView,
                    new CropImageAsyncTask.CropImageAsyncTaskInterface() {
                        @Override
                        public void TaskFinishedWithResult(boolean errorOccured, File result) {
                            MainActivity currentParrent = returnParrent();
                            if (errorOccured) {
                                //show back to gallery
                                if (currentParrent != null) {
                                    currentParrent.ChangeFragment(Tags.GALLERY_FRAGMENT_TAG);
                                }
                            } else {
                                //nastavi pravljenje editor-a
                                if (currentParrent != null) {
                                    // Uri.fromFile gives a file-scheme URI for the result. It is
                                    // stored in the shared Bitmaps state before ChangeFragment, so
                                    // it is already set when the editor switch happens.
                                    Bitmaps.mainBitmapUri = Uri.fromFile(result);
                                    currentParrent.ChangeFragment(Tags.EDITOR_FRAGMENT_TAG);
                                }

                            }
                            if (currentParrent != null) {
                                // The wait screen is stopped after either switch, success or
                                // error. If no activity is found, nothing is changed.
                                currentParrent.StopWaitScreen();
                            }
                        }
                    });
            // The wait screen is shown before the task starts. On API 11 and later the task goes
            // to the thread pool, because plain execute() runs AsyncTasks one at a time there and
            // this task would queue behind others.
            parrent.StartWaitScreen(ApplicationClass.getAppContext().getString(R.string.processing));
            //Execute work on thread pool executor
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                MyCropAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                MyCropAsyncTask.execute();
        }


    }
    //****************************************************************************************
    //*****************************************************************
    //get Main activity
    private MainActivity returnParrent()
    {
        // getActivity returns null while the fragment is detached. The static
        // MainActivity.parrentInstance is then used, and it may itself be null.
        MainActivity fragmentParrent =(MainActivity)getActivity();
        if(fragmentParrent==null)
        {
            fragmentParrent= MainActivity.parrentInstance;
        }
        return fragmentParrent;
    }
    //***************************************************************************************
    //********************************************************************************
    //set up crop view and footer for the current crop option

    public void SetActiveModeConfiguration()
    {
        CropOptionObject cropOptionObject;
        // The index must be in 0..5. ArrayList.get throws IndexOutOfBoundsException for any other
        // value, before the switch below is reached.
        cropOptionObject=cropOptionsArrarList.get(IntegerValues.currentUserCropOptionIndex);

        //set caracteristics of
        if(cropOptionObject.isDontCropFlag())
        {
            // In dont-crop mode the overlay is only hidden, and the aspect ratio settings from the
            // previous mode are left unchanged.
            cropImageView.SetOverlayViewVisibility(false);
        }
        else
        {
            cropImageView.SetOverlayViewVisibility(true);
            // Width and height come from the list entry. For example, index 3 passes 9 and 16, and
            // the fixed flag keeps the frame at 9:16 while the user drags it.
            cropImageView.setAspectRatio(cropOptionObject.getAspectRatioWidth(), cropOptionObject.getAspectRatioHeight());
            cropImageView.setFixedAspectRatio(true);
        }

        // These three settings are applied on every call, whatever the mode.
        cropImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cropImageView.setGuidelines(1);
        cropImageView.setCropShape(CropShape.RECTANGLE);

        //set every inactive mask visible
        dont_crop_inactive_mask.setVisibility(View.VISIBLE);
        // All masks are shown and all lines hidden first, then the switch reverses exactly one
        // pair. This way the previous selection never stays highlighted.
        one_one_inactive_mask.setVisibility(View.VISIBLE);
        three_four_inactive_mask.setVisibility(View.VISIBLE);
        nine_sixteen_inactive_mask.setVisibility(View.VISIBLE);
        four_three_inactive_mask.setVisibility(View.VISIBLE);
        sixteen_nine_inactive_mask.setVisibility(View.VISIBLE);

        //set every active line invisible
        dont_crop_active_line.setVisibility(View.INVISIBLE);
        one_one_active_line.setVisibility(View.INVISIBLE);
        three_four_active_line.setVisibility(View.INVISIBLE);
        nine_sixteen_active_line.setVisibility(View.INVISIBLE);
        four_three_active_line.setVisibility(View.INVISIBLE);
        sixteen_nine_active_line.setVisibility(View.INVISIBLE);


        //set availabe mode bottom line and disable inactive mask
        switch (IntegerValues.currentUserCropOptionIndex)
        {
            //dont crop
            case 0:
                //disable inactive mask for dont crop
                dont_crop_inactive_mask.setVisibility(View.INVISIBLE);
                //enable active line for dont crop visible
                dont_crop_active_line.setVisibility(View.VISIBLE);
                //scroll the footer so the chosen option is shown
                MainActivity.parrentInstance.ScrollCropScroller(17);
                break;
            // Indices 0 to 2 pass 17 to ScrollCropScroller and indices 3 to 5 pass 66. These cases
            // call the static MainActivity.parrentInstance directly instead of returnParrent.
            case 1:
                one_one_inactive_mask.setVisibility(View.INVISIBLE);
                one_one_active_line.setVisibility(View.VISIBLE);
                MainActivity.parrentInstance.ScrollCropScroller(17);
                break;
            case 2:
                three_four_inactive_mask.setVisibility(View.INVISIBLE);
                three_four_active_line.setVisibility(View.VISIBLE);
                MainActivity.parrentInstance.ScrollCropScroller(17);
                break;
            case 3:
                nine_sixteen_inactive_mask.setVisibility(View.INVISIBLE);
                nine_sixteen_active_line.setVisibility(View.VISIBLE);
                MainActivity.parrentInstance.ScrollCropScroller(66);
                break;
            case 4:
                four_three_inactive_mask.setVisibility(View.INVISIBLE);
                four_three_active_line.setVisibility(View.VISIBLE);
                MainActivity.parrentInstance.ScrollCropScroller(66);
                break;
            case 5:
                sixteen_nine_inactive_mask.setVisibility(View.INVISIBLE);
                sixteen_nine_active_line.setVisibility(View.VISIBLE);
                MainActivity.parrentInstance.ScrollCropScroller(66);
                break;
            default:
                // An index outside the cases only logs here; the footer is left with every mask
                // visible and no line shown.
                functions.LogToConsole("Dodat je jos neki crop u layout-u nije definisan slucaj za njega");
                break;
        }

    }

    //load the image into the crop view
    public void SetBitmapSource()
    {
        // This runs each time SetUI runs. It first resets the activity's header and footer for the
        // crop screen.
        MainActivity parrent = returnParrent();

        if(parrent!=null)
        {
            //na svaki prikaz fragmenta se iznova podesava
            parrent.SetUpHeaderAndFooterForFragment(Tags.CROP_FRAGMENT_TAG);

            // With no crop URI set, the main image URI is used. That value then stays in
            // Bitmaps.cropBitmapUri, so later calls reuse it.
            if(Bitmaps.cropBitmapUri == null)
            {
                Bitmaps.cropBitmapUri =Bitmaps.mainBitmapUri;
            }

            if(Bitmaps.cropBitmapUri !=null )
            {
                try
                {
                    // Any exception while loading the URI is caught and handled the same way as a
                    // missing URI: a toast, the wait screen stopped and a return to the gallery.
                    cropImageView.setImageUri(Bitmaps.cropBitmapUri);
                }
                catch (Exception e)
                {
                    //can't retrieve image on crop view so toast somethink appropriate and go back
                    Toast.makeText(ApplicationClass.getAppContext(),ApplicationClass.getAppContext().getString(R.string.problem_getting_image),Toast.LENGTH_SHORT).show();
                    //stop wait screen showing
                    parrent.StopWaitScreen();
                    //back to gallery
                    parrent.ChangeFragment(Tags.GALLERY_FRAGMENT_TAG);
                }
            }
            else
            {
                // Reached when both cropBitmapUri and mainBitmapUri are null.
                Toast.makeText(ApplicationClass.getAppContext(),ApplicationClass.getAppContext().getString(R.string.problem_getting_image),Toast.LENGTH_SHORT).show();
                //stop wait screen showing
                parrent.StopWaitScreen();
                //back to gallery
                parrent.ChangeFragment(Tags.GALLERY_FRAGMENT_TAG);

            }
        }

    }

    /**
     * Set ui for predefined crop modes from code
     */
    //*****************************************************************************************************
    public void SetUI()
    {
        //set set up active configuration
        SetActiveModeConfiguration();
        // The mode is configured before the image is loaded. SetActiveModeConfiguration also needs
        // the footer fields, so InitializeFooterElements must already have run.
        SetBitmapSource();


    }
}
