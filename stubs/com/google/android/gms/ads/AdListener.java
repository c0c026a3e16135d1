package com.google.android.gms.ads;

/** Stand-in for AdMob's interstitial listener. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }
}
