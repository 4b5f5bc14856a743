/*
 * Ad unit IDs and settings that AdActivity reads by implementing this interface; INTERS_COUNT is
 * the divisor for interstitial turns.
 */
package com.galrotix.fallflat;

public interface AdId {

    public static final String ADMOB_BANNER = "YOUR_ADMOB_BANNER_ID";
    public static final String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String TEST_DEVICE = "mia";
    public static final String STARTAPP_ID = "YOUR_STARTAPP_ID";
    public static final int INTERS_COUNT = 2;
}
