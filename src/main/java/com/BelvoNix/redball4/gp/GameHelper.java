package com.BelvoNix.redball4.gp;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Builds the Play Games API client and keeps it signed in while its activity is started.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final String TAG = "GameHelper";
    public static final int CLIENT_GAMES = 1;

    // Told how each sign-in ends.
    private final BaseGameActivity mActivity;
    private final int mRequestedClients;
    private GoogleApiClient.Builder mBuilder;
    private GoogleApiClient mApiClient;
    // Cleared by an explicit sign-out, so a later start does not sign the player in again.
    private boolean mConnectOnStart = true;

    public GameHelper(BaseGameActivity activity, int requestedClients) {
        mActivity = activity;
        mRequestedClients = requestedClients;
    }

    /** The builder that setup() makes the client from; callers may add scopes and APIs before then. */
    public GoogleApiClient.Builder createApiClientBuilder() {
        // The helper is its own callback and failure listener, so every connection result reaches
        // the activity.
        mBuilder = new GoogleApiClient.Builder(mActivity, this, this);
        // A bit test: 5 & 1 is 1, so a request of 5 still adds Games.API.
        if ((mRequestedClients & CLIENT_GAMES) != 0) {
            mBuilder.addApi(Games.API);
        }
        return mBuilder;
    }

    /**
     * mBuilder is null until createApiClientBuilder() runs, so that must come first.
     */
    public void setup() {
        mApiClient = mBuilder.build();
    }

    public void onStart() {
        // After signOut() a start stays signed out until beginUserInitiatedSignIn().
        if (mConnectOnStart) {
            mApiClient.connect();
        }
    }

    public void onStop() {
        // Disconnects even after a sign-out, so isSignedIn() is false once stopped.
        mApiClient.disconnect();
    }

    public GoogleApiClient getApiClient() {
        return mApiClient;
    }

    public boolean isSignedIn() {
        return mApiClient.isConnected();
    }

    public void beginUserInitiatedSignIn() {
        mConnectOnStart = true;
        mApiClient.connect();
    }

    public void signOut() {
        mConnectOnStart = false;
        mApiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        mActivity.onSignInSucceeded();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.w(TAG, "Sign-in failed: " + result.getErrorCode());
        mActivity.onSignInFailed();
    }
}
