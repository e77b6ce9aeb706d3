/*
 * Robolectric tests of RateHelper's static store, prompt, feedback and share flows. The helper
 * answer registers a handler for an intent in the shadow package manager, so a test can check the
 * path taken when no app can handle an intent and then the one taken when an app can; started
 * activities and toasts are read back from Robolectric's shadows.
 */
package com.free.base.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateHelperTest {

    /**
     * The web page for the app's own package, which is what opens when no app handles the market
     * link.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=mira.hotspot.vpn.shield.proxy";
    private final Application app = RuntimeEnvironment.getApplication();

    private void answer(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Main";
        // From here on, resolveActivity for a matching intent finds this entry instead of
        // returning null.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void rateAppOpensTheStorePageOrElseTheWebPage() {
        RateHelper.rateApp(app);
        // Nothing answers market: links yet, so the web link is the one started.
        assertEquals(STORE_LINK, shadowOf(app).getNextStartedActivity().getDataString());

        Uri market = Uri.parse("market://details?id=mira.hotspot.vpn.shield.proxy");
        answer(new Intent(Intent.ACTION_VIEW, market));
        RateHelper.rateApp(app);
        // getNextStartedActivity takes started intents in order, so this reads the second start.
        assertEquals(market, shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void promptShowsUntilAnAttemptAgainAfterTwentyAttemptsResetOrADayAndNeverAfterRating() {
        // Fresh preferences with no attempts recorded, so the prompt shows.
        assertTrue(RateHelper.shouldShowRate());
        // 19 attempts is not a multiple of 20, so the prompt is hidden; the 20th attempt brings it
        // back.
        for (int i = 0; i < 19; i++) {
            RateHelper.recordRateAttempt();
        }
        assertFalse(RateHelper.shouldShowRate());
        RateHelper.recordRateAttempt();
        assertTrue(RateHelper.shouldShowRate());
        RateHelper.resetRateState();
        assertTrue(RateHelper.shouldShowRate());

        RateHelper.recordRateAttempt();
        // Writes the rate file's first_attempt_time directly, 25 h back (90,000,000 ms, more than
        // the 86,400,000 in a day); this depends on RatePrefs keeping that file and key name.
        SPUtils.getInstance("rate").put("first_attempt_time", System.currentTimeMillis() - 25 * 3600000L);
        RateHelper.recordRateAttempt();
        // Only 2 attempts have been recorded since the reset, so this time the prompt must come
        // from the elapsed day.
        assertTrue(RateHelper.shouldShowRate());
        RateHelper.markRated();
        // Once rated, neither the count rule nor the day rule brings the prompt back.
        assertFalse(RateHelper.shouldShowRate());
    }

    @Test
    public void feedbackOpensAMailChooserOrElseToasts() {
        RateHelper.sendFeedback(app);
        // With no mail app registered, the helper shows a toast instead of starting anything.
        assertEquals("Operation failed.", ShadowToast.getTextOfLatestToast());

        answer(new Intent(Intent.ACTION_SEND).setType("message/rfc822"));
        RateHelper.sendFeedback(app);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // Intent.createChooser stores the title in EXTRA_TITLE and the wrapped mail intent in
        // EXTRA_INTENT.
        assertEquals("Feedback", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The mail body must carry the version name of the build under test.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("VersionName : 1.0"));
    }

    @Test
    public void shareSendsTheStoreLink() {
        answer(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        // shareApp is given an activity here, and its start is read back from that activity's
        // shadow.
        Activity activity = Robolectric.setupActivity(Activity.class);
        RateHelper.shareApp(activity);
        assertEquals(STORE_LINK, shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }
}
