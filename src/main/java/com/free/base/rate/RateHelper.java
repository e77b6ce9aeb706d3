/*
 * Static helpers for the rating flow. shouldShowRate, recordRateAttempt and markRated read and
 * update counters kept in RatePrefs, while the other methods start outside activities to open the
 * store listing, send feedback mail with device details, or share the app. The rated flag,
 * together with the attempt count saved at rating time, decides when the prompt may appear again.
 */
package com.free.base.rate;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.free.base.R;
import com.free.base.rate.market.MarketLauncher;
import com.orhanobut.logger.Logger;

public class RateHelper {

    public static void rateApp(Context context) {
        MarketLauncher.openMarket(context, AppUtils.getAppPackageName());
    }

    /**
     * Returns false once rated. Otherwise, if an attempt is recorded, it waits until the count
     * reaches the rated attempt plus 20: with ratedAttempt 5, a count of 24 returns false and 25
     * returns true, and a true result also clears the rated flag.
     */
    public static boolean shouldShowRate() {
        if (RatePrefs.isRated()) {
            return false;
        }
        boolean hasAttempt = RatePrefs.hasAttempt();
        int attemptCount = RatePrefs.getAttemptCount();
        int ratedAttempt = RatePrefs.getRatedAttempt();
        if (hasAttempt && attemptCount < ratedAttempt + 20) {
            return false;
        }
        RatePrefs.setRated(false);
        return true;
    }

    /**
     * The elapsed span is negated so it counts hours since the first attempt. With no first time
     * (0) or under 24 hours, initFirstAttemptTime is called; once 24 hours or more have passed,
     * the count that was just incremented is reset to 0.
     */
    public static void recordRateAttempt() {
        RatePrefs.incrementAttemptCount();
        RatePrefs.setLastAttemptTime(System.currentTimeMillis());
        long firstAttemptTime = RatePrefs.getFirstAttemptTime();
        long timeSpanByNow = -TimeUtils.getTimeSpanByNow(firstAttemptTime, TimeConstants.HOUR);
        if (firstAttemptTime == 0L || timeSpanByNow < 24) {
            RatePrefs.initFirstAttemptTime();
        } else {
            RatePrefs.setAttemptCount(0);
        }
    }

    public static void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.rate_feedback_title));

        String str = "\n\n" + context.getString(R.string.rate_feedback_edit_hint);
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo();
        str += "\nVersionCode : " + appInfo.getVersionCode();
        str += "\nVersionName : " + appInfo.getVersionName();
        str += "\nDevice Manufacturer: " + DeviceUtils.getManufacturer();// 设备厂商
        str += "\nDevice Brand/Model: " + DeviceUtils.getModel();// 设备品牌型号
        str += "\nSystem Version: " + Build.VERSION.RELEASE;
        Logger.d("str = " + str);

        intent.putExtra(Intent.EXTRA_TEXT, str);

        // Resolution is checked first, so a device with no mail app gets a toast instead of an
        // exception; the chooser carries FLAG_ACTIVITY_NEW_TASK so a context that is not an
        // activity can start it.
        if (intent.resolveActivity(Utils.getApp().getPackageManager()) == null) {
            Toast.makeText(context, "Operation failed.", Toast.LENGTH_SHORT).show();
        } else {
            Intent chooser = Intent.createChooser(intent, context.getString(R.string.rate_feedback_title));
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }

    }

    public static void markRated() {
        RatePrefs.setRated(true);
        // The current count becomes the baseline to which shouldShowRate adds 20.
        RatePrefs.setRatedAttempt(RatePrefs.getAttemptCount());
    }

    public static void shareApp(Context context) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(
                Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        shareIntent.setType("text/plain");

        if (shareIntent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, "Operation failed.", Toast.LENGTH_SHORT).show();
        } else {
            context.startActivity(shareIntent);
        }
    }


    public static void resetRateState() {
        RatePrefs.reset();
    }
}
