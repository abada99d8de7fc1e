/*
 * Holds a pattern as immutable values: the resource id of its image, a pattern id, and a blend
 * mode.
 */
package com.dorririx.objectsForCustomisationArrays;

/** A pattern drawn over the photo, with the blend mode it is drawn in. */
public class PredefinedPatternsObject {

    /**
     * Values for blendingMode. The constructor does not check them, so any int is stored as given.
     */
    public static final int noBlendMode = 0;
    public static final int screenMode = 1;
    public static final int multiplyMode = 2;

    private final int pattern_R_ID;
    private final int patternID;
    private final int blendingMode;

    public PredefinedPatternsObject(int pattern_R_ID, int patternID, int blendingMode) {
        this.pattern_R_ID = pattern_R_ID;
        this.patternID = patternID;
        this.blendingMode = blendingMode;
    }

    public int getPattern_R_ID() {
        return pattern_R_ID;
    }

    public int getPatternID() {
        return patternID;
    }

    public int getBlendingMode() {
        return blendingMode;
    }
}
