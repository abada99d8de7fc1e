package com.elvazo.photofun;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import com.flurry.android.FlurryAgent;
import com.dorririx.MainImageMarginsPercentige;
import com.dorririx.UserTextViewData;
import com.dorririx.asynctasks.Save_Share_ImageAsyncTask;
import com.dorririx.util.Utils;
import com.lorsarex.helper.MoreAppsHelper;
import com.lannetia.GeoCountry;
import com.lannetia.IntegerValues;
import com.lannetia.StringValues;
import com.lannetia.functions;
import com.lannetia.share_tags;

import entrydata.AppIdentifiers;

import java.io.File;
import java.io.FileOutputStream;

public class MainActivity extends AppCompatActivity {

	UserTextViewData textViewdata;


	int finalImageHeight;
	float odnos;

	RelativeLayout save_footer_share_screen_save_btn_wrapper, save_footer_share_screen_more_apps_btn_wrapper;


	/**
	 * Holds the default until PodesiKonstantuZaZemlju assigns a detected country.
	 */
	String countryDetectedFromGeoLocation = GeoCountry.COUNTRY_FOR_SHARE_SCREEN_DEFAULT;
	File fileForsave = null;



	/**
	 * Returns true only when the message was showing and has now been hidden. Otherwise nothing
	 * changes.
	 */
	public boolean hideDefaultTextMessage(){
		if (isDefaultTextMessageVisible()) {
			SetVisibility_DefaultTextMessage(false);
			return true;
		}
		return false;


	}

	public boolean isDefaultTextMessageVisible(){

		// Only VISIBLE counts. INVISIBLE and GONE both report false.
		if(defaultTextInUseDialogMessage.getVisibility() == View.VISIBLE){
			return true;
		}

		return false;
	}

	/**
	 * Exactly one of the two footer wrappers is visible after this call.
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

	private boolean finalImageSaved = false;

	Save_Share_ImageAsyncTask save_share_imageAsyncTask = null;
	float mainImageAspectRatio;
	MainImageMarginsPercentige mainImageMarginsInPercentige;
	float aspectRatioOfImage;
	public void SaveImageOrGoToMoreAppsFromFooter()
	{
		functions.LogToConsole("Odradi save slike");


		// After a successful save the same footer button acts as the more-apps button. Only the
		// task callback sets finalImageSaved to true.
		if (finalImageSaved==true)
		{

			GoToMoreApps(null);
			FlurryAgent.logEvent("Share_screen_more_apps_btn_clicked");


		}else{

			try{
				fileForsave = functions.returnFileForFinalShareSave(StringValues.curentFileNameForSaveAndShare);
			}catch(Exception e){

			}


			// Swap the footer to more-apps up front. The callback's failure branch swaps it back.
			ShareScreenSetSaveMoreAppsBtn(false);
			FlurryAgent.logEvent("Share_screen_save_btn_clicked");

			if (functions.IsDefaultSetupChangedForIndex(IntegerValues.currentViewPagerIndex)==true)
			{

			}
			else{
				// The event suffix is the 1-based pager index, so index 0 logs "_default_setup_1".
				FlurryAgent.logEvent("Share_screen_save_btn_clicked_default_setup_"+(IntegerValues.currentViewPagerIndex+1));

			}

			StartWaitScreen(getString(R.string.processing));



			// Only one save task runs at a time. While a task is in flight, repeated taps on the
			// footer still swap buttons and log events but start no second task.
			if(save_share_imageAsyncTask==null){
				save_share_imageAsyncTask = new Save_Share_ImageAsyncTask(aspectRatioOfImage,finalImageHeight,mainImageMarginsInPercentige, mainImageAspectRatio,textViewdata,odnos);
				save_share_imageAsyncTask.setCallback(new Save_Share_ImageAsyncTask.Save_Share_AsyncTaskInterface() {
					@Override
					public void TaskFinishedWithResult(boolean result) {

						// Clear the reference first, before any other work. The null check above
						// would otherwise block every later save attempt.
						save_share_imageAsyncTask = null;


						// Success needs both the task result and a file to refresh in the gallery.
						// A failed file lookup above leaves fileForsave at its previous value,
						// since the exception is swallowed.
						if (result==true && fileForsave!=null)
						{
							finalImageSaved = true;
							functions.RefreshGallery(fileForsave);

							SetUpProcessingPartOfShareScreen();
							Utils.LogImageUseEvent(ApplicationClass.getAppContext(), "image_saved");
							Utils.FireOneTimeEventForImageSaved();

							Toast toast = Toast.makeText(ApplicationClass.getAppContext(), getResources().getString(R.string.image_saved_to_gallery), Toast.LENGTH_SHORT);
							toast.show();

						}else{
							finalImageSaved = false;
							// Restore the save button so the user can retry. The footer was
							// switched to more-apps before the task started.
							ShareScreenSetSaveMoreAppsBtn(true);

							Toast toast = Toast.makeText(ApplicationClass.getAppContext(), getResources().getString(R.string.problem_saving_image), Toast.LENGTH_SHORT);
							toast.show();

						}

						StopWaitScreen();
						StopAsyncTask();

						// Ads are requested 200 ms after the wait screen is stopped rather than in
						// the same frame.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {

								pozoviReklameNaOnSaveOrShare();
							}
						}, 200);

					}
				});

				// From HONEYCOMB on, this runs on the shared thread pool instead of the serial
				// default executor, so other AsyncTasks do not queue behind the save.
				if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
					save_share_imageAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}else{
					save_share_imageAsyncTask.execute();
				}
			}

		}

	}


	public void GoToMoreApps(View view) {

		try{


			Uri uri = Uri.parse("https://play.google.com/store/apps/dev?id="+mAH.VratiTerminZaPretragu());
			Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
			// Restricting the intent to the store app makes startActivity throw when that app is
			// absent. The catch then retries with an unrestricted view intent.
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

	public void shareApp(){




		// The bundled drawable is written to internal storage so FileProvider can grant a readable
		// URI to the receiving app. Each call overwrites the same image.jpg.
		Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.featured);


		String path = getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "defaultappshare";


		new File(path).mkdirs();
		File outputFile = new File(path +"/" + "image.jpg");


		try {
			FileOutputStream outStream = new FileOutputStream(outputFile);
			image.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
			outStream.flush();
			outStream.close();
		} catch (Exception e) {
			// A failed write aborts sharing with an unchecked exception instead of sending an
			// intent without an image.
			throw new RuntimeException(e);
		}


		String shareBody = getString(R.string.app_name);
		String shareBody2 = functions.returnTextForFacebookAndOtherSocialNetworksShare();

		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("image/jpg");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
		sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody2);


		// The authority string must equal the provider authority declared for this app. If it does
		// not, getUriForFile throws.
		Uri fileUri = FileProvider.getUriForFile(MainActivity.this, "com.elvazo.photofun.fileProvider", outputFile);
		sendIntent.putExtra(Intent.EXTRA_STREAM, fileUri);

		startActivity(Intent.createChooser(sendIntent, getString(R.string.share_this_app)));
	}

	public void GoToPrivacyPolicy(View view){
		GoToPrivacyPolicy();
	}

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


	public void GoToStoreToRate(){
		try
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The market scheme needs a store app. Without one, the catch falls back to the web
			// details page. Any failure there is ignored.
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
	 * call never keeps a previous country. counterCode must not be null.
	 */
	private void PodesiKonstantuZaZemlju(String counterCode) {

		if (counterCode.equals(GeoCountry.ZEMLJA_Russia)) {
			countryDetectedFromGeoLocation = GeoCountry.COUNTRY_FOR_SHARE_SCREEN_RUSSIA;
		} else if (counterCode.equals(GeoCountry.ZEMLJA_China)) {
			countryDetectedFromGeoLocation = GeoCountry.COUNTRY_FOR_SHARE_SCREEN_CHINA;
		} else {
			// zemlja je ostala ona default vrijednost
			countryDetectedFromGeoLocation = GeoCountry.COUNTRY_FOR_SHARE_SCREEN_DEFAULT;
		}

	}


	public void ShareToInstagramFinalImage(View view){
		functions.LogToConsole("---------> GLAVNI MENI SharujE INSTA");

		PlayButtonClick();
		ShowInstagramDialog();
	}


	// mozda facebook
	public void Option2ShareFinalImage(View view){

		functions.LogToConsole("---------> GLAVNI MENI SharujE "+secondSharingOptionMain);

		PlayButtonClick();


		// secondSharingOptionMain must be set before this click, because equals on null throws. If
		// no tag matches, nothing is shared and no wait screen appears.
		if (secondSharingOptionMain.equals(share_tags.SHARE_OPTION_FACEBOOK)) {



			StartWaitScreen(getString(R.string.processing));

			functions.ShareFacebook(fileForsave);

			// The wait screen is hidden by a fixed 1500 ms timer, not by the share finishing.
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

		// Same dispatch as the second option, keyed on thirdSharingOptionMain, which must also be
		// non-null.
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

		// The five second-row handlers differ only in which static option name they pass on.
		String sharingName = secondRowSharingOption1;

		StartWaitScreen(getString(R.string.processing));

		functions.ShareFromSecondRow(sharingName,fileForsave);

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

		String sharingName = secondRowSharingOption2;

		StartWaitScreen(getString(R.string.processing));

		functions.ShareFromSecondRow(sharingName,fileForsave);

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

		String sharingName = secondRowSharingOption3;

		StartWaitScreen(getString(R.string.processing));

		functions.ShareFromSecondRow(sharingName,fileForsave);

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

		String sharingName = secondRowSharingOption4;

		StartWaitScreen(getString(R.string.processing));

		functions.ShareFromSecondRow(sharingName,fileForsave);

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

		String sharingName = secondRowSharingOption5;

		StartWaitScreen(getString(R.string.processing));

		functions.ShareFromSecondRow(sharingName,fileForsave);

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

		functions.ShareDefault(fileForsave);

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				StopWaitScreen();
			}
		}, 1500);
	}




	/**
	 * These fields are static, so they are shared by every instance of this activity and outlive
	 * it.
	 */
	private static MoreAppsHelper mAH;

	// da odrede odredec share opcija i glavni share option
	public static String secondSharingOptionMain;
	public static String thirdSharingOptionMain;
	public static String secondRowSharingOption1;
	public static String secondRowSharingOption2;
	public static String secondRowSharingOption3;
	public static String secondRowSharingOption4;
	public static String secondRowSharingOption5;



	RelativeLayout defaultTextInUseDialogMessage;



	/**
	 * getApplicationInfo throws when the package is absent. Any exception counts as not installed.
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
	 * Html.fromHtml turns each string into an anchor span. Without LinkMovementMethod the spans
	 * would render but not respond to taps.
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

}
