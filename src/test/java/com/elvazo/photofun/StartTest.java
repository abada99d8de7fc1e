/*
 * One Robolectric test for the normal start: with photos placed and storage granted, the launch
 * shows the loader screen, and Continue hides it and shows the gallery labelled "Camera".
 */
package com.elvazo.photofun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void launcherShowsTheLoaderThenContinueShowsTheGalleryWithThePhotos() throws Exception {
        AppHost.putPhotos();
        AppHost.grantStorage();
        MainActivity activity = AppHost.launch().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.interstitial_loader_screen).getVisibility());

        AppHost.tapContinue(activity);

        assertEquals(View.GONE, activity.findViewById(R.id.interstitial_loader_screen).getVisibility());
        GridView grid = activity.findViewById(R.id.gallery_gridView);
        // The grid fills after the screen change, so the test waits up to 10 s for an adapter
        // holding both photos.
        assertTrue(AppHost.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2, Duration.ofSeconds(10)));
        assertEquals("Camera", ((TextView) activity.findViewById(R.id.gallery_label)).getText().toString());
    }
}
