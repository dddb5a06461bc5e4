/*
 * Runs the consent step at start-up and then hands off to the two ad helpers. InitAdmob fetches
 * the consent information and asks for an update. Both callbacks arrive later, so InitAdmob
 * returns before anything is initialised. Every outcome ends in InitAdmobAds, whether the form was
 * shown or skipped, the form gave an error, or the update failed. The consent information is kept
 * in a field that canRequestAds reads, so canRequestAds needs InitAdmob to have run first, or it
 * meets a null field.
 */
package org.cocos2dx.cpp.AdmobSdk;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import org.cocos2dx.cpp.AdmobSdk.Interstitial.AdmobInterstitial;
import org.cocos2dx.cpp.AdmobSdk.Reward.AdmobReward;
import org.cocos2dx.cpp.AppActivity;

/**
 * Gathers ad consent, then initialises the interstitial and rewarded ads. They ask canRequestAds
 * themselves before every load.
 */
public class AdmobManager {
    private static final String TAG = "AdmobManager";

    public AdmobInterstitial admobInterstitial = new AdmobInterstitial();
    public AdmobReward admobReward = new AdmobReward();

    private ConsentInformation consentInformation;

    public void InitAdmob(final AppActivity activity) {
        // 取得廣告同意書資訊
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        // 請求更新同意書資訊
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // 需要時載入並顯示同意書表單
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentForm.OnConsentFormDismissedListener() {
                            @Override
                            public void onConsentFormDismissed(FormError formError) {
                                // A null error is the usual outcome, whether a form was shown or
                                // not; an error is only logged, so a broken form never holds back
                                // initialisation.
                                if (formError != null)
                                    ShowAdmobLog("Consent: form error:" + formError.getMessage());

                                InitAdmobAds(activity);
                            }
                        });
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        ShowAdmobLog("Consent: update error:" + formError.getMessage());

                        // Initialises anyway, so a failed update costs only this log line; what
                        // the helpers may then load rests on canRequestAds.
                        InitAdmobAds(activity);
                    }
                });
    }

    // 同意書流程結束後初始化廣告
    private void InitAdmobAds(AppActivity activity) {
        // Logged once per initialisation, before either helper starts, so the log shows the
        // consent state at the moment their first loads begin.
        ShowAdmobLog("Consent: canRequestAds = " + canRequestAds());

        admobInterstitial.InitAdmobInterstitial(activity);
        admobReward.InitAdmobReward(activity);
    }

    // 檢查是否可請求廣告
    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public void ShowAdmobLog(String message) {
        Log.d(TAG, message);
    }
}
