/*
 * Checks that font files handed to the app by an ACTION_VIEW intent are copied into the app's
 * downloadedfonts folder, listed by FontsManager and confirmed with a toast. Zip archives go to
 * ZipFileReceiverActivity. Single .ttf or .otf files, from a file Uri or a content provider, go to
 * TtfOtfFileReceiverActivity. Each activity is built through Robolectric with its intent and then
 * inspected. The font bytes always come from the bundled Brewsky.ttf, written under whatever name
 * the test picks.
 */
package com.elvazo.photofun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.dorririx.fontsHelper.FontsManager;
import com.dorririx.objectsForCustomisationArrays.FontsAppObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FontInstallTest {

    private static byte[] bundledFont() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("fonts/Brewsky.ttf")) {
            return in.readAllBytes();
        }
    }

    /**
     * Entries ending in .txt get a short text body and every other entry gets the real font bytes,
     * so only the entry names decide which entries are fonts.
     */
    private static File writeZip(String name, String... entries) throws Exception {
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        byte[] font = bundledFont();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(entry.endsWith(".txt") ? "not a font".getBytes() : font);
                out.closeEntry();
            }
        }
        return zip;
    }

    private static ZipFileReceiverActivity openZip(File zip) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(zip));
        intent.setClass(RuntimeEnvironment.getApplication(), ZipFileReceiverActivity.class);
        // setup() runs the whole start-up sequence, so the install happens while the activity is
        // built and the test only reads the results.
        return Robolectric.buildActivity(ZipFileReceiverActivity.class, intent).setup().get();
    }

    private static File downloadedFonts() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloadedfonts");
    }

    @Test
    public void zipWithTwoFontsInstallsBothAndOpensTheApp() throws Exception {
        // The zip holds one .ttf at the root, one .txt and one .otf inside a folder.
        ZipFileReceiverActivity activity = openZip(writeZip("fonts.zip", "One.ttf", "readme.txt", "Family/Two.otf"));

        assertTrue(new File(downloadedFonts(), "One.ttf").length() > 0);
        // Two.otf lands directly in downloadedfonts although it sat under Family/ in the zip, so
        // the folder part of the entry name is dropped.
        assertTrue(new File(downloadedFonts(), "Two.otf").length() > 0);
        assertTrue(myFonts().containsAll(List.of("One.ttf", "Two.otf")));
        // The .txt entry must be skipped rather than copied.
        assertEquals(false, new File(downloadedFonts(), "readme.txt").exists());
        // The toast names only the last installed entry, with its path inside the zip, while the
        // file on disk has the bare name.
        assertEquals("Font Family/Two.otf successfully installed", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After installing, the activity starts MainActivity and finishes itself.
        assertTrue(activity.isFinishing());
    }

    private static TtfOtfFileReceiverActivity openFont(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setClass(RuntimeEnvironment.getApplication(), TtfOtfFileReceiverActivity.class);
        return Robolectric.buildActivity(TtfOtfFileReceiverActivity.class, intent).setup().get();
    }

    private static List<String> myFonts() {
        List<String> names = new ArrayList<>();
        // Each downloaded font is reduced to its file name so the asserts do not depend on the
        // folder path.
        for (FontsAppObject font : new FontsManager().getDownloadedFontsAppObjectArrayList()) {
            names.add(new File(font.getFontFilePath()).getName());
        }
        return names;
    }

    @Test
    public void ttfOpenedWithTheAppIsInstalledAndListedInMyFonts() throws Exception {
        File ttf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Mine.ttf");
        Files.write(ttf.toPath(), bundledFont());

        TtfOtfFileReceiverActivity activity = openFont(Uri.fromFile(ttf));

        assertEquals("Font Mine.ttf successfully installed", ShadowToast.getTextOfLatestToast());
        assertTrue(myFonts().contains("Mine.ttf"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFontFromADownloadsUriIsNamedByItsDisplayNameAndListed() throws Exception {
        // FakeDownloads serves this file. The installed name must come from the provider's display
        // name, including its space, not from the Uri's last segment.
        FakeDownloads.file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Downloaded Font.otf");
        Files.write(FakeDownloads.file.toPath(), bundledFont());
        Robolectric.buildContentProvider(FakeDownloads.class).create(FakeDownloads.AUTHORITY);

        openFont(Uri.parse("content://" + FakeDownloads.AUTHORITY + "/document/msf:123"));

        assertEquals("Font Downloaded Font.otf successfully installed", ShadowToast.getTextOfLatestToast());
        assertTrue(myFonts().contains("Downloaded Font.otf"));
    }

    @Test
    public void unreadableFontUriSaysErrorAndInstallsNothing() {
        // A path that cannot be opened must produce the error toast and leave no font listed.
        openFont(Uri.fromFile(new File("/nonexistent/Gone.ttf")));

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_reading_file), ShadowToast.getTextOfLatestToast());
        assertFalse(myFonts().contains("Gone.ttf"));
    }

    @Test
    public void zipWithoutFontsSaysSo() throws Exception {
        // With only a .txt entry, the toast must report that no fonts were found.
        openZip(writeZip("nofonts.zip", "readme.txt"));

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_fonts_found_in_zip),
                ShadowToast.getTextOfLatestToast());
    }
}
