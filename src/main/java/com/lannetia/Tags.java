/*
 * Fragment tag strings shared as mutable statics; each value equals its field name, so every tag
 * is distinct.
 */
package com.lannetia;

public class Tags {
    public static String EDITOR_FRAGMENT_TAG = "EDITOR_FRAGMENT_TAG";
    public static String CAPTIONS_TEXT_FRAGMENT_TAG ="CAPTIONS_TEXT_FRAGMENT_TAG";
    public static String COLOR_TEXT_FRAGMENT_TAG = "COLOR_TEXT_FRAGMENT_TAG";
    public static String FONTS_FRAGMENT_TAG = "FONTS_FRAGMENT_TAG";
    public static String BACKGROUNDS_TEXT_FRAGMENT_TAG = "BACKGROUNDS_TEXT_FRAGMENT_TAG";
    public static String PATTERN_TEXT_FRAGMENT_TAG = "PATTERN_TEXT_FRAGMENT_TAG";

    public static String GALLERY_FRAGMENT_TAG = "GALLERY_FRAGMENT_TAG";
    public static String CROP_FRAGMENT_TAG = "CROP_FRAGMENT_TAG";
    public static String SHARE_FRAGMENT_TAG = "SHARE_FRAGMENT_TAG";


    /**
     * No separator goes between the prefix and the index, so index 12 gives
     * TAG_FOR_AUTORESIZE_TXT_VIEW_PREFIX12.
     */
    public static String TAG_FOR_AUTORESIZE_TXT_VIEW_PREFIX = "TAG_FOR_AUTORESIZE_TXT_VIEW_PREFIX"; // ADD + INDEX EG: TAG_FOR_AUTORESIZE_TXT_VIEW_PREFIX + "1"


}
