package com.elvazo.photofun;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.custom.layout.LoaderView;
import com.customedittext.KeyBoardLimiter;
import com.flurry.android.FlurryAgent;
import com.dorririx.util.Utils;
import com.lannetia.GeoCountry;
import com.lannetia.functions;
import entrydata.EntryData;

import interstitialhelper.InterstitialHelper;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    ImageView otherShareOptionIcons3, otherShareOptionIcons4, otherShareOptionIcons5, otherShareOptionIcons2, otherShareOptionIcons1;

    public static String  secondRowSharingOption1,
                          secondRowSharingOption2,
                          secondRowSharingOption3,
                          secondRowSharingOption4,
                          secondRowSharingOption5;
    private void SetOtherShareOptionsIcons() {

        final ArrayList<String> listOfAvailableAppsForDefaultShare = new ArrayList<>();
        // A package is kept unless the share country is China and it is "com.tencent.mm". That one
        // is left out here so it can only enter through the China block below, where it is guarded
        // by the main-row check and not listed twice.
        for(int i =0; i<EntryData.listOfOptionalpackagesForDefaultshare.length;i++){
            //in China WeChat is left out here; it is added separately below
            if(!countryforShareOptions.equals(GeoCountry.COUNTRY_FOR_SHARE_SCREEN_CHINA)
                    ||!EntryData.listOfOptionalpackagesForDefaultshare[i].equals("com.tencent.mm")){
                if(isAppInstaled(EntryData.listOfOptionalpackagesForDefaultshare[i])){
                    listOfAvailableAppsForDefaultShare.add(EntryData.listOfOptionalpackagesForDefaultshare[i]);
                }
            }

        }
        //special apps which need to be added on the begining of second row share options in some geo locations
        if(countryforShareOptions.equals(GeoCountry.COUNTRY_FOR_SHARE_SCREEN_CHINA)){
            if(isAppInstaled("com.renren.xiaonei.android")){
                listOfAvailableAppsForDefaultShare.add(0,"com.renren.xiaonei.android");
            }
            if(isAppInstaled("com.tencent.WBlog")){
                listOfAvailableAppsForDefaultShare.add(0,"com.tencent.WBlog");
            }
            if(isAppInstaled("com.tencent.mobileqq")){
                listOfAvailableAppsForDefaultShare.add(0,"com.tencent.mobileqq");
            }
            // Packages already shown in the main share row are not inserted again. Both the
            // installed flags and the used-in-main flags are read as they stood before this call.
            if(wechatInstaled && !wechatUsedInMainShareOptions){
                listOfAvailableAppsForDefaultShare.add(0,"com.tencent.mm");
            }
            if(sinaweiboInstaled && !sinaweiboUsedInMainShareOptions){
                listOfAvailableAppsForDefaultShare.add(0,"com.sina.weibo");
            }

        }else if(countryforShareOptions.equals(GeoCountry.COUNTRY_FOR_SHARE_SCREEN_RUSSIA)){
            if(vkInstaled && !vkUsedInMainShareOptions){
                listOfAvailableAppsForDefaultShare.add(0,"com.vkontakte.android");
            }
            if(odnoKlassnikiInstaled && !odnoKlassnikiUsedInMainShareOptions){
                listOfAvailableAppsForDefaultShare.add(0,"ru.ok.android");
            }
        }


        // Every slot is reset before filling, so icons from an earlier call do not stay visible.
        // The text wrapper goes INVISIBLE, keeping its layout space, while the slots go GONE.
        shareTextWrapper.setVisibility(View.INVISIBLE);
        option1.setVisibility(View.GONE);
        option2.setVisibility(View.GONE);
        option3.setVisibility(View.GONE);
        option4.setVisibility(View.GONE);
        option5.setVisibility(View.GONE);
        threedots.setVisibility(View.GONE);


        // With no candidate apps, only the fallback text is shown and no slot is touched.
        if (listOfAvailableAppsForDefaultShare.size()==0) {
            shareTextWrapper.setVisibility(View.VISIBLE);
            return;
        }

        // Slot index, not the list index. It advances only when an icon is set without an
        // exception, so a failing entry leaves no gap. For example, with seven candidates where
        // the second throws, the five slots get entries 1, 3, 4, 5 and 6.
        int brojacValidnihIkonica = 0;
        for (int i = 0; i < listOfAvailableAppsForDefaultShare.size(); i++) {
            // At most five slots exist. Entries past the fifth successful one are ignored.
            if (brojacValidnihIkonica==5) break;
            //resolve the icon drawable for known app packages
            int diwableId = -1;
            // Starts as true so the slot is only claimed once the try block has run through to its
            // end.
            boolean errorjeBioPriOdredjivanju = true;
            try {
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

                // Only the icon is set here. Visibility and the stored package for the slot are
                // set after the try, and only on success.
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
            if (!errorjeBioPriOdredjivanju){
                switch (brojacValidnihIkonica) {
                    case 0:
                        option1.setVisibility(View.VISIBLE);
                        // The static slot fields keep their old value for slots not filled on this
                        // call. The views for those slots stay GONE.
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
        // The overflow button appears only when at least one slot was filled. Otherwise the
        // fallback text returns, which covers the case where every candidate threw.
        if (brojacValidnihIkonica>0) {
            threedots.setVisibility(View.VISIBLE);
        }else{
            shareTextWrapper.setVisibility(View.VISIBLE);
        }

    }

    public void ShowKeyBoard(){

        // The Handler is bound to the calling thread's looper. The tap runs 200 ms later, not
        // immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    // a simulated tap (ACTION_DOWN then ACTION_UP) brings up the keyboard
                    instagramShareDialogET.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
                    instagramShareDialogET.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
                    // The synthetic tap lands at (0,0). Moving the selection to length, length
                    // puts the cursor after the last character with nothing selected.
                    instagramShareDialogET.setSelection(instagramShareDialogET.getText().length(), instagramShareDialogET.getText().length());
                } catch (Exception ignored){

                }
            }
        }, 200);


    }

    public void HideKeyBoard(){

        try {
            // Check if no view has focus:
            View view = this.getCurrentFocus();
            // The soft keyboard is hidden through the focused view's window token. With no focused
            // view, nothing is done.
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        } catch (Exception ignored){

        }

    }
    RelativeLayout shareTextWrapper;
    RelativeLayout threedots;
    RelativeLayout option1, option2, option3, option4, option5;






    EditText instagramShareDialogET;
    RelativeLayout instagramShareDialogRl;

    public void SetEditTextFieldTextForInstaShare(String text){
        instagramShareDialogET.setText(text);
    }

    public void ShowInstagramDialog(){
        // The field is refilled on every open, so edits from an earlier opening are replaced.
        SetEditTextFieldTextForInstaShare(functions.returnTextForInstagramShare());
        instagramShareDialogRl.setVisibility(View.VISIBLE);
    }

    public void HideInstagramDialog(){
        instagramShareDialogRl.setVisibility(View.GONE);
    }

    /**
     * View-taking overload for use as a click handler. Unlike the no-argument version, it also
     * hides the keyboard.
     */
    public void HideInstagramDialog(View view){
        instagramShareDialogRl.setVisibility(View.GONE);

        HideKeyBoard();
    }
    RelativeLayout howToInstallFontsScreenRL;
    RelativeLayout other_frags_header_middle_part;
    public View runtimeLocaleFixer;

    public void HideHowToInstallFontsScreen(){
        Animation slideUpAnimation = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(),
                R.anim.transition_down_how_to_install_fonts);
        howToInstallFontsScreenRL.clearAnimation();
        howToInstallFontsScreenRL.setAnimation(slideUpAnimation);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Kept visible while the slide-out runs. It is removed only in onAnimationEnd.
                howToInstallFontsScreenRL.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                howToInstallFontsScreenRL.setVisibility(View.GONE);

                // Prefers the text resolved through runtimeLocaleFixer and falls back to the
                // string resource when that returns null. The header's first child must be a
                // TextView, or the cast throws.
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

    public void ShowHowToInstallFontsScreen(){
        Animation slideUpAnimation = AnimationUtils.loadAnimation(ApplicationClass.getAppContext(),
                R.anim.transition_up_how_to_install_fonts);
        howToInstallFontsScreenRL.clearAnimation();
        howToInstallFontsScreenRL.setAnimation(slideUpAnimation);
        // Made visible before the animation starts, so the slide-in is drawn from its first frame.
        howToInstallFontsScreenRL.setVisibility(View.VISIBLE);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The header title is swapped only after the slide-in finishes, using the same
                // fallback rule as the hide path.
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







    public void CopyTextFromInstaDialogToClipboard(){
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(instagramShareDialogET.getText().toString());
        } catch (Exception ignored){

        }
    }

    File fileForsave = null;

    public void startSharingProcesForInstagram(){

        // The caption goes to the clipboard before sharing starts, so it can be pasted in the
        // target app.
        CopyTextFromInstaDialogToClipboard();

        StartWaitScreen(getString(R.string.processing));

        functions.ShareInstagram(fileForsave);

        // The wait screen is dismissed after a fixed 1500 ms, whatever the share call did.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                StopWaitScreen();
            }
        }, 1500);

    }




    boolean wechatInstaled = false,
            sinaweiboInstaled = false,
            vkInstaled = false,
            odnoKlassnikiInstaled=false,

    wechatUsedInMainShareOptions = false,
    sinaweiboUsedInMainShareOptions = false,
    vkUsedInMainShareOptions =false,
    odnoKlassnikiUsedInMainShareOptions=false;

    /**
     * Only the China and Russia values change the second share row. Any other value gives the
     * plain installed list.
     */
    String countryforShareOptions = GeoCountry.COUNTRY_FOR_SHARE_SCREEN_DEFAULT;

    public void SqueduleNotification24h(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag is written before scheduling, so each notification is scheduled at most once
        // per preference store. A second call does nothing.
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

    public InterstitialHelper interstitialHelper;
    LoaderView interstitialLoaderView;
    boolean continueBtnClicked = false;
    /**
     * Bound to the thread that constructs the activity.
     */
    private Handler loaderHandler = new Handler();
    private void InitializeInterstitialLoaderScreen(){

        interstitialLoaderView = (LoaderView) findViewById(R.id.interstitial_loader_screen);

        interstitialLoaderView.setOnContinueClickListener(new LoaderView.OnContinueClickListener() {
            @Override
            public void ContinueButtonClicked() {

                // The first click sets the flag. Later clicks return at once until something
                // clears it.
                if (continueBtnClicked){
                    return;
                }
                continueBtnClicked = !continueBtnClicked;

                // When the force-update dialog takes over, the loader stays open, no interstitial
                // is requested and the flag stays set.
                if (ActivateForceUpdateDialogIfNedded()) return;

                // The interstitial is requested right away, while the loader closes 500 ms later.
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
    RelativeLayout rlrateI,
            rlrateII,
            rlrateILikeBtn,
            rlrateINezainteresovanBtn,
            rlrateIDislikeBtn,
            rlrateIIYesBtn,
            rlrateIINoBtn;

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
                // Liking moves the user from the first dialog to the second. The other two buttons
                // on the first dialog only close it.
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

        // Both dialogs start hidden. Only OpenRateDialogIfNedeed or the like button shows them.
        rlrateI.setVisibility(View.GONE);
        rlrateII.setVisibility(View.GONE);


    }

    private void OpenRateDialogIfNedeed() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The counter defaults to 1 and is incremented on every call. The first dialog therefore
        // shows exactly once, on the call where the stored count equals the threshold. For
        // example, with a threshold of 3 it shows on the third call, and the stored value then
        // becomes 4. A threshold below 1 never matches.
        int brojUlaza =prefs.getInt("KLJUC_BROJ_ULAZA",1);
        if(brojUlaza==EntryData.numberOfEntriesForRateScreen){
            SetujVidljivostRateDijalogI(true);
        }
        prefs.edit().putInt("KLJUC_BROJ_ULAZA", ++brojUlaza).apply();
    }

    private void SetujVidljivostRateDijalogI(boolean status) {
        // Each showing logs a rate event, so opening the dialog counts as a separate event from
        // the button clicks.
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

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A notification id is logged as an analytics event and the extra removed, so a later read
        // of the same intent does not log it twice. getInt returns 0 when the extra is not an int.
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

    KeyBoardLimiter editTextHelperForCaptions;
    RelativeLayout headerwrap;
    RelativeLayout copyPasteOptions;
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
        // gornjaMargina is used for left and right. The top is the header height plus
        // horizontalnaMargina.
        paramsTextHelper.setMargins(gornjaMargina, headerWrapHeight + horizontalnaMargina, gornjaMargina, 0);

        editTextHelperForCaptions.setPadding(0,0,0,0);
        editTextHelperForCaptions.setLayoutParams(paramsTextHelper);
        // Alpha 00 makes the background fully transparent.
        editTextHelperForCaptions.setBackgroundColor(Color.parseColor("#00ff0000"));

        //postavljanje velicine fonta
        editTextHelperForCaptions.setTextSize(TypedValue.COMPLEX_UNIT_PX,velicinaFonta);
        editTextHelperForCaptions.setTextColor(Color.parseColor("#ffffff"));

        editTextHelperForCaptions.invalidate();
        //end of creating params for text helper and seting them up

        //creating copy/paste bar above the text helper
        int sirinaCopyPace =Math.round(efektivnaSirinaZaNacijalniComponent);
        int visinaCopyPace = functions.dpToPx(43);
        RelativeLayout.LayoutParams stileParams = new RelativeLayout.LayoutParams(
                sirinaCopyPace, visinaCopyPace);
        // The top is the helper's top minus the bar height, so the bar's bottom edge meets the
        // helper's top. For example, a 100 px header, a 20 px margin and 43 dp at density 2 (86
        // px) put the bar's top at 34 px.
        stileParams.setMargins(gornjaMargina, headerWrapHeight + horizontalnaMargina - visinaCopyPace, gornjaMargina, 0);

        copyPasteOptions.setLayoutParams(stileParams);
        // The bar is sized and placed here but left hidden until something requests it.
        setVisibilityOfCopyPasteOption(false);
        copyPasteOptions.invalidate();

        //end of creating copy/paste bar
        //end of seting editText params

    }
}
