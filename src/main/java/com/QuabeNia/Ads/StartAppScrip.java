package com.QuabeNia.Ads;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * Activity holding StartApp setup; the shown methods are private, so only this class can call
 * them.
 */
public class StartAppScrip extends Activity {
    private static Activity mActivity;
    private static String TAG = "TAG-IMO";

    private void initStartAppSdk() {
        StartAppSDK.init(this, "ApplicationID", true);
    }

    private static final String SHARED_PREFS_GDPR_SHOWN = "gdpr_dialog_was_shown";

    private void writePersonalizedAdsConsent(boolean hasConsent) {
        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                hasConsent);
        // Records that the consent dialog was shown, in this activity's own private preferences.
        getPreferences(Activity.MODE_PRIVATE).edit().putBoolean(SHARED_PREFS_GDPR_SHOWN, true).commit();
    }
}
