/*
 * Gathers the string keys the app passes between screens and stores data under, as public statics.
 * Nearly every value equals its field name; only the caption favourites prefix and the view-pager
 * data prefix differ from their names. All values are distinct, so no two keys collide. Only the
 * last-chosen crop option key is final, so the rest can be reassigned at run time.
 */
package com.lannetia;

public class Keys {

    ///////////////////////////// Custom Text and values /////////////////////////////////////////////
    public static String MAIN_ACTIVITY_USER_TEXT_VALUE_ARG_KEY = "MAIN_ACTIVITY_USER_TEXT_VALUE_ARG_KEY";
    public static String MAIN_ACTIVITY_DEFAULT_USER_TEXTFLAG_KEY = "MAIN_ACTIVITY_DEFAULT_USER_TEXTFLAG_KEY";

    public static String MAIN_ACTIVITY_USER_CROP_OPTION = "MAIN_ACTIVITY_USER_CROP_OPTION";
    public static String MAIN_ACTIVITY_USER_PHOTO_ORIENTATION = "MAIN_ACTIVITY_USER_PHOTO_ORIENTATION";

    public static String CURRENT_VIEW_PAGER_INDEX = "CURRENT_VIEW_PAGER_INDEX";

    public static String OUTPUT_CAMERA_BITMAP_URI = "OUTPUT_CAMERA_BITMAP_URI";
    public static String CROP_IMAGE_BITMAP_URI = "CROP_IMAGE_BITMAP_URI";

    public static String FINAL_IMAGE_BITMAP_URI = "FINAL_IMAGE_BITMAP_URI";
    public static String FINAL_IMAGE_BITMAP_PRIVIEW_URI = "FINAL_IMAGE_BITMAP_PRIVIEW_URI";
    /**
     * MAIN_IMAGE_ASPECT_RATIO and FINAL_IMAGE_ASPECT_RATIO further down are separate strings, so a
     * value stored under one is not found under the other.
     */
    public static String MAIN_IMAGE_ASPECT_RATIO = "MAIN_IMAGE_ASPECT_RATIO";

    public static String EDITOR_FRAG_EDIT_OR_SHARE_ACTIVE = "EDITOR_FRAG_EDIT_OR_SHARE_ACTIVE";


    public static String CAPTION_FRAG_ACTIVE_MODE = "CAPTION_FRAG_ACTIVE_MODE";
    public static String COLORS_FRAG_ACTIVE_MODE = "COLORS_FRAG_ACTIVE_MODE";
    public static String FONT_FRAG_ACTIVE_MODE = "FONT_FRAG_ACTIVE_MODE";
    public static String BACKGROUNDS_FRAG_ACTIVE_MODE = "BACKGROUNDS_FRAG_ACTIVE_MODE";
    public static String PATTERNS_FRAG_ACTIVE_MODE = "PATTERNS_FRAG_ACTIVE_MODE";


    /**
     * The only final key here, so the compiler inlines its value into code that reads it.
     */
    public static final String SHARED_PREFS_LAST_CHOOSEN_CROP_OPTION = "SHARED_PREFS_LAST_CHOOSEN_CROP_OPTION";

    /**
     * Its value lacks the _PREFIX ending that the other four favourites prefixes carry.
     */
    public static String SHARED_PREFS_CAPTION_FAVS_PREFIX = "SHARED_PREFS_CAPTION_FAVS";
    public static String SHARED_PREFS_BACKGROUNDS_FAVS_PREFIX = "SHARED_PREFS_BACKGROUNDS_FAVS_PREFIX";
    public static String SHARED_PREFS_PATTERNS_FAVS_PREFIX = "SHARED_PREFS_PATTERNS_FAVS_PREFIX";
    public static String SHARED_PREFS_COLOR_FAVS_PREFIX = "SHARED_PREFS_COLOR_FAVS_PREFIX";
    public static String SHARED_PREFS_FONTS_FAVS_PREFIX = "SHARED_PREFS_FONTS_FAVS_PREFIX";

    public static String COMPLEX_PREFS_VIEW_PAGER_DATA = "COMPLEX_PREFS_VIEW_PAGER_DATA";
    /**
     * The value begins with SHARED_PREFS rather than COMPLEX_PREFS, so it differs from both its
     * field name and the key on the line above.
     */
    public static String COMPLEX_PREFS_VIEW_PAGER_DATA_PREFIX = "SHARED_PREFS_VIEW_PAGER_DATA_PREFIX";
    public static String DEFAULT_SETUP_FOR_SLOT_CHANGED_PREFIX = "DEFAULT_SETUP_FOR_SLOT_CHANGED_PREFIX";

    public static String DOWNLOADED_FONTS_LIST_CHANGED = "DOWNLOADED_FONTS_LIST_CHANGED";

    public static String ALPHA_ANIM_SHOWN_ONCE_KEY = "ALPHA_ANIM_SHOWN_ONCE_KEY";


    ////////////////////////////// TUTORIALS ///////////////////////////////////////////////////////

    public static String TUT_CROP_SCREEN_SHOWN_KEY = "TUT_CROP_SCREEN_SHOWN_KEY";
    /**
     * Together with the crop key above, the tutorial keys down to the grid view type are nine
     * distinct strings, one per screen or view type.
     */
    public static String TUT_EDITOR_FRAG_SCREEN_SHOWN_KEY ="TUT_EDITOR_FRAG_SCREEN_SHOWN_KEY";

    public static String TUT_FONTS_SCREEN_SHOWN_KEY = "TUT_FONTS_SCREEN_SHOWN_KEY";
    public static String TUT_COLORS_SCREEN_SHOWN_KEY = "TUT_COLORS_SCREEN_SHOWN_KEY";
    public static String TUT_BLURS_SCREEN_SHOWN_KEY = "TUT_BLURS_SCREEN_SHOWN_KEY";
    public static String TUT_PATTERNS_SCREEN_SHOWN_KEY = "TUT_PATTERNS_SCREEN_SHOWN_KEY";
    public static String TUT_CAPTIONS_SCREEN_SHOWN_KEY = "TUT_CAPTIONS_SCREEN_SHOWN_KEY";

    public static String TUT_LIST_VIEW_TYPE_SHOWN_KEY = "TUT_LIST_VIEW_TYPE_SHOWN_KEY";
    public static String TUT_GRID_VIEW_TYPE_SHOWN_KEY = "TUT_GRID_VIEW_TYPE_SHOWN_KEY";

    public static String GALLERY_FRAG_ARG_KEY = "GALLERY_FRAG_ARG_KEY";       //   GALLERY FRAGMENT

    public static String BLUR_FRAG_ARG_KEY = "BLUR_FRAG_ARG_KEY";

    public static String SHARED_PREFS_DO_NOT_SHOW_THIS_AGAIN_CHECKED = "SHARED_PREFS_DO_NOT_SHOW_THIS_AGAIN_CHECKED";
    /**
     * The two rate buttons get separate keys, so they never share one entry.
     */
    public static String FB_RATE_BUTTON_FIRST_SCREEN_CLICKED_KEY = "FB_RATE_BUTTON_FIRST_SCREEN_CLICKED_KEY";
    public static String STANDARD_RATE_BUTTON_FIRST_SCREEN_CLICKED_KEY = "STANDARD_RATE_BUTTON_FIRST_SCREEN_CLICKED_KEY";


    public static String MAIN_ACTIVITY_HIDE_FB_LIKE_BTN_AFTER_DELAY = "MAIN_ACTIVITY_HIDE_FB_LIKE_BTN_AFTER_DELAY";


    public static String FINAL_IMAGE_ODNOS = "FINAL_IMAGE_ODNOS";
    public static String FINAL_IMAGE_MARGING_PERCENTIGE = "FINAL_IMAGE_MARGING_PERCENTIGE";
    public static String NUMBER_OF_PREDEFINED_DOTS = "NUMBER_OF_PREDEFINED_DOTS";
    public static String FINAL_IMAGE_HEIGHT = "FINAL_IMAGE_HEIGHT";


    public static String FINAL_IMAGE_ASPECT_RATIO = "FINAL_IMAGE_ASPECT_RATIO";
    public static String FINAL_IMAGE_USER_TEXT_DATA = "FINAL_IMAGE_USER_TEXT_DATA";

    public static String FINAL_IMAGE_FOR_SHARE_SAVE_NAME = "FINAL_IMAGE_FOR_SHARE_SAVE_NAME";

    public static String FINAL_IMAGE_SAVED_BUNDLE_KEY = "FINAL_IMAGE_SAVED_BUNDLE_KEY";

    public static String KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE";

    public static String KEY_USER_CUSTOMISATION_INITIALY_SET = "KEY_USER_CUSTOMISATION_INITIALY_SET";
}
