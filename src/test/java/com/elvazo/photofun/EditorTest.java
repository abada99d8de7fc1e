/*
 * Robolectric tests cover the crop screen and the editor's pager of looks. The crop tests choose
 * an option, move on to the editor and read the size of the written main bitmap without decoding
 * its pixels; they also check that the last crop choice is stored and shown again on the next crop
 * screen. The pager tests swipe or drag between looks and check the shared index in IntegerValues,
 * the stored preference, the caption's colour and font, the drawn pattern, the page dots and the
 * alpha mask.
 */
package com.elvazo.photofun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorririx.ViewPagerPageData;
import com.lannetia.Bitmaps;
import com.lannetia.IntegerValues;
import com.lannetia.Keys;

import entrydata.EntryData;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditorTest {

    private static BitmapFactory.Options sizeOf(String path) {
        BitmapFactory.Options size = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile reads only the image bounds into outWidth and
        // outHeight and returns no bitmap.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, size);
        return size;
    }

    @Test
    public void cropAtSixteenToNineWritesThatAspectAtMost640AndTheChoiceIsKept() throws Exception {
        MainActivity activity = AppHost.cropScreen(1); // the older photo, 800x600
        activity.findViewById(R.id.sixteen_nine_mask).performClick();
        // The active line under an option marks it as the chosen crop.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sixteen_nine_active_line).getVisibility());

        AppHost.cropToEditor(activity);

        BitmapFactory.Options size = sizeOf(Bitmaps.mainBitmapUri.getPath());
        // An 800x600 photo cropped to 16:9 is 800x450; scaled to 640 wide that gives 640x360.
        assertEquals(640, size.outWidth);
        assertEquals(360, size.outHeight);
        // 5 is the stored value for the 16:9 choice; the -1 default makes a missing key fail.
        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(activity).getInt("SHARED_PREFS_LAST_CHOOSEN_CROP_OPTION", -1));

        // A fresh crop screen, for photo 0 this time, must show 16:9 as chosen and not 1:1.
        MainActivity next = AppHost.cropScreen(0);
        assertEquals(View.VISIBLE, next.findViewById(R.id.sixteen_nine_active_line).getVisibility());
        assertEquals(View.INVISIBLE, next.findViewById(R.id.one_one_active_line).getVisibility());
    }

    @Test
    public void dontCropKeepsTheWholePhoto() throws Exception {
        MainActivity activity = AppHost.cropScreen(1);
        activity.findViewById(R.id.dont_crop_mask).performClick();

        AppHost.cropToEditor(activity);

        BitmapFactory.Options size = sizeOf(Bitmaps.mainBitmapUri.getPath());
        // Without cropping, 800x600 scaled to 640 wide keeps its 4:3 shape: 600 * 640 / 800 = 480.
        assertEquals(640, size.outWidth);
        assertEquals(480, size.outHeight);
    }

    /**
     * Measures the sample at 40 px in the given typeface, so two fonts are compared by the widths
     * of their glyphs.
     */
    private static float width(Typeface typeface, String text) {
        Paint paint = new Paint();
        paint.setTextSize(40);
        paint.setTypeface(typeface);
        return paint.measureText(text);
    }

    @Test
    public void swipingToTheNextLookShowsItsFontColourAndPatternAndMovesTheDot() throws Exception {
        MainActivity activity = AppHost.editor();
        ViewPager pager = activity.findViewById(R.id.editorViewPager);
        int look = IntegerValues.currentViewPagerIndex;
        // There are ten looks and the index wraps, so swiping from look 9 leads to look 0.
        int next = (look + 1) % 10;

        AppHost.swipeLeft(pager);

        assertEquals(next, IntegerValues.currentViewPagerIndex);
        // The new index is also saved to preferences; the -1 default makes a missing key fail.
        assertEquals(next, PreferenceManager.getDefaultSharedPreferences(activity).getInt(Keys.CURRENT_VIEW_PAGER_INDEX, -1));
        ViewPagerPageData data = EntryData.listOfDataForViewPagerPages.get(next);
        TextView caption = AppHost.captionOnPhoto(activity);
        assertEquals(data.getTextColor(), caption.getCurrentTextColor());
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/" + data.getUserfontPath());
        String sample = "Quick brown fox 123";
        // The caption's font must measure like the new look's font, within 0.01 px.
        assertEquals(width(font, sample), width(caption.getTypeface(), sample), 0.01f);
        // The two looks' fonts must differ in width, or the check above would pass even if the
        // font never changed.
        assertTrue(width(font, sample) != width(Typeface.createFromAsset(activity.getAssets(), "fonts/" + EntryData.listOfDataForViewPagerPages.get(look).getUserfontPath()), sample));

        AppHost.assertPatternDrawn(activity, data.getPaternID());

        // Dot views are looked up by the resource name "dot_" plus the page index.
        ImageView dot = activity.findViewById(dotId(activity, next));
        assertEquals(R.drawable.pagination_active, shadowOf(dot.getDrawable()).getCreatedFromResId());
        ImageView oldDot = activity.findViewById(dotId(activity, look));
        assertEquals(R.drawable.pagination_normal, shadowOf(oldDot.getDrawable()).getCreatedFromResId());
    }

    private static int dotId(MainActivity activity, int index) {
        return activity.getResources().getIdentifier("dot_" + index, "id", activity.getPackageName());
    }

    @Test
    public void draggingBackToTheLookItLeftClearsTheMask() throws Exception {
        MainActivity activity = AppHost.editor();
        ViewPager pager = activity.findViewById(R.id.editorViewPager);
        int page = pager.getCurrentItem();

        AppHost.drag(pager, 0.9f, 0.1f); // a swipe to the next look
        // Only 50 ms pass, so the pager is still settling when the second drag starts.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        AppHost.drag(pager, 0.3f, 0.9f); // caught while it settles and dragged back
        AppHost.idle(java.time.Duration.ofSeconds(3));

        assertEquals(page, pager.getCurrentItem());
        // After settling back on the page it started from, the mask's background alpha must be 0,
        // fully clear.
        assertEquals(0, Color.alpha(((ColorDrawable) activity.findViewById(R.id.alpha_mask).getBackground()).getColor()));
    }
}
