package com.elvazo.photofun;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.dorririx.MainImageMarginsPercentige;
import com.dorririx.UserTextViewData;
import com.dorririx.asynctasks.Save_Share_ImageAsyncTask;
import com.dorririx.util.Utils;
import com.lannetia.Bitmaps;
import com.lannetia.GeoCountry;
import com.lannetia.StringValues;
import com.lannetia.functions;
import com.lannetia.share_tags;

import java.io.File;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

	RelativeLayout finalShareScreen;
	RelativeLayout other_frags_header_middle_part;
	public View runtimeLocaleFixer;
	
	ProgressBar progress_bar_processing_image;
	TextView processing_saved_label;
	RelativeLayout mask_for_sharing_part;
	ImageView priview_final_image;
	
	ImageView otherShareOptionIcons1;
	ImageView otherShareOptionIcons2;
	ImageView otherShareOptionIcons3;
	ImageView otherShareOptionIcons4;
	ImageView otherShareOptionIcons5;
	
	RelativeLayout instagramWrapper;
	RelativeLayout shareOption2Wrapper;
	RelativeLayout shareOption3Wrapper;
	RelativeLayout thumblerWrapper;
	
	ImageView shareOption2_iv;
	ImageView shareOption3_iv;
	
	RelativeLayout instagramShareDialogRl;
	EditText instagramShareDialogET;
	RelativeLayout instaDialogButton;
	
	RelativeLayout shareTextWrapper;
	RelativeLayout option1;	
	RelativeLayout option2;
	RelativeLayout option3;
	RelativeLayout option4;
	RelativeLayout option5;
	RelativeLayout threedots;
	
	RelativeLayout howToInstallFontsScreenRL;
	
	int finalImageHeight;
	float aspectRatioOfImage;
	float mainImageAspectRatio;
	
	float odnos;
	MainImageMarginsPercentige mainImageMarginsInPercentige; 
	UserTextViewData textViewdata;
	
	/**
	 * Once true, later openings skip saving and show the saved state. In this code it is set back
	 * to false only when a save fails.
	 */
	private boolean finalImageSaved=false;
	private boolean alphaAnimShownOnce=false;
	
	String countryDetectedFromGeoLocation=GeoCountry.COUNTRY_FOR_SHARE_SCREEN_DEFAULT;
	
	File fileForsave=null;
	
	boolean thumblerInstaled=true;
	boolean instagramInstaled=false;
	boolean facebookInstaled=false;
	boolean twitterInstaled=false;
	boolean wechatInstaled=false;
	boolean sinaweiboInstaled=false;
	boolean vkInstaled=false;
	boolean odnoKlassnikiInstaled=false;
	
	/**
	 * Static, so these values are shared by all instances and outlive the activity.
	 */
	public static String secondSharingOptionMain;
	public static String thirdSharingOptionMain;
	
	boolean wechatUsedInMainShareOptions=false;
	boolean sinaweiboUsedInMainShareOptions=false;
	boolean vkUsedInMainShareOptions=false;
	boolean odnoKlassnikiUsedInMainShareOptions=false;
	
	String countryforShareOptions=GeoCountry.COUNTRY_FOR_SHARE_SCREEN_DEFAULT;
	
	Save_Share_ImageAsyncTask save_share_imageAsyncTask=null;
	
	/**
	 * Must run before the other share-screen methods, which use these views without null checks.
	 * It also performs the first, non-animated hide of the screen.
	 */
	public void initializeShareScreen(){
		finalShareScreen=(RelativeLayout)findViewById(R.id.final_share_screen);
		
		progress_bar_processing_image=(ProgressBar)findViewById(R.id.progress_bar_processing_image);
		processing_saved_label=(TextView)findViewById(R.id.processing_saved_label);
		mask_for_sharing_part=(RelativeLayout)findViewById(R.id.mask_for_sharing_part);
		
		priview_final_image=(ImageView)findViewById(R.id.priview_final_image);
		// Clears any preview left from an earlier opening. Exceptions are ignored.
		try{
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
				// The dialog and keyboard are dismissed before the Instagram share starts.
				PlayButtonClick();
				HideInstagramDialog();
				HideKeyBoard();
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
		howToInstallFontsScreenRL.setVisibility(View.GONE);
	}
	private void ResetVariables(){
		// Because of this, SetMainShareOptions always hides thumblerWrapper.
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
	 * Looks only at the language code and ignores the region, so every "zh" locale maps to China.
	 * English uses countryDetectedFromGeoLocation. Any other language uses the default.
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
	private void SetMainShareOptions(){
		// Must run first. It re-queries installed apps and clears the *UsedInMainShareOptions
		// flags, so nothing from a previous opening carries over.
		ResetVariables();
		
		countryforShareOptions=VratiKonstantuZaZemlju();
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
		
		// In each region, Facebook takes slot 2 before the regional app, and Twitter takes slot 3
		// before the regional app. A *UsedInMainShareOptions flag is set only when the regional
		// app fills a slot.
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
				// When a slot is hidden, its static option string keeps whatever value it had
				// before.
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
	 * Deletes fileForsave and cancels the task only while a task is still referenced. Any
	 * exception is swallowed, so calling it when idle does nothing.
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
	 * The processing part is set up first; it may start the save task before the share options are
	 * laid out. When the upward transition ends, the header title is set from runtimeLocaleFixer,
	 * or from the string resource if that gives null.
	 */
	public void BringUpFinalShareScreen(){
		SetUpProcessingPartOfShareScreen();
		SetMainShareOptions();
		SetOtherShareOptionsIcons();
		
		Animation anim =AnimationUtils.loadAnimation(ApplicationClass.getAppContext(),R.anim.transition_up_final_share_screen);
		// Clears any running transition before attaching the new one.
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
	private boolean initialySetedToGone=false;
	/**
	 * The first call, made from initializeShareScreen, hides the screen at once without animating.
	 * Later calls slide it down, keep it visible while the animation runs, and set it GONE at the
	 * end.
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
	 * A zero-duration alpha animation from 1 to 1. It replaces any running fade on the label and
	 * leaves it fully opaque.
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
	private void SetUpProcessingPartOfShareScreen(){
		processing_saved_label.setVisibility(View.VISIBLE);
		processing_saved_label.clearAnimation();
		processing_saved_label.invalidate();
		
		if(Bitmaps.priviewFinalShareScreenBitmapUri!=null){
			try{
				// Evicts the cached preview for this URI. If the image was rewritten at the same
				// URI, Picasso reloads it instead of showing the old bitmap.
				ApplicationClass.getPicassoInstance().invalidate(Bitmaps.priviewFinalShareScreenBitmapUri);
			}catch(Exception e){
				
			}
			try{
				ApplicationClass.getPicassoInstance()
				.load(Bitmaps.priviewFinalShareScreenBitmapUri)
				.resize(768, 768)
				.centerInside()
				.into(priview_final_image);
			}catch(Exception e){
				Log.i("test_priview", "error-->"+e);
			}
		}
		// fileForsave stays null if resolving the file throws. The callback then treats even a
		// successful task result as a failure.
		fileForsave=null;
		
		try{
			fileForsave=functions.returnFileForFinalShareSave(StringValues.curentFileNameForSaveAndShare);
		}catch(Exception e){
			
		}
		// When saved, the mask and progress bar are hidden. Otherwise they are shown and saving
		// starts.
		if(finalImageSaved){
			mask_for_sharing_part.setVisibility(View.GONE);
			
			processing_saved_label.setText(getResources().getString(R.string.image_saved_to_gallery));
			// The fade-out of the "saved" label plays only on the first opening after a save.
			// Later openings hide the label at once.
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
				// With fillAfter false the label would return to full opacity when the fade ends.
				// onAnimationEnd hides it to keep it gone.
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
				// The save/more-apps button stays disabled while processing. Only the failure
				// branch below re-enables it.
				ShareScreenSetSaveMoreAppsBtn(false);
				save_share_imageAsyncTask.setCallback(new Save_Share_ImageAsyncTask.Save_Share_AsyncTaskInterface(){
					@Override
					public void TaskFinishedWithResult(boolean result){
						// The reference is cleared before StopAsyncTask runs at the end of this
						// callback. StopAsyncTask then sees no task and does not delete
						// fileForsave, so the image just written is kept.
						save_share_imageAsyncTask=null;
						if(result && fileForsave!=null){
							//Save and Refresh Gallery
							finalImageSaved=true;
							functions.RefreshGallery(fileForsave);
							
							// Runs the setup again with finalImageSaved now true. This switches
							// the screen to the saved state and reloads the preview without
							// starting another task.
							SetUpProcessingPartOfShareScreen();
							
							Utils.LogImageUseEvent(ApplicationClass.getAppContext(), "image_saved");
							Utils.FireOneTimeEventForImageSaved();
							// The toast is shown only when the share screen is hidden, since a
							// visible screen already shows the saved label.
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
						StopAsyncTask();
					}
				});
				// From API 11 on, execute() runs AsyncTasks one after another on a shared queue.
				// The thread pool lets this save start without waiting behind other tasks.
				if (Build.VERSION.SDK_INT >= 11){
				     save_share_imageAsyncTask.executeOnExecutor (AsyncTask.THREAD_POOL_EXECUTOR);
				}else{
					save_share_imageAsyncTask.execute();
				}
			}
		}
	}
}
