package com.google.android.gms.drive;

/** Stand-in for the Drive API's names: its app-folder scope and the API itself. */
public class Drive {
    public static final String SCOPE_APPFOLDER = "https://www.googleapis.com/auth/drive.appdata";
    public static final String API = "Drive.API";
}
