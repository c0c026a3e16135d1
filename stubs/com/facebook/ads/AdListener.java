package com.facebook.ads;

/** Stand-in for Audience Network's listener of an ad's load and impression. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
