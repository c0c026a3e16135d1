package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdMob's interstitial: a load reports to the listener later on the main looper, and
 * fails with no fill only while a test sets MobileAds.noFill; show() runs the viewer's callbacks.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; AdMob needs the unit id set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.noFill) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                } else {
                    loaded = true;
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
