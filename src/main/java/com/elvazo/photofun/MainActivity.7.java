package com.elvazo.photofun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import com.customedittext.KeyBoardLimiter;
import com.cytedex.HelperMethods;
import com.flurry.android.FlurryAgent;
import com.zalnevan.Captions_Text_Fragment;
import com.zalnevan.EditorFragment;
import com.dorririx.View_ID_Visibility;
import com.dorririx.userpermissions.UserPermisionsHelper;
import com.dorririx.util.Utils;
import com.dorririx.videoads.VideoAdsHelper;
import com.gardadex.RemoteConfigHelper;
import com.lannetia.Bitmaps;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.StringValues;
import com.lannetia.Tags;
import com.lannetia.functions;

import entrydata.AppIdentifiers;

import interstitialhelper.InterstitialHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    public RemoteConfigHelper remoteConfigHelper;
    public InterstitialHelper interstitialHelper;
    private VideoAdsHelper videoAdsHelper = null;

    public static MainActivity parrentInstance;

    SharedPreferences sp; //lokalno skladisete informacija!
    public View runtimeLocaleFixer;
    public static boolean isCurrentTextDefaultText = true;
    public UserPermisionsHelper userPermisionsHelper;
    IntentFilter filterForreceiver;
    //views
    RelativeLayout rlrateI, rlrateII, main_activity_wrapper;
    RelativeLayout pagination_submenue_wrapper;

    //comunication between views
    int previousValueOfVisibleScreen = 0;
    boolean shouldDetectKeyboardDown = false;
    boolean detectionOfTextChangedAllowed = false;
    LinearLayout standardFooterWrap;
    RelativeLayout shareFooterWrap, headerwrap, mainMenueFooter, captions_main_menu_not_active_layer, fonts_main_menu_not_active_layer, color_main_menu_not_active_layer, patterns_main_menu_not_active_layer, backgrounds_main_menu_not_active_layer, other_frags_header_middle_part, finalShareScreen, howToInstallFontsScreenRL, instagramShareDialogRl;
    RelativeLayout left_header_button;
    RelativeLayout right_header_button;
    LinearLayout captions_main_menue_btn, fonts_main_menue_btn, colors_main_menue_btn, pattern_main_menue_btn, background_main_menue_btn;
    KeyBoardLimiter editTextHelperForCaptions;
    ImageView captions_text_sub_menue, defaultTextInUseCheckBox;
    Button defaultTextInUseYesButton, defaultTextInUseNoButton;
    View settingsClickBlocker;
    RelativeLayout defaultTextInUseDialogMessage;
    boolean hideFBButtonOnResume = false;


    public boolean shouldDetectKeyboardIsUp = false;

    List<WeakReference<Fragment>> fragList = new ArrayList<>();

    // refreshes the gallery when external storage is mounted or removed
    private final BroadcastReceiver receiverMediaStateChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refreshes the gallery folder on every media change, and exceptions are swallowed.
            try {
                HelperMethods.ChangeGalleryAdapterFolder(HelperMethods.currentIndexOfFolderInList);
            } catch (Exception e) {
            }
        }
    };

    /**
     * True means this call closed the dialog, so the caller can treat the action as handled.
     */
    public boolean hideInstaDialogIfShown() {
        if (instagramShareDialogRl.getVisibility() == View.VISIBLE) {
            HideInstagramDialog();
            return true;
        }
        return false;
    }

    public boolean hideHowToInstallFontsIfShown() {
        if (howToInstallFontsScreenRL.getVisibility() == View.VISIBLE) {
            HideHowToInstallFontsScreen();
            return true;
        }
        return false;
    }

    public void pickFromCamera() {
        if (Camera.getNumberOfCameras() > 0) {
            // Without the permission this only asks for it and returns; the camera does not start
            // until pickFromCamera is called again.
            if (!userPermisionsHelper.CheckIfUserPermmisionGranted(2000)) {
                userPermisionsHelper.RequestUserPermission(2000);
                return;
            }
            final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            final File fileForImageCapture = functions.createTempFileForCameraCapture();
            // A missing camera app and a temp file that could not be created both end in the same
            // toast as having no camera.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null && fileForImageCapture != null) {
                StartWaitScreen(getString(R.string.processing));
                // The camera starts 300 ms after the wait screen is requested. The output URI is
                // stored in Bitmaps so it is still available when result 100 arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The authority must match the FileProvider declared for the app;
                        // getUriForFile throws IllegalArgumentException for an authority that is
                        // not configured or a file outside its paths.
                        Bitmaps.outPutCameraBitmapUri = FileProvider.getUriForFile(MainActivity.this,
                                "com.elvazo.photofun.fileProvider", fileForImageCapture);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Bitmaps.outPutCameraBitmapUri);
                        startActivityForResult(takePictureIntent, 100);
                    }
                }, 300);

            } else {
                Toast.makeText(this, getResources().getString(R.string.cant_start_cam), Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(this, getResources().getString(R.string.cant_start_cam), Toast.LENGTH_SHORT).show();
    }

    public void startInAnimationForEditorScreen() {

        //transition in of headerwrap
        Animation transitionInStart = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_left_to_right_in);
        headerwrap.clearAnimation();
        headerwrap.setAnimation(transitionInStart);
        transitionInStart.setAnimationListener(new Animation.AnimationListener() {
            // Header views become visible when the animation starts, so they appear together with
            // the slide-in.
            @Override
            public void onAnimationStart(Animation animation) {
                headerwrap.setVisibility(View.VISIBLE);
                left_header_button.setVisibility(View.VISIBLE);
                ((ImageView) left_header_button.getChildAt(0)).setImageResource(R.drawable.ic_back_arrow);
                other_frags_header_middle_part.setVisibility(View.VISIBLE);
                // Uses the name from runtimeLocaleFixer when it gives one, and falls back to
                // app_name when it returns null.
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
                // Marks the pagination dot for the current pager page as the footer appears.
                ActivateDotInPaginationWrap(IntegerValues.currentViewPagerIndex);

                left_header_button.setVisibility(View.VISIBLE);
                ((ImageView) left_header_button.getChildAt(0)).setImageResource(R.drawable.ic_back_arrow);
                right_header_button.setVisibility(View.VISIBLE);
                ((ImageView) right_header_button.getChildAt(0)).setImageResource(R.drawable.ic_next_arrow);
                // Listeners are attached again each time this animation starts, replacing the
                // earlier ones.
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

    public void ActivateDotInPaginationWrap(int indexOfActiveDot) {
        Resources resources = getResources();
        // Every id from dot_0 to dot_(numberOfPredefinedDots - 1) must exist in the current
        // layout. With 5 dots and index 2, dot_2 is active and the other four are normal; an index
        // outside 0..4 leaves all five normal.
        for (int x = 0; x < IntegerValues.numberOfPredefinedDots; x++) {
            int resID = resources.getIdentifier("dot_" + x, "id", ApplicationClass.getAppContext().getPackageName());
            ImageView dot = (ImageView) findViewById(resID);
            if (x == indexOfActiveDot)
                dot.setImageResource(R.drawable.pagination_active);
            else
                dot.setImageResource(R.drawable.pagination_normal);
        }
    }


    public void BringSoftKeyBoardUp() {
        // Off while the text is set from code below, back on at the end of this method, before the
        // delayed runnables run.
        detectionOfTextChangedAllowed = false;
        // Default text is replaced with an empty string, so the user starts with an empty field
        // instead of the default caption.
        if (MainActivity.isCurrentTextDefaultText) {
            //ako je tekst na main activitiju constantni text, na pocetku pri otvaranju prikazuj mu prazan string, na
            //taj nacin u slucaju da korisnik necita kucati tekst nece failovati ako ni jedan karakter neukljuci
            StringValues.currentUserText = "";
            SetUserTextInCaptionsTextFragment(StringValues.currentUserText);
            editTextHelperForCaptions.setText(StringValues.currentUserText);
        }
        captions_text_sub_menue.setClickable(false);
        functions.LogToConsole("Trenutna vrednost edit text boxa = " + editTextHelperForCaptions.getText().toString());
        editTextHelperForCaptions.setText(StringValues.currentUserText);
        // Puts the cursor after the last character; with empty text that is position 0.
        editTextHelperForCaptions.setSelection(StringValues.currentUserText.length());

        // Focus and the keyboard are requested 200 ms later. Keyboard-down detection turns on 200
        // ms after that, 400 ms after this call, so the layout change while the keyboard rises is
        // not taken as a close.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                functions.LogToConsole("Poziva podigni tastauru");
                editTextHelperForCaptions.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editTextHelperForCaptions, InputMethodManager.SHOW_IMPLICIT);
                ShowMainMenuFooter(false);
                shouldDetectKeyboardIsUp = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shouldDetectKeyboardDown = true;
                    }
                }, 200);
            }
        }, 200);
        detectionOfTextChangedAllowed = true;
    }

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
                // Stores the opposite of the current preference and shows the matching image:
                // stored false becomes true and checked, stored true becomes false and unchecked.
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


    public void SetVisibility_DefaultTextMessage(boolean showMessage) {
        // Every show or hide resets the checkbox image to unchecked, whatever the stored
        // preference is.
        defaultTextInUseCheckBox.setImageResource(R.drawable.deafult_message_uncheked_state);
        if (showMessage) {
            defaultTextInUseDialogMessage.setVisibility(View.VISIBLE);
        } else {
            defaultTextInUseDialogMessage.setVisibility(View.GONE);
        }
    }


    public void BringSoftKeyBoardDown() {
        // Re-enables the sub-menu that BringSoftKeyBoardUp disabled.
        captions_text_sub_menue.setClickable(true);
        View view = this.getCurrentFocus();
        // Hides the keyboard only if some view has focus, but the footer is shown either way.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        editTextHelperForCaptions.clearFocus();
        BringEditTextInBack();
        ShowMainMenuFooter(true);
    }

    /**
     * Returns the first visible fragment in attach order. Entries whose fragment was garbage
     * collected are skipped.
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

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Entries are only ever added here, so a fragment attached twice appears twice. Weak
        // references keep this list from holding detached fragments in memory.
        fragList.add(new WeakReference<>(fragment));
    }

    /**
     * Each view id in the list must exist in the current layout.
     */
    public void setViewsVisibility(ArrayList<View_ID_Visibility> list) {
        for (int i = 0; i < list.size(); i++) {
            findViewById(list.get(i).getViewId()).setVisibility(list.get(i).getViewVisibility());
        }
    }

    /**
     * The result is whatever the helper's onBackPressed returns, and false when no helper is set.
     */
    public boolean isInterstitialShown() {
        InterstitialHelper helper = this.interstitialHelper;
        return helper != null && helper.onBackPressed();
    }

    /**
     * Closes the settings as a side effect; true means this call closed them.
     */
    public boolean isSettingsOpened() {
        if (settingsClickBlocker.getVisibility() == View.VISIBLE) {
            PlayButtonClick();
            CloseSettings();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        remoteConfigHelper.onResume();
        // videoAdsHelper starts out null, so it must be assigned before the first onResume.
        videoAdsHelper.onResume(this);
        try {
            RefreshPermissionNotifVisibility();
        } catch (Exception e) {
        }
        // This static reference is replaced on each resume and is not cleared in onPause.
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
            int notificationId = extras.getInt("notifikacija_id");
            try {
                FlurryAgent.logEvent("notif_id_" + Integer.toString(notificationId) + "_opened");
                // The extra is removed after logging, so later resumes of the same intent do not
                // log the notification as opened again.
                intent.removeExtra("notifikacija_id");
            } catch (Exception e) {
            }
        }
        try {
            HelperMethods.ChangeGalleryAdapterFolder(HelperMethods.currentIndexOfFolderInList);
        } catch (Exception e) {
        }
        filterForreceiver = new IntentFilter();
        filterForreceiver.addAction("android.intent.action.MEDIA_MOUNTED");
        filterForreceiver.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
        filterForreceiver.addAction("android.intent.action.MEDIA_REMOVED");
        // The system sends media mount and removal broadcasts with a file: data URI, so without
        // this scheme the filter would never match them.
        filterForreceiver.addDataScheme("file");
        registerReceiver(receiverMediaStateChanged, filterForreceiver);
        // reload captions if the system language changed meanwhile
        if (!StringValues.currentUserLanguageCode.equals(Locale.getDefault().getLanguage())) {
            StringValues.currentUserLanguageCode = Locale.getDefault().getLanguage();
            Captions_Text_Fragment captionsTextFragment = (Captions_Text_Fragment) returnFragmentByTag(Tags.CAPTIONS_TEXT_FRAGMENT_TAG);
            if (captionsTextFragment != null)
                captionsTextFragment.notifyadapterThatcaptionsarrayIsChanged();
        }
        // One-shot flag, cleared right away. The button is set up two seconds later, and any
        // failure then is ignored.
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

    @Override
    protected void onPause() {
        videoAdsHelper.onPause(this);
        interstitialHelper.onPause(this);
        try {
            // Pairs with the registration in onResume; unregistering a receiver that is not
            // registered throws IllegalArgumentException, which is swallowed here.
            unregisterReceiver(receiverMediaStateChanged);
        } catch (Exception e) {
        }
        // Keyboard-down detection is switched off before the keyboard is hidden, so hiding it here
        // is not handled as the user closing it.
        previousValueOfVisibleScreen = IntegerValues.mainScreenHeight;
        shouldDetectKeyboardDown = false;
        BringSoftKeyBoardDown();
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, and each start opens a session that onStop closes.
        FlurryAgent.init(this, AppIdentifiers.flurryID);
        FlurryAgent.onStartSession(this);
        interstitialHelper.onStart(this);
    }

    @Override
    protected void onStop() {
        // The session ends before super.onStop, while the activity is still stopping.
        FlurryAgent.onEndSession(this);
        super.onStop();
        interstitialHelper.onStop(this);
    }

    /**
     * Hides at most one dialog per call, rlrateI before rlrateII.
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
        // A screen that is still animating counts as shown and is left as it is, so a second
        // request cannot interrupt the transition.
        if (animation != null && !animation.hasEnded())
            return true;
        if (finalShareScreen.getVisibility() == View.VISIBLE) {
            BringDownFinalShareScreen();
            return true;
        }
        return false;
    }

    private void InitializeCameraElements() {
        main_activity_wrapper = (RelativeLayout) findViewById(R.id.main_activity_wrapper);
    }

    public void UserTextClicked() {
        ChangeFragment(Tags.CAPTIONS_TEXT_FRAGMENT_TAG);
        FlurryAgent.logEvent("User_text_clicked");
    }

    public void GoToHowToInstallFonts(View view) {
        PlayButtonClick();
        ShowHowToInstallFontsScreen();
    }

}
