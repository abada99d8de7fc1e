/*
 * Holds layout fractions, sizes and colour parts as public statics, most of them plain values that
 * code elsewhere can reassign. The alpha-mask colour parts and the padding in pixels are computed
 * once when the class loads, through the app context and functions.dpToPx.
 */
package com.lannetia;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.R;

public class Constants {
    public static float mainImagePortaritFactorHeight = .60f;
    public static float textHeightPortaritFactorHeight = 1f/3*(mainImagePortaritFactorHeight);

    /**
     * With a 0.60 image, the text height is 0.20, which leaves 0.20 to split into three gaps of
     * about 0.067 each. That gap is reused as the image top margin and as the text's top and
     * bottom margins, so 0.60 + 0.20 + 3 × 0.067 sums to 1.
     */
    public static float mainImagePortaritFactorTopMargin = 1f/3 * (1 - mainImagePortaritFactorHeight - textHeightPortaritFactorHeight); // centers the main image


    public static float userTextFactorPortaritTopMargin = mainImagePortaritFactorTopMargin; // centers the user text
    public static float userTextFactorPortaritBottomMargin = mainImagePortaritFactorTopMargin;

    public static float landscapeImageLeftMargin=0.05f;
    public static float landscapeImageRightMargin = landscapeImageLeftMargin;

    public static float userTextHeightLandscapeFactorHeight = 0.2f;
    public static float userTextFactorLandscapeLeftMargin = 0.1f;
    public static float userTextFactorLandscapeRightMargin = 0.1f;


    public static float maxUserTextSizeInSP = 30f;

    public static int HORIZONTAL_SPASING_GRID_VIEW_GALLERY_DP = 5;
    public static int VERTICAL_SPASING_GRID_VIEW_GALLERY_DP = 5;
    public static int NUMBER_OF_COLUMNS_GALLERY_GRIDVIEW = 4;

    public static float factorForRedusingTextSize = 3;
    public static int RV_numberOfElementsInRow = 2;
    public static int RV_spasingBetweenElementsDPX = 10;

    public static int redComponent, greenComponent, blueComponent, alphaMaskMaxValue;
    /**
     * Read when the class loads, so Constants needs ApplicationClass.getAppContext() ready on
     * first use. Static code runs in source order, so this field is set before the block below
     * splits it into colour parts.
     */
    private static int alpaMaskIntColor = ContextCompat.getColor(ApplicationClass.getAppContext(),R.color.alpha_animation_color);

    public static int mainImagePaddingInDP = 5;
    public static int mainImagePaddingInPx = functions.dpToPx(mainImagePaddingInDP);


    static { // init color components
        redComponent = Color.red(alpaMaskIntColor);
        greenComponent = Color.green(alpaMaskIntColor);
        blueComponent = Color.blue(alpaMaskIntColor);
        alphaMaskMaxValue = 200; // 255 max
    }

    public static int heifht_for_final_image_save = 1024;
    public static int heifht_for_final_image_share = 640;

    //used for boarders
    public static float boarderPaddingPercentige = 0.035f;
}
