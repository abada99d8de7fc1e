/*
 * Holds one crop choice as immutable values: a flag to skip cropping, and the width and height
 * terms of an aspect ratio, such as 4 and 3 for 4:3.
 */
package com.dorririx.objectsForCustomisationArrays;

/** One crop option: keep the whole photo, or a fixed aspect ratio. */
public class CropOptionObject {

    private final boolean dontCropFlag;
    private final int aspectRatioWidth;
    private final int aspectRatioHeight;

    public CropOptionObject(boolean dontCropFlag, int aspectRatioWidth, int aspectRatioHeight) {
        this.dontCropFlag = dontCropFlag;
        this.aspectRatioWidth = aspectRatioWidth;
        this.aspectRatioHeight = aspectRatioHeight;
    }

    public boolean isDontCropFlag() {
        return dontCropFlag;
    }

    public int getAspectRatioWidth() {
        return aspectRatioWidth;
    }

    public int getAspectRatioHeight() {
        return aspectRatioHeight;
    }
}
