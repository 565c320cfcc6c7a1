// Stand-in for the AdMob SDK (an ad service, not rebuilt here): the banner size is not used.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
