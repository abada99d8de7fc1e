package com.dorririx.objectsForCustomisationArrays;

import android.graphics.Bitmap;

/** A blurred preview of the photo, kept with the id of the background it was made for. */
public class MappedBluredBitmapObject {

    private final Bitmap bitmap;
    private final int bitmapID;

    public MappedBluredBitmapObject(Bitmap bitmap, int bitmapID) {
        this.bitmap = bitmap;
        this.bitmapID = bitmapID;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getBitmapID() {
        return bitmapID;
    }
}
