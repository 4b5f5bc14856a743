// Stand-in for the AdMob SDK, which is not served here: only the members the app calls.
package com.google.android.gms.ads;

public class AdRequest {

    /** The code every load reports: there is no ad network to reach. */
    static final int NETWORK_ERROR = 2;

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
