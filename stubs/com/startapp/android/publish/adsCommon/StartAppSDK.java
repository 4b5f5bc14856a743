// Stand-in for the StartApp SDK, which is not served here: only the members the app calls.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, SDKAdPreferences preferences, boolean returnAds) {
    }
}
