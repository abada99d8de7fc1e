/*
 * Robolectric tests, run with native graphics so that real JPEG encoding and decoding give true
 * pixels and sizes, for each way a photo reaches the crop screen: a tap in the gallery grid, the
 * folder chooser, the system picker, the camera and a share from another app, plus the failure
 * cases. galleryScreen builds the usual starting point, and cropScreenShows is the condition most
 * tests wait on. The photo handed to the crop screen is read from the static
 * Bitmaps.mainBitmapUri, so the checks on file name, size and pixels all go through that field
 * once the crop screen is up.
 */
package com.elvazo.photofun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import com.lannetia.Bitmaps;
import com.lannetia.Tags;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoInTest {

    /**
     * Photos and the storage grant are set before launch, and Continue then leaves the loader
     * screen for the gallery.
     */
    private static MainActivity galleryScreen() throws Exception {
        AppHost.putPhotos();
        AppHost.grantStorage();
        MainActivity activity = AppHost.launch().get();
        AppHost.tapContinue(activity);
        return activity;
    }

    /**
     * True only when the crop fragment has been added and is visible; a fragment that is present
     * but hidden counts as not shown.
     */
    private static boolean cropScreenShows(MainActivity activity) {
        androidx.fragment.app.Fragment crop = activity.getSupportFragmentManager().findFragmentByTag(Tags.CROP_FRAGMENT_TAG);
        return crop != null && crop.isVisible();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void galleryShowsNewestFirstAndATappedPhotoOpensInTheCropScreen() throws Exception {
        MainActivity activity = galleryScreen();
        GridView grid = activity.findViewById(R.id.gallery_gridView);
        // AppHost.putPhotos supplies the two photos counted here.
        assertEquals(2, grid.getAdapter().getCount());

        AppHost.tapPhoto(activity, 0);

        // waitFor returns whether the condition came true within the time, so a timeout fails
        // through assertTrue rather than throwing.
        assertTrue(AppHost.waitFor(() -> cropScreenShows(activity), Duration.ofSeconds(5)));
        // Position 0 must hold IMG_0002, which is how the newest-first order is checked.
        assertEquals("IMG_0002.jpg", new File(Bitmaps.mainBitmapUri.getPath()).getName());
    }

    @Test
    public void folderChooserListsTheFoldersAndSwitchesTheGrid() throws Exception {
        MainActivity activity = galleryScreen();
        // The footer opens the folder chooser.
        activity.findViewById(R.id.gallery_footer).performClick();
        AppHost.idle(Duration.ofSeconds(1));
        ListView folders = activity.findViewById(R.id.choose_folder_listView);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.folder_chooser_rl).getVisibility());
        assertEquals(3, folders.getAdapter().getCount()); // Camera, Pictures and the system picker

        // Row 1 is Pictures. The label then shows that directory's name, and the grid shows only
        // the single photo kept there.
        AppHost.clickRow(folders, 1);

        assertEquals(Environment.DIRECTORY_PICTURES, ((TextView) activity.findViewById(R.id.gallery_label)).getText().toString());
        GridView grid = activity.findViewById(R.id.gallery_gridView);
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void withoutStoragePermissionTheNoticeShowsAndAGrantFillsTheGrid() throws Exception {
        AppHost.putPhotos();
        // Storage is not granted before launch here, so the permission notice is expected instead
        // of the photos.
        MainActivity activity = AppHost.launch().get();
        AppHost.tapContinue(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.permission_notif_wrap).getVisibility());

        activity.findViewById(R.id.enable_btn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // 2000 is the request code that the app must use for its storage request; the result below
        // is sent back under the same code.
        assertEquals(2000, request.requestCode);
        // The grant has to take effect before the callback, because the app checks the permission
        // again when it handles the result.
        AppHost.grantStorage();
        // 0 is PackageManager.PERMISSION_GRANTED, one entry for each of the two permissions that
        // the request is expected to carry.
        activity.onRequestPermissionsResult(2000, request.requestedPermissions, new int[]{0, 0});

        assertEquals(View.GONE, activity.findViewById(R.id.permission_notif_wrap).getVisibility());
        assertEquals(2, ((GridView) activity.findViewById(R.id.gallery_gridView)).getAdapter().getCount());
    }

    @Test
    public void systemPickerPhotoIsTurnedByItsExifAndOpensInTheCropScreen() throws Exception {
        MainActivity activity = galleryScreen();
        activity.findViewById(R.id.gallery_footer).performClick();
        ListView folders = activity.findViewById(R.id.choose_folder_listView);
        // The last row of the chooser is the system picker.
        AppHost.clickRow(folders, folders.getAdapter().getCount() - 1);
        AppHost.idle(Duration.ofSeconds(1));
        // The app starts a chooser under request code 101, and the chooser wraps the real
        // GET_CONTENT intent in EXTRA_INTENT.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, chooser.requestCode);
        Intent picker = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        // the picker's provider hands out an 800x600 photo whose EXIF says: turn it by 90 degrees
        File photo = AppHost.putPhoto(Environment.DIRECTORY_DOWNLOADS, "", "sideways.jpg", Color.GREEN, 800, 600);
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Uri picked = Uri.parse("content://com.example.picker/photos/7");
        // The supplier opens a new stream on each call, so every read of the uri starts at the
        // beginning of the file.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked, () -> {
            try {
                return new FileInputStream(photo);
            } catch (Exception e) {
                // A Supplier cannot throw a checked exception, so the FileNotFoundException is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        });
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));

        assertTrue(AppHost.waitFor(() -> cropScreenShows(activity), Duration.ofSeconds(10)));
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded, which reads the size without loading the pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(Bitmaps.mainBitmapUri.getPath(), size);
        // Turning the 800x600 photo by 90 degrees gives 600x800. The saved file is expected at
        // 1.28 times that size, which gives 768x1024.
        assertEquals(768, size.outWidth);
        assertEquals(1024, size.outHeight);
    }

    @Test
    public void unreadablePickedUriSaysSo() throws Exception {
        MainActivity activity = galleryScreen();
        // The picker is opened straight from the activity method, without going through the folder
        // row.
        activity.ChoosePictureFromGallery();
        AppHost.idle(Duration.ofSeconds(1));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();

        // No stream supplier is registered for this uri, so opening it fails.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.picker/gone")));

        assertTrue(AppHost.waitFor(() -> string(R.string.problem_getting_image).equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(10)));
        // After the failure, the crop screen must stay closed.
        assertTrue(!cropScreenShows(activity));
    }

    @Test
    public void cameraButtonTakesAPhotoIntoTheAppsFileAndOpensItInTheCropScreen() throws Exception {
        // The device reports one camera.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        // This makes ACTION_IMAGE_CAPTURE resolve to an app. The test without this line expects
        // the cant_start_cam toast instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        MainActivity activity = galleryScreen();

        activity.findViewById(R.id.takePictureFloatingBtn).performClick();
        AppHost.idle(Duration.ofSeconds(1));

        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(100, capture.requestCode);
        // The capture target must come from the app's own FileProvider authority.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(BuildConfig.fileProvider, output.getAuthority());
        Bitmap shot = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.YELLOW);
        // The test stands in for the camera app: it writes a yellow JPEG into the uri that the app
        // handed out.
        try (java.io.OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the app has to read the photo from its own
        // EXTRA_OUTPUT uri.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);

        assertTrue(AppHost.waitFor(() -> cropScreenShows(activity), Duration.ofSeconds(10)));
        Bitmap got = BitmapFactory.decodeFile(Bitmaps.mainBitmapUri.getPath());
        int pixel = got.getPixel(10, 10);
        // Yellow means high red and green with low blue. The wide limits allow for JPEG error.
        assertTrue(Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) < 60);
    }

    @Test
    public void cameraButtonWithoutACameraAppSaysSo() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        MainActivity activity = galleryScreen();

        activity.findViewById(R.id.takePictureFloatingBtn).performClick();

        // The toast is checked at once, without idling, so it must be shown during the click
        // itself.
        assertEquals(string(R.string.cant_start_cam), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageSharedFromAnotherAppOpensInTheCropScreen() throws Exception {
        AppHost.grantStorage();
        AppHost.installFileProvider();
        File photo = AppHost.putPhoto(Environment.DIRECTORY_PICTURES, "", "shared.jpg", Color.MAGENTA, 500, 500);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        send.setClass(RuntimeEnvironment.getApplication(), ShareActivity.class);
        // ShareActivity has to pass the image on by starting an intent and then finish at once.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, send).setup().get();
        Intent handOff = shadowOf(share).getNextStartedActivity();
        assertTrue(share.isFinishing());

        // MainActivity is built from the intent that ShareActivity started.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, handOff).setup().get();

        assertTrue(AppHost.waitFor(() -> cropScreenShows(activity), Duration.ofSeconds(5)));
        // The shared file uri must reach the crop screen unchanged.
        assertEquals(Uri.fromFile(photo), Bitmaps.mainBitmapUri);
    }

    @Test
    public void shareWithoutAStreamSaysSoAndCloses() {
        // The intent carries no EXTRA_STREAM, so ShareActivity has no image to pass on.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png");
        send.setClass(RuntimeEnvironment.getApplication(), ShareActivity.class);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, send).setup().get();
        AppHost.idle(Duration.ofMillis(200));

        assertEquals(string(R.string.problem_getting_image), ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
        assertNotNull(share);
    }
}
