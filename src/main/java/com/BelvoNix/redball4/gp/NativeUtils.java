package com.BelvoNix.redball4.gp;

/**
 * Native utilities: keeps the activity whose public methods the game's native code calls.
 */
public class NativeUtils {

    /**
     * Null until configure() runs; a later call replaces it.
     */
    public static UtilActivity sActivity;

    public static void configure(UtilActivity activity) {
        sActivity = activity;
    }
}
