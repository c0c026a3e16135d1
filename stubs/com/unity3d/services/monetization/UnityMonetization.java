package com.unity3d.services.monetization;

import android.app.Activity;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Unity Monetization: initialize() loads the game's two placements, "video" and
 * "rewardedVideo", which get no fill only while a test sets noFill.
 */
public class UnityMonetization {
    public static boolean noFill;

    private static final Map<String, PlacementContent> placements = new HashMap<>();

    public enum PlacementContentState {
        WAITING, READY
    }

    /**
     * Ignores the game ID and makes two fixed placements, where Unity loads the placements set up
     * for that game ID.
     */
    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener) {
        for (String placementId : new String[] {"video", "rewardedVideo"}) {
            placements.put(placementId, new ShowAdPlacementContent(placementId, listener));
        }
    }

    public static boolean isReady(String placementId) {
        PlacementContent content = placements.get(placementId);
        return content != null && content.getState() == PlacementContentState.READY;
    }

    public static PlacementContent getPlacementContent(String placementId) {
        return placements.get(placementId);
    }
}
