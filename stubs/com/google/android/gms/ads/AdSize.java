// Stand-in for the Google Mobile Ads SDK (legacy pre-v20 API): com.google.android.gms.ads.AdSize,
// the banner sizes the project asks for (width and height in dp; FLUID is -3 x -4 as in the SDK).
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize FLUID = new AdSize(-3, -4);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
