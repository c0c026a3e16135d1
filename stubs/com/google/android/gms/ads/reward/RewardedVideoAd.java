package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * Stand-in for AdMob's rewarded video: keeps the last request; a load reports to the listener later
 * on the main looper, and fails with no fill only while a test sets MobileAds.noFill; show() runs the
 * viewer's callbacks.
 */
public class RewardedVideoAd {
    public AdRequest request;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        this.request = request;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.noFill) {
                    listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                } else {
                    loaded = true;
                    listener.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        // Called at once here; AdMob calls these as the video plays and closes.
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem() {
        });
        listener.onRewardedVideoAdClosed();
    }
}
