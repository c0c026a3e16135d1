/*
 * Game activity that loads the native cocos2dcpp library, sets up Google Play Games sign-in with
 * Drive app-folder access, and starts the ad networks. onCreate configures the base class's client
 * builder before calling super.onCreate. It then configures NativeUtils and hands this activity to
 * MyFullAds, which keeps it for every later ad call. The other public methods wrap the base
 * class's sign-in state, client and sign-in or sign-out calls, and open the saved-games picker.
 */
package com.BelvoNix.redball4.gp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.QuabeNia.Ads.MyFullAds;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;

public class UtilActivity extends BaseGameActivity {
	
	public static final String TAG = "UtilActivity";
	
	private AdView adView = null;
	private InterstitialAd interstitial = null;
	private FrameLayout adViewLayout = null;
	
    static {
        // Runs once when the class loads, so the native library is in place before onCreate or any
        // native call.
        System.loadLibrary("cocos2dcpp");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	// NOTE: Games services and cloud save
		// requestedClients specifies which APIs to enable
		setRequestedClients(GameHelper.CLIENT_GAMES);

		GameHelper gameHelper = getGameHelper();
		// The requested clients and the Drive scope and API are set on the helper's builder ahead
		// of super.onCreate.
		GoogleApiClient.Builder builder = gameHelper.createApiClientBuilder();

		// Enable Cloud API, we need Drive Android API
		builder.addScope(Drive.SCOPE_APPFOLDER);
		builder.addApi(Drive.API);
    	// NOTE: End games services and cloud save init

        super.onCreate(savedInstanceState);

        _init();
        InitAds();
    }

    public void InitAds(){
        // The five IDs go in the order initIMOAds expects: AdMob interstitial, AdMob rewarded,
        // Facebook interstitial, Facebook rewarded, Unity game ID. Swapping two would request the
        // wrong unit with no error here.
        MyFullAds.initIMOAds(this, "YOUR_ADMOB_INTERSTITIAL_ID", "YOUR_ADMOB_REWARDED_ID",
                "YOUR_FAN_INTERSTITIAL_ID", "YOUR_FAN_REWARDED_ID", "YOUR_UNITY_GAME_ID");
    }
    
    private void _init()
    {
    	// init some native utilities
    	NativeUtils.configure(this);
    }
    
    private void _initAdMob()
    {
    	// init ads for AdMob
		FrameLayout.LayoutParams mAdViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// Full width, content height, pinned top centre.
		mAdViewLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		Log.d(TAG, "Init AdMob Android");
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
      return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
      return super.onGenericMotionEvent(event);
    }
  
    // BaseGameActivity methods implementation.
	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}
	
	/**
	 * Public wrappers over the base class, so outside callers can read sign-in state, get the
	 * client, and start or end sign-in.
	 */
	public boolean getSignedIn() {
		return isSignedIn();
	}
	
	public GoogleApiClient getCustomApiClient() {
		return getApiClient();
	}
	
	public void signInGooglePlay() {
		beginUserInitiatedSignIn();
	}
	
	public void signOutGooglePlay() {
		signOut();
	}
	
	public void inCloudSaveOrUpdate(int namespace, byte [] data) {
	}

	public void inCloudLoad(int namespace) {	
	}
	
	public void requestGameAndCloudSave() {
		setRequestedClients(5);
	}
	
	public void showAd(){
		
	}
	
	public void hideAd(){
		
	}
	
	public void preloadInterstitialAd(){
		
	}
	
	public void showInterstitialAd(){
		
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	}
	  
	@Override
	protected void onResume() {
	    super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	public void showSavedGamesUI() {
    	// NOTE: Saved Games UI
    	int maxNumberOfSavedGamesToShow = 5;
    	// Picker titled "See My Saves" with add and delete allowed and at most five snapshots
    	// listed. The choice comes back in onActivityResult under request code 0.
    	Intent savedGamesIntent = Games.Snapshots.getSelectSnapshotIntent(getApiClient(), "See My Saves", true, true, maxNumberOfSavedGamesToShow);
    	startActivityForResult(savedGamesIntent, 0);
    }
}
