/*
 * Stand-in (stubs/) for the image cropper library's CropShape, which no registry serves.
 * Written from the app's callers: only the members that Crop_Fragment uses.
 */
package com.theartofdev.edmodo.cropper;

public enum CropShape {
    RECTANGLE
}
