/*
 * Construction posts a main-looper task that marks content READY and notifies the listener unless
 * UnityMonetization.noFill is set, leaving WAITING.
 */
package com.unity3d.services.monetization.placementcontent.core;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.UnityMonetization.PlacementContentState;

/**
 * Stand-in for a Unity placement's content: loads when made and reports ready to the listener later
 * on the main looper.
 */
public abstract class PlacementContent {
    protected final String placementId;
    private final IUnityMonetizationListener listener;
    protected PlacementContentState state = PlacementContentState.WAITING;

    protected PlacementContent(String placementId, IUnityMonetizationListener listener) {
        this.placementId = placementId;
        this.listener = listener;
        load();
    }

    protected void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!UnityMonetization.noFill) {
                    state = PlacementContentState.READY;
                    listener.onPlacementContentReady(placementId, PlacementContent.this);
                }
            }
        });
    }

    public abstract String getType();

    public PlacementContentState getState() {
        return state;
    }
}
