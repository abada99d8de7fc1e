/*
 * Drives the editor through its finish flow under Robolectric with native graphics, and checks the
 * saved image, the default-caption warning, sharing to installed apps, overlapping saves and the
 * two ways back out. The static helpers build the common path. finished() registers a fake media
 * provider, types a caption, taps done and opens the share stage, then polls until a file shows up
 * in the pictures save folder and the more-apps row is visible. Tests that share call installApp
 * first so the share stage can find those apps, and savedCopy reads back whatever file the save
 * produced.
 */
package com.elvazo.photofun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.lannetia.Keys;
import com.lannetia.Tags;

import entrydata.EntryData;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FinishTest {

    /**
     * Registers a bare package with the shadow package manager so that code asking whether an app
     * is installed sees it. Every test that uses it calls it before it reaches the share stage.
     */
    private static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(AppHost.app().getPackageManager()).installPackage(info);
    }

    /**
     * The right header button is the editor's done. The two-second idle lets the stage change and
     * its posted work run before the caller asserts anything.
     */
    private static void tapDone(MainActivity activity) {
        activity.findViewById(R.id.right_header_button).performClick();
        AppHost.idle(Duration.ofSeconds(2));
    }

    /** The finish stage: the editor's footer gives way to start over, share and save. */
    private static boolean finishStageShows(MainActivity activity) {
        return activity.findViewById(R.id.share_footer_wrapper).getVisibility() == View.VISIBLE;
    }

    private static File savedCopy() {
        // listFiles returns null when the folder does not exist, so both null and an empty array
        // mean nothing has been saved yet. With several files, which one counts as first follows
        // the order listFiles returns, and that order is unspecified.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), EntryData.folder_name_for_save).listFiles();
        return saved == null || saved.length == 0 ? null : saved[0];
    }

    /** The editor with a typed caption, done, then share: the share stage, which saves the image by itself. */
    private static MainActivity finished(String caption) throws Exception {
        // The fake media store is registered under the "media" authority before anything saves.
        // This makes the insert for the saved image land in FakeMediaStore.ROWS, which the first
        // test reads.
        Robolectric.buildContentProvider(FakeMediaStore.class).create("media");
        MainActivity activity = AppHost.editor();
        AppHost.typeCaption(activity, caption);
        tapDone(activity);
        // With a typed caption, done leads straight to the finish stage. Leaving the default
        // caption would raise the warning that the second test covers.
        assertTrue(finishStageShows(activity));
        activity.findViewById(R.id.share_btn).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.final_share_screen).getVisibility());
        // Saving runs in the background, so this polls for up to 20 s for both the file and the
        // more-apps row. The extra second of idling lets late UI updates finish before the caller
        // checks views.
        assertTrue(AppHost.waitFor(() -> savedCopy() != null && activity.findViewById(R.id.more_apps_btn_wrapper).getVisibility() == View.VISIBLE, Duration.ofSeconds(20)));
        AppHost.idle(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void theFinishedImageIsAPng1024HighWithTheCaptionInTheLooksColourSavedToTheGallery() throws Exception {
        MainActivity activity = finished("HELLO WORLD");

        File saved = savedCopy();
        // Only the height is fixed. The width is never checked, so any aspect ratio passes.
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap image = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertEquals(1024, image.getHeight());
        // the default look's caption is white; the photo, pattern and blurred background are not
        int white = 0;
        // Stepping by 2 in both directions samples a quarter of the pixels. The threshold of 300
        // sampled pixels is therefore roughly 1200 full-resolution caption pixels.
        for (int y = 0; y < image.getHeight(); y += 2) {
            for (int x = 0; x < image.getWidth(); x += 2) {
                int p = image.getPixel(x, y);
                // Near-white means all three channels are above 245, which tolerates antialiased
                // or slightly tinted caption edges.
                if (Color.red(p) > 245 && Color.green(p) > 245 && Color.blue(p) > 245) {
                    white++;
                }
            }
        }
        assertTrue("caption pixels: " + white, white > 300);
        // Exactly one row means the share stage saved once. The row's _data column must hold the
        // same absolute path as the file found on disk.
        assertEquals(1, FakeMediaStore.ROWS.size());
        assertEquals(saved.getAbsolutePath(), FakeMediaStore.ROWS.get(0).getAsString("_data"));
        assertNotNull(activity);
    }

    @Test
    public void theDefaultCaptionWarningsAnswersNoStaysYesGoesOnAndDontShowAgainIsKept() throws Exception {
        // No caption is typed here, so the default caption is still in use and done raises the
        // warning.
        MainActivity activity = AppHost.editor();
        View warning = activity.findViewById(R.id.defaultTextInUseDialogMessage);

        tapDone(activity);
        assertEquals(View.VISIBLE, warning.getVisibility());
        // No hides the warning and keeps the editor, so the finish stage must not appear.
        activity.findViewById(R.id.no_button).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        assertEquals(View.GONE, warning.getVisibility());
        assertTrue(!finishStageShows(activity));

        tapDone(activity);
        // Checking the box writes the do-not-show flag to the default preferences at once, before
        // Yes is tapped.
        activity.findViewById(R.id.checkBox).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(Keys.SHARED_PREFS_DO_NOT_SHOW_THIS_AGAIN_CHECKED, false));
        // Yes both hides the warning and continues to the finish stage.
        activity.findViewById(R.id.yes_btn).performClick();
        AppHost.idle(Duration.ofSeconds(2));
        assertEquals(View.GONE, warning.getVisibility());
        assertTrue(finishStageShows(activity));
    }

    @Test
    public void instagramShareCopiesTheTextAndSendsTheImageToInstagram() throws Exception {
        // The package is installed before finished() builds the share stage, so the stage can
        // offer it.
        installApp("com.instagram.android");
        MainActivity activity = finished("Beach day");

        activity.findViewById(R.id.instagram_wrapper).performClick();
        View dialog = activity.findViewById(R.id.instagram_share_dialog);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        // The test does not fix the dialog's prefilled text. It only requires that the text is
        // non-empty and that the same text reaches the clipboard.
        String text = ((EditText) activity.findViewById(R.id.insta_dialog_edit_text)).getText().toString();
        assertTrue(text.length() > 0);
        activity.findViewById(R.id.insta_dialog_button).performClick();
        AppHost.idle(Duration.ofSeconds(2));

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // getNextStartedActivity returns the send intent started by the dialog button. The intent
        // is aimed at the installed package and carries the image as a content Uri from the app's
        // FileProvider authority.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.instagram.android", sent.getPackage());
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(BuildConfig.fileProvider, image.getAuthority());
    }

    @Test
    public void aSecondRowSlotSharesToItsInstalledApp() throws Exception {
        // Installing this package fills the first slot of the second share row. The slot's icon
        // must be the drawable resource named after that package.
        installApp("com.whatsapp");
        MainActivity activity = finished("Hi there");
        View slot = activity.findViewById(R.id.option1);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(R.drawable.com_whatsapp, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.other_share_app_iv1)).getDrawable()).getCreatedFromResId());

        // Tapping the slot must start a send intent to the same package, with an image stream
        // attached.
        slot.performClick();
        AppHost.idle(Duration.ofSeconds(2));

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void tappingSaveWhileTheShareStageSavesLeavesNoWaitScreenBehind() throws Exception {
        // These are the same first steps as finished(), but with no caption typed. Done therefore
        // shows the warning, and Yes is tapped to continue.
        Robolectric.buildContentProvider(FakeMediaStore.class).create("media");
        MainActivity activity = AppHost.editor();
        activity.findViewById(R.id.right_header_button).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        activity.findViewById(R.id.yes_btn).performClick();
        AppHost.idle(Duration.ofSeconds(2));

        activity.findViewById(R.id.share_btn).performClick(); // the share stage starts saving
        activity.findViewById(R.id.save_btn).performClick(); // and the user taps Save meanwhile

        // The test waits only for the file. It then requires that the wait screen view is hidden
        // and that the static loader flag is cleared once both saves are over.
        assertTrue(AppHost.waitFor(() -> savedCopy() != null, Duration.ofSeconds(20)));
        AppHost.idle(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.findViewById(R.id.wait_screen_rl).getVisibility());
        assertTrue(!MainActivity.loaderWaitScreenactive);
    }

    @Test
    public void backFromTheFinishStageLeavesTheEditorsTabsToAFinger() throws Exception {
        // Starts at the crop screen for the first photo, dismisses the crop and editor tutorials
        // by tapping them, and reaches the editor by hand.
        MainActivity activity = AppHost.cropScreen(0);
        AppHost.tap(activity.findViewById(R.id.CropTutWrap));
        AppHost.cropToEditor(activity);
        AppHost.tap(activity.findViewById(R.id.MainTutWrap));
        AppHost.typeCaption(activity, "Back again");
        tapDone(activity);
        assertTrue(finishStageShows(activity));

        // The left header button goes back from the finish stage. After it, a plain tap on the
        // fonts tab must open the fonts screen within five seconds.
        activity.findViewById(R.id.left_header_button).performClick();
        AppHost.idle(Duration.ofSeconds(2));
        AppHost.tap(activity.findViewById(R.id.font_main_menu_not_active_layer));

        assertTrue(AppHost.waitFor(() -> AppHost.shown(activity, Tags.FONTS_FRAGMENT_TAG) != null, Duration.ofSeconds(5)));
    }

    @Test
    public void startOverGoesBackToTheGalleryWithTheDefaultCaption() throws Exception {
        MainActivity activity = finished("Old caption");

        activity.findViewById(R.id.left_header_button).performClick();
        AppHost.idle(Duration.ofSeconds(2));
        // Start over must return to the gallery, hide the share screen and set the static
        // default-caption flag again.
        activity.findViewById(R.id.start_over_btn).performClick();
        AppHost.idle(Duration.ofSeconds(2));

        assertNotNull(AppHost.shown(activity, Tags.GALLERY_FRAGMENT_TAG));
        assertEquals(View.GONE, activity.findViewById(R.id.final_share_screen).getVisibility());
        assertTrue(MainActivity.isCurrentTextDefaultText);
        // The next photo taken through crop to the editor must show the placeholder caption, not
        // the one typed before.
        AppHost.tapPhoto(activity, 0);
        AppHost.cropToEditor(activity);
        assertEquals(activity.getString(R.string.tap_here_to_add_caption), AppHost.captionOnPhoto(activity).getText().toString());
    }
}
