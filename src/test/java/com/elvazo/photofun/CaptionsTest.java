/*
 * Robolectric tests drive the caption features of the photo editor through the running activity:
 * typing a caption, copying and pasting with the clipboard, picking a predefined caption,
 * unlocking a premium category through a video reward, fading the typing mask and shrinking
 * single-line text. Most tests start from AppHost.editor() and reach deeper screens through the
 * helpers: textSubmenu() calls tapCaption() and then opens the text sub-menu, so that order is
 * built in. Some checks read static state directly, such as MainActivity.isCurrentTextDefaultText
 * and IntegerValues.activeCaptionsMode. The last two tests build a standalone
 * AutoResizeSingleLineTextView and measure it by hand, with no activity.
 */
package com.elvazo.photofun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.custom.autoresize.text.AutoResizeSingleLineTextView;
import com.custom.dialogs.DialogPremiumCategory;
import com.custom.dialogs.DialogPremiumCategoryUnlocked;
import com.custom.image.AlphaMaskViewPriviewTextType;
import com.dorririx.videoads.VideoAdsHelper;
import com.lannetia.IntegerValues;
import com.lannetia.Tags;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The qualifiers fix a 360x640dp screen at xhdpi, a scale of 2, so views lay out on 720x1280 px in
 * every test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CaptionsTest {

    /** Taps the caption on the photo, which opens the captions screen. */
    private static void tapCaption(MainActivity activity) {
        AppHost.captionOnPhoto(activity).performClick();
        // The two-second idle lets the tap's work run before the check, so the captions fragment
        // can be found by its tag.
        AppHost.idle(Duration.ofSeconds(2));
        assertNotNull(AppHost.shown(activity, Tags.CAPTIONS_TEXT_FRAGMENT_TAG));
    }

    @Test
    public void typedTextShowsOnThePhotoEachTime() throws Exception {
        MainActivity activity = AppHost.editor();

        AppHost.typeCaption(activity, "Sunny day at the beach");
        assertEquals("Sunny day at the beach", AppHost.captionOnPhoto(activity).getText().toString());
        // Typed text replaces the default text, so the flag must read false after the first
        // caption.
        assertFalse(MainActivity.isCurrentTextDefaultText);

        // A second caption must replace the first rather than append to it.
        AppHost.typeCaption(activity, "Second caption");
        assertEquals("Second caption", AppHost.captionOnPhoto(activity).getText().toString());
    }

    /** From the editor, the captions screen's text sub-menu. */
    private static MainActivity textSubmenu() throws Exception {
        MainActivity activity = AppHost.editor();
        tapCaption(activity);
        // The sub-menu button is clicked only after tapCaption() has opened the captions screen.
        activity.findViewById(R.id.captions_text_submenu).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void longPressOpensTheCopyPasteBarThatWorksWithTheClipboard() throws Exception {
        MainActivity activity = textSubmenu();
        EditText field = activity.findViewById(R.id.edit_text_helper_for_captions);
        field.setText("Copy me");
        AppHost.idle(Duration.ofMillis(300));

        // The long press must show the copy/paste bar before its buttons are clicked.
        field.performLongClick();
        AppHost.idle(Duration.ofMillis(300));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.copyPasteOptions).getVisibility());
        activity.findViewById(R.id.copy_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the field's text into the primary clip as its first item and shows a toast.
        assertEquals("Copy me", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());

        // The field gets other text so that a paste that did nothing would leave "Something else"
        // and fail the check.
        field.setText("Something else");
        AppHost.idle(Duration.ofMillis(300));
        field.performLongClick();
        AppHost.idle(Duration.ofMillis(300));
        activity.findViewById(R.id.paste_btn).performClick();
        AppHost.idle(Duration.ofMillis(300));
        assertEquals("Copy me", field.getText().toString());
        // Pasting also updates the current_text view, not just the edit field.
        assertEquals("Copy me", ((TextView) activity.findViewById(R.id.current_text)).getText().toString());
    }

    private static RecyclerView categories(MainActivity activity) {
        return activity.findViewById(R.id.predefined_caption_categories_recycler_view);
    }

    @Test
    public void aPredefinedCaptionOfAFreeCategoryGoesOnThePhoto() throws Exception {
        MainActivity activity = AppHost.editor();
        tapCaption(activity);
        // Tapping the caption on the photo switches the app into captions mode.
        assertEquals(IntegerValues.Captions_CaptionsModeActive, IntegerValues.activeCaptionsMode);
        // premium categories first: Party, then Friends, Love, Travel
        assertEquals(4, categories(activity).getAdapter().getItemCount());

        // Position 1 is Friends, a free category, so its captions open at once without a dialog.
        AppHost.clickItem(categories(activity), 1, 0);
        RecyclerView captions = activity.findViewById(R.id.predefined_caption_recycler_view);
        // Friends has three captions; the first gives the text checked once the editor is back.
        assertEquals(3, captions.getAdapter().getItemCount());
        AppHost.clickItem(captions, 0, 0);

        // Picking a caption returns to the editor; the wait gives up after five seconds.
        assertTrue(AppHost.waitFor(() -> AppHost.shown(activity, Tags.EDITOR_FRAGMENT_TAG) != null, Duration.ofSeconds(5)));
        AppHost.idle(Duration.ofSeconds(1));
        assertEquals("Friends make every day brighter", AppHost.captionOnPhoto(activity).getText().toString());
    }

    private static boolean partyUnlocked(MainActivity activity) {
        // The stored flag marks Party as unlocked; with no stored value it reads false, meaning
        // locked.
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("cat_party_video_unlocked", false);
    }

    @Test
    public void aPremiumCategoryStaysLockedWithoutTheRewardAndTheRewardUnlocksIt() throws Exception {
        MainActivity activity = AppHost.editor();
        tapCaption(activity);

        // Position 0 is Party, a premium category, so a tap opens the premium dialog instead of
        // its captions.
        AppHost.clickItem(categories(activity), 0, 0);
        DialogPremiumCategory dialog = (DialogPremiumCategory) activity.getSupportFragmentManager().findFragmentByTag(DialogPremiumCategory.PREMIUM_CATEGORY_DIALOG_TAG);
        assertNotNull(dialog);
        AppHost.idle(Duration.ofSeconds(2));
        View dialogView = dialog.getView();
        // no ad fills here: the dialog waits for a video, and the category stays locked
        assertEquals(View.VISIBLE, dialogView.findViewById(R.id.no_video_icon).getVisibility());
        assertEquals(activity.getString(R.string.please_wait), ((TextView) dialogView.findViewById(R.id.action_btn_txt)).getText().toString());
        // Pressing the action button while it waits for a video must not unlock the category.
        dialogView.findViewById(R.id.action_btn).performClick();
        AppHost.idle(Duration.ofSeconds(2));
        assertFalse(partyUnlocked(activity));
        // The caption list stays hidden while Party is locked.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.predefined_caption_recycler_view).getVisibility());

        // the rewarded video's reward arrives (delivered here by the test, as the ads SDK would)
        VideoAdsHelper helper = (VideoAdsHelper) AppHost.value(activity, MainActivity.class, "videoAdsHelper");
        ((VideoAdsHelper.VideoHelperInterface) AppHost.value(helper, VideoAdsHelper.class, "videoHelperInterface")).RewardUser();
        AppHost.idle(Duration.ofSeconds(1));

        // The reward both stores the unlock flag and shows the unlocked dialog.
        assertTrue(partyUnlocked(activity));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(DialogPremiumCategoryUnlocked.PREMIUM_CATEGORY_DIALOG_UNLOCKED_TAG));
        // The premium dialog is closed before Party is tapped a second time.
        dialog.dismissAllowingStateLoss();
        AppHost.idle(Duration.ofSeconds(1));
        AppHost.clickItem(categories(activity), 0, 0);
        // Now that Party is unlocked, the same tap shows its caption list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.predefined_caption_recycler_view).getVisibility());
    }

    @Test
    public void theTypingMaskFadesToClearAlsoFromFullOpacity() throws Exception {
        MainActivity activity = textSubmenu();
        // The keyboard is shown before the mask is driven by hand.
        AppHost.keyboard(activity, true);
        AlphaMaskViewPriviewTextType mask = activity.findViewById(R.id.alphaMaskForPriviewTypetext);

        mask.SetAnimActive(true); // the fade that the keyboard's coming up starts
        mask.ResetView(); // opaque again while it fades, as a mode reset leaves it
        // Three seconds let the fade finish; afterwards the animation flag must be off and the
        // background alpha 0, fully clear.
        AppHost.idle(Duration.ofSeconds(3));
        assertFalse(mask.AnimActive);
        assertEquals(0, Color.alpha(((ColorDrawable) mask.getBackground()).getColor()));
    }

    /**
     * Width is fixed at exactly 400 px and height left unspecified, so only the width limits the
     * text.
     */
    private static AutoResizeSingleLineTextView measuredAt400px(AutoResizeSingleLineTextView view, String text) {
        view.setText(text);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view;
    }

    private static AutoResizeSingleLineTextView singleLineText() {
        // The view is 400 px wide with 60 px text, the start size the shrink checks compare
        // against.
        AutoResizeSingleLineTextView view = new AutoResizeSingleLineTextView(AppHost.app());
        view.setLayoutParams(new android.view.ViewGroup.LayoutParams(400, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60);
        return view;
    }

    /**
     * At 60 px this text is far wider than 400 px, so it would wrap without shrinking.
     */
    private static final String LONG_TEXT = "A caption long enough to wrap twice over here";

    @Test
    public void aSingleLineTextShrinksUntilItFitsOnOneLine() {
        AutoResizeSingleLineTextView view = measuredAt400px(singleLineText(), LONG_TEXT);
        assertEquals(1, view.getLineCount());
        // The size must fall below 59, more than one pixel under the 60 px start.
        assertTrue(view.getTextSize() < 59);
    }

    @Test
    public void aSingleLineTextShrinksAgainForALongerText() {
        AutoResizeSingleLineTextView view = measuredAt400px(singleLineText(), "Short");
        // "Short" fits at 60 px, so its size stays exactly 60.
        assertEquals(60f, view.getTextSize(), 0f);

        // The same view is measured again with the long text; it has to shrink anew from its
        // earlier state and end on one line.
        measuredAt400px(view, LONG_TEXT);
        assertEquals(1, view.getLineCount());
    }
}
