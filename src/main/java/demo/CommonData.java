/*
 * Static arrays of ad unit id strings grouped by ad format: an empty banner array, then five ids
 * each for interstitial, app-open and rewarded ads. The fields are public and not final, so any
 * code can replace an array at runtime.
 */
package demo;

public class CommonData {


    public static String[] AppBannerId = {};

    public static String[] AppChaPinId = {
            "<ADMOB_INTERSTITIAL_UNIT_ID_1>",
            "<ADMOB_INTERSTITIAL_UNIT_ID_2>",
            "<ADMOB_INTERSTITIAL_UNIT_ID_3>",
            "<ADMOB_INTERSTITIAL_UNIT_ID_4>",
            "<ADMOB_INTERSTITIAL_UNIT_ID_5>"
    };


    public static String[] AppOpenPinId = {
            "<ADMOB_APP_OPEN_UNIT_ID_1>",
            "<ADMOB_APP_OPEN_UNIT_ID_2>",
            "<ADMOB_APP_OPEN_UNIT_ID_3>",
            "<ADMOB_APP_OPEN_UNIT_ID_4>",
            "<ADMOB_APP_OPEN_UNIT_ID_5>"
    };

    public static String[] AppRewardId = {
            "<ADMOB_REWARDED_UNIT_ID_1>",
            "<ADMOB_REWARDED_UNIT_ID_2>",
            "<ADMOB_REWARDED_UNIT_ID_3>",
            "<ADMOB_REWARDED_UNIT_ID_4>",
            "<ADMOB_REWARDED_UNIT_ID_5>"
    };
}
