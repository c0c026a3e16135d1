package com.facebook.ads;

import android.content.Context;

/** Stand-in for Audience Network's interstitial: show() runs the viewer's callbacks. */
public class InterstitialAd extends Ad<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
    }

    @Override
    public void show() {
        super.show();
        // Called at once here; the real SDK calls these as the ad is viewed and closed.
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        listener.onInterstitialDismissed(this);
    }
}
