package com.elvazo.photofun;

import android.app.Activity;
import android.content.Intent;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.os.Bundle;
import android.widget.Toast;

import com.lannetia.IntegerValues;
import com.lannetia.functions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Copies a font file opened through an intent's data Uri into app font storage, then always
 * returns to MainActivity.
 */
public class TtfOtfFileReceiverActivity extends Activity {


    private static final int BUFFER_SIZE = 2048;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_font);

        Intent intent = getIntent();
        processNewIntentForTtfOtfFile(intent);

    }


    public void processNewIntentForTtfOtfFile(Intent intent) {

        Uri uriFile = intent.getData();
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(uriFile);
            String fileName = getFilename(uriFile);
            File newFileToCopy = functions.createFinalFontFileForDownload(fileName);
            functions.LogToConsole("upisuje font u fajl: " + fileName);
            // 1)kopiraj sve iz input streama u fajl
            byte[] buffer = new byte[BUFFER_SIZE];
            // false means an existing file with the same name is overwritten.
            FileOutputStream fos = new FileOutputStream(newFileToCopy, false);
            BufferedOutputStream bos = new BufferedOutputStream(fos, BUFFER_SIZE);
            try {
                int read;
                // Only read bytes are written, so a final chunk shorter than 2048 is not padded.
                while ((read = is.read(buffer, 0, BUFFER_SIZE)) != -1) {
                    bos.write(buffer, 0, read);
                }
                is.close();
            } finally {
                // The output is flushed and closed even when reading fails; the exception still
                // reaches the outer catch and shows the error toast.
                bos.flush();
                bos.close();
            }
            Toast.makeText(ApplicationClass.getAppContext(), "" + getString(R.string.font) + " " + fileName + " " + getString(R.string.succssesfully_installed), Toast.LENGTH_SHORT).show();
            IntegerValues.DownloadedFontListChanged = IntegerValues.updateDownloadedFontsList;
        } catch (Exception e) {
            Toast.makeText(ApplicationClass.getAppContext(), getString(R.string.error_reading_file), Toast.LENGTH_SHORT).show();
        } finally {
            // the opened Uri stream is closed on a failure too
            try { if (is != null) is.close(); } catch (Exception e) {}
        }
        // Reached on both success and failure.
        GoToMainActivity();

    }

    /**
     * Returns the final name component of the file's display name (content Uris whose provider
     * gives one), else of the Uri's last path segment, or null when there is none.
     * A decoded segment "fonts/My.ttf" gives "My.ttf". Empty, "." or ".." throw, which the caller
     * turns into the error toast.
     */
    public String getFilename(Uri uri) {
        String filename = null;
        // A content Uri's last segment is often an id (Downloads, documents): its provider knows
        // the file's name.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    filename = cursor.getString(0);
                }
                cursor.close();
            }
        }
        if (filename == null) {
            filename = uri.getLastPathSegment();
        }
        if (filename == null) {
            return null;
        }
        // Drops any directory part, so the name cannot select another folder.
        filename = new File(filename).getName();
        if (filename.isEmpty() || filename.equals(".") || filename.equals("..")) {
            throw new IllegalArgumentException("Invalid file name");
        }
        return filename;
    }

    public void GoToMainActivity() {

        // idemo u glavni activity

        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        startActivity(mainActivityIntent);
        finish();

    }


}
