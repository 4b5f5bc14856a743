/*
 * Base activity that the screens extend to show ads. It sets up the window and offers three ad
 * routines: an AdMob interstitial that falls back to StartApp when it fails, a persisted counter
 * that picks between the two, and a banner with its own StartApp fallback. Every StartApp path
 * uses the shared startAppAd field, and initStartApp initializes the SDK and replaces that
 * instance. banners looks up R.id.adslyout, so the subclass must set a content view holding that
 * container first.
 */
package com.galrotix.fallflat;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.galrotix.fallflat.pengaturan.PesSettingManager;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.SDKAdPreferences;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class AdActivity extends AppCompatActivity implements AdId {

    public static final String TAG = AdActivity.class.getSimpleName();
    /**
     * Shared StartApp ad. showInterstitial shows it on failure, and CountInterstitial shows it on
     * the non-interstitial turns.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests a 32-bit RGBA surface for the window.
        getWindow().setFormat(PixelFormat.RGBA_8888);
        // Keeps the soft keyboard hidden when the window opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Builds a new interstitial on every call, and the listener shows it as soon as it loads. If
     * loading fails, the StartApp ad is shown and then loaded again, ready for the next use.
     */
    public void showInterstitial() {
        final InterstitialAd admob = new InterstitialAd(this.getApplicationContext());
        admob.setAdUnitId(ADMOB_INTERSTITIAL_ID);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .build();
        admob.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                admob.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                startAppAd.showAd();
                startAppAd.loadAd();
            }
        });
        admob.loadAd(adRequest);
    }

    public void initStartApp() {
        SDKAdPreferences mPreferences = new SDKAdPreferences();
        StartAppSDK.init(this, STARTAPP_ID, mPreferences, true);
        startAppAd = new StartAppAd(this);
    }


    /**
     * Increments the stored counter, shows the interstitial on every INTERS_COUNT-th call and
     * shows StartApp on the rest. With INTERS_COUNT at 2, stored counts 1, 2, 3 and 4 give
     * StartApp, interstitial, StartApp, interstitial.
     */
    public void CountInterstitial() {
        int count = PesSettingManager.getNavOpen(this);
        count++;
        PesSettingManager.setNavOpen(this, count);
        if (count % INTERS_COUNT == 0) {
            // showInterstitial creates and shows an ad view, so it is posted to the UI thread and
            // CountInterstitial can be called from any thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showInterstitial();
                }
            });
        } else {
            startAppAd.showAd();
            startAppAd.loadAd();

        }

    }

    /**
     * Adds a smart banner to the ads container. If that banner fails to load, a StartApp banner is
     * added to the same container, centered in it.
     */
    public void banners() {
        final RelativeLayout adsLayout = findViewById(R.id.adslyout);
        final AdView adView = new AdView(this);


        adView.setAdUnitId(ADMOB_BANNER);
        adView.setAdSize(AdSize.SMART_BANNER);


        adsLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                final Banner startAppBanner = new Banner(getApplicationContext());
                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bannerParameters.addRule(RelativeLayout.CENTER_IN_PARENT);
                adsLayout.addView(startAppBanner, bannerParameters);
            }
        });

    }


}
