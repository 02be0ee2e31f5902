// Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    // Anchored-adaptive flag, under the name its caller sets.
    public boolean d;

    public AdSize(int width, int height) {
    }
}
