/*
 * Exercises the editor's customisation tabs (colour, font, pattern, background and favourites).
 * Each choice is checked on the caption or photo, in the look stored in ComplexPreferences, and
 * again after the activity is recreated. The helpers fix the order every test follows. openTab
 * taps a footer tab and waits for its fragment by tag, choose taps a list item and waits for the
 * editor to come back, and restart recreates the last launched activity and waits for its editor.
 * The last test draws the two pattern views straight onto a bitmap to check how they fill when
 * offset inside a parent.
 */
package com.elvazo.photofun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorririx.ViewPagerPageData;
import com.dorririx.complexprefs.ComplexPreferences;
import com.dorririx.objectsForCustomisationArrays.FontsAppObject;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;
import com.lannetia.Tags;

import entrydata.EntryData;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LooksTest {

    private static ViewPagerPageData currentLook(MainActivity activity) {
        // The key joins a prefix with the static current view-pager index. It therefore reads the
        // look of whichever page is current at call time, as stored, which is what survives a
        // restart.
        return ComplexPreferences.getComplexPreferences(activity, Keys.COMPLEX_PREFS_VIEW_PAGER_DATA, Context.MODE_PRIVATE)
                .getObject(Keys.COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX + IntegerValues.currentViewPagerIndex, ViewPagerPageData.class);
    }

    /** Taps a footer tab of the editor and waits for its screen. */
    private static void openTab(MainActivity activity, int notActiveLayer, String tag) throws InterruptedException {
        activity.findViewById(notActiveLayer).performClick();
        assertTrue(AppHost.waitFor(() -> AppHost.shown(activity, tag) != null, Duration.ofSeconds(5)));
        AppHost.idle(Duration.ofSeconds(1));
    }

    /** Taps the item of the tab's list, which puts it on the look and goes back to the editor. */
    private static void choose(MainActivity activity, int list, int position) throws InterruptedException {
        // Passing 0 as the last argument chooses the item itself, whereas the favourites tests
        // pass the heart's id. Choosing an item is expected to return to the editor.
        AppHost.clickItem(activity.findViewById(list), position, 0);
        assertTrue(AppHost.waitFor(() -> AppHost.shown(activity, Tags.EDITOR_FRAGMENT_TAG) != null, Duration.ofSeconds(5)));
        AppHost.idle(Duration.ofSeconds(2));
    }

    /** Restarts the activity (as after a configuration change) and waits for its editor. */
    private static MainActivity restart() throws InterruptedException {
        // recreate() tears down and rebuilds the activity, so the old reference is stale and the
        // new instance is fetched from the same controller.
        AppHost.lastLaunch.recreate();
        MainActivity activity = AppHost.lastLaunch.get();
        assertTrue(AppHost.waitFor(() -> AppHost.shown(activity, Tags.EDITOR_FRAGMENT_TAG) != null, Duration.ofSeconds(5)));
        AppHost.idle(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void aChosenColourColoursTheCaptionAndIsKeptAcrossARestart() throws Exception {
        MainActivity activity = AppHost.editor();
        openTab(activity, R.id.colors_main_menu_not_active_layer, Tags.COLOR_TEXT_FRAGMENT_TAG);
        RecyclerView colours = activity.findViewById(R.id.predefined_colors_recycler_view);
        // The colour list size is pinned at 544, so adding or removing predefined colours changes
        // this test.
        assertEquals(544, colours.getAdapter().getItemCount());

        choose(activity, R.id.predefined_colors_recycler_view, 7);

        // The expected colour is read from entry 7 of the shared list and compared on both the
        // current activity and the restarted one.
        int colour = EntryData.listOfPredefinedColors.get(7).getColorValue();
        assertEquals(colour, AppHost.captionOnPhoto(activity).getCurrentTextColor());
        assertEquals(colour, AppHost.captionOnPhoto(restart()).getCurrentTextColor());
    }

    /**
     * Typefaces are not compared directly. Each one is reduced to the pixel width of a fixed
     * sample string at text size 40.
     */
    private static float width(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTextSize(40);
        paint.setTypeface(typeface);
        return paint.measureText("Quick brown fox 123");
    }

    @Test
    public void aChosenFontIsTheCaptionsTypefaceAndIsKeptAcrossARestart() throws Exception {
        MainActivity activity = AppHost.editor();
        openTab(activity, R.id.font_main_menu_not_active_layer, Tags.FONTS_FRAGMENT_TAG);
        // This takes index 2 of the system fonts. Its path is relative to the assets' fonts
        // folder, as the createFromAsset call below uses it.
        FontsAppObject font = MainActivity.fontsManager.getSystemFontsAppObjectArrayList().get(2);

        choose(activity, R.id.system_fonts_recycler_view, 2);

        assertEquals(font.getFontFilePath(), currentLook(activity).getUserfontPath());
        Typeface expected = Typeface.createFromAsset(activity.getAssets(), "fonts/" + font.getFontFilePath());
        // The widths are compared with a tolerance of 0.01 px.
        assertEquals(width(expected), width(AppHost.captionOnPhoto(activity).getTypeface()), 0.01f);
        MainActivity restarted = restart();
        assertEquals(width(expected), width(AppHost.captionOnPhoto(restarted).getTypeface()), 0.01f);
    }

    @Test
    public void myFontsListsTheInstalledFontsAndItsButtonOpensTheHowToScreenThatBackCloses() throws Exception {
        // A bundled font is copied into downloadedfonts before launch, so My Fonts must list
        // exactly this one.
        File installed = new File(AppHost.app().getFilesDir(), "downloadedfonts/Mine.ttf");
        installed.getParentFile().mkdirs();
        java.nio.file.Files.copy(AppHost.app().getAssets().open("fonts/Brewsky.ttf"), installed.toPath());
        MainActivity activity = AppHost.editor();
        openTab(activity, R.id.font_main_menu_not_active_layer, Tags.FONTS_FRAGMENT_TAG);

        activity.findViewById(R.id.fonts_myfonts_submenu).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        RecyclerView myFonts = activity.findViewById(R.id.downloaded_fonts_recycler_view);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_fonts_wrapper).getVisibility());
        assertEquals(1, myFonts.getAdapter().getItemCount());

        activity.findViewById(R.id.how_to_install_btn).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.howToInstallFont).getVisibility());
        // Each of the three site links must carry non-empty text.
        for (int link : new int[]{R.id.free_fonts_site_link_1, R.id.free_fonts_site_link_2, R.id.free_fonts_site_link_3}) {
            assertTrue(((TextView) activity.findViewById(link)).getText().length() > 0);
        }
        // Back closes the open overlays in turn: the fonts tutorial first, then the how-to screen
        assertEquals(View.VISIBLE, activity.findViewById(R.id.FontsTutWrap).getVisibility());
        AppHost.pressBack(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.FontsTutWrap).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.howToInstallFont).getVisibility());
        AppHost.pressBack(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.howToInstallFont).getVisibility());
        assertNotNull(AppHost.shown(activity, Tags.FONTS_FRAGMENT_TAG));
    }

    @Test
    public void aChosenPatternIsDrawnOverThePhotoAndIsKeptAcrossARestart() throws Exception {
        MainActivity activity = AppHost.editor();
        openTab(activity, R.id.pattern_main_menu_not_active_layer, Tags.PATTERN_TEXT_FRAGMENT_TAG);
        RecyclerView patterns = activity.findViewById(R.id.predefined_patterns_recycler_view);
        // The pattern list size is pinned at 35.
        assertEquals(35, patterns.getAdapter().getItemCount());

        choose(activity, R.id.predefined_patterns_recycler_view, 4);

        // The chosen pattern is checked three ways: the stored id, the pixels drawn over the
        // photo, and the stored id after a restart.
        assertEquals(EntryData.listOfPredefinedPatterns.get(4).getPatternID(), currentLook(activity).getPaternID());
        AppHost.assertPatternDrawn(activity, EntryData.listOfPredefinedPatterns.get(4).getPatternID());
        assertEquals(EntryData.listOfPredefinedPatterns.get(4).getPatternID(), currentLook(restart()).getPaternID());
    }

    @Test
    public void aChosenBackgroundBlursThePhotoBehindAndIsKeptAcrossARestart() throws Exception {
        // Writes the newest photo, red on one side and blue on the other, and dates it a minute
        // ahead so the editor opens it instead of the other seeded photos.
        AppHost.putTwoColourPhoto(android.os.Environment.DIRECTORY_DCIM, "Camera/IMG_0009.png", Color.RED, Color.BLUE, 800, 800)
                .setLastModified(System.currentTimeMillis() + 60_000);
        MainActivity activity = AppHost.editor(); // the newest photo: the red and blue one
        openTab(activity, R.id.background_main_menu_not_active_layer, Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG);
        RecyclerView backgrounds = activity.findViewById(R.id.predefined_backgrounds_recycler_view);
        assertEquals(6, backgrounds.getAdapter().getItemCount());

        choose(activity, R.id.predefined_backgrounds_recycler_view, 5);

        // The item at position 5 is stored as background id 6.
        assertEquals(6, currentLook(activity).getBackgroundID());
        Bitmap blurred = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.blurredImage)).getDrawable()).getBitmap();
        int middle = blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2);
        // the sharp red/blue edge is blurred into a mix of both
        assertTrue(Color.red(middle) > 60 && Color.blue(middle) > 60);
        // At one tenth and nine tenths of the width, the blur keeps each side's colour, so red
        // must win on the left and blue on the right.
        int left = blurred.getPixel(blurred.getWidth() / 10, blurred.getHeight() / 2);
        int right = blurred.getPixel(blurred.getWidth() * 9 / 10, blurred.getHeight() / 2);
        assertTrue(Color.red(left) > Color.blue(left) && Color.blue(right) > Color.red(right));
        assertEquals(6, currentLook(restart()).getBackgroundID());
    }

    private static int favouritesCount(MainActivity activity, int favouritesList) {
        return ((RecyclerView) activity.findViewById(favouritesList)).getAdapter().getItemCount();
    }

    @Test
    public void theHeartMarksAndUnmarksFavouritesThatTheFavouritesTabLists() throws Exception {
        MainActivity activity = AppHost.editor();
        openTab(activity, R.id.colors_main_menu_not_active_layer, Tags.COLOR_TEXT_FRAGMENT_TAG);
        activity.findViewById(R.id.colors_favorites_submenu).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        // With nothing marked yet, the favourites view shows its empty-state text.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_fav_selected_txt).getVisibility());
        activity.findViewById(R.id.colors_submenu).performClick();
        AppHost.idle(Duration.ofSeconds(1));

        // Passing fav_img_wrapper clicks the heart of items 3 and 9 instead of choosing them, so
        // the editor is not reopened.
        AppHost.clickItem(activity.findViewById(R.id.predefined_colors_recycler_view), 3, R.id.fav_img_wrapper);
        AppHost.clickItem(activity.findViewById(R.id.predefined_colors_recycler_view), 9, R.id.fav_img_wrapper);
        activity.findViewById(R.id.colors_favorites_submenu).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        assertEquals(2, favouritesCount(activity, R.id.predefined_colors_favs_recycler_view));
        assertEquals(View.GONE, activity.findViewById(R.id.no_fav_selected_txt).getVisibility());

        // Unmarking from the favourites list itself removes the row at once: clicking position 0
        // drops the count from 2 to 1.
        AppHost.clickItem(activity.findViewById(R.id.predefined_colors_favs_recycler_view), 0, R.id.fav_img_wrapper);
        assertEquals(1, favouritesCount(activity, R.id.predefined_colors_favs_recycler_view));
    }

    @Test
    public void aFavouriteFontIsNotAFavouriteBackground() throws Exception {
        MainActivity activity = AppHost.editor();
        openTab(activity, R.id.font_main_menu_not_active_layer, Tags.FONTS_FRAGMENT_TAG);
        // A system font is marked as a favourite, and the right header button is tapped before the
        // backgrounds tab is opened.
        AppHost.clickItem(activity.findViewById(R.id.system_fonts_recycler_view), 0, R.id.fav_img_wrapper);
        activity.findViewById(R.id.right_header_button).performClick();
        AppHost.idle(Duration.ofSeconds(2));

        openTab(activity, R.id.background_main_menu_not_active_layer, Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG);
        activity.findViewById(R.id.background_favorites_submenu).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        // The background favourites must still be empty, so each kind keeps its own favourites
        // list.
        assertEquals(0, favouritesCount(activity, R.id.predefined_backgrounds_favs_recycler_view));
        // The empty-state text is looked up inside the backgrounds fragment's view. The colours
        // tab uses the same id, and a lookup on the activity could find that other view.
        assertEquals(View.VISIBLE, AppHost.shown(activity, Tags.BACKGROUNDS_TEXT_FRAGMENT_TAG).getView().findViewById(R.id.no_fav_selected_txt).getVisibility());
    }

    @Test
    public void aPatternViewBelowTheTopOfItsParentFillsAllOfItself() throws Exception {
        MainActivity activity = AppHost.editor();
        // The preview view is given a generated fill from the first pattern before drawing, while
        // PatternView is drawn as constructed.
        com.custom.image.PatternViewForPriview preview = new com.custom.image.PatternViewForPriview(activity);
        preview.GenerateFillForPattern(EntryData.listOfPredefinedPatterns.get(0), 1f);
        for (View pattern : new View[]{new com.custom.image.PatternView(activity), preview}) {
            pattern.layout(0, 200, 300, 500); // 200 px below its parent's top
            Bitmap drawn = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            pattern.draw(new android.graphics.Canvas(drawn));
            // Pixel (150, 50) lies inside the view's own area near its top, and the assert message
            // names whichever class left it transparent.
            assertTrue(pattern.getClass().getSimpleName(), Color.alpha(drawn.getPixel(150, 50)) > 0);
        }
    }
}
