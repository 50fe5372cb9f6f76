// Stand-in for AdMob's AdSize (the ad service can't run here).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
