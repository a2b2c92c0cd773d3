package com.gartavio.acremotecontrol.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Full-screen ads for users who have not paid. adsIsReady turns true once the ads SDK has
 * initialised. The purchase state is read from the "settings" preferences; this program has no
 * billing, so nothing in it sets the state and users count as unpaid.
 */
public class AdsManager {
    private static final String TAG = "AdsManager";
    private static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * In milliseconds: showAdsDelay waits 1000 ms, one second, before requesting.
     */
    private static final long ADS_DELAY = 1000;
    private static AdsManager instance;

    /**
     * Set only by the SDK's completion callback; nothing here resets it.
     */
    public boolean adsIsReady = false;

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public void init(Context context) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus status) {
                adsIsReady = true;
            }
        });
    }

    public boolean isPremium(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("premium", false);
    }

    /**
     * Loads a new ad on every call and shows it as soon as it loads; nothing is cached. This
     * method does not check isPremium or adsIsReady itself.
     */
    public void showAds(final Activity activity) {
        Log.d(TAG, "Requesting a full-screen ad");
        InterstitialAd.load(activity, INTERSTITIAL_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The load completes later. By then the activity may be finishing, and it then
                // gets no ad.
                if (!activity.isFinishing()) {
                    interstitialAd.show(activity);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d(TAG, "No ad: " + loadAdError.getMessage());
            }
        });
    }

    /**
     * Asks for the ad a moment later, so that it does not cover the command just sent.
     */
    public void showAdsDelay(final Activity activity) {
        // Posting to the main looper runs showAds on the UI thread, whatever thread called. The
        // activity is held until the delay passes.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showAds(activity);
            }
        }, ADS_DELAY);
    }
}
