/*
 * Runs as a JUnit test but asserts nothing. It launches the app with photos placed and storage
 * granted, draws the first screen, then applies each step named in the comma-separated "steps"
 * system property to the same activity, drawing after every step. Each step acts on whatever
 * screen the earlier steps left behind, so the order in the property matters.
 */
package com.elvazo.photofun;

import android.widget.GridView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see the README), not part of the test run: the app in its host, drawn into
 * target/screens after the start and after each step of -Dsteps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.putPhotos();
        AppHost.grantStorage();
        MainActivity activity = AppHost.launch().get();
        AppHost.idle(Duration.ofSeconds(1));
        System.out.println("drawn: " + AppHost.drawScreen(activity, "0-start"));
        // With no property the default is "", which splits into a single empty entry; it is
        // skipped, and only the start screen is drawn.
        String steps = System.getProperty("steps", "");
        int n = 1;
        for (String step : steps.split(",")) {
            switch (step.trim()) {
                case "":
                    // A blank entry such as the middle of "continue,,photo" is skipped before the
                    // draw, so n does not advance for it.
                    continue;
                case "continue":
                    AppHost.tapContinue(activity);
                    GridView grid = activity.findViewById(R.id.gallery_gridView);
                    // The result of waitFor is ignored: after a timeout the screen is still drawn,
                    // and the run goes on.
                    AppHost.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0, Duration.ofSeconds(10));
                    break;
                case "photo":
                    AppHost.tapPhoto(activity, 0);
                    break;
                case "crop":
                    activity.findViewById(R.id.right_header_button).performClick();
                    // The step waits for the editor fragment and then idles 2 s more before the
                    // screen is drawn.
                    AppHost.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(com.lannetia.Tags.EDITOR_FRAGMENT_TAG) != null, Duration.ofSeconds(10));
                    AppHost.idle(Duration.ofSeconds(2));
                    break;
                case "done":
                    activity.findViewById(R.id.right_header_button).performClick();
                    AppHost.idle(Duration.ofSeconds(1));
                    // The confirmation dialog appears only in some states, so "yes" is tapped only
                    // when it is visible.
                    if (activity.findViewById(R.id.defaultTextInUseDialogMessage).getVisibility() == android.view.View.VISIBLE) {
                        activity.findViewById(R.id.yes_btn).performClick();
                    }
                    AppHost.idle(Duration.ofSeconds(2));
                    break;
                case "share":
                    activity.findViewById(R.id.share_btn).performClick();
                    // The wait here is the longest, up to 20 s, for the more-apps wrapper to
                    // appear, followed by 4 s of idling.
                    AppHost.waitFor(() -> activity.findViewById(R.id.more_apps_btn_wrapper).getVisibility() == android.view.View.VISIBLE, Duration.ofSeconds(20));
                    AppHost.idle(Duration.ofSeconds(4));
                    break;
                case "tutorial":
                    // the topmost first, as a finger meets them
                    for (int id : new int[]{R.id.BlursTutWrap, R.id.PatternsTutWrap, R.id.ColorsTutWrap, R.id.FontsTutWrap,
                            R.id.CaptionsTutWrap, R.id.MainTutWrap, R.id.CropTutWrap}) {
                        // Only the overlays that are visible get tapped, so a step with no
                        // tutorial showing does nothing but idle.
                        if (activity.findViewById(id).getVisibility() == android.view.View.VISIBLE) {
                            AppHost.tap(activity.findViewById(id));
                        }
                    }
                    AppHost.idle(Duration.ofSeconds(1));
                    break;
                default:
                    // A misspelt step stops the run and names the step.
                    throw new IllegalArgumentException("Unknown step " + step);
            }
            // The file names carry the step number and the step name, such as "1-continue".
            System.out.println("drawn: " + AppHost.drawScreen(activity, n++ + "-" + step.trim()));
        }
    }
}
