/*
 * Robolectric tests of BaseActivity through a small subclass that passes a framework list-item
 * layout to the super constructor and records a view in initViews. Each test drives the lifecycle
 * with an ActivityController and checks what BaseActivity exposes: its visible, resumed and
 * destroyed flags, the loading dialog, the rate-tips fragment and dialog, error toasts and the
 * consent check.
 */
package com.free.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.free.base.dialog.LoadingDialog;
import com.free.base.rate.dialog.RateTipsDialog;
import com.free.base.rate.fragment.RateTipsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class TestActivity extends BaseActivity {
        View viewAtInit;

        public TestActivity() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void initViews() {
            // simple_list_item_1 holds a TextView with id text1, so this finds it only if
            // BaseActivity set the layout before calling initViews.
            viewAtInit = findViewById(android.R.id.text1);
        }
    }

    /**
     * JUnit makes a new test instance for each method, so every test gets a fresh controller and
     * activity; setup() runs create, start and resume and makes the activity visible.
     */
    private final ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class);

    @Test
    public void layoutIsSetBeforeInitViewsAndFlagsFollowTheLifecycle() {
        TestActivity activity = controller.setup().get();
        assertNotNull(activity.viewAtInit);
        assertTrue(activity.isVisible && activity.isResumed);
        controller.pause();
        assertFalse(activity.isResumed);
        controller.stop();
        // After stop the activity is no longer visible but not yet destroyed, so isDestroyed must
        // be set only in onDestroy.
        assertFalse(activity.isVisible || activity.isDestroyed);
        controller.destroy();
        assertTrue(activity.isDestroyed);
    }

    @Test
    public void loadingDialogIsNotCancelableAndClosesOnDismissAndOnStop() {
        TestActivity activity = controller.setup().get();
        activity.showProgressDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog && dialog.isShowing());
        // Not cancelable, so back or an outside touch cannot close it; only dismissProgressDialog
        // or onStop does.
        assertFalse(shadowOf(dialog).isCancelable());
        // The no-argument form must use R.string.loading as its message.
        assertEquals(activity.getString(R.string.loading), shadowOf((ProgressDialog) dialog).getMessage());
        activity.dismissProgressDialog();
        assertFalse(dialog.isShowing());

        activity.showProgressDialog("wait");
        dialog = ShadowDialog.getLatestDialog();
        // The dialog is left showing on purpose, so onStop has to be what closes it.
        controller.pause().stop();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateTipsFragmentGoesIntoTheViewAndHideRemovesItOnlyWhileResumed() {
        TestActivity activity = controller.setup().get();
        // Reason 2 must reach the fragment's arguments; android.R.id.content is the activity's
        // root container.
        activity.showRateTipsFragment(android.R.id.content, 2);
        Fragment fragment = shownFragment(activity);
        assertTrue(fragment instanceof RateTipsFragment);
        assertEquals(2, fragment.getArguments().getInt("reason"));
        // rate_btn is in the fragment's own layout, so finding it through the activity proves the
        // fragment's view was attached.
        assertNotNull(activity.findViewById(R.id.rate_btn));
        activity.hideRateTipsFragment();
        assertNull(shownFragment(activity));

        activity.showRateTipsFragment(android.R.id.content);
        controller.pause();
        // After pause the fragment must stay in place, so hideRateTipsFragment is expected to
        // remove it only while the activity is resumed.
        activity.hideRateTipsFragment();
        assertNotNull(shownFragment(activity));
    }

    private Fragment shownFragment(TestActivity activity) {
        // Fragment commits run later, so pending transactions are executed first to let the lookup
        // see the latest add or remove.
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void rateTipsDialogShowsUnderItsTag() {
        TestActivity activity = controller.setup().get();
        activity.showRateTipsDialog();
        // RateTipsDialog is a framework DialogFragment, so it lives in getFragmentManager, not in
        // the support manager that holds the tips fragment.
        activity.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(RateTipsDialog.TAG);
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void showErrorToastsTheText() {
        TestActivity activity = controller.setup().get();
        activity.showError(R.string.rate_tips);
        // Reads the text from the toast's message TextView, so showError must build a toast whose
        // view holds android.R.id.message, as Toast.makeText does.
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.rate_tips), message.getText().toString());
    }

    @Test
    public void consentIsCollectedUnlessVip() {
        TestActivity activity = controller.setup().get();
        activity.debug = true;
        activity.checkConsentEveryLaunch();
        // is_vip lives in the default preferences file; it is the only value that changes between
        // the two asserts, so needCollectConsent must follow it: false gives true, true gives
        // false.
        SPUtils.getInstance().put("is_vip", false);
        assertTrue(activity.needCollectConsent());
        SPUtils.getInstance().put("is_vip", true);
        assertFalse(activity.needCollectConsent());
    }
}
