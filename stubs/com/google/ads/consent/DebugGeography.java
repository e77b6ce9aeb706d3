// Stand-in for the ad consent library's debug geography.
package com.google.ads.consent;

public enum DebugGeography {
    /**
     * Only EEA here; the library also has DISABLED and NOT_EEA.
     */
    DEBUG_GEOGRAPHY_EEA
}
