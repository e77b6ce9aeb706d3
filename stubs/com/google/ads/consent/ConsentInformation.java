// Stand-in for the ad consent library: no location service and no stored decision here.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

    private static final ConsentInformation INSTANCE = new ConsentInformation();

    public static ConsentInformation getInstance(Context context) {
        return INSTANCE;
    }

    public void addTestDevice(String deviceId) {
    }

    public void setDebugGeography(DebugGeography debugGeography) {
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Calls back at once and never fails; the library fetches the status over the network
        // first.
        listener.onConsentInfoUpdated(f());
    }

    /** Is the request location in the EEA or unknown: unknown, with no location service. */
    public boolean e() {
        return true;
    }

    /** The stored consent status: nothing stores one, so UNKNOWN. */
    public ConsentStatus f() {
        return ConsentStatus.UNKNOWN;
    }
}
