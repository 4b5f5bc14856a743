// Stand-in for the AdMob SDK, which is not served here: only the members the app calls.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
