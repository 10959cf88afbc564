/*
 * Keeps, in static non-final fields, the GDT app ID, secret key, user action set ID and the
 * splash, reward and full-screen position IDs that the ad classes read when they build SDK
 * objects.
 */
package com.quarotor.baozou.SDKInterfaceManager;

public class AdParameter {
    public static String GDTAppId = "YOUR_GDT_APP_ID";
    public static String GDTAppSecretKey = "YOUR_GDT_APP_SECRET_KEY";
    public static String GDTUserActionSetID = "YOUR_GDT_USER_ACTION_SET_ID";
    public static String GDTSplashVideoCode = "YOUR_GDT_SPLASH_POS_ID";
    public static String GDTRewardVideoCode = "YOUR_GDT_REWARD_VIDEO_POS_ID";
    public static String GDTFullVideoCode = "YOUR_GDT_FULL_VIDEO_POS_ID";
}
