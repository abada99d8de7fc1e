package com.elvazo.photofun;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.customedittext.KeyBoardLimiter;
import com.flurry.android.FlurryAgent;
import com.zalnevan.Captions_Text_Fragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorririx.util.Utils;
import com.lannetia.IntegerValues;
import com.lannetia.StringValues;
import com.lannetia.Tags;
import com.lannetia.functions;

public class MainActivity extends AppCompatActivity {
    RelativeLayout mainMenueFooter;
    RelativeLayout headerwrap;
    RelativeLayout gallery_header,standard_header_wrap,cropFooterWrap,shareFooterWrap,gallery_footer;
    LinearLayout standardFooterWrap;
    RelativeLayout captions_submenu_wrapper,fonts_submenu_wrapper,colors_submenu_wrapper,patterns_submenu_wrapper,backgrounds_submenu_wrapper;
    RelativeLayout captions_main_menu_not_active_layer,fonts_main_menu_not_active_layer,color_main_menu_not_active_layer,patterns_main_menu_not_active_layer,backgrounds_main_menu_not_active_layer;
    RelativeLayout captions_main_menu_active_line,fonts_main_menu_active_line,color_main_menu_active_line,patterns_main_menu_active_line,backgrounds_main_menu_active_line;
    LinearLayout captions_main_menue_btn,fonts_main_menue_btn,colors_main_menue_btn,pattern_main_menue_btn,background_main_menue_btn;
    RelativeLayout right_header_button,left_header_button;
    RelativeLayout other_frags_header_middle_part;
    RelativeLayout pagination_submenue_wrapper;
    /**
     * Holds views whose text is read at runtime for header titles. When a lookup in it returns
     * null, the header falls back to string resources.
     */
    public View runtimeLocaleFixer;
    FloatingActionButton takePictureFloatingBtn;
    KeyBoardLimiter editTextHelperForCaptions;

    /**
     * Replaces the text of the captions edit helper.
     */
    public void SetEditTextHelperValue(String txt){
        this.editTextHelperForCaptions.setText(txt);
    }

    /**
     * Shows the shared StringValues.currentUserText in the captions fragment. Nothing happens when
     * no fragment with that tag is in the fragment manager.
     */
    private void SetUserTextInCaptionsTextFragment(String text) {
        functions.LogToConsole("number 9 Current user text is: " + StringValues.currentUserText);

        Captions_Text_Fragment text_fragment = ((Captions_Text_Fragment) returnFragmentByTag(Tags.CAPTIONS_TEXT_FRAGMENT_TAG));
        if(text_fragment !=null){
            text_fragment.SetUserPrivewTextValue(StringValues.currentUserText);
        }
    }

    /**
     * Returns null when no fragment with this tag has been added.
     */
    private Fragment returnFragmentByTag(String fragmentTag){
        return getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }
    /**
     * The visibility change runs 100 ms later on the looper of the calling thread. A direct
     * setVisibility on mainMenueFooter made within that window is overwritten when the posted
     * change runs. Two calls in a row take effect in the order they were posted.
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
        // Every call first resets the whole chrome to one baseline. The main footer stays visible;
        // every other header, footer and submenu is hidden, every tab shows its not-active layer
        // and no active line. Each branch below only turns on what its screen needs. An unknown
        // tag leaves just this baseline. A null tag throws at the first equals call below.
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

        captions_main_menu_active_line.setVisibility(View.INVISIBLE);
        fonts_main_menu_active_line.setVisibility(View.INVISIBLE);
        color_main_menu_active_line.setVisibility(View.INVISIBLE);
        patterns_main_menu_active_line.setVisibility(View.INVISIBLE);
        backgrounds_main_menu_active_line.setVisibility(View.INVISIBLE);

        // disable buttons for the submenue's
        captions_main_menue_btn.setOnClickListener(null);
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
            takePictureFloatingBtn.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the button's space in the layout on every screen
            // except the gallery.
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
            headerwrap.setVisibility(View.VISIBLE);
            standard_header_wrap.setVisibility(View.VISIBLE);
            cropFooterWrap.setVisibility(View.VISIBLE);
            // The header buttons must hold an ImageView as their first child. The middle part must
            // hold a TextView as its first child. Otherwise the casts below throw
            // ClassCastException.
            this.left_header_button.setVisibility(View.VISIBLE);
            ((ImageView) this.left_header_button.getChildAt(0)).setImageResource(R.drawable.ic_back_arrow);
            this.right_header_button.setVisibility(View.VISIBLE);
            ((ImageView) this.right_header_button.getChildAt(0)).setImageResource(R.drawable.ic_next_arrow);

            this.other_frags_header_middle_part.setVisibility(View.VISIBLE);
                // The title prefers the text that Utils reads from the matching view inside
                // runtimeLocaleFixer. When that returns null, the string resource is used instead.
                // Every branch below follows the same pattern with its own view id and label.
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
            // Tab listeners are attached only on the editor screen. The reset above removes them
            // on every call, so on any other screen, including the submenu screens themselves, the
            // footer tabs do nothing when tapped.
            captions_main_menue_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PlayButtonClick();
                    // The captions mode is stored before ChangeFragment, so it is already set when
                    // the fragment change runs.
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

            // On the editor screen every tab drops its not-active layer, so all five look enabled.
            // No active line is shown, because all of them stay INVISIBLE from the reset.
            captions_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
            fonts_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
            color_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
            patterns_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
            backgrounds_main_menu_not_active_layer.setVisibility(View.INVISIBLE);

            headerwrap.setVisibility(View.VISIBLE);
            standard_header_wrap.setVisibility(View.VISIBLE);
            standardFooterWrap.setVisibility(View.VISIBLE);
            pagination_submenue_wrapper.setVisibility(View.VISIBLE);
            // The pagination dots follow the shared pager index, so the highlighted dot matches
            // the page last stored there.
            ActivateDotInPaginationWrap(IntegerValues.currentViewPagerIndex);
            this.left_header_button.setVisibility(View.VISIBLE);
            ((ImageView) this.left_header_button.getChildAt(0)).setImageResource(R.drawable.ic_back_arrow);
            this.right_header_button.setVisibility(View.VISIBLE);
            ((ImageView) this.right_header_button.getChildAt(0)).setImageResource(R.drawable.ic_next_arrow);

            this.other_frags_header_middle_part.setVisibility(View.VISIBLE);
            String locale_value = Utils.GetLocalizedTextFromTextView(runtimeLocaleFixer, R.id.app_name_fix_txt);
            if (locale_value != null) {
                Log.i("test_locale", "runtimeLocaleFixer!=null");
                ((TextView) this.other_frags_header_middle_part.getChildAt(0)).setText(locale_value);
            } else {
                ((TextView) this.other_frags_header_middle_part.getChildAt(0)).setText(R.string.app_name);
            }
        } else if (fragment_tag.equals(Tags.CAPTIONS_TEXT_FRAGMENT_TAG)) {
            // The submenu screens show only the right header button. The left button stays
            // INVISIBLE from the reset. Only the tab for this screen loses its not-active layer
            // and gets its active line.
            captions_main_menu_not_active_layer.setVisibility(View.INVISIBLE);
            captions_main_menu_active_line.setVisibility(View.VISIBLE);
            headerwrap.setVisibility(View.VISIBLE);
            standard_header_wrap.setVisibility(View.VISIBLE);
            standardFooterWrap.setVisibility(View.VISIBLE);
            captions_submenu_wrapper.setVisibility(View.VISIBLE);
            // The icon first set to ic_close is replaced with ic_done at the end of this branch,
            // so ic_done is the one shown. The Fonts, Colors, Patterns and Backgrounds branches do
            // the same.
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
            // The standard footer and main footer are made visible here so they are on screen when
            // the out animation slides them away.
            headerwrap.setVisibility(View.VISIBLE);
            standard_header_wrap.setVisibility(View.VISIBLE);
            this.right_header_button.setVisibility(View.VISIBLE);
            this.pagination_submenue_wrapper.setVisibility(View.VISIBLE);
            this.mainMenueFooter.setVisibility(View.VISIBLE);

            this.pagination_submenue_wrapper.setVisibility(View.VISIBLE);
            this.standardFooterWrap.setVisibility(View.VISIBLE);
            this.pagination_submenue_wrapper.setVisibility(View.VISIBLE);

            // slide the header out, then slide the share screen in
            Animation left_to_right_out_anim = android.view.animation.AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_left_to_right_out);

            // clearAnimation drops any animation still attached from an earlier transition before
            // the new one is set. A half-finished previous transition cannot then leave its
            // animation on the view.
            headerwrap.clearAnimation();
            headerwrap.setAnimation(left_to_right_out_anim);

            // The share screen is built in two stages: the header and footer slide out first, and
            // only when the header's out animation ends does startInAnimationForShareScreen run.
            // The share header title and back button are set in that second stage, so they never
            // appear on the header while it is still sliding out.
            left_to_right_out_anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    startInAnimationForShareScreen();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            headerwrap.startAnimation(left_to_right_out_anim);
            Animation footer_leftTOright = android.view.animation.AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_left_to_right_out);
            standardFooterWrap.clearAnimation();
            standardFooterWrap.setAnimation(footer_leftTOright);
            standardFooterWrap.startAnimation(left_to_right_out_anim);

        }

        /////////
        /// Build Footer and Header finish///
        /////////
        SetInitialParms();
    }

    //   right to left animation into the share screen
    public void startInAnimationForShareScreen(){

        // Slides the share header and share footer in from the right. A fresh Animation is loaded
        // for each view, so the two listeners act independently.
        Animation right_to_left_in_anim = android.view.animation.AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_right_to_left_in);
        headerwrap.clearAnimation();
        headerwrap.setAnimation(right_to_left_in_anim);
        right_to_left_in_anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Header content is swapped in onAnimationStart, so the share title and back arrow
                // appear together with the slide-in. The right button set VISIBLE by the share
                // branch is hidden again here.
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
        Animation footer_leftTOright = android.view.animation.AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_right_to_left_in);
        shareFooterWrap.clearAnimation();
        shareFooterWrap.setAnimation(footer_leftTOright);
        footer_leftTOright.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The old footers are hidden only when the share footer's in animation starts.
                // Until then they stay on screen, so no frame shows an empty footer. INVISIBLE
                // rather than GONE keeps their space in the layout.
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
        // Reverses the share transition: the header slides out to the left, and the editor chrome
        // is then brought back through startInAnimationForEditorScreen.
        Animation right_to_left_out_anim = android.view.animation.AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_right_to_left_out);
          headerwrap.clearAnimation();
        headerwrap.setAnimation(right_to_left_out_anim);
        // Only the header's out animation drives the chain. startInAnimationForEditorScreen runs
        // when it ends, whatever state the footer animation is in.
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
        Animation footer_leftTOright = android.view.animation.AnimationUtils.loadAnimation(ApplicationClass.getAppContext(), R.anim.transition_right_to_left_out);
        shareFooterWrap.clearAnimation();
        shareFooterWrap.setAnimation(footer_leftTOright);
        shareFooterWrap.startAnimation(right_to_left_out_anim);
    }

}
