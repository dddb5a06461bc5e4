/*
 * Checks the rewarded helper's reports to the game, read back from the log, and the loads each
 * play leaves behind.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.cpp.AdmobSdk.Reward.AdmobReward;
import org.junit.Test;

public class AdmobRewardTest extends AppTestBase {
    private static final String LOADED = "Reward Ad: onAdLoaded";

    @Test
    public void hasVideoAdWhenOneIsLoaded() {
        start();

        assertTrue(AppActivity.ad_admob.admobReward.hasVideoAd());
    }

    @Test
    public void earnedRewardIsReportedAndTheNextAdLoaded() {
        start();

        AppActivity.ad_admob.admobReward.playVideo("coins");
        idle();
        assertEquals(1, count("watchVideoComplete status:0 tag:coins"));
        // Two loads: the one at start and the replacement after the reward.
        assertEquals(2, count(LOADED));
    }

    @Test
    public void withNoAdReadyFailureIsReportedAndOneLoadStarts() {
        start();
        AdmobReward reward = AppActivity.ad_admob.admobReward;
        reward.playVideo("coins");
        // The load started after the coins ad closes runs offline and fails.
        setConnected(false);
        idle();
        assertEquals(1, count("Reward Ad: onAdFailedToLoad error:code 2: no network connection"));
        setConnected(true);

        assertFalse(reward.hasVideoAd());
        reward.playVideo("gems");
        // Asserted before idle, so with no ad the failure is reported at once, not from a posted
        // callback.
        assertEquals(1, count("watchVideoComplete status:1 tag:gems"));
        idle();
        assertEquals(2, count(LOADED));
        assertTrue(reward.hasVideoAd());
    }

    @Test
    public void adThatCannotBeShownReportsFailureToTheStoredTag() {
        start();

        AppActivity.ad_admob.admobReward.playVideo("coins");
        // Before idle the same ad is shown twice; the stub fails the second show, and the failure
        // carries gems, the tag passed last.
        AppActivity.ad_admob.admobReward.playVideo("gems");
        idle();
        assertEquals(1, count("watchVideoComplete status:1 tag:gems"));
    }
}
