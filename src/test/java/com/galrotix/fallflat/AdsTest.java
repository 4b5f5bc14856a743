/*
 * Robolectric checks of the ad slots. On both the list and the detail screen, once the AdView's
 * load has reported failure, the banner slot must hold the AdView and a centred second view. The
 * interstitial counter must persist across activities, and its parity decides whether anything is
 * posted to the main looper.
 */
package com.galrotix.fallflat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import com.galrotix.fallflat.pengaturan.PesSettingManager;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Expects exactly two children in adslyout with the AdView first; the second child is checked
     * only for CENTER_IN_PARENT, which RelativeLayout stores as TRUE (-1) in its rules array.
     */
    private static void assertBannerFallback(Activity activity) {
        RelativeLayout slot = activity.findViewById(R.id.adslyout);
        assertEquals(2, slot.getChildCount());
        assertTrue(slot.getChildAt(0) instanceof AdView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) slot.getChildAt(1).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);
    }

    @Test
    public void failedAdMobBannerFallsBackToCentredStartApp() throws Exception {
        assertBannerFallback(StartExample.launch());
        assertBannerFallback(StartExample.start(DetailTest.tapRow(0)));
    }

    @Test
    public void interstitialCountCarriesAcrossScreensAndAlternates() throws Exception {
        AdActivity list = (AdActivity) StartExample.launch();
        list.CountInterstitial();
        assertEquals(1, PesSettingManager.getNavOpen(list));
        // An idle main looper means the odd call posted no work to wait on.
        assertTrue("odd calls show StartApp at once", shadowOf(Looper.getMainLooper()).isIdle());
        AdActivity next = (AdActivity) StartExample.launch();
        next.CountInterstitial();
        // Reads the raw key ads_nav, so this test assumes it is the key behind getNavOpen; the 2
        // builds on the 1 saved by the first activity.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(next).getInt("ads_nav", 0));
        assertFalse("even calls wait for AdMob", shadowOf(Looper.getMainLooper()).isIdle());
        // Runs the posted load-failure callback before the test ends.
        StartExample.idle();
    }
}
