// Stand-in for the crash-reporting service's Fabric: plain, it reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * Does nothing here; Fabric.with normally starts the given kits.
     */
    public static void with(Context context, Object... kits) {
    }
}
