package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Map;
import java.util.WeakHashMap;

/** Stand-in for AdMob's entry point: one rewarded video per app; no ad while a test sets noFill. */
public class MobileAds {
    public static boolean noFill;

    private static final Map<Context, RewardedVideoAd> rewardedVideoAds = new WeakHashMap<>();

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        Context app = context.getApplicationContext();
        if (!rewardedVideoAds.containsKey(app)) {
            rewardedVideoAds.put(app, new RewardedVideoAd());
        }
        return rewardedVideoAds.get(app);
    }
}
