// Stand-in for the StartApp SDK, which is not served here: only the members the app calls.
package com.startapp.android.publish.adsCommon;

public class SDKAdPreferences {
}
