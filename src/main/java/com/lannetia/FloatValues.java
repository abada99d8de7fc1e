/*
 * Shared final-image aspect ratio, which stays 0 until some code assigns it.
 */
package com.lannetia;

public class FloatValues {
    public static float finalImageAspectRatio = 0;

}
