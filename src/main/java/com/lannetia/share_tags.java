/*
 * Builds share-option identifiers once at class load by putting each option name after the app's
 * package name, so the values differ between apps with different package names.
 */
package com.lannetia;

import com.elvazo.photofun.ApplicationClass;

public class share_tags {
    /**
     * No separator is added, so a package name p.q gives p.qSHARE_OPTION_DEFAULT. The app context
     * must be ready when share_tags is first used.
     */
    public static String SHARE_OPTION_DEFAULT = ApplicationClass.getAppContext().getPackageName() + "SHARE_OPTION_DEFAULT";
    public static String SHARE_OPTION_INSTAGRAM = ApplicationClass.getAppContext().getPackageName() + "SHARE_OPTION_INSTAGRAM";
    public static String SHARE_OPTION_FACEBOOK = ApplicationClass.getAppContext().getPackageName() + "SHARE_OPTION_FACEBOOK";
    public static String SHARE_OPTION_TWEETER = ApplicationClass.getAppContext().getPackageName() + "SHARE_OPTION_TWEETER";
    public static String SHARE_OPTION_WECHAT = ApplicationClass.getAppContext().getPackageName() + "SHARE_OPTION_WECHAT";
    public static String SHARE_OPTION_SINAWEIBO = ApplicationClass.getAppContext().getPackageName() + "SHARE_OPTION_SINAWEIBO";
    public static String SHARE_OPTION_VKONTAKTE = ApplicationClass.getAppContext().getPackageName() + "SHARE_OPTION_VKONTAKTE";
    public static String SHARE_OPTION_ODNOKLASNIKI = ApplicationClass.getAppContext().getPackageName() + "SHARE_OPTION_ODNOKLASNIKI";
}
