package com.facebook.ads;

import android.content.Context;

/** Stand-in for Audience Network's interstitial: show() runs the viewer's callbacks. */
public class InterstitialAd extends Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    void onLoadResult(AdError error) {
        if (error == null) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, error);
        }
    }

    @Override
    public void show() {
        super.show();
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
    }
}
