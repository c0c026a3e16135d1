package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' API client: keeps the scopes and APIs it was built with; connect()
 * connects and calls back later on the main looper, or fails with failWith while a test sets it.
 */
public class GoogleApiClient {
    public static ConnectionResult failWith;

    public final List<String> scopesAndApis = new ArrayList<>();
    private ConnectionCallbacks callbacks;
    private OnConnectionFailedListener failedListener;
    private boolean connected;

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /**
     * Play services does nothing when already connected or connecting; this stub posts again and
     * calls onConnected each time.
     */
    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failWith != null) {
                    failedListener.onConnectionFailed(failWith);
                } else {
                    connected = true;
                    callbacks.onConnected(null);
                }
            }
        });
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static class Builder {
        private final GoogleApiClient client = new GoogleApiClient();

        public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
            client.callbacks = callbacks;
            client.failedListener = failedListener;
        }

        public Builder addScope(String scope) {
            client.scopesAndApis.add(scope);
            return this;
        }

        /**
         * Takes a plain string here, where Play services takes an Api object.
         */
        public Builder addApi(String api) {
            client.scopesAndApis.add(api);
            return this;
        }

        public GoogleApiClient build() {
            return client;
        }
    }
}
