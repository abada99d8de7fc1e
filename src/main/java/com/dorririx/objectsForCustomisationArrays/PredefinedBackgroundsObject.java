/*
 * Pairs a blur radius with a background id in an immutable value. The radius sets how strongly the
 * photo is blurred for that background.
 */
package com.dorririx.objectsForCustomisationArrays;

/** A background: the photo blurred with the given radius. */
public class PredefinedBackgroundsObject {

    private final int blurRadius;
    private final int backgroundID;

    public PredefinedBackgroundsObject(int blurRadius, int backgroundID) {
        this.blurRadius = blurRadius;
        this.backgroundID = backgroundID;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public int getBackgroundID() {
        return backgroundID;
    }
}
