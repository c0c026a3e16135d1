package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;

/** Stand-in for StartApp's SDK: keeps what init and setUserConsent were given. */
public class StartAppSDK {
    public static String appId;
    public static boolean returnAds;
    public static String consentType;
    public static long consentTimestamp;
    public static Boolean consent;

    /**
     * Only records its arguments, where StartApp's init sets up the SDK.
     */
    public static void init(Activity activity, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
        StartAppSDK.returnAds = returnAds;
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        StartAppSDK.consentType = consentType;
        consentTimestamp = timestamp;
        consent = enabled;
    }
}
