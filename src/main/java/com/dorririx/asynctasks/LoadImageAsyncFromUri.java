/*
 * Loads an image from a content URI, rotates it upright from its EXIF orientation, shrinks it to
 * fit 1024x1024 and re-saves it as a JPEG temp file for the cropper. doInBackground reads the tag
 * from one stream, then has Picasso reopen the URI for the decode, and on success replaces mUri
 * with the temp file's URI. onPostExecute reports that URI, or an error when the bitmap is null,
 * to the listener, which must be set before execute. Opening the URI relies on
 * MainActivity.parrentInstance being set.
 */
package com.dorririx.asynctasks;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.MainActivity;
import com.lannetia.functions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class LoadImageAsyncFromUri extends AsyncTask<Uri,Void,Bitmap> {

    /**
     * Holds the input URI until the temp file is written, then the temp file's URI; after a
     * failure it keeps the input URI, but the null bitmap still signals the error.
     */
    private Uri mUri;
    LoadImageAsyncFromUriInterface loadImageAsyncFromUriInterface;

    public void setLoadImageAsyncFromUriInterface(LoadImageAsyncFromUriInterface loadImageAsyncFromUriInterface){
        this.loadImageAsyncFromUriInterface = loadImageAsyncFromUriInterface;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected Bitmap doInBackground(Uri... uris) {
        Bitmap bitmap = null;
        mUri = uris[0];
        Log.i("testing_rotation", "doInBackground fired");
        try {
            InputStream input = MainActivity.parrentInstance.getContentResolver().openInputStream(mUri);

            float rotation = 0.0f;

            // The stream is consumed only to read EXIF and is closed before Picasso reopens the
            // URI. A missing tag yields ORIENTATION_UNDEFINED, which lands in default and leaves
            // rotation at 0.
            int orientation;
            try {
                orientation = new ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            } finally {
                input.close();
            }
            // NORMAL falls through into default, so it and the mirrored or transposed values all
            // keep rotation at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    Log.i("testing_rotation","rotation is--> ORIENTATION_NORMAL");
                default:
                    Log.i("testing_rotation","rotation is--> default");
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90.0f;
                    Log.i("testing_rotation","rotation is--> ORIENTATION_ROTATE_90");
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    Log.i("testing_rotation","rotation is--> ORIENTATION_ROTATE_180");
                    rotation = 180.0f;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270.0f;
                    Log.i("testing_rotation","rotation is--> ORIENTATION_ROTATE_270");
                    break;

            }
            Log.i("testing_rotation","prolaz 1");
            // Picasso applies the EXIF rotation itself, and centerInside fits the result within
            // 1024x1024, so an unrotated 4000x3000 source becomes 1024x768.
            bitmap= ApplicationClass.getPicassoInstance()
                    .load(mUri)
                    .resize(1024,1024)
                    .centerInside()
                    .rotate(rotation)
                    .get();
            Log.i("testing_rotation","dosao do fileotput strema");
            File tempFile = functions.createTempFileForCropper();
            FileOutputStream fOut = new FileOutputStream(tempFile);
            // Quality 85 gives a smaller file than the quality 100 used when crops are saved, at
            // some cost in detail.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
            fOut.flush();
            fOut.close();
            mUri = Uri.fromFile(tempFile);
        }
        catch (Exception e){
            Log.i("testing_rotation",e.toString());
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        // Either null reports an error; on success only the temp file's URI is passed on, never
        // the bitmap itself.
        if(bitmap == null || mUri==null)
        {
            if(loadImageAsyncFromUriInterface!=null)loadImageAsyncFromUriInterface.ErrorLoadingImage();
        }
        else
        {
            if(loadImageAsyncFromUriInterface!=null)loadImageAsyncFromUriInterface.SuccessfullyLoadedImage(mUri);
        }
    }


    public interface LoadImageAsyncFromUriInterface{
        public abstract void SuccessfullyLoadedImage(Uri uri);
        public abstract void ErrorLoadingImage();
    }
}
