package com.gardadex;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.elvazo.photofun.BuildConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Wraps Firebase Remote Config. It installs the in-app defaults when constructed and fetches on
 * each onResume, with at most one fetch started by this instance at a time.
 */
public class RemoteConfigHelper {
    private static final String new_notifs_variant = "new_notifs_variant";
    private static final String ver_code_for_force_update = "ver_code_for_force_update";
    private static final String GEO_COUNTRY = "geo_country";

    Activity activityInstance;

    FirebaseRemoteConfig mFirebaseRemoteConfig;

    boolean taskStarted = false;

    public RemoteConfigHelper(Activity activity)
    {
        activityInstance = activity;

        InitializeRemoteConfig();
    }

    /**
     * Defaults are set before any fetch, so the getters return them until fetched values have been
     * activated.
     */
    private void InitializeRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();


        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);

        Map<String, Object> defaultConfigMap = new HashMap<>();

        defaultConfigMap.put(new_notifs_variant, false);
        defaultConfigMap.put(ver_code_for_force_update, -1);
        defaultConfigMap.put(GEO_COUNTRY, "en");

        mFirebaseRemoteConfig.setDefaults(defaultConfigMap);
    }

    /**
     * The guard stays set until onComplete runs, so calls made meanwhile return without fetching.
     * The listener is not tied to the activity, so it still runs when the activity stops first.
     */
    private void StartFRCFetchTask() {
        // Only one task running at one time
        if(taskStarted == true)
            return;
        taskStarted = true;

        // 12 hours is 43200 seconds. Cached values younger than this are reused rather than
        // fetched again.
        long cacheExpiration = TimeUnit.HOURS.toSeconds(12);
        mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Fetched values reach the getters only after activation. A failed
                            // fetch leaves the previously active values in place.
                            mFirebaseRemoteConfig.activateFetched();
                        }

                        LogToConsole("task_finished");

                        // Only one task running at one time
                        taskStarted = false;
                    }
                });
    }

    public void onResume()
    {
        StartFRCFetchTask();
    }

    // false unless set remotely
    public static boolean isUserInGroupNewNotifs()
    {
        return FirebaseRemoteConfig.getInstance().getBoolean(new_notifs_variant);
    }

    /**
     * True only when the remote version code is above this build's. The default of -1 never
     * forces an update.
     */
    public boolean isForceUpdateRequired()
    {
        long verCodeForUpdate = mFirebaseRemoteConfig.getLong(ver_code_for_force_update);
        LogToConsole("verCodeForUpdate--> " + verCodeForUpdate);
        if(BuildConfig.VERSION_CODE < verCodeForUpdate)
            return true;
        else
            return false;
    }

    /**
     * Returns "en" unless it is set remotely.
     */
    public static String ReturnGeoCountry()
    {
        return FirebaseRemoteConfig.getInstance().getString(GEO_COUNTRY);
    }

    private void LogToConsole(String text)
    {
    }
}
