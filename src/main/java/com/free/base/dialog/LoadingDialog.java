/*
 * A ProgressDialog that adds nothing of its own; the constructor only passes the context and theme
 * id through.
 */
package com.free.base.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner dialog with a message, shown while a screen loads.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }
}
