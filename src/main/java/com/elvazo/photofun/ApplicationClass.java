/*
 * Keeps process-wide state in static fields: onCreate stores the application Context and builds
 * one Picasso loader and the default SharedPreferences, each only while its field is still null.
 * attachBaseContext, which Android calls before onCreate, installs MultiDex, and getAppContext
 * returns null until onCreate has run.
 */
package com.elvazo.photofun;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.squareup.picasso.Picasso;
import com.lannetia.functions;

public class ApplicationClass extends Application {

    public static Picasso picassoInstance;
    public static SharedPreferences sharedPreferences;
    private static Context context;

    public static Picasso getPicassoInstance(){
        return picassoInstance;
    }





    @Override
    public void onCreate() {
        try {
            // Loads and initialises the AsyncTask class on the main thread before anything else
            // runs; any failure is ignored.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
        }
        super.onCreate();
        context = getApplicationContext();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        if (picassoInstance == null) {
            Picasso.Builder builder = new Picasso.Builder(this);
            picassoInstance = builder.build();
        }


        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        }

        functions.LogToConsole("------------>  Pokrece aplikaciju");


    }

    public static Context getAppContext() {
        return ApplicationClass.context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so later code can load classes from secondary dex files.
        MultiDex.install(this);
    }



}
