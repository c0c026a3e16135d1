package com.google.ads.mediation.admob;

/** Stand-in for AdMob's adapter class, which keys the network extras of a request. */
public class AdMobAdapter {
}
