/*
 * Holds shared strings: the default and current caption text, a folder name for downloaded fonts,
 * two-letter ISO 639-1 language codes with English as the starting choice, and a file name for
 * saving and sharing. The file name is stamped once at class load, using the default time zone and
 * locale, so each save reuses it unless the field is reassigned.
 */
package com.lannetia;

import com.elvazo.photofun.ApplicationClass;
import com.elvazo.photofun.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringValues {

    /**
     * Loaded from a string resource through the app context when the class first loads. It follows
     * the device language at that moment and needs the context ready.
     */
    public static String defaultValueForUserText = ApplicationClass.getAppContext().getString(R.string.tap_here_to_add_caption);
    public static String currentUserText  = defaultValueForUserText;
    public static String folderNameForDownloadedFonts = "downloadedfonts";

    public static String EngleshLanguageCode = "en";
    public static String ArabicLanguageCode = "ar";
    public static String ChineseLanguageCode = "zh";
    public static String CroatianLanguageCode = "hr";
    public static String CzechLanguageCode = "cs";
    public static String DanishLanguageCode = "da";
    public static String DutchLanguageCode = "nl";
    public static String FrenchLanguageCode = "fr";
    public static String GermanLanguageCode = "de";
    public static String IndonesianLanguageCode = "id";
    public static String ItalianLanguageCode = "it";
    public static String MalayLanguageCode = "ms";
    public static String PolishLanguageCode = "pl";
    public static String PortugeseLanguageCode = "pt";
    public static String RussianLanguageCode = "ru";
    public static String SerbianLanguageCode = "sr";
    public static String SpanishLanguageCode = "es";
    public static String TurkishLanguageCode = "tr";
    public static String VietnameseLanguageCode = "vi";
    public static String ThaiLanguageCode = "th";
    public static String JapaneseLanguageCode = "ja";
    public static String KoreanLanguageCode = "ko";

    public static String currentUserLanguageCode = StringValues.EngleshLanguageCode;

    // initialy   yyyyMMdd_HHmmss.png
    public static String curentFileNameForSaveAndShare = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png";
}
