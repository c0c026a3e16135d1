package com.google.android.gms.common;

/** Stand-in for Play services' connection result, handed to a failed connection's listener. */
public class ConnectionResult {
    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
