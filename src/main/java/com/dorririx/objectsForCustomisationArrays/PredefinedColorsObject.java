/*
 * Holds a preset colour as immutable values: the packed ARGB int, a name, and an id that tells
 * presets apart.
 */
package com.dorririx.objectsForCustomisationArrays;

/** A preset text colour (ARGB value). */
public class PredefinedColorsObject {

    private final int colorValue;
    private final String colorName;
    private final int colorID;

    public PredefinedColorsObject(int colorValue, String colorName, int colorID) {
        this.colorValue = colorValue;
        this.colorName = colorName;
        this.colorID = colorID;
    }

    public int getColorValue() {
        return colorValue;
    }

    public String getColorName() {
        return colorName;
    }

    public int getColorID() {
        return colorID;
    }
}
