package com.unity3d.ads;

/** Stand-in for Unity Ads: how a shown ad ended. */
public class UnityAds {
    public enum FinishState {
        ERROR, SKIPPED, COMPLETED
    }
}
