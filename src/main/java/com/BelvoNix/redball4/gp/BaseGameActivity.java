package com.BelvoNix.redball4.gp;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Activity that owns a GameHelper: the client is built in onCreate, connected when the activity
 * starts and disconnected when it stops.
 */
public abstract class BaseGameActivity extends Activity {

    protected GameHelper mHelper;
    // Which clients the helper asks for; read when the helper is made.
    protected int mRequestedClients = GameHelper.CLIENT_GAMES;

    /**
     * Only a helper not yet made sees this; once getGameHelper() has run, the running client keeps
     * its APIs.
     */
    protected void setRequestedClients(int requestedClients) {
        mRequestedClients = requestedClients;
    }

    public GameHelper getGameHelper() {
        // Made on the first call, so the requested clients at that moment decide the APIs.
        if (mHelper == null) {
            mHelper = new GameHelper(this, mRequestedClients);
        }
        return mHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setup() builds from the builder createApiClientBuilder() made, so a subclass calls that
        // before this runs.
        getGameHelper().setup();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mHelper.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHelper.onStop();
    }

    protected GoogleApiClient getApiClient() {
        return mHelper.getApiClient();
    }

    protected boolean isSignedIn() {
        return mHelper.isSignedIn();
    }

    protected void beginUserInitiatedSignIn() {
        mHelper.beginUserInitiatedSignIn();
    }

    protected void signOut() {
        mHelper.signOut();
    }

    /** Told by the helper how each sign-in ends. */
    public abstract void onSignInFailed();

    public abstract void onSignInSucceeded();
}
