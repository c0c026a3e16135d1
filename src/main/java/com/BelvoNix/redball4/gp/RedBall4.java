package com.BelvoNix.redball4.gp;

import android.os.Bundle;
import android.util.Log;

/**
 * The game activity, opened by StartAppScrip; ad rewards reach the engine through it.
 */
public class RedBall4 extends UtilActivity {

    public static RedBall4 selfActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it points here while the base class sets up.
        selfActivity = this;
        super.onCreate(savedInstanceState);
    }

    /** Called by the ad callbacks when a rewarded video has paid; the engine gives the lives back. */
    public void refillLifes() {
        // Tests count refills by this log line.
        Log.d(TAG, "refillLifes");
        nativeRefillLifes();
    }

    private static native void nativeRefillLifes();
}
