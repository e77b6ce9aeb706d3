/*
 * DialogFragment whose dialog is an AlertDialog with a message and two buttons that share one
 * listener: positive opens the store through RateHelper and records the rating, the other starts
 * feedback. getInstance always builds a new fragment, and TAG is the name callers show it under.
 */
package com.free.base.rate.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.free.base.R;
import com.free.base.rate.RateHelper;

/**
 * Asks the user to rate the app, or to send feedback instead.
 */
public class RateTipsDialog extends DialogFragment {

    public static final String TAG = "RateTipsDialog";

    public static RateTipsDialog getInstance() {
        return new RateTipsDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any button other than positive, which here is only the negative one, goes to
                // feedback.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    RateHelper.rateApp(getActivity());
                    // Only this branch marks the app rated; choosing feedback leaves the prompt
                    // free to show again under RateHelper's rules.
                    RateHelper.markRated();
                } else {
                    RateHelper.sendFeedback(getActivity());
                }
            }
        };
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.rate_tips)
                .setPositiveButton(R.string.rate_now, listener)
                .setNegativeButton(R.string.rate_feedback_title, listener)
                .create();
    }
}
