/*
 * Loads one AdMob rewarded ad at a time and reports each viewing result to
 * AppActivity.watchVideoComplete, using 0 when a reward is earned and 1 when nothing could be
 * shown. rewardedAd and adIsLoading gate loading the same way as in the interstitial class: a load
 * starts only when no ad is held and none is in flight. hasVideoAd and playVideo start a load
 * whenever they find no ad. After a show, dismissal or a show failure clears the ad and reloads.
 * InitAdmobReward must run first, because every load and show is posted through _activity.
 */
package org.cocos2dx.cpp.AdmobSdk.Reward;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.cpp.AppActivity;

public class AdmobReward {
    private AppActivity _activity;

    private final String Reward_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private RewardedAd rewardedAd = null;
    /**
     * True from the moment a load is posted until either load callback runs; while it is true,
     * further load attempts are ignored.
     */
    private boolean adIsLoading = false;
    /**
     * Holds the tag from the latest playVideo call. The asynchronous reward and show-failure
     * callbacks read it later to label their result.
     */
    private String videoShowTag = "";

    public void InitAdmobReward(AppActivity activity) {
        _activity = activity;

        // 檢查是否可請求廣告
        if (AppActivity.ad_admob.canRequestAds()) {
            loadRewardAd();
        }
    }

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
     * Doubles as a prefetch: a false answer also starts a load, if requests are allowed, so a
     * later check can return true.
     */
    public boolean hasVideoAd() {
        // 如果廣告不等於null
        if (rewardedAd != null) {
            AppActivity.ad_admob.ShowAdmobLog("Reward Ad: hasVideoAd = true");

            return true;
        }
        else {
            AppActivity.ad_admob.ShowAdmobLog("Reward Ad: hasVideoAd = false");

            if (AppActivity.ad_admob.canRequestAds()) // 檢查是否可請求廣告
                    loadRewardAd();

            return false;
        }
    }

    /**
     * For example, playVideo("coin") with an ad held shows it and sends (0, "coin") when the
     * reward is earned. With no ad held, it sends (1, "coin") at once and starts a load.
     */
    public void playVideo(String videoTag) {
        // 將影片傳來的tag放入videoShowTag內 用來在成功播放影片時 通知給影片tag
        videoShowTag = videoTag;

        // The ad is read inside the posted runnable, so a callback that clears rewardedAd before
        // the runnable runs would leave nothing to show.
        if (rewardedAd != null) {
            // 在主執行緒執行播放的動作
            _activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 顯示廣告 廣告播放後會給予獎勵
                    rewardedAd.show(_activity, new OnUserEarnedRewardListener() {
                        // 符合獎勵資格時會調用
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Only this callback reports success. Dismissal reports nothing, so
                            // closing the ad before the reward is earned leaves the tag without
                            // any result.
                            AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onUserEarnedReward");
                            // 向影片tag送出0 通知他廣告播放成功
                            AppActivity.watchVideoComplete(0, videoShowTag);
                        }
                    });
                }
            });
        }
        else {
            // The failure is sent synchronously on the caller's thread, before any load is
            // attempted.
            AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onUserEarnedReward fail");
            // 向影片tag送出1 通知他廣告播放失敗
            AppActivity.watchVideoComplete(1, videoTag);

            if (AppActivity.ad_admob.canRequestAds()) // 檢查是否可請求廣告
                loadRewardAd();
        }
    }

    //載入影片廣告
    private void loadRewardAd() {
        // 如果沒有正在載入廣告且廣告等於null
        if (!adIsLoading && rewardedAd==null) {
            // 將正在載入廣告設為true 來防止短時間內多次觸發廣告載入
            adIsLoading = true;

            // 在主執行緒執行載入的動作
            _activity.runOnUiThread(new Runnable() {
                // The request is built and sent on the UI thread; the outcome arrives in this
                // callback object.
                @Override
                public void run() {
                    //產生廣告請求
                    AdRequest adRequest = new AdRequest.Builder().build();

                    // 提供廣告請求來請求廣告
                    RewardedAd.load(_activity, Reward_UNIT_ID, adRequest, new RewardedAdLoadCallback() {
                        // 廣告載入失敗的時候會調用
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdFailedToLoad error:" + loadAdError.toString());

                            rewardedAd = null;      // 廣告設為null
                            // A failed load starts no retry by itself; the next hasVideoAd or
                            // playVideo call that finds null starts one.
                            adIsLoading = false;    //將正在載入廣告設為fasle
                        }

                        // 廣告載入成功的時候會調用
                        @Override
                        public void onAdLoaded(RewardedAd localRewardedAd) {
                            AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdLoaded");
                            // 載入成功的廣告賦予給rewardedAd
                            rewardedAd = localRewardedAd;

                            adIsLoading = false; // 將正在載入廣告設為fasle

                            // The listener is attached right after the load succeeds, so every
                            // show of this ad goes through the dismissal and failure handling
                            // below.
                            setRewardAdShowListener();   // 設定廣告播放監聽
                        }
                    });
                }
            });
        }
    }

    //重設影片Admob的監聽
    private void setRewardAdShowListener() {
        // 設置全頁式廣告內容回調，主要用來監聽影片廣告行為
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            //全頁式廣告被關閉時被呼叫
            @Override
            public void onAdDismissedFullScreenContent() {
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdDismissedFullScreenContent");

                // Clearing the ad is required before reloading, because loadRewardAd does nothing
                // while rewardedAd is non-null.
                rewardedAd = null; // 將廣告設為null

                // 檢查是否可請求廣告
                if (AppActivity.ad_admob.canRequestAds())
                    loadRewardAd();
            }

            //當全頁式廣告無法顯示時被呼叫
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Here the ad is dropped, the stored tag gets failure code 1, and a fresh load
                // starts, so the caller gets a result even though nothing was shown.
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdFailedToShowFullScreenContent");

                // 將廣告設為null
                rewardedAd = null;
                // 向影片tag送出1 通知他廣告播放失敗
                AppActivity.watchVideoComplete(1, videoShowTag);

                // 檢查是否可請求廣告
                if (AppActivity.ad_admob.canRequestAds())
                    loadRewardAd();
            }

            //當全頁式廣告被顯示時被呼叫
            @Override
            public void onAdShowedFullScreenContent() {
                // This callback and the two below only log and change no state.
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdShowedFullScreenContent");
            }

            //當全頁式廣告被點擊時被呼叫
            @Override
            public void onAdClicked() {
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdClicked");
            }

            //當全頁式廣告記錄曝光時被呼叫
            @Override
            public void onAdImpression() {
                AppActivity.ad_admob.ShowAdmobLog("Reward Ad: onAdImpression");
            }


        });
    }
}
