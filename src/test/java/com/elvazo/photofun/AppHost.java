package com.elvazo.photofun;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Does the host's part for the tests and the start runner: the device, the launcher, the clock. */
public final class AppHost {

    private AppHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A photo of one colour, written as a JPEG into a public folder of the device. */
    public static File putPhoto(String publicDir, String subDir, String name, int color, int width, int height) throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(publicDir), subDir);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A photo whose left half is one colour and right half another. */
    public static File putTwoColourPhoto(String publicDir, String name, int left, int right, int width, int height) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(publicDir), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(left);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(width / 2, 0, width, height);
        canvas.drawColor(right);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Two photos in DCIM/Camera (the red one older) and one in Pictures. */
    public static void putPhotos() throws Exception {
        File older = putPhoto(Environment.DIRECTORY_DCIM, "Camera", "IMG_0001.jpg", Color.RED, 800, 600);
        older.setLastModified(System.currentTimeMillis() - 60_000);
        putPhoto(Environment.DIRECTORY_DCIM, "Camera", "IMG_0002.jpg", Color.BLUE, 600, 800);
        putPhoto(Environment.DIRECTORY_PICTURES, "", "IMG_0003.jpg", Color.GREEN, 640, 640);
    }

    public static void grantStorage() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A field of a class, open to the host (for what a new process or the device starts over). */
    public static java.lang.reflect.Field field(Class<?> type, String name) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The field's value in the owner (null for a static field). */
    public static Object value(Object owner, Class<?> type, String name) {
        try {
            return field(type, name).get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Installs the manifest's FileProvider, as Android does for an installed app. */
    public static void installFileProvider() {
        // a new process: the provider's paths are read again (they hold this run's files folder)
        ((java.util.Map<?, ?>) value(null, FileProvider.class, "sCache")).clear();
        android.content.pm.ProviderInfo info = app().getPackageManager()
                .resolveContentProvider(BuildConfig.fileProvider, android.content.pm.PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(FileProvider.class).create(info);
    }

    /** The device's networks (Wi-Fi connected) carry their type names, as a device's do. */
    public static void wifi() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        java.lang.reflect.Field typeName = field(android.net.NetworkInfo.class, "mTypeName");
        try {
            for (android.net.NetworkInfo info : cm.getAllNetworkInfo()) {
                typeName.set(info, info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's click sound, as the media player is given it. */
    public static org.robolectric.shadows.util.DataSource clickSound() {
        return org.robolectric.shadows.util.DataSource.toDataSource(app(), android.net.Uri.parse("android.resource://" + app().getPackageName() + "/" + R.raw.button_click));
    }

    /** The controller of the last launch, for restarts. */
    public static ActivityController<MainActivity> lastLaunch;

    /** Starts the app as the launcher does: its launch intent, to resumed. */
    public static ActivityController<MainActivity> launch() {
        lastLaunch = null;
        // a new process: the Application's statics are made again by its onCreate
        ApplicationClass.picassoInstance = null;
        ApplicationClass.sharedPreferences = null;
        app().onCreate();
        installFileProvider();
        wifi();
        // the device can decode the app's click sound (a player is made only for a source it knows)
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(clickSound(), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(40, 0));
        // a new process: Remote Config starts again from its defaults
        try {
            field(com.google.firebase.remoteconfig.FirebaseRemoteConfig.class, "instance").set(null, null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // the more-apps server is one on this machine (nothing reaches an outside host); a test that needs it starts it
        if (!com.lorsarex.helper.StaticMembersMoreApps.LINK_NA_MORE_APPS.startsWith("http://127.0.0.1")) {
            com.lorsarex.helper.StaticMembersMoreApps.LINK_NA_MORE_APPS = "http://127.0.0.1:9/publisher_id.json";
        }
        // a new process: the gallery's folder choice starts over
        com.cytedex.HelperMethods.currentIndexOfFolderInList = 0;
        com.cytedex.HelperMethods.initialPositionForFolderSet = false;
        // the user touches the screen: the device is in touch mode
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        idle(Duration.ofMillis(500));
        lastLaunch = controller;
        return controller;
    }

    private static Bitmap frame;

    /** Lets the main looper's clock run for the given time, in small steps, drawing the app's window after each as the display does. */
    public static void idle(Duration duration) {
        long steps = Math.max(1, duration.toMillis() / 100);
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawFrame();
        }
    }

    /** One frame of the display: view animations and scrollers move on when they are drawn. */
    private static void drawFrame() {
        if (lastLaunch == null || lastLaunch.get().isDestroyed()) {
            return;
        }
        View root = lastLaunch.get().getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        root.draw(new Canvas(frame));
    }

    /** Waits (on the real clock too) until the condition holds, for work done on other threads. */
    public static boolean waitFor(java.util.function.BooleanSupplier condition, Duration timeout) throws InterruptedException {
        long end = System.nanoTime() + timeout.toNanos();
        while (System.nanoTime() < end) {
            idle(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }

    /** Taps Continue on the start loader once it is enabled. */
    public static void tapContinue(MainActivity activity) {
        idle(Duration.ofSeconds(7));
        View continueButton = activity.findViewById(R.id.continueButtonBg);
        continueButton.performClick();
        idle(Duration.ofSeconds(2));
    }

    /** Taps a photo of the gallery grid (0 is the newest). */
    public static void tapPhoto(MainActivity activity, int position) {
        android.widget.GridView grid = activity.findViewById(R.id.gallery_gridView);
        grid.getChildAt(position).findViewById(R.id.wrapper).performClick();
        idle(Duration.ofSeconds(3));
    }

    /** The fragment shown under the tag, or null when it is not on screen. */
    public static androidx.fragment.app.Fragment shown(MainActivity activity, String tag) {
        androidx.fragment.app.Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible() ? fragment : null;
    }

    /** The caption on the photo of the editor's current look. */
    public static android.widget.TextView captionOnPhoto(MainActivity activity) {
        return activity.findViewById(R.id.editorViewPager)
                .findViewWithTag(com.lannetia.Tags.TAG_FOR_AUTORESIZE_TXT_VIEW_PREFIX + com.lannetia.IntegerValues.currentViewPagerIndex);
    }

    /** From a fresh start with the test photos: Continue, then the photo at the position, to the crop screen. */
    public static MainActivity cropScreen(int photo) throws Exception {
        putPhotos();
        grantStorage();
        MainActivity activity = launch().get();
        tapContinue(activity);
        tapPhoto(activity, photo);
        waitFor(() -> shown(activity, com.lannetia.Tags.CROP_FRAGMENT_TAG) != null, Duration.ofSeconds(5));
        return activity;
    }

    /** The crop screen's done button, then waits for the editor. */
    public static void cropToEditor(MainActivity activity) throws InterruptedException {
        activity.findViewById(R.id.right_header_button).performClick();
        if (!waitFor(() -> shown(activity, com.lannetia.Tags.EDITOR_FRAGMENT_TAG) != null, Duration.ofSeconds(10))) {
            throw new AssertionError("the editor did not open");
        }
        idle(Duration.ofSeconds(2));
    }

    /** The editor, from a fresh start, with the newest test photo cropped 1:1 (the default). */
    public static MainActivity editor() throws Exception {
        MainActivity activity = cropScreen(0);
        cropToEditor(activity);
        return activity;
    }

    private static final int SCREEN_HEIGHT_PX = 1280; // the tests' w360dp-h640dp-xhdpi screen

    /** The soft keyboard coming up over the lower part of the screen, or going down: the window's visible frame changes. */
    public static void keyboard(MainActivity activity, boolean shown) {
        android.view.Display display = ((android.view.WindowManager) activity.getSystemService(android.content.Context.WINDOW_SERVICE)).getDefaultDisplay();
        shadowOf(display).setHeight(shown ? SCREEN_HEIGHT_PX * 55 / 100 : SCREEN_HEIGHT_PX);
        activity.getWindow().getDecorView().requestLayout();
        idle(Duration.ofSeconds(1));
    }

    /**
     * The Back key, as the device delivers it: to the view that holds the focus. Each screen's
     * root view asks for the focus when it is made; the window here does not keep it, so the key
     * goes to the shown screen's root, else to the activity.
     */
    public static void pressBack(MainActivity activity) {
        View target = activity.getCurrentFocus();
        if (target == null) {
            for (androidx.fragment.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible() && fragment.getView() != null && fragment.getView().isFocusableInTouchMode()) {
                    target = fragment.getView();
                }
            }
        }
        android.view.KeyEvent down = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
        long now = android.os.SystemClock.uptimeMillis();
        // the device tracks the key from its down to its up
        android.view.KeyEvent up = new android.view.KeyEvent(now, now, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK,
                0, 0, -1, 0, android.view.KeyEvent.FLAG_TRACKING);
        if (target != null) {
            target.requestFocus();
            // a key the views leave goes on to the activity
            if (!target.dispatchKeyEvent(down)) {
                activity.onKeyDown(down.getKeyCode(), down);
            }
            if (!target.dispatchKeyEvent(up)) {
                activity.onKeyUp(up.getKeyCode(), up);
            }
        } else {
            activity.dispatchKeyEvent(down);
            activity.dispatchKeyEvent(up);
        }
        idle(Duration.ofSeconds(1));
    }

    /** A finger's tap in the middle of the view, delivered to its window's root at that place, as the device does. */
    public static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle(Duration.ofMillis(500));
    }

    /** A finger's drag across the view, from and to a share of its width, let go at the end. */
    public static void drag(View view, float fromShare, float toShare) {
        long start = android.os.SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        float from = view.getWidth() * fromShare;
        float to = view.getWidth() * toShare;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + i * 10, android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 110, android.view.MotionEvent.ACTION_UP, to, y, 0));
    }

    /** A finger swipe from right to left across the view, then the settling. */
    public static void swipeLeft(View view) {
        drag(view, 0.9f, 0.1f);
        idle(Duration.ofSeconds(2));
    }

    /** Taps the item at the position of a RecyclerView, or the child view with the id inside it (0: the item). */
    public static void clickItem(androidx.recyclerview.widget.RecyclerView list, int position, int childId) {
        idle(Duration.ofMillis(300));
        list.scrollToPosition(position);
        idle(Duration.ofMillis(300));
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no item " + position + " on screen");
        }
        View target = childId == 0 ? holder.itemView : holder.itemView.findViewById(childId);
        target.performClick();
        idle(Duration.ofSeconds(1));
    }

    /** The editor's pattern view draws the pattern of the id: each placeholder pattern has its own hue. */
    public static void assertPatternDrawn(MainActivity activity, int patternId) {
        int drawable = 0;
        for (com.dorririx.objectsForCustomisationArrays.PredefinedPatternsObject pattern : entrydata.EntryData.listOfPredefinedPatterns) {
            if (pattern.getPatternID() == patternId) {
                drawable = pattern.getPattern_R_ID();
            }
        }
        View patternView = activity.findViewById(R.id.patternView);
        Bitmap drawn = Bitmap.createBitmap(patternView.getWidth(), patternView.getHeight(), Bitmap.Config.ARGB_8888);
        patternView.draw(new Canvas(drawn));
        Bitmap tile = android.graphics.BitmapFactory.decodeResource(activity.getResources(), drawable);
        int expected = tile.getPixel(tile.getWidth() / 2, tile.getHeight() / 2);
        int got = drawn.getPixel(tile.getWidth() / 2, tile.getHeight() / 2);
        float[] expectedHsv = new float[3];
        float[] gotHsv = new float[3];
        Color.colorToHSV(expected, expectedHsv);
        Color.colorToHSV(got, gotHsv);
        if (Color.alpha(got) == 0 || Math.abs(expectedHsv[0] - gotHsv[0]) > 8f) {
            throw new AssertionError("pattern " + patternId + " not drawn: " + Integer.toHexString(got));
        }
    }

    /** Taps the caption on the photo, the text sub-menu, types with the keyboard up (the preview shows it), then done: back to the editor. */
    public static void typeCaption(MainActivity activity, String text) throws InterruptedException {
        captionOnPhoto(activity).performClick();
        idle(Duration.ofSeconds(1));
        if (com.lannetia.IntegerValues.activeCaptionsMode != com.lannetia.IntegerValues.Captions_TextEditModeActive) {
            activity.findViewById(R.id.captions_text_submenu).performClick();
        }
        idle(Duration.ofSeconds(1));
        keyboard(activity, true);
        ((android.widget.EditText) activity.findViewById(R.id.edit_text_helper_for_captions)).setText(text);
        idle(Duration.ofMillis(500));
        String preview = ((android.widget.TextView) activity.findViewById(R.id.current_text)).getText().toString();
        if (!text.equals(preview)) {
            throw new AssertionError("the preview shows \"" + preview + "\", not the typed text");
        }
        activity.findViewById(R.id.right_header_button).performClick();
        keyboard(activity, false);
        if (!waitFor(() -> shown(activity, com.lannetia.Tags.EDITOR_FRAGMENT_TAG) != null, Duration.ofSeconds(5))) {
            throw new AssertionError("the editor did not come back");
        }
        idle(Duration.ofSeconds(2));
    }

    /** Taps a row of a list, as a finger does. */
    public static void clickRow(android.widget.ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        View row = list.getAdapter().getView(position, null, list);
        if (row.hasOnClickListeners()) {
            row.performClick();
        } else {
            list.performItemClick(row, position, list.getAdapter().getItemId(position));
        }
        idle(Duration.ofSeconds(1));
    }

    /** Draws the activity's window into a PNG under target/screens. */
    public static File drawScreen(MainActivity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
