package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Audience Network's ad: a load reports later on the main looper, and fails with no
 * fill only while a test sets noFill; show() uses the ad up.
 */
public abstract class Ad {
    public static boolean noFill;

    private boolean loaded;

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = !noFill;
                onLoadResult(noFill ? new AdError("No fill") : null);
            }
        });
    }

    /** Tells the listener how a load ended: error is null when an ad came. */
    abstract void onLoadResult(AdError error);

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
