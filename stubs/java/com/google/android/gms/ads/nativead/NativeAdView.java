/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, so every ad request reports that no ad loaded. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView, bodyView, callToActionView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView view) { mediaView = view; }

    public MediaView getMediaView() { return mediaView; }

    public void setHeadlineView(View view) { headlineView = view; }

    public View getHeadlineView() { return headlineView; }

    public void setBodyView(View view) { bodyView = view; }

    public View getBodyView() { return bodyView; }

    public void setCallToActionView(View view) { callToActionView = view; }

    public View getCallToActionView() { return callToActionView; }

    public void setPriceView(View view) {}

    public void setStoreView(View view) {}

    public void setAdvertiserView(View view) {}

    /**
     * Ignores the ad; the real view binds it to its asset views.
     */
    public void setNativeAd(NativeAd nativeAd) {}
}
