package com.google.android.gms.ads.reward;

/** Stand-in for AdMob's reward, handed to onRewarded. */
public interface RewardItem {
}
