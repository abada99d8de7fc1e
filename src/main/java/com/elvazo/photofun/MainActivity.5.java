package com.elvazo.photofun;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.customedittext.KeyBoardLimiter;
import com.flurry.android.FlurryAgent;
import com.zalnevan.Backgrounds_Fragment;
import com.zalnevan.Captions_Text_Fragment;
import com.zalnevan.Color_Fragment;
import com.zalnevan.Crop_Fragment;
import com.zalnevan.EditorFragment;
import com.zalnevan.Fonts_Fragment;
import com.zalnevan.Patterns_Fragment;
import com.dorririx.util.Utils;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.StringValues;
import com.lannetia.Tags;
import com.lannetia.functions;

/**
 * Hosts the editor fragments and owns the shared header, footers and submenus. Clicks on these are
 * forwarded to the fragment currently visible.
 */
public class MainActivity extends AppCompatActivity {
	RelativeLayout copyPasteOptions;
	RelativeLayout cut_btn;
	TextView cut_btn_txt;
	RelativeLayout copy_btn;
	TextView copy_btn_txt;
	RelativeLayout paste_btn;
	TextView paste_btn_txt;

	//global elements
	RelativeLayout headerwrap;
	LinearLayout standardFooterWrap;
	RelativeLayout cropFooterWrap;
	RelativeLayout shareFooterWrap;
	RelativeLayout firstScreenChooselanguage;
	TextView firstScreenChooselanguageLabel;
	RelativeLayout firstScreenFB;
	RelativeLayout firstScreenRate;
	RelativeLayout firstScreenShare;
	RelativeLayout firstScreenPrivacyPolicy;
	RelativeLayout firstScreenMoreApps;
	RelativeLayout gallery_header;
	RelativeLayout standard_header_wrap;
	LinearLayout gallery_header_other_options;
	RelativeLayout gallery_footer;
	RelativeLayout topAdWrapperFirstScreen;
	RelativeLayout gallery_header_logo;
	LinearLayout bottomAdWarpperShareScreen;
	RelativeLayout mainMenueFooter;
	RelativeLayout captions_submenu_wrapper;
	RelativeLayout pagination_submenue_wrapper;
	RelativeLayout fonts_submenu_wrapper;
	RelativeLayout colors_submenu_wrapper;
	RelativeLayout patterns_submenu_wrapper;
	RelativeLayout backgrounds_submenu_wrapper;
	KeyBoardLimiter editTextHelperForCaptions;
	ImageView captions_text_sub_menue;
	ImageView captions_captions_sub_menue;
	ImageView captions_favorite_sub_menue;
	ImageView fonts_systemfonts_sub_menue;
	ImageView fonts_myfonts_sub_menue;
	ImageView fonts_favorite_sub_menue;
	ImageView colors_colors_sub_menue;
	ImageView colors_favorite_sub_menue;
	ImageView patterns_patterns_sub_menue;
	ImageView patterns_favorite_sub_menue;
	ImageView backgrounds_backgrounds_sub_menue;
	ImageView backgrounds_favorite_sub_menue;
	RelativeLayout share_submenue_start_over;
	RelativeLayout share_submenue_share;
	RelativeLayout save_footer_share_screen_btn;
	RelativeLayout save_footer_share_screen_save_btn_wrapper;
	RelativeLayout save_footer_share_screen_more_apps_btn_wrapper;
	RelativeLayout captions_main_menu_not_active_layer;
	RelativeLayout captions_main_menu_active_line;
	RelativeLayout fonts_main_menu_not_active_layer;
	RelativeLayout fonts_main_menu_active_line;
	RelativeLayout color_main_menu_not_active_layer;
	RelativeLayout color_main_menu_active_line;
	RelativeLayout patterns_main_menu_not_active_layer;
	RelativeLayout patterns_main_menu_active_line;
	RelativeLayout backgrounds_main_menu_not_active_layer;
	RelativeLayout backgrounds_main_menu_active_line;
	RelativeLayout right_header_button;
	RelativeLayout left_header_button;

	LinearLayout captions_main_menue_btn;
	LinearLayout fonts_main_menue_btn;
	LinearLayout colors_main_menue_btn;
	LinearLayout pattern_main_menue_btn;
	LinearLayout background_main_menue_btn;

    RelativeLayout other_frags_header_middle_part;

	/**
	 * Static, so it is shared across activity instances and outlives this one. Start over resets
	 * it to true together with the caption text.
	 */
	public static boolean isCurrentTextDefaultText = true;



	//zavrsava header and footer elements




	private boolean finalImageSaved = false;

	/**
	 * Cleared by the captions and favorites submenu handlers before they lower the keyboard.
	 */
	boolean shouldDetectKeyboardDown= false;
	boolean detectionOfTextChangedAllowed = false;

	/**
	 * Set only on the first ever Facebook button click, as tracked by the saved preference.
	 */
	boolean hideFBButtonOnResume= false;

	/**
	 * Looks up and wires the header, footer, submenu and caption-field views; every field assigned
	 * here stays null until this runs. It must run after the content view is set, since each
	 * lookup is followed straight away by a listener call on the found view.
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
		this.setVisibilityOfCopyPasteOption(false);




		firstScreenChooselanguage = (RelativeLayout) this.findViewById(R.id.choose_language_btn);
		// Every clickable view here has DisableSystemSoundForClick applied, and its handler calls
		// PlayButtonClick first.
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
		firstScreenFB.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this.getApplicationContext());
                // Only the first click ever logs the event and sets hideFBButtonOnResume. The flag
                // is read before it is written, so later clicks find it true and skip both.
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
		firstScreenRate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				FlurryAgent.logEvent("Rate_app_main_screen_clicked");
                // The flag is written before SetupFirstScreenFbRateBtn runs. apply() updates the
                // in-memory preferences at once, so the setup reads the click as already recorded.
                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean(Keys.STANDARD_RATE_BUTTON_FIRST_SCREEN_CLICKED_KEY,true).apply();
                SetupFirstScreenFbRateBtn();
				GoToStoreToRate();
			}
		});

		firstScreenShare = (RelativeLayout) this.findViewById(R.id.share_btn_main);
		this.DisableSystemSoundForClick(firstScreenShare);/*first screen*/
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


        SetupFirstScreenFbRateBtn();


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

		// Returning true consumes the long press, so the field's own long-press handling does not
		// run and only the custom copy/paste panel opens.
		editTextHelperForCaptions.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				SetupCopyPasteOptionsLayout();
				MainActivity.this.setVisibilityOfCopyPasteOption(true);
				return true;
			}
		});
		// A touch down while the panel is showing closes it. Returning false lets the field still
		// handle the touch, for example to move the cursor.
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


		// Kept false while the watcher is attached and the saved caption text is restored below,
		// so that initial setText happens with change detection switched off.
		detectionOfTextChangedAllowed=false;
		editTextHelperForCaptions.addTextChangedListener(textWatcher);


		// Before Honeycomb there is no selection action mode, so the system copy/paste menu is
		// blocked by emptying the context menu each time it is built.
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
				// On Honeycomb and later the system selection toolbar is suppressed through the
				// action mode callback instead of the context menu. Any exception while installing
				// it is swallowed, and setup carries on.
				editTextHelperForCaptions.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

					@Override
					public boolean onCreateActionMode(ActionMode mode, Menu menu) {

						// Returning false cancels the action mode, so the system cut/copy/paste
						// toolbar never appears and the custom copyPasteOptions panel is the only
						// one shown.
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
			// Kept inside this branch because setTextIsSelectable exists only from Honeycomb on.
			editTextHelperForCaptions.setTextIsSelectable(false);
		}

		// Restores the caption kept in StringValues.currentUserText, which start over resets to an
		// empty string.
		editTextHelperForCaptions.setText(StringValues.currentUserText);
		// Runs when the limiter reports the keyboard going down. The window token comes from the
		// focused view; if nothing has focus the hide call is skipped, but focus is still cleared
		// and the main footer restored.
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
		captions_text_sub_menue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				// Unlike the other submenus, the captions modes are passed straight to the
				// fragment and not stored in IntegerValues.
				Captions_Text_Fragment activeFrag = (Captions_Text_Fragment) returnFragmentByTag(Tags.CAPTIONS_TEXT_FRAGMENT_TAG);
				if (activeFrag != null) {
					activeFrag.SetActiveModeConfiguration(IntegerValues.Captions_TextEditModeActive);
				}
				// The keyboard is requested 200 ms after the mode switch, not in the same call.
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
				// Cleared before the keyboard is lowered from code, here and in the favorites
				// handler.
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
		fonts_systemfonts_sub_menue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				Fonts_Fragment activeFrag = (Fonts_Fragment) returnFragmentByTag(Tags.FONTS_FRAGMENT_TAG);
				if (activeFrag != null) {
					// The shared mode is stored only when the fonts fragment is found. If it is
					// absent, the previous activeFontsMode stays as it was. The colors, patterns
					// and backgrounds submenus follow the same rule.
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
		captions_main_menu_not_active_layer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				// The captions mode is stored before the fragment switch, so it is already set
				// when the captions fragment is shown.
				IntegerValues.activeCaptionsMode=IntegerValues.Captions_CaptionsModeActive;
				ChangeFragment(Tags.CAPTIONS_TEXT_FRAGMENT_TAG);
                FlurryAgent.logEvent("Captions_footer_btn_clicked");
			}
		});

		//za share screen
		share_submenue_start_over=(RelativeLayout) this.findViewById(R.id.start_over_btn);
		this.DisableSystemSoundForClick(share_submenue_start_over);
		share_submenue_start_over.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starting over drops the user's caption and marks the text as default again
				// before returning to the gallery, so the next image starts from empty text.
				StringValues.currentUserText="";
				MainActivity.isCurrentTextDefaultText=true;
				MainActivity.PlayButtonClick();
                ChangeFragment(Tags.GALLERY_FRAGMENT_TAG);
                FlurryAgent.logEvent("Share_screen_start_over_clicked");
			}
		});
		share_submenue_share=(RelativeLayout) this.findViewById(R.id.share_btn);
		this.DisableSystemSoundForClick(share_submenue_share);
		share_submenue_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				BringUpFinalShareScreen();
				Utils.LogImageUseEvent(ApplicationClass.getAppContext(), "image_share");
                FlurryAgent.logEvent("Share_screen_share_btn_clicked");

				// When the current page still has its default setup, a second event is logged with
				// a 1-based index. For example, currentViewPagerIndex 0 logs
				// "..._default_setup_1".
				if(!functions.IsDefaultSetupChangedForIndex(IntegerValues.currentViewPagerIndex)){
                    FlurryAgent.logEvent("Share_screen_share_btn_clicked_default_setup_"+(IntegerValues.currentViewPagerIndex+1));
                }

				// Ads are requested 200 ms after the share screen is brought up, not in the same
				// click.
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
        // The save/more-apps footer button is set from finalImageSaved. It gets true while the
        // final image is unsaved, and false once it has been saved.
        if(finalImageSaved){
            ShareScreenSetSaveMoreAppsBtn(false);
        }
        else{
            ShareScreenSetSaveMoreAppsBtn(true);
        }

		this.DisableSystemSoundForClick(save_footer_share_screen_btn);
		save_footer_share_screen_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				SaveImageOrGoToMoreAppsFromFooter();
			}
		});



		fonts_main_menu_not_active_layer = (RelativeLayout) this.findViewById(R.id.font_main_menu_not_active_layer);
		this.DisableSystemSoundForClick(fonts_main_menu_not_active_layer);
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
		right_header_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				// Right header clicks are routed by the visible fragment's tag. Each cast depends
				// on the tag matching that fragment class. Tags with no branch, and a null
				// fragment, make the click do nothing beyond the sound.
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
		left_header_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity.PlayButtonClick();
				// The left header button only acts on the editor, crop and captions fragments. On
				// fonts, color, pattern and backgrounds screens it only plays the click sound.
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

}
