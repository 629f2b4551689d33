/*
 * Stand-in for the AMap navigation SDK's NaviSetting (the served SDK needs its native engine): it
 * remembers the app's privacy answers, and AMapNavi refuses to work until all three are yes.
 */
package com.amap.api.navi;

import android.content.Context;

public class NaviSetting {
    private static boolean contains;
    private static boolean shown;
    private static boolean agreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        contains = isContains;
        shown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        agreed = isAgree;
    }

    static boolean privacyAgreed() {
        return contains && shown && agreed;
    }
}
