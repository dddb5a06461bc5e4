/*
 * Creates the ad manager when the activity is created and forwards each later lifecycle step to
 * both ad helpers, interstitial first. Steps that enter the foreground call super before the ads,
 * and steps that leave it call the ads before super. The static manager field ties these together
 * with the static result callback.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import org.cocos2dx.cpp.AdmobSdk.AdmobManager;

/**
 * The launcher activity. In the game its parent is the cocos2d-x engine's activity, which is not
 * part of this project.
 */
public class AppActivity extends Activity {
    /**
     * Replaced on every onCreate, so it refers to the latest activity's ads; it is null until the
     * first onCreate.
     */
    public static AdmobManager ad_admob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 建立Admob管理 並初始化廣告
        ad_admob = new AdmobManager();
        // Consent and loading answer later on the main looper, so no ad is ready when onCreate
        // returns.
        ad_admob.InitAdmob(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ad_admob.admobInterstitial.onStart();
        ad_admob.admobReward.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ad_admob.admobInterstitial.onResume();
        ad_admob.admobReward.onResume();
    }

    @Override
    protected void onPause() {
        ad_admob.admobInterstitial.onPause();
        ad_admob.admobReward.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        ad_admob.admobInterstitial.onStop();
        ad_admob.admobReward.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ad_admob.admobInterstitial.onDestroy();
        ad_admob.admobReward.onDestroy();
        super.onDestroy();
    }

    /**
     * Tells the game the result of a rewarded video: status 0 when the reward is earned, 1 when
     * the ad could not be played. The game's native side is not part of this project, so the
     * result is written to the log.
     */
    public static void watchVideoComplete(int status, String tag) {
        // 通知遊戲影片播放結果
        ad_admob.ShowAdmobLog("watchVideoComplete status:" + status + " tag:" + tag);
    }
}
