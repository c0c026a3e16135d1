/*
 * Checks the Play Games sign-in cycle that BaseGameActivity and GameHelper run, through the
 * GoogleApiClient stub. That stub reports a connect only when the main looper is idled and fails
 * every connect while the static failWith is set, so failWith is cleared after each test. Each
 * test starts the game through StartTest.start.
 */
package com.BelvoNix.redball4.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

    @After
    public void connectAgain() {
        GoogleApiClient.failWith = null;
    }

    @Test
    public void signOutHoldsUntilSignInAndStopDisconnects() {
        ActivityController<RedBall4> controller = StartTest.start(DialogInterface.BUTTON_NEGATIVE);
        RedBall4 game = controller.get();
        // The running client was built with Games.API among its scopes and APIs.
        assertTrue(game.getCustomApiClient().scopesAndApis.contains(Games.API));
        // Sign-out must hold across a stop and a restart: the restart does not connect again.
        game.signOutGooglePlay();
        controller.stop().restart();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.getSignedIn());
        // An explicit sign-in connects again once the posted connect runs.
        game.signInGooglePlay();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.getSignedIn());
        // The stub marks the disconnect at once, so no idle is needed before the check.
        controller.stop();
        assertFalse(game.getSignedIn());
    }

    @Test
    public void failedConnectionIsAFailedSignIn() {
        // Set before start so the very first connect fails; the log must echo this result's code.
        GoogleApiClient.failWith = new ConnectionResult(4);
        RedBall4 game = StartTest.start(DialogInterface.BUTTON_NEGATIVE).get();
        assertFalse(game.getSignedIn());
        assertEquals("Sign-in failed: 4", ShadowLog.getLogsForTag(GameHelper.TAG).get(0).msg);
    }

    @Test
    public void savedGamesPickerOpensForResult() {
        RedBall4 game = StartTest.start(DialogInterface.BUTTON_NEGATIVE).get();
        game.showSavedGamesUI();
        // showSavedGamesUI must start the picker for a result, with request code 0 and the options
        // checked below.
        ShadowActivity.IntentForResult picker = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(0, picker.requestCode);
        Intent intent = picker.intent;
        assertEquals("See My Saves", intent.getStringExtra("title"));
        assertTrue(intent.getBooleanExtra("allowAddButton", false) && intent.getBooleanExtra("allowDelete", false));
        assertEquals(5, intent.getIntExtra("maxSnapshots", 0));
    }

    @Test
    public void requestGameAndCloudSaveKeepsTheRunningClient() {
        RedBall4 game = StartTest.start(DialogInterface.BUTTON_NEGATIVE).get();
        GoogleApiClient client = game.getCustomApiClient();
        game.requestGameAndCloudSave();
        // The requested clients change to 5, yet the next asserts show the same client is kept and
        // stays connected rather than being rebuilt.
        assertEquals(5, game.mRequestedClients);
        assertSame(client, game.getCustomApiClient());
        assertTrue(game.getSignedIn());
    }
}
