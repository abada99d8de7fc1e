/*
 * Robolectric tests for the start-up behaviour: an update forced by remote config, the rating
 * dialogs on the fourth start, a tutorial shown once, the back key in the gallery and the click
 * sound. configServer writes a properties file and points the FirebaseRemoteConfig server property
 * at it before launch. Several tests call AppHost.launch() more than once, and they rely on the
 * app keeping its start count and tutorial state from one activity to the next within the test.
 */
package com.elvazo.photofun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.custom.dialogs.DialogForceUpdate;
import com.dalrolor.soundplayer.ClickPlayer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lannetia.Tags;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartFlowTest {

    @After
    public void noConfigServer() {
        // System properties are process-wide, so the config server is cleared after each test and
        // cannot leak into the next one.
        System.clearProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY);
    }

    /** The config server answers with this version code. */
    private static void configServer(int forceUpdateVersionCode) throws Exception {
        File file = File.createTempFile("remote-config", ".properties");
        file.deleteOnExit();
        // The file holds the single key ver_code_for_force_update, set to the given code.
        Files.writeString(file.toPath(), "ver_code_for_force_update=" + forceUpdateVersionCode + "\n");
        System.setProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY, file.getAbsolutePath());
    }

    private static DialogFragment forceUpdateDialog(MainActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DialogForceUpdate.FORCE_UPDATE_DIALOG_TAG);
    }

    @Test
    public void aNewerVersionOnTheConfigServerForcesTheUpdate() throws Exception {
        // 32 must force the update, while the next test shows that 31 does not.
        configServer(32);
        AppHost.grantStorage();
        MainActivity activity = AppHost.launch().get();
        // The condition is never true, so waitFor simply runs for the full second to give the
        // fetch time to answer; its false result is ignored.
        AppHost.waitFor(() -> false, Duration.ofSeconds(1)); // the fetch answers

        AppHost.tapContinue(activity);

        DialogFragment dialog = forceUpdateDialog(activity);
        assertNotNull(dialog);
        // The loader screen stays up behind the dialog.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.interstitial_loader_screen).getVisibility());
        dialog.getView().findViewById(R.id.install_btn).performClick();
        assertEquals(Uri.parse("market://details?id=com.elvazo.photofun"), shadowOf(activity).getNextStartedActivity().getData());
        // Dismissing the dialog must finish the activity.
        dialog.dismiss();
        AppHost.idle(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSameVersionOnTheConfigServerLetsTheAppGoOn() throws Exception {
        configServer(31);
        AppHost.grantStorage();
        MainActivity activity = AppHost.launch().get();
        AppHost.waitFor(() -> false, Duration.ofSeconds(1));

        AppHost.tapContinue(activity);

        assertNull(forceUpdateDialog(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.interstitial_loader_screen).getVisibility());
        assertNotNull(AppHost.shown(activity, Tags.GALLERY_FRAGMENT_TAG));
    }

    private static boolean rateDialogShows(MainActivity activity) {
        return activity.findViewById(R.id.rlrateI).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theRateDialogsShowOnTheFourthStartOnly() throws Exception {
        // Each launch builds a new activity, and only the fourth one in the test shows the dialog.
        assertTrue(!rateDialogShows(AppHost.launch().get()));
        assertTrue(!rateDialogShows(AppHost.launch().get()));
        assertTrue(!rateDialogShows(AppHost.launch().get()));
        MainActivity fourth = AppHost.launch().get();
        assertTrue(rateDialogShows(fourth));

        fourth.findViewById(R.id.rlrateILikeBtn).performClick();
        assertTrue(!rateDialogShows(fourth));
        assertEquals(View.VISIBLE, fourth.findViewById(R.id.rlrateII).getVisibility());
        // "Yes" in the second dialog hides it and opens the store page.
        fourth.findViewById(R.id.rlrateIIYesBtn).performClick();
        assertEquals(View.GONE, fourth.findViewById(R.id.rlrateII).getVisibility());
        Intent store = shadowOf(fourth).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=com.elvazo.photofun"), store.getData());

        // A fifth start shows nothing again.
        assertTrue(!rateDialogShows(AppHost.launch().get()));
    }

    @Test
    public void theRateDialogsOtherAnswersClose() throws Exception {
        for (int i = 0; i < 3; i++) {
            AppHost.launch();
        }
        MainActivity fourth = AppHost.launch().get();
        // "Dislike" closes both dialogs and starts no activity.
        fourth.findViewById(R.id.rlrateIDislikeBtn).performClick();
        assertTrue(!rateDialogShows(fourth));
        assertEquals(View.GONE, fourth.findViewById(R.id.rlrateII).getVisibility());
        assertNull(shadowOf(fourth).getNextStartedActivity());
    }

    @Test
    public void aTutorialShowsOnceAndATapClosesIt() throws Exception {
        MainActivity activity = AppHost.cropScreen(0);
        View cropTutorial = activity.findViewById(R.id.CropTutWrap);
        assertEquals(View.VISIBLE, cropTutorial.getVisibility());

        // A single tap hides the tutorial.
        AppHost.tap(cropTutorial);
        assertEquals(View.GONE, cropTutorial.getVisibility());

        // A later crop screen, in a new activity, must not show the tutorial again.
        MainActivity again = AppHost.cropScreen(1);
        assertEquals(View.GONE, again.findViewById(R.id.CropTutWrap).getVisibility());
    }

    @Test
    public void backClosesTheSideMenuBeforeItLeavesTheGallery() throws Exception {
        AppHost.putPhotos();
        AppHost.grantStorage();
        MainActivity activity = AppHost.launch().get();
        AppHost.tapContinue(activity);
        activity.findViewById(R.id.left_hamburger).performClick();
        AppHost.idle(Duration.ofSeconds(1));

        // The first back closes the side menu, which is checked through its click blocker, and the
        // activity stays open.
        AppHost.pressBack(activity);
        assertTrue(activity.findViewById(R.id.settings_click_blocker).getVisibility() != View.VISIBLE);
        assertTrue(!activity.isFinishing());

        AppHost.pressBack(activity);
        // the app leaves: a root activity finishes, or (Android 12 on) its task goes to the back
        assertTrue(activity.isFinishing() || shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void aButtonClickPlaysTheAppsClickSound() throws Exception {
        AppHost.putPhotos();
        AppHost.grantStorage();
        MainActivity activity = AppHost.launch().get();
        AppHost.tapContinue(activity);

        activity.findViewById(R.id.gallery_footer).performClick();

        // ClickPlayer.mp is a static field holding the player that the click used.
        MediaPlayer player = ClickPlayer.mp;
        assertNotNull(player);
        assertEquals(AppHost.clickSound(), shadowOf(player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        // The app's id for button_click must equal the sound library's id, so both names refer to
        // the same raw resource.
        assertEquals(com.ixvetec.soundplayer.R.raw.button_click, R.raw.button_click);
    }
}
