/*
 * Produces a JPEG file from either the crop view's selection or a Picasso-loaded image and reports
 * it through a callback. doInBackground picks the source by dontCropFlag, writes the bitmap to a
 * temp file and records failures in the error field. onPostExecute then passes error and
 * pictureFile, both set on the background thread, to the callback on the UI thread. The flag, crop
 * view and callback come only from the constructor, so they must be ready before execute. The
 * synchronous Picasso get() it uses works only off the main thread.
 */
package com.dorririx.asynctasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.elvazo.photofun.ApplicationClass;
import com.lannetia.Bitmaps;
import com.lannetia.functions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageAsyncTask extends AsyncTask {


    /**
     * Receives the outcome once per run; result stays null when no bitmap could be produced, and
     * errorOccured is then true.
     */
    public  interface CropImageAsyncTaskInterface {
        public abstract void TaskFinishedWithResult(boolean errorOccured,File result);

    }

    /**
     * Target bounds for both sources: the crop view output and the Picasso resize both use 640 by
     * 640.
     */
    final int reqHeight = 640;
    final int reqWidth = 640;

    boolean dontCropFlag;
    CropImageView cropImageView;
    /**
     * Set by any failed step in doInBackground and never reset afterwards.
     */
    boolean error = false;

    CropImageAsyncTaskInterface callback = null;
    public CropImageAsyncTask(boolean dontCropScreen, CropImageView cropImageView, CropImageAsyncTaskInterface callback){
        this.callback = callback;
        this.dontCropFlag = dontCropScreen;
        this.cropImageView = cropImageView;
    }

    File pictureFile = null;
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        functions.LogToConsole("Right header button clicked from crop");
        Bitmap bitmap = null;
        // With the flag set, the crop view is bypassed and a whole image is loaded scaled to fit
        // 640x640; a null bitmap here falls through to the error branch below.
        if(dontCropFlag) {
            if(Bitmaps.mainBitmapUri!=null) {
                bitmap = getSubSampledBitmap(Bitmaps.cropBitmapUri);
            }
        }
        else
            bitmap = cropImageView.getCroppedImage(reqWidth, reqHeight);

        functions.LogToConsole("getSubSampledBitmap uspesno vratio bitmapu u do in background");
        if(bitmap!=null){
            // A null file still reaches the try below; opening a stream on it throws, and the
            // catch sets error as well, so the callback sees an error either way.
            pictureFile = functions.createTempCropedFile();
            if (pictureFile == null) {
                functions.LogToConsole("Error creating media file, check storage permissions: ");
                error = true;
            }
            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);
                // Quality 100 keeps the re-encoding as close to the source as JPEG allows. A failed
                // write (a full disk) is an error.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) error = true;
                fos.close();
            } catch (Exception e) {
                error = true;
            }

        }
        else
        {
            functions.LogToConsole("bitmapa u do in background je null");
            error = true;
        }

        // The result travels through the error and pictureFile fields rather than the return
        // value, so onPostExecute ignores its argument.
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // Runs on the UI thread, so the callback can touch views directly.
        if(callback!=null)callback.TaskFinishedWithResult(error,pictureFile);
    }

    /**
     * centerInside keeps the aspect ratio, so a 2000x1000 source comes back as 640x320. Any load
     * failure is swallowed and returned as null, which doInBackground treats as an error.
     */
    private Bitmap getSubSampledBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
          bitmap= ApplicationClass.getPicassoInstance()
                   .load(uri)
                  .resize(reqWidth,reqHeight)
                  .centerInside()
                  .rotate(0f)
                  .get();

        } catch (Exception e) {
            return null;
        }
        return bitmap;
    }

    /**
     * Finds the power-of-two decode factor that keeps both halved sides above the requested size.
     * Example: 3000x2000 against 640x640 gives halves 1500 and 1000; both exceed 640, so the
     * factor becomes 2, then 750 and 500 stop the loop and 2 is returned. Images already within
     * bounds return 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }


    /**
     * Maps the EXIF orientation tag of a file path to degrees. Mirrored or unknown orientations
     * and read failures give -1, while a missing tag counts as normal and gives 0.
     */
    private int getorientationfromexif(String imgPath) {
        int rotate = -1;
        try {
            ExifInterface exif = null;

            exif = new ExifInterface(imgPath);


            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                    rotate = 0;
                    break;
                default:
                    rotate = -1;
                    break;
            }
        } catch (IOException e) {
            Log.e("test", "unable to get image exif orientation", e);
        }

        return rotate;
    }


}
