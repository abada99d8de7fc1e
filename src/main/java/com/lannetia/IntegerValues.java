/*
 * Keeps the app's shared integer state as mutable public statics: fixed code numbers for
 * orientations and panel modes, plus current values that start from a default and are changed
 * elsewhere. Each current field copies its default once at class load, so a later change to a
 * default never reaches it.
 */
package com.lannetia;

public class IntegerValues {
    public static int GalleryGridElementWidth = 0;

    public static int photoPortatait = 1;
    public static int photoLandscape = 2;

    public static int defaultCropOptionIndex = 1;
    public static int currentUserCropOptionIndex = defaultCropOptionIndex;

    public static int defaultPhotoOrientation = photoPortatait;
    public static int currentUserPhotoOrientation = defaultPhotoOrientation;

    public static int defaultViewPagerIndex = 0;
    public static int currentViewPagerIndex = defaultViewPagerIndex;


    public static int mainImageHeight, mainImagewidth, mainScreenHeight, mainScreenWidth;

    public static int numberOfPredefinedDots = 10;

    public static int userPriviewTextLeftMargin = 30;
    public static int userPriviewTextRightMargin = 40;

    public static int PrivewTextHeightPixels = 500;

    /**
     * Mode codes repeat across panels, where 1, 2 and 3 mean different modes in Captions and in
     * Fonts. A mode number therefore only has meaning next to its own active field; captions start
     * in mode 2 and fonts in mode 1.
     */
    public static int Captions_CaptionsModeActive = 2;
    public static int Captions_TextEditModeActive = 1;
    public static int Captions_FavoriteModeActive = 3;
    public static int activeCaptionsMode = Captions_CaptionsModeActive;

    public static int Colors_color_Active = 1;
    public static int Colors_favorites_Active = 2;
    public static int activeColorMode = Colors_color_Active;

    public static int Fonts_DownloadedFontsActive = 2;
    public static int Fonts_SystemFontsActive = 1;
    public static int Fonts_FavoritesFontsActive = 3;
    public static int activeFontsMode = Fonts_SystemFontsActive;

    public static int Backgrounds_background_Active = 1;
    public static int Backgrounds_favorites_Active = 2;
    public static int activeBackgroundsMode = Backgrounds_background_Active;

    public static int Paterns_paterns_Active = 1;
    public static int Paterns_favorites_Active = 2;
    public static int activePaternsMode = Paterns_paterns_Active;

    public static int updateDownloadedFontsList = 1;
    public static int dontUpdateDownloadedFontsList = 0;
    public static int cepajPravoNaKrop = 0;

    public static int defaultUpdateDownloadedList = dontUpdateDownloadedFontsList;
    /**
     * Starts at 0, the no-update value.
     */
    public static int DownloadedFontListChanged = defaultUpdateDownloadedList;
}
