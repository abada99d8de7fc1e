/*
 * A content provider stands in for a downloads app in the tests and serves the one file held in
 * the static field whatever Uri is asked for. A query returns a single row holding that file's
 * display name, and openFile opens the same file read-only. The type is always "font/ttf", and
 * insert, delete and update change nothing.
 */
package com.elvazo.photofun;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/** A downloads app's provider, for the tests: its Uris end in an id, and it knows each file's name. */
public class FakeDownloads extends ContentProvider {

    public static final String AUTHORITY = "com.example.downloads";
    /**
     * Must be set before anything queries or opens a Uri, since both read it.
     */
    public static File file;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The projection and selection are ignored; the cursor always has the display-name column
        // alone.
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
        cursor.addRow(new Object[]{file.getName()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "font/ttf";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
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
