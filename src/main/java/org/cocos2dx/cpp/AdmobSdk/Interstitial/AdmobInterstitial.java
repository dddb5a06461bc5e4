/*
 * Keeps at most one loaded AdMob interstitial and shows it when asked. InitAdmobInterstitial
 * stores the activity and starts the first load if the shared ad_admob object allows requests; it
 * must run first, because every later step posts work through _activity. showInterstitialAd either
 * shows the held ad on the UI thread or, when none is held, starts a load and shows nothing.
 * mInterstitialAd and adIsLoading are the shared state: a load starts only while no ad is held and
 * none is in flight, and dismissal clears the ad and loads the next one.
 */
package org.cocos2dx.cpp.AdmobSdk.Interstitial;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.cocos2dx.cpp.AppActivity;

public class AdmobInterstitial {
    /**
     * Set only by InitAdmobInterstitial; every load and show is posted to this activity's UI
     * thread.
     */
    private AppActivity _activity;

    private final String Interstitial_UNIT_ID = "";

    private InterstitialAd mInterstitialAd = null;
    /**
     * Set before the load is posted and cleared in both load callbacks, so repeated calls in
     * between cannot queue a second request.
     */
    private boolean adIsLoading = false;             // 防止短時間內多次觸發廣告載入

    public void InitAdmobInterstitial(AppActivity activity) {
        _activity = activity;

        // 檢查是否可請求廣告
        if (AppActivity.ad_admob.canRequestAds()) {
            loadInterstitialAd();
        }
    }

    /**
     * None of the lifecycle hooks touch the ad state, so an ad loaded before a pause is still held
     * after resume.
     */
    public void onResume() {

    }

    public void onPause() {

    }

    public void onStart() {

    }

    public void onStop() {

    }

    public void onDestroy() {

    }

    /**
     * Each call either shows or loads, never both. With no ad held, the call only starts a load,
     * and a later call shows the ad once it has arrived.
     */
    public void showInterstitialAd(){
        // 如果廣告不等於null
        if (mInterstitialAd != null) {
            // 在主執行緒執行播放的動作
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 顯示廣告
                    mInterstitialAd.show(_activity);
                }
            });
        }
        else
        {
            // 檢查是否可請求廣告
            if (AppActivity.ad_admob.canRequestAds())
                loadInterstitialAd();
        }
    }

    //載入插頁式廣告
    private void loadInterstitialAd() {
        // 如果沒有正在載入廣告且廣告等於null
        if (!adIsLoading && mInterstitialAd == null) {
            // 將正在載入廣告設為true 來防止短時間內多次觸發廣告載入
            adIsLoading = true;

            // 在主執行緒執行載入的動作
            _activity.runOnUiThread(new Runnable() {
                // Both the request and the load run on the UI thread; the SDK later reports the
                // result through this callback.
                @Override
                public void run() {
                    // 產生廣告請求
                    AdRequest adRequest = new AdRequest.Builder().build();

                    // 提供廣告請求來請求廣告
                    InterstitialAd.load(_activity, Interstitial_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
                        // 廣告載入失敗的時候會調用
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            mInterstitialAd = null;     // 廣告設為null
                            // Clearing the flag lets the next Init or showInterstitialAd call
                            // retry. A failed load starts no retry by itself.
                            adIsLoading = false;        // 將正在載入廣告設為fasle
                        }

                        // 廣告載入成功的時候會調用
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // 載入成功的廣告賦予給mInterstitialAd
                            mInterstitialAd = interstitialAd;

                            adIsLoading = false; // 將正在載入廣告設為fasle

                            // The listener is attached as soon as the ad arrives, so dismissal and
                            // show failures are handled for any show that follows.
                            setInterstitialAdShowListener();   // 設定廣告播放監聽
                        }
                    });
                }
            });
        }

    }

    //重設插頁式Admob的監聽
    private void setInterstitialAdShowListener() {
        // 設置全頁式廣告內容回調，主要用來監聽插頁式廣告行為
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
            //全頁式廣告被關閉時被呼叫
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal is the normal end of a shown ad. Clearing the field lets
                // loadInterstitialAd pass its null check and fetch the next ad.
                AppActivity.ad_admob.ShowAdmobLog("interstitialAd: onAdDismissedFullScreenContent");

                // 將廣告設為null
                mInterstitialAd = null;

                // 檢查是否可請求廣告
                if (AppActivity.ad_admob.canRequestAds())
                    loadInterstitialAd();
            }

            //當全頁式廣告無法顯示時被呼叫
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Unlike dismissal, no reload starts here. The next showInterstitialAd call finds
                // null and starts one.
                AppActivity.ad_admob.ShowAdmobLog("interstitialAd: onAdFailedToShowFullScreenContent error:" + adError);
                // 將廣告設為null
                mInterstitialAd = null;
            }

            //當全頁式廣告被顯示時被呼叫
            @Override
            public void onAdShowedFullScreenContent() {
                // This callback and the two below only log and leave the ad state unchanged.
                AppActivity.ad_admob.ShowAdmobLog("interstitialAd: onAdShowedFullScreenContent");
            }

            //當全頁式廣告被點擊時被呼叫
            @Override
            public void onAdClicked() {
                AppActivity.ad_admob.ShowAdmobLog("interstitialAd: onAdClicked");
            }
            //當全頁式廣告記錄曝光時被呼叫
            @Override
            public void onAdImpression() {
                AppActivity.ad_admob.ShowAdmobLog("interstitialAd: onAdImpression");
            }



        });
    }

}
