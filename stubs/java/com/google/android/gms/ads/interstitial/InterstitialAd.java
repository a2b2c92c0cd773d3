/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, so every ad request reports that no ad loaded. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always fails, and synchronously, unlike the SDK.
        callback.onAdFailedToLoad(new LoadAdError("No ad network"));
    }

    public abstract void show(Activity activity);
}
