/*
 * Checks start-up through the log. With a connection both ads are preloaded; without one the
 * consent update fails and no ad is loaded or shown.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class AppActivityTest extends AppTestBase {
    @Test
    public void startPreloadsBothAds() {
        start();

        assertEquals(1, count("Reward Ad: onAdLoaded"));
        AppActivity.ad_admob.admobInterstitial.showInterstitialAd();
        idle();
        assertEquals(1, count("interstitialAd: onAdShowedFullScreenContent"));
    }

    @Test
    public void withoutConsentNothingIsLoaded() {
        setConnected(false);
        start();
        // Consent has already failed by now, and the asserts below expect no load even once
        // connected.
        setConnected(true);

        assertFalse(AppActivity.ad_admob.admobReward.hasVideoAd());
        AppActivity.ad_admob.admobReward.playVideo("coins");
        assertEquals(1, count("watchVideoComplete status:1 tag:coins"));
        AppActivity.ad_admob.admobInterstitial.showInterstitialAd();
        idle();
        assertEquals(0, count("Reward Ad: onAdLoaded"));
        assertEquals(0, count("interstitialAd: onAdShowedFullScreenContent"));
    }
}
