/*
 * Runs MyFullAds against the ad stubs to check the order it falls back through, Facebook then
 * Unity then AdMob, for interstitials and rewarded videos, and that it requests nothing while
 * offline. Each test starts the app through StartTest.start and then flips the stubs' static
 * noFill and finishState switches. The stubs deliver every load result in a task posted to the
 * main looper, so a switch set after a call still decides that load, and nothing reports until
 * idle() runs. The @After undoes the switches, which as statics would otherwise carry into the
 * next test.
 */
package com.BelvoNix.redball4.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.QuabeNia.Ads.MyFullAds;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MyFullAdsTest {

    @Before
    public void start() {
        // These static fields outlive a test, so they are cleared before the start; otherwise an
        // AdMob ad from an earlier test would fail the null checks below.
        MyFullAds.mInterstitialAd = null;
        MyFullAds.mRewardedVideoAd = null;
        StartTest.start(DialogInterface.BUTTON_NEGATIVE);
    }

    @After
    public void fillAgain() {
        Ad.noFill = false;
        MobileAds.noFill = false;
        UnityMonetization.noFill = false;
        ShowAdPlacementContent.finishState = UnityAds.FinishState.COMPLETED;
    }

    private static void idle() {
        // Runs every posted task on the main looper, which is where the stubs report loads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String msg) {
        // Only a whole message equal to msg counts, so the text must match what MyFullAds logs
        // exactly.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MyFullAds.TAG)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    /** RedBall4.refillLifes is all that logs under UtilActivity's tag. */
    private static int refills() {
        // Counts every entry so far, so the 1, 2 and 3 in the rewarded test are running totals
        // within that test.
        return ShadowLog.getLogsForTag(UtilActivity.TAG).size();
    }

    @Test
    public void startLoadsFacebookAndUnityButNotAdMob() {
        // StartTest.start has already idled the looper, so the posted Facebook and Unity loads
        // have reported.
        assertTrue(MyFullAds.fbInterstitialAd.isAdLoaded() && MyFullAds.fbRewardedVideo.isAdLoaded());
        assertTrue(UnityMonetization.isReady(MyFullAds.unityInterstitialID));
        assertTrue(UnityMonetization.isReady(MyFullAds.unityRewardedID));
        // AdMob is loaded only as a fallback, so with no failure yet both AdMob fields are still
        // null.
        assertNull(MyFullAds.mInterstitialAd);
        assertNull(MyFullAds.mRewardedVideoAd);
    }

    @Test
    public void interstitialFallsFromFacebookToUnityToAdMob() {
        MyFullAds.CallShowFullAds();
        assertTrue(logged("InterstitialFAN ad displayed."));
        // The stub reads noFill when the posted load runs, not when loadAd is called, so setting
        // it after the show still fails the reload.
        Ad.noFill = true;
        idle(); // the dismissed ad reloads, fails, and so loads AdMob
        assertTrue(MyFullAds.mInterstitialAd.isLoaded());
        // Facebook's interstitial is used up, so this show must come from Unity's placement.
        MyFullAds.CallShowFullAds();
        assertTrue(logged("Unity Interstitial COMPLETED"));
        // Unity gets no fill from here, which leaves AdMob as the only source for the next show.
        UnityMonetization.noFill = true;
        idle();
        // Kept to check that closing the ad reloads this same AdMob object.
        com.google.android.gms.ads.InterstitialAd admob = MyFullAds.mInterstitialAd;
        MyFullAds.CallShowFullAds();
        assertTrue(logged("InterstitialAdmob is onAdOpened"));
        idle();
        assertTrue(admob.isLoaded()); // reloaded when closed
        // AdMob loads fail from here, so once the next show uses the loaded ad no network has
        // anything ready.
        MobileAds.noFill = true;
        MyFullAds.CallShowFullAds(); // uses up the AdMob ad that Facebook's error loaded
        idle();
        admob = MyFullAds.mInterstitialAd;
        // Nothing is loaded anywhere now; the assertion shows this show leaves a new AdMob
        // interstitial in place of the old one.
        MyFullAds.CallShowFullAds();
        assertNotSame(admob, MyFullAds.mInterstitialAd);
    }

    @Test
    public void rewardedVideoPaysOnFinishFromFacebookUnityAndAdMob() {
        // Facebook's video completes inside show(), giving the first refill.
        MyFullAds.callShowVideoRewarded();
        assertEquals(1, refills());
        Ad.noFill = true;
        idle(); // the reload at the impression fails, and so loads AdMob
        // The AdMob fallback request carries npa set to "1", AdMob's extra asking for
        // non-personalized ads.
        assertEquals("1", MyFullAds.mRewardedVideoAd.request.extras.getString("npa"));
        // Facebook has nothing loaded, so this second refill comes from another network.
        MyFullAds.callShowVideoRewarded();
        assertEquals(2, refills());
        // A skipped and then an errored finish must pay nothing, which the count still at 2
        // confirms.
        ShowAdPlacementContent.finishState = UnityAds.FinishState.SKIPPED;
        idle();
        MyFullAds.callShowVideoRewarded();
        ShowAdPlacementContent.finishState = UnityAds.FinishState.ERROR;
        idle();
        MyFullAds.callShowVideoRewarded();
        assertEquals(2, refills());
        // With Unity out of fill, the AdMob video loaded at Facebook's failure is shown, and its
        // onRewarded gives the third refill.
        UnityMonetization.noFill = true;
        idle();
        MyFullAds.callShowVideoRewarded();
        assertTrue(logged("Admob Video onRewardedVideoAdOpened"));
        assertEquals(3, refills());
    }

    @Test
    public void offlineRequestsNoInterstitial() {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager)
                MyFullAds.mActivity.getSystemService(Context.CONNECTIVITY_SERVICE));
        // A network that is still connecting already counts as online, while no active network
        // counts as offline.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertTrue(MyFullAds.isOnline());
        network.setActiveNetworkInfo(null);
        assertFalse(MyFullAds.isOnline());
        // Offline, both requests must do nothing: Facebook's ad object is not replaced and no
        // AdMob interstitial is made.
        InterstitialAd facebook = MyFullAds.fbInterstitialAd;
        MyFullAds.requestFBInterstitial();
        MyFullAds.requestInterstitialAdmob();
        assertSame(facebook, MyFullAds.fbInterstitialAd);
        assertNull(MyFullAds.mInterstitialAd);
    }
}
