// Stand-in for the Google Mobile Ads SDK's VideoOptions; the builder keeps its obfuscated field
// name "a" (start muted), which the app writes directly.
package com.google.android.gms.ads;

public class VideoOptions {
    public final boolean startMuted;

    public VideoOptions(Builder builder) {
        this.startMuted = builder.a;
    }

    public static class Builder {
        /** startMuted */
        public boolean a;
    }
}
