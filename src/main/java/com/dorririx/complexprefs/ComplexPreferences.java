/*
 * Saves objects as Gson JSON strings in a named SharedPreferences file and reads them back into a
 * given class. putObject only stages the string in one shared editor. Nothing is written until
 * commit, which writes synchronously and returns whether it succeeded.
 */
package com.dorririx.complexprefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Stores whole objects in SharedPreferences as JSON.
 */
public class ComplexPreferences {

    private static final Gson GSON = new Gson();

    private final SharedPreferences preferences;
    /**
     * Made once in the constructor and kept, so several putObject calls go out in a single commit.
     */
    private final SharedPreferences.Editor editor;

    private ComplexPreferences(Context context, String namePreferences, int mode) {
        preferences = context.getSharedPreferences(namePreferences, mode);
        editor = preferences.edit();
    }

    public static ComplexPreferences getComplexPreferences(Context context, String namePreferences, int mode) {
        return new ComplexPreferences(context, namePreferences, mode);
    }

    public void putObject(String key, Object object) {
        editor.putString(key, GSON.toJson(object));
    }

    public boolean commit() {
        return editor.commit();
    }

    /** Returns null when nothing is stored under the key. */
    public <T> T getObject(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }
}
