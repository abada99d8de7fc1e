/*
 * Holds one predefined caption as immutable values: its text, a language code, an id and the name
 * of its category. Only getters are offered, so a caption cannot change after it is built.
 */
package com.dorririx.objectsForCustomisationArrays;

/** A predefined caption of a category, in one language. */
public class PredefinedCaptionsObject {

    private final String captionTextValue;
    private final String caption_language_code;
    private final int captionID;
    private final String categoryName;

    public PredefinedCaptionsObject(String captionTextValue, String caption_language_code, int captionID, String categoryName) {
        this.captionTextValue = captionTextValue;
        this.caption_language_code = caption_language_code;
        this.captionID = captionID;
        this.categoryName = categoryName;
    }

    public String getCaptionTextValue() {
        return captionTextValue;
    }

    public String getCaption_language_code() {
        return caption_language_code;
    }

    public int getCaptionID() {
        return captionID;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
