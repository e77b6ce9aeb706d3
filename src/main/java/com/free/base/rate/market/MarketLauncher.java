/*
 * Builds a view intent for a package's store page and starts it from whatever context it is given.
 */
package com.free.base.rate.market;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class MarketLauncher {

    /**
     * Opens the store's page for the package, or its web page when no store app answers.
     */
    public static void openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // resolveActivity returns null when no installed app handles market: links, for example a
        // device with no store app; the https page then opens in a browser instead.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        // Needed because the context may be the application rather than an activity, and starting
        // an activity from a non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
