package com.google.android.gms.ads;

/** Stand-in for AdMob's banner view; the code only declares a field of this type. */
public class AdView {
}
