package com.unity3d.services;

/** Stand-in for Unity Services: the type of its errors, which the stand-in never raises. */
public class UnityServices {
    public enum UnityServicesError {
        INIT_SANITY_CHECK_FAIL
    }
}
