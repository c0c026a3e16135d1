/*
 * Static ad coordinator that serves interstitial and rewarded video ads from Facebook, Unity and
 * AdMob. initIMOAds must run first, because every loader and show method reads the stored activity
 * and ad IDs. It starts a Facebook interstitial load, Unity initialisation and a Facebook rewarded
 * load. The two show entry points run on the UI thread and try the networks in a fixed order:
 * Facebook, then Unity, then AdMob. If the Facebook ad is not ready they start a fresh Facebook
 * load, and if no network is ready they start an AdMob load. A completed rewarded view on any
 * network calls RedBall4.selfActivity.refillLifes().
 */
package com.QuabeNia.Ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.BelvoNix.redball4.gp.RedBall4;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.IShowAdListener;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class MyFullAds {
    /**
     * Set by initIMOAds. Every loader, show method and isOnline dereferences it, so none of them
     * may run before initialisation.
     */
    public static Activity mActivity;
    public static String TAG = "IMO-MyFullAds";

    /**
     * Current Facebook rewarded ad. Each initFBVideoRewarded call replaces it with a new instance.
     */
    public static RewardedVideoAd fbRewardedVideo;
    /**
     * AdMob rewarded ad, fetched from MobileAds in initAdmobVideoReward.
     */
    public static com.google.android.gms.ads.reward.RewardedVideoAd mRewardedVideoAd;

    /**
     * Ad-unit IDs stored by initIMOAds and read only when an ad object is built, so they must be
     * set before any request.
     */
    public static String id_interadmob, id_VideoAdmob, id_interFAN, id_VideoFAN;
    public static String uGameID;

    public static InterstitialAd fbInterstitialAd;
    public static com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Unity placement IDs passed to isReady and getPlacementContent for the interstitial and
     * rewarded paths.
     */
    public static final String unityInterstitialID = "video";
    public static final String unityRewardedID = "rewardedVideo";
    /**
     * Kept in a static field so the listener given to Unity stays reachable after initUnityAds
     * returns.
     */
    public static IUnityMonetizationListener iUnitylistener;

    public static void initIMOAds(Activity activity,String idAdmobInter, String idAdmobVideo,
                                  String idFbInter, String idFbVideo, String unityGameID){
        mActivity = activity;
        uGameID = unityGameID;

        id_interFAN = idFbInter;
        id_interadmob = idAdmobInter;
        id_VideoFAN = idFbVideo;
        id_VideoAdmob = idAdmobVideo;
        
        // The IDs are stored first because these three calls read them. The Facebook interstitial
        // is only requested when isOnline() is true; the rewarded load has no such check.
        requestFBInterstitial();
        initUnityAds();
        initFBVideoRewarded();
    }

    /**
     * Example: on the first call after start, with nothing loaded, the Facebook rewarded ad is
     * rebuilt and AdMob starts loading, but nothing is shown. A later call shows whichever network
     * has finished loading.
     */
    public static void callShowVideoRewarded(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fbRewardedVideo != null && fbRewardedVideo.isAdLoaded()){
                    fbRewardedVideo.show();
                } else {
                    // The Facebook ad is rebuilt and reloaded before falling back, so the next
                    // call has a fresh chance at Facebook.
                    initFBVideoRewarded();
                    if (UnityMonetization.isReady(unityRewardedID)){
                        showUnityReward();
                    } else {
                        if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        } else {
                            // Starts an AdMob load only; the user sees no ad on this call.
                            initAdmobVideoReward();
                        }
                    }
                }
            }
        });
    }

    private static void initUnityAds(){
        iUnitylistener = new IUnityMonetizationListener() {
            @Override
            public void onPlacementContentReady(String placementId, PlacementContent placementContent) {
                // Only logs readiness. Showing always polls isReady instead of reacting to this
                // callback.
                Log.e(TAG, "onPlacementContentReady: " + placementId + " vs " + placementContent.getState());
            }

            @Override
            public void onPlacementContentStateChange(String placementId, PlacementContent placementContent, UnityMonetization.PlacementContentState previousState, UnityMonetization.PlacementContentState newState) {

            }

            @Override
            public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String message) {
                Log.e(TAG, "onUnityServicesError");
            }
        };

        // Unity readiness for both placements is checked later through UnityMonetization.isReady.
        UnityMonetization.initialize(mActivity, uGameID, iUnitylistener);
    }

    public static void showUnityReward(){
        if (UnityMonetization.isReady(unityRewardedID)){
            PlacementContent pcVideo = UnityMonetization.getPlacementContent(unityRewardedID);
            // Only SHOW_AD content is cast and shown. Any other content type makes this call
            // return without showing anything.
            if (pcVideo.getType().equalsIgnoreCase("SHOW_AD")) {
                final ShowAdPlacementContent spcVideo = (ShowAdPlacementContent) pcVideo;
                spcVideo.show(mActivity, new IShowAdListener() {
                    @Override
                    public void onAdStarted(String placementId) {
                        Log.e(TAG, "Unity Video onAdStarted");
                    }

                    @Override
                    public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
                        // Lives are refilled only on COMPLETED. A skipped or failed video just
                        // logs.
                        if (finishState == UnityAds.FinishState.COMPLETED){
                            Log.e(TAG, "Unity Video COMPLETED");
                            RedBall4.selfActivity.refillLifes();
                        }
                        if (finishState == UnityAds.FinishState.ERROR){
                            Log.e(TAG, "Unity Video ERROR");
                        }
                        if (finishState == UnityAds.FinishState.SKIPPED){
                            Log.e(TAG, "Unity Video SKIPPED");
                        }
                    }
                });
            }
        }
    }

    public static void showUnityInterstitial(){
        if (UnityMonetization.isReady(unityInterstitialID)){

            PlacementContent pcInterstitial = UnityMonetization.getPlacementContent(unityInterstitialID);
            if (pcInterstitial.getType().equalsIgnoreCase("SHOW_AD")) {
                final ShowAdPlacementContent spcInter = (ShowAdPlacementContent) pcInterstitial;
                spcInter.show(mActivity, new IShowAdListener() {
                    @Override
                    public void onAdStarted(String placementId) {
                        Log.e(TAG, "Unity Interstitial onAdStarted");
                    }

                    @Override
                    public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
                        // No reward here. A SKIPPED finish matches none of these branches and is
                        // not logged.
                        if (finishState == UnityAds.FinishState.COMPLETED){
                            Log.e(TAG, "Unity Interstitial COMPLETED");
                        }
                        if (finishState == UnityAds.FinishState.ERROR){
                            Log.e(TAG, "Unity Interstitial ERROR");
                        }
                    }
                });
            }
        }
    }

    private static void initFBVideoRewarded(){
        // Each call builds a new instance and drops the previous reference, including one that was
        // already loaded.
        fbRewardedVideo = new RewardedVideoAd(mActivity, id_VideoFAN);
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "RewardedFB video ad failed to load: " + adError.getErrorMessage());
                // On a Facebook load failure, an AdMob rewarded load starts as the backup.
                initAdmobVideoReward();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "RewardedFB video ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "RewardedFB video ad impression logged!");
                // Reloads as soon as an impression is logged, so the next video is fetching while
                // this one plays.
                fbRewardedVideo.loadAd();
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.d(TAG, "RewardedFB video completed!");
                // The reward is granted on completion, not on close.
                RedBall4.selfActivity.refillLifes();
            }

            @Override
            public void onRewardedVideoClosed() {
                Log.d(TAG, "RewardedFB video ad closed!");
            }
        };

        fbRewardedVideo.setAdListener(rewardedVideoAdListener);
        fbRewardedVideo.loadAd();
    }

    private static void initAdmobVideoReward(){
        // MobileAds hands back a shared instance. Setting the listener and loading are posted to
        // the UI thread.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mActivity);

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRewardedVideoAd.setRewardedVideoAdListener(new com.google.android.gms.ads.reward.RewardedVideoAdListener() {
                    @Override
                    public void onRewardedVideoAdLoaded() {
                        Log.e(TAG, "Admob Video Loaded");
                    }

                    @Override
                    public void onRewardedVideoAdOpened() {
                        Log.e(TAG, "Admob Video onRewardedVideoAdOpened");
                    }

                    @Override
                    public void onRewardedVideoStarted() {
                        Log.e(TAG, "Admob Video onRewardedVideoStarted");
                    }

                    @Override
                    public void onRewardedVideoAdClosed() {
                        Log.e(TAG, "Admob Video Close");
                        // Reloads after each close, so a loaded AdMob video is usually ready for
                        // the next call.
                        mRewardedVideoAd.loadAd(id_VideoAdmob, MyAdsRequest());
                    }

                    @Override
                    public void onRewarded(RewardItem rewardItem) {
                        Log.e(TAG, "Admob Handle Rewarded from server");
                        // The reward comes from onRewarded, not onRewardedVideoCompleted, which
                        // only logs.
                        RedBall4.selfActivity.refillLifes();
                    }

                    @Override
                    public void onRewardedVideoAdLeftApplication() {

                    }

                    @Override
                    public void onRewardedVideoAdFailedToLoad(int errorCode) {
                        // A failed load is only logged. A new attempt happens on the next show
                        // call or Facebook error.
                        Log.e(TAG, "Admob Failed to load Ads with ErrorCode: " + errorCode);
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                        Log.e(TAG, "Admob onRewarded Video Complete");
                    }
                });
                Log.e(TAG, "initVideoReward withID: " + id_VideoAdmob + ", VideoLoaded: " +
                        mRewardedVideoAd.isLoaded() + ", mRewardedVideoAd: "
                        + (mRewardedVideoAd == null ? "VideoNULL" : "VideoNOTNULL"));
                // Uses MyAdsRequest, so rewarded AdMob requests carry the npa extra.
                mRewardedVideoAd.loadAd(id_VideoAdmob, MyAdsRequest());
            }
        });
    }

    // Request with non-personalized ads
    private static AdRequest MyAdsRequest(){
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    /**
     * Same chain as callShowVideoRewarded for interstitials. Facebook is shown if loaded;
     * otherwise it is re-requested, then Unity is tried, then a loaded AdMob ad, else an AdMob
     * load starts and nothing shows.
     */
    public static void CallShowFullAds(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()){
                    fbInterstitialAd.show();
                } else {
                    requestFBInterstitial();
                    if (UnityMonetization.isReady(unityInterstitialID)){
                        showUnityInterstitial();
                    } else {
                        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            requestInterstitialAdmob();
                        }
                    }
                }
            }
        });
    }

    public static void requestFBInterstitial() {
        // When offline, no new instance is made, and fbInterstitialAd keeps its previous value,
        // which is null before the first successful call.
        if (isOnline()) {
            fbInterstitialAd = new InterstitialAd(mActivity, id_interFAN);
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e(TAG, "InterstitialFAN ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e(TAG, "InterstitialFAN ad dismissed.");
                    // Reloads the same instance after dismissal, so the next show can use it.
                    fbInterstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(TAG, "InterstitialFAN ad onError.");
                    // On a Facebook error, an AdMob interstitial is requested as the backup.
                    requestInterstitialAdmob();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Log.e(TAG, "InterstitialFAN ad onAdLoaded.");
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Log.e(TAG, "InterstitialFAN ad onAdClicked.");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Log.e(TAG, "InterstitialFAN ad Impression.");
                }
            };

            fbInterstitialAd.setAdListener(interstitialAdListener);
            fbInterstitialAd.loadAd();
        }
    }

    public static void requestInterstitialAdmob() {
        if (isOnline()) {
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(mActivity);
            mInterstitialAd.setAdUnitId(id_interadmob);
            // A plain request without the npa extra, unlike the rewarded path. The same final
            // object is reused by the reload in onAdClosed.
            final AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Log.e(TAG, "InterstitialAdmob closed");
                    mInterstitialAd.loadAd(adRequest);
                }

                @Override
                public void onAdLoaded() {
                    Log.e(TAG, "InterstitialAdmob loaded");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Failures are only logged. No retry is scheduled here.
                    Log.e(TAG, "InterstitialAdmob failed to load with error: " + errorCode);
                }

                @Override
                public void onAdOpened() {
                    Log.e(TAG, "InterstitialAdmob is onAdOpened");
                }
            });
            mInterstitialAd.loadAd(adRequest);
        }
    }

    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Connecting counts as online. A null NetworkInfo means no active network, so the method
        // returns false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
