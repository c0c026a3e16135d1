package com.facebook.ads;

import android.content.Context;

/** Stand-in for Audience Network's rewarded video: show() runs the viewer's callbacks. */
public class RewardedVideoAd extends Ad<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
    }

    @Override
    public void show() {
        super.show();
        // Called at once here; the real SDK calls these as the video plays and closes.
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
