package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/** Stand-in for Play Games: its API's name and the saved games picker's intent. */
public class Games {
    /**
     * A plain string in this stub; in Play Games, Games.API is an Api object.
     */
    public static final String API = "Games.API";

    public static class Snapshots {
        public static Intent getSelectSnapshotIntent(GoogleApiClient apiClient, String title,
                boolean allowAddButton, boolean allowDelete, int maxSnapshots) {
            return new Intent("com.google.android.gms.games.SHOW_SELECT_SNAPSHOT")
                    .putExtra("title", title)
                    .putExtra("allowAddButton", allowAddButton)
                    .putExtra("allowDelete", allowDelete)
                    .putExtra("maxSnapshots", maxSnapshots);
        }
    }
}
