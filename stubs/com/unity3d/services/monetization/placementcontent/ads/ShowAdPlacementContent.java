package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization.PlacementContentState;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/**
 * Stand-in for Unity's ad content: show() uses it up, ends with finishState (COMPLETED unless a test
 * sets it) and loads the next ad, as Unity does by itself.
 */
public class ShowAdPlacementContent extends PlacementContent {
    public static UnityAds.FinishState finishState = UnityAds.FinishState.COMPLETED;

    public ShowAdPlacementContent(String placementId, IUnityMonetizationListener listener) {
        super(placementId, listener);
    }

    @Override
    public String getType() {
        return "SHOW_AD";
    }

    public void show(Activity activity, IShowAdListener listener) {
        state = PlacementContentState.WAITING;
        // Both called at once here; Unity calls them as the ad plays.
        listener.onAdStarted(placementId);
        listener.onAdFinished(placementId, finishState);
        load();
    }
}
