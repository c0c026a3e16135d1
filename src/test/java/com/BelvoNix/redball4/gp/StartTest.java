/*
 * Runs the app's own launch path under Robolectric: the launcher intent opens StartAppScrip, a
 * button of its consent dialog is clicked, and the RedBall4 activity that StartAppScrip then
 * starts is built and set up. The other test classes share start(), so its order matters: the game
 * activity is built only after the dialog is answered, and the main looper is idled last so posted
 * sign-in and ad loads have finished before callers assert. The tests here check the static wiring
 * to the game activity and how consent is recorded.
 */
package com.BelvoNix.redball4.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.QuabeNia.Ads.MyFullAds;
import com.QuabeNia.Ads.StartAppScrip;
import com.google.android.gms.drive.Drive;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The app started as a phone's launcher starts it; the start command in the README runs this. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the package and answers the consent dialog; the game activity opens signed in. */
    static ActivityController<RedBall4> start(int answer) {
        // Sends Robolectric's log output to the console, so a run shows the app's logging.
        ShadowLog.stream = System.out;
        // Resolved through the package manager, so the manifest's launcher activity is what
        // starts.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.BelvoNix.redball4.gp");
        // By the end of setup() the consent dialog is showing, which the next line relies on.
        StartAppScrip startApp = Robolectric.buildActivity(StartAppScrip.class, launch).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(answer).performClick();
        // Robolectric records a started activity but does not launch it, so the game is built here
        // from the captured intent.
        Intent game = shadowOf(startApp).getNextStartedActivity();
        ActivityController<RedBall4> controller = Robolectric.buildActivity(RedBall4.class, game).setup();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("signed in: " + controller.get().getSignedIn());
        return controller;
    }

    @Test
    public void launcherOpensGameSignedInWithAdsStarted() {
        RedBall4 game = start(DialogInterface.BUTTON_NEGATIVE).get();
        // Both statics must point at this activity, the one native and ad code will call.
        assertEquals(game, NativeUtils.sActivity);
        assertEquals(game, MyFullAds.mActivity);
        assertTrue(game.getCustomApiClient().scopesAndApis.contains(Drive.SCOPE_APPFOLDER));
        assertTrue(game.getSignedIn());
        assertEquals("ApplicationID", StartAppSDK.appId);
        assertEquals(Boolean.FALSE, StartAppSDK.consent);
        // The back key must be consumed by the game rather than passed on.
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void consentIsRecordedAndAskedOnce() {
        start(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Boolean.TRUE, StartAppSDK.consent);
        assertEquals("pas", StartAppSDK.consentType);
        // A second launch shows no new dialog, one shown in total, and goes straight to RedBall4,
        // so the first answer is remembered.
        StartAppScrip again = Robolectric.buildActivity(StartAppScrip.class).setup().get();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(RedBall4.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
