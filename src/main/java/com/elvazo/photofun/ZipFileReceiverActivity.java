package com.elvazo.photofun;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.dorririx.zipFileHelper.ZipManager;
import com.lannetia.IntegerValues;
import com.lannetia.functions;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;

/**
 * Lists fonts inside a zip opened through the intent's data Uri, extracts each one, then always
 * returns to MainActivity.
 */
public class ZipFileReceiverActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_font);

        Intent intent = getIntent();
        processNewIntentForZipFile(intent);

    }


    public void processNewIntentForZipFile(Intent intent) {
        Uri zipfileUri = intent.getData();
        InputStream is = null;
        // A failed open leaves is null and is not reported here; the listing step below decides
        // the outcome.
        try {
            is = getContentResolver().openInputStream(zipfileUri);
        } catch (Exception e) {

        }

        // Listing reads through the stream, so it cannot be reused for extraction.
        ResultForZipSerachIntent zipResult = ListFontsFromZipFile(is);


        if (zipResult.isErrorOccured()) {
            // Toast za gresku pri iscitavanju fajla
            Toast.makeText(ApplicationClass.getAppContext(), getString(R.string.error_reading_file), Toast.LENGTH_SHORT).show();
            // sad ga vrati na main activity
            GoToMainActivity();
            return;
        }


        // An empty list, with no error, means the zip held no fonts.
        if (zipResult.getZipEntriesForFont().size() > 0) {


            // instaliraj fontove
            for (int counter = 0; counter < zipResult.getZipEntriesForFont().size(); counter++) {
                // stream se ponovo otvara za svaki font
                try {
                    // Each entry is extracted from a fresh stream read from the start. Reopen
                    // failures are swallowed and the previous stream is passed on, whose
                    // extraction then fails.
                    is.close();
                    is = getContentResolver().openInputStream(zipfileUri);
                } catch (Exception e) {

                }
                // A font that was not extracted is reported as an error, not as installed.
                if (!InstallSelectedFont(is, zipResult.getZipEntriesForFont().get(counter))) {
                    Toast.makeText(ApplicationClass.getAppContext(), getString(R.string.error_reading_file), Toast.LENGTH_SHORT).show();
                    continue;
                }
                Toast.makeText(ApplicationClass.getAppContext(), "" + getString(R.string.font) + " " + zipResult.getZipEntriesForFont().get(counter).getName() + " " + getString(R.string.succssesfully_installed), Toast.LENGTH_SHORT).show();
                functions.LogToConsole("Font " + zipResult.getZipEntriesForFont().get(counter).getName() + " succssesfuly instaled");
                // Set once per entry; the value is the same each time.
                IntegerValues.DownloadedFontListChanged = IntegerValues.updateDownloadedFontsList;
            }

            // sad ga vrati na main activity
            GoToMainActivity();
            return;
        } else {
            // ispisi error poruku za nije pronadjen ni jedan font u zipu
            Toast.makeText(ApplicationClass.getAppContext(), getString(R.string.no_fonts_found_in_zip), Toast.LENGTH_SHORT).show();

            // vratis ga nazad u main activity
            GoToMainActivity();
            return;
        }


    }


    /**
     * The extraction result is logged and returned: true when the font was extracted.
     */
    private boolean InstallSelectedFont(InputStream is, ZipEntry zipEntry) {
        functions.LogToConsole("Extracting font found in zip: " + zipEntry.getName());
        ZipManager.ResultOfExtractionStruct res = ZipManager.unzipFont(is, zipEntry);
        if (res.isResultSuccess()) {
            functions.LogToConsole("font found in zip: " + zipEntry.getName() + " successfully extracted to file " + res.getExtractedFileAbsoluthpath());
        } else {
            functions.LogToConsole("font found in zip: " + zipEntry.getName() + " not extracted, error occured ");
        }
        return res.isResultSuccess();
    }


    /**
     * Never returns null: any exception becomes errorOccured true with an empty list.
     */
    private ResultForZipSerachIntent ListFontsFromZipFile(InputStream is) {
        ResultForZipSerachIntent retVal = new ResultForZipSerachIntent(new ArrayList<ZipEntry>(), false);
        try {
            retVal.setZipEntriesForFont(ZipManager.findFontsInZipFile(is));
        } catch (Exception e) {
            retVal.setErrorOccured(true);
            functions.LogToConsole("Greska kod citanja fajlova iz zip-a Mainactivity : " + e.toString());
        }

        return retVal;
    }


    public void GoToMainActivity() {

        // idemo u glavni activity

        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        startActivity(mainActivityIntent);
        finish();

    }


    /**
     * Pairs the found font entries with an error flag.
     */
    public static class ResultForZipSerachIntent {
        ArrayList<ZipEntry> zipEntriesForFont;
        boolean errorOccured;

        public ResultForZipSerachIntent(ArrayList<ZipEntry> zipEntriesForFont, boolean errorOccured) {
            this.zipEntriesForFont = zipEntriesForFont;
            this.errorOccured = errorOccured;
        }

        public void setZipEntriesForFont(ArrayList<ZipEntry> zipEntriesForFont) {
            this.zipEntriesForFont = zipEntriesForFont;
        }

        public void setErrorOccured(boolean errorOccured) {
            this.errorOccured = errorOccured;
        }

        public ArrayList<ZipEntry> getZipEntriesForFont() {
            return zipEntriesForFont;
        }

        public boolean isErrorOccured() {
            return errorOccured;
        }
    }


}
