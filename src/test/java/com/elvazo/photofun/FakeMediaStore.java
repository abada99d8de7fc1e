/*
 * A content provider stands in for the media store in the tests: it keeps a copy of every inserted
 * row in a static list the tests can read. Each insert returns the given Uri with the new row
 * count appended as its id. Queries return null, the type is always "image/png", and delete and
 * update change nothing.
 */
package com.elvazo.photofun;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** The device's media store, for the tests: it keeps the rows inserted into it. */
public class FakeMediaStore extends ContentProvider {

    public static final List<ContentValues> ROWS = new ArrayList<>();

    @Override
    public boolean onCreate() {
        // Clearing on create means a new provider instance starts with no rows left from an
        // earlier test.
        ROWS.clear();
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The values are copied, so later changes by the caller don't alter the stored row.
        ROWS.add(new ContentValues(values));
        // Ids count from 1: the first insert returns the Uri ending in /1.
        return ContentUris.withAppendedId(uri, ROWS.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
