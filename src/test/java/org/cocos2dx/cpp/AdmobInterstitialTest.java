/*
 * Checks that the interstitial helper keeps a replacement ad after each show, and that it recovers
 * when that replacement fails to load.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import org.cocos2dx.cpp.AdmobSdk.Interstitial.AdmobInterstitial;
import org.junit.Test;

public class AdmobInterstitialTest extends AppTestBase {
    private static final String SHOWN = "interstitialAd: onAdShowedFullScreenContent";

    @Test
    public void dismissedAdIsReplacedByANewOne() {
        start();
        AdmobInterstitial interstitial = AppActivity.ad_admob.admobInterstitial;

        interstitial.showInterstitialAd();
        idle();
        assertEquals(1, count("interstitialAd: onAdDismissedFullScreenContent"));
        interstitial.showInterstitialAd();
        idle();
        assertEquals(2, count(SHOWN));
    }

    @Test
    public void failedLoadLetsTheNextShowLoadAgain() {
        start();
        AdmobInterstitial interstitial = AppActivity.ad_admob.admobInterstitial;
        interstitial.showInterstitialAd();
        // Offline only while idle runs, so the reload begun after the dismissal fails.
        setConnected(false);
        idle();
        setConnected(true);

        // No ad is held, so this show displays nothing and the count stays at 1, yet it starts the
        // load that the third show uses.
        interstitial.showInterstitialAd();
        idle();
        assertEquals(1, count(SHOWN));
        interstitial.showInterstitialAd();
        idle();
        assertEquals(2, count(SHOWN));
    }
}
