/*
 * Shared image state held in mutable statics: the main bitmap, its blurred copy, several Uris, and
 * a list that starts empty.
 */
package com.lannetia;

import android.graphics.Bitmap;
import android.net.Uri;

import com.dorririx.objectsForCustomisationArrays.MappedBluredBitmapObject;

import java.util.ArrayList;

public class Bitmaps {

    public static Bitmap mainBitmap, mainBitmapBlurred;
    public static Uri mainBitmapUri, outPutCameraBitmapUri,
            cropBitmapUri,shareActUri, priviewFinalShareScreenBitmapUri;

    public static ArrayList<MappedBluredBitmapObject> listOfBitmapsForBlurredScreen = new ArrayList<>();



}
