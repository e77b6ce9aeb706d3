/*
 * A base screen that inflates the layout passed to its constructor, then calls the subclass hook
 * initViews, and tracks lifecycle flags (resumed, visible, destroyed) that other members read. One
 * loading-dialog reference is shown with a dark style and cannot be cancelled, and onStop closes
 * it. The rate-tips helpers place or remove a single reused fragment in a container view.
 * checkConsentEveryLaunch and needCollectConsent query the ads consent library, and analytics
 * pause and resume calls are tied to onPause and onResume.
 */
package com.free.base;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.free.base.dialog.LoadingDialog;
import com.free.base.rate.dialog.RateTipsDialog;
import com.free.base.rate.fragment.RateTipsFragment;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * When true, checkConsentEveryLaunch registers each comma-separated test device and forces the
     * EEA debug geography before requesting consent info.
     */
    protected boolean debug;
    /**
     * Holds the most recently shown loading dialog; it is set to null once dismissed, so
     * isProgressDialogShowing then reports false.
     */
    private LoadingDialog progressDialog;
    /**
     * True between onResume and onPause; hideRateTipsFragment skips its transaction while this is
     * false.
     */
    protected boolean isResumed;
    /**
     * True between onStart and onStop.
     */
    protected boolean isVisible;

    // 当前activity是否已经被destory
    protected boolean isDestroyed;
    /**
     * Created on the first showRateTipsFragment call and reused afterwards, so later calls keep
     * the reason it was created with.
     */
    private RateTipsFragment rateTipsFragment;
    private boolean isShowingRateTips;
    private int layoutResId;

    public BaseActivity(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /**
     * Both callbacks only log the outcome; nothing is stored or shown, so callers get no result
     * from this method.
     */
    protected void checkConsentEveryLaunch() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        if (debug) {
            String testDeviceIds = "TEST_DEVICE_ID_1,TEST_DEVICE_ID_2,TEST_DEVICE_ID_3";
            if (!TextUtils.isEmpty(testDeviceIds)) {
                String[] ids = testDeviceIds.split(",");
                for (String id : ids) {
                    consentInformation.addTestDevice(id);
                }
            }

            consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        }

        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                boolean isRequestLocationInEeaOrUnknown = ConsentInformation.getInstance(Utils.getApp()).e();
                Logger.i(
                        "consentStatus = " + consentStatus + " isRequestLocationInEeaOrUnknown = "
                                + isRequestLocationInEeaOrUnknown);
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
                Logger.e("errorDescription = " + errorDescription);
            }
        });
    }

    protected void dismissProgressDialog() {
        if (isProgressDialogShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    protected void hideRateTipsFragment() {
        isShowingRateTips = false;
        // A commit while the activity is not resumed could land after its state was saved, so the
        // removal is skipped then; the fragment reference is kept for reuse.
        if (rateTipsFragment != null && isResumed) {
            try {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(rateTipsFragment);
                transaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected abstract void initViews();

    protected boolean isProgressDialogShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }


    /**
     * VIP users, read from the shared preference flag is_vip, never need consent; otherwise this
     * returns true only when the consent instance's e() is true and f() returns UNKNOWN, so a
     * known status or a false e() yields false.
     */
    protected boolean needCollectConsent() {
        boolean isVip = SPUtils.getInstance().getBoolean("is_vip");
        if (isVip) {
            return false;
        }
        boolean isRequestLocationInEeaOrUnknown = ConsentInformation.getInstance(this).e();
        ConsentStatus consentStatus = ConsentInformation.getInstance(this).f();
        return isRequestLocationInEeaOrUnknown && consentStatus == ConsentStatus.UNKNOWN;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDestroyed = false;
        // The layout must be set before initViews so that subclasses can look up their views
        // there.
        setContentView(layoutResId);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        isResumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        isResumed = true;

    }

    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The loading dialog is closed here so it does not stay open while the activity is hidden.
        dismissProgressDialog();
        isVisible = false;
    }

    protected void showError(int errorMsgId) {
        ToastUtils.showShort(errorMsgId);
    }

    protected void showProgressDialog() {
        showProgressDialog(R.string.loading);
    }

    protected void showProgressDialog(int msgId) {
        showProgressDialog(getString(msgId));
    }

    /**
     * Overwrites progressDialog with a new dialog on each call; the message is set before show so
     * it appears on first display.
     */
    protected void showProgressDialog(String msg) {
        progressDialog = new LoadingDialog(this, R.style.DarkDialog);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected void showRateTipsDialog() {
        // Uses the framework fragment manager, unlike the rate-tips fragment helpers, which use
        // the support manager.
        RateTipsDialog.getInstance().show(getFragmentManager(), RateTipsDialog.TAG);
    }

    protected void showRateTipsFragment(int viewId) {
        showRateTipsFragment(viewId, 0);
    }

    /**
     * reason is used only when the fragment is first created: a call with (id, 2) after an earlier
     * (id, 0) still shows the fragment made with 0. replace swaps out whatever is in the viewId
     * container, and any exception from the transaction is printed and otherwise ignored.
     */
    protected void showRateTipsFragment(int viewId, int reason) {
        isShowingRateTips = true;
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (rateTipsFragment == null) {
                rateTipsFragment = RateTipsFragment.newInstance(reason);
            }
            transaction.replace(viewId, rateTipsFragment);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
