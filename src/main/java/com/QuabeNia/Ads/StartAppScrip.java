/*
 * Entry activity that initialises the StartApp SDK and asks once whether ads may be personalised.
 * It then opens the RedBall4 game activity and closes itself. The answer goes to the SDK, and a
 * per-activity preference flag skips the dialog on later launches.
 */
package com.QuabeNia.Ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.BelvoNix.redball4.gp.RedBall4;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class StartAppScrip extends Activity {
    private static Activity mActivity;
    private static String TAG = "TAG-IMO";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialised before the consent check, so the SDK is set up on both the dialog and the
        // skip path.
        initStartAppSdk();
        // Consent is asked once; after the answer is recorded the game opens straight away.
        if (getPreferences(Activity.MODE_PRIVATE).getBoolean(SHARED_PREFS_GDPR_SHOWN, false)) {
            startGame();
            return;
        }
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes maps to consent true and No to false. Because the dialog is not cancelable,
                // one of the two buttons must be pressed.
                writePersonalizedAdsConsent(which == DialogInterface.BUTTON_POSITIVE);
                startGame();
            }
        };
        new AlertDialog.Builder(this)
                .setMessage("Allow personalized ads?")
                .setCancelable(false)
                .setPositiveButton("Yes", answer)
                .setNegativeButton("No", answer)
                .show();
    }

    private void startGame() {
        startActivity(new Intent(this, RedBall4.class));
        // Finishing takes this screen off the back stack, so Back from the game does not return
        // here.
        finish();
    }

    private void initStartAppSdk() {
        StartAppSDK.init(this, "ApplicationID", true);
    }

    private static final String SHARED_PREFS_GDPR_SHOWN = "gdpr_dialog_was_shown";

    private void writePersonalizedAdsConsent(boolean hasConsent) {
        StartAppSDK.setUserConsent(this,
                "pas",
                System.currentTimeMillis(),
                hasConsent);
        // commit writes synchronously, so the flag is saved before startGame runs.
        getPreferences(Activity.MODE_PRIVATE).edit().putBoolean(SHARED_PREFS_GDPR_SHOWN, true).commit();
    }
}
