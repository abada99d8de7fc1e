/*
 * Country code strings and share-screen country labels as mutable statics. "ZH" differs from
 * StringValues.ChineseLanguageCode "zh" only by case, so a case-sensitive equals won't match them.
 */
package com.lannetia;

public class GeoCountry {

    public static String ZEMLJA_Russia = "RU";
    public static String ZEMLJA_China = "ZH";


    public static String COUNTRY_FOR_SHARE_SCREEN_CHINA = "COUNTRY_FOR_SHARE_SCREEN_CHINA";
    public static String COUNTRY_FOR_SHARE_SCREEN_RUSSIA = "COUNTRY_FOR_SHARE_SCREEN_RUSSIA";
    public static String COUNTRY_FOR_SHARE_SCREEN_DEFAULT = "COUNTRY_FOR_SHARE_SCREEN_DEFAULT";
    public static String COUNTRY_CODE_NOT_FOUND = "COUNTRY_CODE_NOT_FOUND";


}
