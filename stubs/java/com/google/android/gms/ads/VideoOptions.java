/* Stand-in for the Google Mobile Ads SDK, which is not served here: no ad network, so every ad request reports that no ad loaded. */
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
