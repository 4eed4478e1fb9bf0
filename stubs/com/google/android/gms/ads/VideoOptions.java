// Stand-in for the Google Mobile Ads SDK's VideoOptions.
package com.google.android.gms.ads;

/**
 * A public startMuted field replaces the SDK's getStartMuted().
 */
public class VideoOptions {
    public final boolean startMuted;

    private VideoOptions(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public static class Builder {
        private boolean startMuted;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
