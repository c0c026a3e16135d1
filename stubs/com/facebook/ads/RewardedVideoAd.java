package com.facebook.ads;

import android.content.Context;

/** Stand-in for Audience Network's rewarded video: show() runs the viewer's callbacks. */
public class RewardedVideoAd extends Ad {
    private RewardedVideoAdListener listener;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener listener) {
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
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
