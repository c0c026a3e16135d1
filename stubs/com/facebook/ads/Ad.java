package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Audience Network's ad: a load reports to the listener later on the main looper, and
 * fails with no fill only while a test sets noFill; show() uses the ad up.
 */
public abstract class Ad<L extends AdListener> {
    public static boolean noFill;

    protected L listener;
    private boolean loaded;

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = !noFill;
                if (noFill) {
                    listener.onError(Ad.this, new AdError("No fill"));
                } else {
                    listener.onAdLoaded(Ad.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
