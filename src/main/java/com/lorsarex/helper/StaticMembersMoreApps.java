/*
 * Holds the preference keys, JSON field name, refresh interval, default value and error sentinel
 * that MoreAppsHelper uses.
 */
package com.lorsarex.helper;

public class StaticMembersMoreApps {
    public static String KLJUC_VREME_ZADNJE_USPESNE_PROVERE_MORE_APPS = "KLJUC_VREME_ZADNJE_USPESNE_PROVERE_MORE_APPS_NEW";
    /**
     * 1000*60*60*24*3 = 259,200,000 milliseconds.
     */
    public static long VREME_ZA_PROVERU_JSON = 1000l*60*60*24*3; // once every three days

    public static String KLJUC_TERMIN_ZA_PRETRAGU_MORE_APPS = "KLJUC_TERMIN_ZA_PRETRAGU_MORE_APPS_NEW";
    public static String TAG_TERMIN_ZA_PRETRAGU = "publisher_ID";


    public static String DefaultPublisherId = "YOUR_PUBLISHER_ID";

    public static String LINK_NA_MORE_APPS = "https://archive.org/download/publisher_IDs/appsforig_publisher_id.json";


    /**
     * MoreAppsHelper compares against this sentinel with equals to tell a failed parse from a
     * fetched ID.
     */
    public static String ERROR = "UNKNOWN_ERROR";
}
