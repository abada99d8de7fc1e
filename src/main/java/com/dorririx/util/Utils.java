/*
 * Static helpers used across the app for Firebase analytics, notification alarms, view geometry
 * and visibility, asset and stream I/O, and Parcel byte conversion. Every analytics helper
 * (interstitial, notification, rate, image use) only builds an event name and passes it to the
 * private LogFirebaseEvent, which trims and sanitises it before logging. Notification scheduling
 * pairs ReturnDateForNextNotif with an AlarmManager broadcast to NotifReceiver, keyed by
 * notifId24h or notifId7d. State kept between calls lives in SharedPreferences: the saved-image
 * counter and one marker per week for weekend notifications. Several helpers read
 * ApplicationClass.getAppContext() or ApplicationClass.sharedPreferences instead of taking a
 * Context.
 */
package com.dorririx.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.models.CaptionCategoryModel;
import com.dorletro.NotifReceiver;
import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class Utils {

    /**
     * Tag used only by LogToConsole for info-level logcat output.
     */
    private static String UTILS_CLASS_LOG_TAG = "UTILS_CLASS_LOG_TAG";




    public static final  int weekendNotifID = 123456;
    public static final  int twoWeekNotifID = 234567;

    static boolean testTimesForNotifs = true;


    //NOTIF RECEIVER CONSTANTS
    public static final String NOTIF_CHANNEL_NAME = "com.elvazo.photofun";
    /**
     * Also used as the PendingIntent request code and the "notif_type" extra in ScheduleNewNotif,
     * so the 24h and 7d alarms stay separate and each can replace only its own kind.
     */
    public static int notifId24h = 12345;
    public static int notifId7d = 23456;






    /**
     * Builds the click event name. For "home" and a native type this gives "Int_nt_home_cl", and
     * for a standard type "Int_home_cl". The native infix is "nt_" here but "ntv_" in the
     * impression name.
     */
    private static String FormEventNameForInterstitialClicked(String event_name, INTERSTIAL_TYPE type){

        String event_name_for_log = "Int_";

        if(type == INTERSTIAL_TYPE.NATIVE_FULLSCREEN_INTERSTITIAL)
            event_name_for_log += "nt_";

        event_name_for_log += event_name;

        event_name_for_log+= "_cl";


        return event_name_for_log;



    }

    /**
     * Logs two events per click: the type-specific name and the shared "Interstitial_all_cl", so a
     * single event counts every interstitial click.
     */
    public static void LogInterstitialClicked(Context context,String event_name,  INTERSTIAL_TYPE type){


        LogIntersttialAndNativeEventsOnFirebase(context,FormEventNameForInterstitialClicked(event_name, type));

        //So then can log all interstitials clicks
        LogIntersttialAndNativeEventsOnFirebase(context,"Interstitial_all_cl");



    }





    //////////////////////// INTERSTITIAL AND NATIVE ANALYTICS ////////////////////////

    public enum INTERSTIAL_TYPE{
        /**
         * The numeric values 1 and 2 are exposed through getValue; the name builders compare the
         * enum constants directly rather than these numbers.
         */
        STANDARD_INTERSTITIAL(1),NATIVE_FULLSCREEN_INTERSTITIAL(2);

        private int value;


        INTERSTIAL_TYPE(int value){

            this.value=value;

        }

        public int getValue(){

            return value;

        }

    }




    /**
     * SharedPreferences key for the counter read and advanced by FireOneTimeEventForImageSaved.
     */
    private static final String num_of_saved_images_key = "num_of_saved_images_key";


    /**
     * Builds the impression event name. For "home" and a native type this gives
     * "Int_ntv_home_imp". Long inputs are later cut to 39 characters by LogFirebaseEvent, which
     * can remove the "_imp" suffix.
     */
    private static String FormEventNameForInterstitialImpression(String event_name, INTERSTIAL_TYPE type){

        String event_name_for_log = "Int_";

        if(type == INTERSTIAL_TYPE.NATIVE_FULLSCREEN_INTERSTITIAL)
            event_name_for_log += "ntv_";

        event_name_for_log += event_name;

        event_name_for_log+= "_imp";


        return event_name_for_log;



    }


    /**
     * Like LogInterstitialClicked, it sends the specific name plus the aggregate
     * "Interstitial_all_imp".
     */
    public static void LogInterstitialImpression(Context context,String event_name, INTERSTIAL_TYPE type){


        LogIntersttialAndNativeEventsOnFirebase(context,FormEventNameForInterstitialImpression(event_name, type));

        //So then can log all interstitials impressions
        LogIntersttialAndNativeEventsOnFirebase(context,"Interstitial_all_imp");

    }


    public static void LogIntersttialAndNativeEventsOnFirebase(Context context, String action_name){


        //Firebase
        LogFirebaseEvent(context, action_name);



    }





    //////////////////////// END OF INTERSTITIAL AND NATIVE ANALYTICS ////////////////////////



    private static MediaPlayer mp;

    /**
     * Splits milliseconds into whole minutes and leftover seconds, zero-padding each to two
     * digits. 125000 ms gives 2 minutes and a 5000 ms remainder, so "02:05". Minutes are not
     * wrapped into hours: 3725000 ms gives "62:05".
     */
    public static String FormatTime(long durration_in_miliseconds){

        String min_to_display;
        String sec_to_display;

        String sec_temp;
        String min_temp;

        String res = null;

        long min_dural_l= durration_in_miliseconds/60000;

        // The remainder keeps only the sub-minute part; the division by 1000 on the next line
        // drops leftover milliseconds, so 59999 ms shows as "00:59".
        long sec_dural_l = durration_in_miliseconds%60000;
        sec_temp = String.valueOf(sec_dural_l/1000);
        min_temp = String.valueOf(min_dural_l);

        if(sec_temp.length()==1)
            sec_to_display = 0+sec_temp;
        else
            sec_to_display = sec_temp;


        if(min_temp.length()==1)
            min_to_display = 0+min_temp;
        else
            min_to_display = min_temp;


        res =  min_to_display +":"+ sec_to_display;


        return res;

    }


    /**
     * Reads the duration metadata of a raw resource through an android.resource URI and formats it
     * with FormatTime. Any failure, such as a missing resource, absent metadata (null fails
     * parseLong) or a decode error, leaves the "--:--" placeholder.
     */
    public static String ReturnMp3Durration(Context con,int ressurceid){

        String dural_to_disp = "--:--";
        MediaMetadataRetriever metaRetriever = null;
        String duration;

        try {

            metaRetriever = new MediaMetadataRetriever();
            metaRetriever.setDataSource(con,Uri.parse("android.resource://" + con.getPackageName() + "/" +ressurceid));

            duration =  metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            long dural_l = Long.parseLong(duration);
            dural_to_disp = FormatTime(dural_l);

        }
        catch(Exception e){

        }
        finally {
            // freed on a failed read too
            try { if (metaRetriever != null) metaRetriever.release(); } catch (Exception e) {}
        }



        return dural_to_disp;
    }




    private static void LogToConsole(String message){

        Log.i(UTILS_CLASS_LOG_TAG,message);

    }

    static final int maxCahrNumberForShortendName = 15;



    /**
     * Maps an adapter position to the child view currently on screen, or null when that row is
     * scrolled out. Header views count as children, so they are subtracted from the first visible
     * position: with one header and first visible 5, position 7 becomes child 3.
     */
    public static View returnListItemView(ListView listView, int position) {
        int firstVisiblePosition = listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
        int wantedChild = position - firstVisiblePosition;

        // Say, first visible position is 8, you want position 10, wantedChild will now be 2
        // So that means your view is child #2 in the ViewGroup:
        if (wantedChild < 0 || wantedChild >= listView.getChildCount()) {
            Log.w("test_list", "Unable to get view for desired position, because it's not being displayed on screen.");
            return null;
        }

        View wantedView = listView.getChildAt(wantedChild);
        return wantedView;


    }


    /**
     * Recurses through ViewGroups and changes only leaf views. The containers keep their own
     * visibility, so the layout still takes space and still receives touches while its content is
     * hidden with INVISIBLE rather than GONE.
     */
    public static void SetChildViewsVisibility(View layout, boolean makeVisible) {

        if (layout instanceof ViewGroup) {

            ViewGroup vg = (ViewGroup) layout;

            int cc = vg.getChildCount();

            for (int i = 0; i < cc; i++) {

                SetChildViewsVisibility(vg.getChildAt(i), makeVisible);

            }

        } else {
            if (makeVisible)
                layout.setVisibility(View.VISIBLE);
            else
                layout.setVisibility(View.INVISIBLE);

        }

    }


    /**
     * Adds each ancestor's getY offset until it reaches the view whose parent is the root view.
     * That view's own Y is the last term, so the root's offset is not included. A view at y=10
     * inside a parent at y=40 whose parent is the root yields 50.
     */
    public static float getRelativeYofView(View v){

        float reletive_posy;

        if(v.getParent() == v.getRootView()){

            reletive_posy = v.getY();

            return reletive_posy;

        }


        else {

            View parent = (View) v.getParent();

            return v.getY() + getRelativeYofView(parent);

        }
    }


    /**
     * Walks up every ViewGroup ancestor and sets both child clipping and padding clipping on each.
     * Passing false lets the view draw past its parents' bounds, for example during animations.
     * The walk stops at the first non-ViewGroup parent.
     */
    public static void setAllParentsClip(View v, boolean enabled) {
        while (v.getParent() != null && v.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) v.getParent();
            viewGroup.setClipChildren(enabled);
            viewGroup.setClipToPadding(enabled);
            v = viewGroup;
        }
    }

    /**
     * Returns true only if some network of type WIFI or MOBILE is both connected and available.
     * Other types such as ethernet or VPN are ignored, and a null ConnectivityManager gives false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            for(NetworkInfo ni : cm.getAllNetworkInfo()) {
                if ((ni.getTypeName().equalsIgnoreCase("WIFI") || ni.getTypeName().equalsIgnoreCase("MOBILE")) && ni.isConnected() && ni.isAvailable()) {
                    return true;
                }
            }

        }
        return false;
    }


    /**
     * Copies in 1 MiB chunks until read returns -1. Neither stream is flushed or closed here, so
     * the caller owns both.
     */
    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1048576];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }





    /**
     * Returns the user's default SMS app package on KitKat and later. It returns null before
     * KitKat, when there is no default, when the default is the excluded "com.android.mms"
     * package, or when the lookup throws.
     */
    public static String GetDefaultSmsPackage(Context context){
        int android_version = Build.VERSION.SDK_INT;
        String default_sms_pack = null;

        try{
            if(android_version>=Build.VERSION_CODES.KITKAT){

                default_sms_pack = Telephony.Sms.getDefaultSmsPackage(context);

                if((default_sms_pack!=null)&&(!default_sms_pack.equals("com.android.mms"))){

                    return default_sms_pack;

                }

            }

            return null;

        }
        catch (Exception e){

            return null;

        }

    }





    //Returns a friday or saturday evening date, or null if a notif was already scheduled for that week
    private static Calendar ReturnDateForWeekendNotif(Context context){

        //Random between 1 and 1000 for day of the week scheduling, if it is bigger than 500 than result is friday else is saturday
        int num_for_time_scheduling = new Random().nextInt(999) + 1;

        //Hour is always 19, minute is random (between 0 and 58)
        int rand_for_hour_scheduling = new Random().nextInt(1) + 19;
        // nextInt(59) gives 0 to 58, and the day roll above gives 1 to 999, so values 501 to 999
        // choose Friday and 1 to 500 choose Saturday.
        int rand_for_minute_scheduling = new Random().nextInt(59) + 0;


        //So first one is friday and the other one is saturday
        int first_weekend_day = Calendar.FRIDAY;
        // Setting DAY_OF_WEEK moves the date within the current calendar week, so the result can
        // be earlier than now. The two checks below handle that case.
        int second_weekend_day = Calendar.SATURDAY;

        //Create a Calendar object with the current date and time
        Calendar calendar = Calendar.getInstance();

        // Set the alarm's trigger time
        calendar.set(Calendar.DAY_OF_WEEK,(num_for_time_scheduling>500)?first_weekend_day:second_weekend_day);
        calendar.set(Calendar.HOUR_OF_DAY, rand_for_hour_scheduling);
        calendar.set(Calendar.MINUTE, rand_for_minute_scheduling);
        calendar.set(Calendar.SECOND,0);

        //Check if this is in the past, if yes last chance is to schedule it for saturday 20h59
        if((calendar.getTimeInMillis()-Calendar.getInstance().getTimeInMillis())<=0){

            // Fallback: Saturday 20:59 of the same week, the latest slot in the window, tried
            // before skipping a whole week.
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND,0);
            calendar.set(Calendar.DAY_OF_WEEK,Calendar.SATURDAY);


        }

        //Check if scheduled notif is still in past, if yes move the original time to next week
        if((calendar.getTimeInMillis()-Calendar.getInstance().getTimeInMillis())<=0){

            // Restores the random day and minute and adds 7 days. For example, on Sunday the
            // current week's Friday and Saturday are both past, so the alarm lands on next week's
            // chosen evening.
            calendar.set(Calendar.HOUR_OF_DAY, rand_for_hour_scheduling);
            calendar.set(Calendar.MINUTE, rand_for_minute_scheduling);
            calendar.set(Calendar.SECOND,0);
            calendar.set(Calendar.DAY_OF_WEEK,(num_for_time_scheduling>500)?first_weekend_day:second_weekend_day);
            calendar.add(Calendar.DATE, 7);


        }


        int week_of_year = calendar.get(Calendar.WEEK_OF_YEAR);

        // Builds the year and week number with no separator and uses it as a preference key.
        // Storing it makes any later call that resolves to the same week return null, so at most
        // one weekend notification is scheduled per week.
        String year_and_week = Integer.toString(calendar.get(Calendar.YEAR))+Integer.toString(week_of_year);

        SharedPreferences sharedPrefs = PreferenceManager
                .getDefaultSharedPreferences(context);

        if(sharedPrefs.contains(year_and_week))
            return null;
        else{

            // apply() writes asynchronously, but the in-memory preferences update at once, so an
            // immediate second call already sees the key.
            sharedPrefs.edit().putString(year_and_week,"squeduled").apply();

            return calendar;

        }


    }


    //Returns a friday or saturday evening date two weeks from now
    private static Calendar ReturnDateForTwoWeekNotif(Context context){

        //Random between 1 and 1000 for day of the week scheduling, if it is bigger than 500 than result is friday else is saturday
        int num_for_time_scheduling = new Random().nextInt(999) + 1;

        //Hour is always 19, minute is random (between 0 and 58)
        int rand_for_hour_scheduling = new Random().nextInt(1) + 19;
        int rand_for_minute_scheduling = new Random().nextInt(59) + 0;



        //So first one is friday and the other one is saturday
        int first_weekend_day = Calendar.FRIDAY;
        int second_weekend_day = Calendar.SATURDAY;

        //Create a Calendar object with the current date and time
        Calendar calendar = Calendar.getInstance();

        // Picks Friday or Saturday of the current week at 19:mm, then adds 14 days. Unlike the
        // weekend variant it does not check for the past and stores no marker.
        calendar.set(Calendar.DAY_OF_WEEK,(num_for_time_scheduling>500)?first_weekend_day:second_weekend_day);
        calendar.set(Calendar.HOUR_OF_DAY, rand_for_hour_scheduling);
        calendar.set(Calendar.MINUTE, rand_for_minute_scheduling);
        calendar.set(Calendar.SECOND,0);
        calendar.add(Calendar.DATE, 14);



        return calendar;


    }


    /**
     * Looks up the platform "status_bar_height" dimension by name. It returns 0 when the
     * identifier is missing or the lookup throws, so callers get no inset rather than an error.
     */
    public static int returnStatusBarHeight(AppCompatActivity act){

        int result = 0;

        try{
            int resourceId = act.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = act.getResources().getDimensionPixelSize(resourceId);
            }
        }
        catch(Exception e){}


        return result;


    }



    /**
     * Converts the event's raw screen coordinates into the view's local coordinates by subtracting
     * the view's on-screen origin. The float results are truncated toward zero.
     */
    public static Point getRelativePosition(View v, MotionEvent event){
        // Get coordinates of view
        int[] location = new int[2];
        v.getLocationOnScreen(location);

        float x = event.getRawX();
        float y = event.getRawY();


        x-=location[0];
        y-=location[1];

        Point p = new Point((int)(x),(int)(y));

        return p;

    }



    //Replaces the app name placeholder in a text view with the real app name
    public static void fixAppNameOccurencies(View view){

        if(view!=null && view instanceof TextView){

            TextView text_view = (TextView) view;

            // Replaces every "{{APP_NAME}}" in the current text with the app_name string resource,
            // read from the application context rather than the view's own context.
            text_view.setText(text_view.getText().toString().replace("{{APP_NAME}}", ApplicationClass.getAppContext().getString(R.string.app_name)));

        }

    }



    /**
     * Builds the per-notification event name. The flag picks the "new_" prefix and clicked picks
     * "_clicked" over "_sent". A combined "notif_clicked" or "notif_shown" event is always logged
     * as well.
     */
    public static void LogNotifEvent(Context context, int notif_id, boolean squed_with_quotes,  boolean clicked){

        String notif_event_name = null;

        try {
            // For notif 3, clicked and true this gives "new_notif_id_3_clicked". A combined
            // clicked or shown event is also logged below.
            if (clicked) {
                if (squed_with_quotes)
                    notif_event_name = "new_notif_id_" + Integer.toString(notif_id) + "_clicked";
                else
                    notif_event_name = "notif_id_" + Integer.toString(notif_id) + "_clicked";
            } else {
                if (squed_with_quotes)
                    notif_event_name = "new_notif_id_" + Integer.toString(notif_id) + "_sent";
                else
                    notif_event_name = "notif_id_" + Integer.toString(notif_id) + "_sent";
            }

            // Each branch above assigns a name, so this guard and the catch only return early if
            // building the string fails.
            if(notif_event_name==null)
                return;

        }
        catch(Exception e){

            return;
        }


        LogNotifEventUsingFirebase(context,notif_event_name);

        if (clicked)
            LogNotifEventUsingFirebase(context,"notif_clicked");
        else
            LogNotifEventUsingFirebase(context,"notif_shown");



    }


    public static void LogNotifEventUsingFirebase(Context context, String event_name){

        LogFirebaseEvent(context,event_name);

    }



    /**
     * Divides by the display density. At density 2.0, 100 px gives 50 dp. The result is a float
     * and is not rounded.
     */
    public static float GetDPfromPixels(float px, Context context){
        float dp = px / context.getResources().getDisplayMetrics().density;
        return dp;
    }




    /**
     * Serialises the object into a pooled Parcel, copies out its raw bytes, then recycles the
     * Parcel. The bytes can be read back only with the matching creator in toParcelable.
     */
    public static  byte[] toByteArray(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }


    public static  <T> T toParcelable(byte[] data, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // unmarshall leaves the read position at the end of the data. Resetting it to 0 lets the
        // creator read from the start.
        parcel.setDataPosition(0);
        T result = creator.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }




    /**
     * Tries the Play Store market URI first. If no activity handles it, it opens the web store
     * URL. If that also fails, nothing happens and no error reaches the caller.
     */
    public static void OpenHouseAdApp(Context context, String app_pack) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("market://details?id=" + app_pack));
            context.startActivity(i);
        } catch (Exception e) {//google play app is not installed, we load the play store in a web browser
            try{
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app_pack)));
            }
            catch (Exception e1){



            }
        }

    }







    /**
     * Any exception, including the name-not-found case, is reported as not installed.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }



    /**
     * Uses the application context's resources. getDimensionPixelSize converts a dp dimension to
     * whole pixels.
     */
    public static int ReturnPixelValueFromDimensDP(int resource_id) {
        int pixelValue = ApplicationClass.getAppContext().getResources().getDimensionPixelSize(resource_id);
        return pixelValue;
    }



    /**
     * Sizes the buffer from available() and reads it in a single call, then decodes it as UTF-8.
     * Any I/O or decoding error makes the method return null instead of partial text.
     */
    public static String loadJSONFromAsset(Context context,String file_name) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(file_name);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (Exception ex) {
            return null;
        }
        return json;

    }


    /**
     * Returns an empty array instead of throwing when listing the asset path fails, and logs the
     * error under "asset_test".
     */
    public static String[] listAssetFiles(String path)  {


        String [] list = new String[]{};
        try {
            list = ApplicationClass.getAppContext().getAssets().list(path);
        } catch (Exception e) {
            Log.i("asset_test",e.toString());
        }

        return list;

    }






    /**
     * A null model gives "". A null name is returned unchanged as null, names up to 15 characters
     * are returned whole, and longer ones are cut to their first 15 characters with no ellipsis.
     */
    public static String ReturnShortenedNameForCategory(CaptionCategoryModel category_model){


        if(category_model==null)
            return "";

        String fixed_category_name = category_model.getCategoryName();


        if(fixed_category_name!=null && fixed_category_name.length()>maxCahrNumberForShortendName){

            String short_name = fixed_category_name.substring(0,maxCahrNumberForShortendName);

            return short_name;

        }
        else
            return fixed_category_name;



    }



    public static void LogRateEvent(Context context, String event_name){

        LogFirebaseEvent(context,event_name);

    }



    public static void LogImageUseEvent(Context context, String event_name){

        LogFirebaseEvent(context,event_name);

    }



    //LOG SPECIAL EVENTS

    public static void FireOneTimeEventForImageSaved() {

        // The counter defaults to 1, so the first save reads 1. That save logs "images_saved_1"
        // and stores 2.
        int num_of_saved_images = ApplicationClass.sharedPreferences.getInt(num_of_saved_images_key,1);

        boolean log_events = false;

        // Events fire only at these milestones: 1, 2, 5, 10 and 20 saves.
        if(num_of_saved_images==1||num_of_saved_images==2||num_of_saved_images==5||num_of_saved_images==10||num_of_saved_images==20)
            log_events = true;



        if(log_events){

            String event_name = "images_saved_"+num_of_saved_images;

            LogImageUseEvent(ApplicationClass.getAppContext(),event_name);

        }


        //Increment config.
        if(num_of_saved_images<=20)
            ApplicationClass.sharedPreferences.edit().putInt(num_of_saved_images_key,++num_of_saved_images).apply();



    }










    ////////////////////////////LOGING EVENTS METHOD AND METHODS FOR SPECIFC EVENTS ////////////////////////////
    // FIREBASE //

    private static void LogFirebaseEvent(Context context, String event_name){

        // Names longer than 40 characters are cut to their first 39, then spaces and colons become
        // underscores. The same name is also sent as the "event_name" parameter. Any exception
        // from Firebase is swallowed.
        try{
            if(event_name.length()>40)
                event_name=event_name.substring(0,39);

            String firebase_event_name = event_name.replace(" ","_").replace(":","_");

            Bundle bundle = new Bundle();
            bundle.putString("event_name", firebase_event_name);

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

            firebaseAnalytics.logEvent(firebase_event_name, bundle);


        }
        catch(Exception e){



        }



        // This call runs even if the Firebase part threw. It gets the truncated name but without
        // the underscore replacement.
        LogEventUsingAppsFlyer(context,event_name);

    }



    public static void LogEventUsingAppsFlyer(Context context,String eventName){

    }




    /**
     * Computes the trigger time, then broadcasts to NotifReceiver with the notification id in the
     * "notif_type" extra. Because the id is also the request code and FLAG_CANCEL_CURRENT is used,
     * scheduling again cancels the pending alarm of the same type and replaces it, while the other
     * type is left alone.
     */
    public static void ScheduleNewNotif(boolean normalAfterOneDay){

        //Always one or update
        Calendar dateToSqueduled = ReturnDateForNextNotif(normalAfterOneDay);// Get some Calendar

        // Create a Intent send by the notification
        Intent intent = new Intent(ApplicationClass.getAppContext(), NotifReceiver.class);
        int notif_id = notifId7d;

        if(normalAfterOneDay)
            notif_id = notifId24h;

        //We need to differentite two notif setting and send this value to the receiver
        intent.putExtra("notif_type",notif_id);

        PendingIntent intentNotif = PendingIntent.getBroadcast(ApplicationClass.getAppContext(), /*intent id*/notif_id,
                intent, PendingIntent.FLAG_CANCEL_CURRENT);

        //get the AlarmManager service
        AlarmManager am = (AlarmManager)ApplicationClass.getAppContext().getSystemService(Context.ALARM_SERVICE);

        // setExact is used from KitKat on because plain set() may be deferred by the system there.
        // RTC_WAKEUP wakes the device at the wall-clock time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            am.setExact(AlarmManager.RTC_WAKEUP, dateToSqueduled.getTimeInMillis(), intentNotif);
        }
        else
            am.set(AlarmManager.RTC_WAKEUP, dateToSqueduled.getTimeInMillis(), intentNotif);


    }





    /**
     * Adds 1 or 7 days to now and sets the hour to 19, keeping the current minute and second. A
     * call at 10:23:45 yields 19:23:45 on the target day. The formatted time is logged for
     * checking.
     */
    public static Calendar ReturnDateForNextNotif(boolean normalAfterOneDay) {

        DateFormat formatter = new SimpleDateFormat("EEE yyyy/MM/dd HH:mm:ss");

        Calendar calendar = Calendar.getInstance();

        if(normalAfterOneDay){

            calendar.add(Calendar.DATE, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 19);

            Log.i("loging_notif_event","Vreme za zakazivanje");
            Log.i("loging_notif_event",formatter.format(calendar.getTime()));


            return calendar;


        }

        else{

            calendar.add(Calendar.DATE, 7);
            calendar.set(Calendar.HOUR_OF_DAY, 19);

            Log.i("loging_notif_event","Vreme za zakazivanje");
            Log.i("loging_notif_event",formatter.format(calendar.getTime()));

            return calendar;

        }






    }

    /**
     * Returns the text currently shown in the child TextView with that id, for example after
     * localisation. It returns null if the view is not found or is not a TextView, since the cast
     * or the getText call throws and the exception is caught.
     */
    public static String GetLocalizedTextFromTextView(View context_view, int text_view_id) {

        String localized_string = null;
        TextView cuurent_text_view = null;

        try{
            cuurent_text_view = (TextView) context_view.findViewById(text_view_id);
            localized_string = cuurent_text_view.getText().toString();

        }
        catch(Exception e){
            localized_string = null;

        }


        return localized_string;


    }



}
