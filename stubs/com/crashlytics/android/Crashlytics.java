// Stand-in for the crash-reporting service's Crashlytics kit: plain.
package com.crashlytics.android;

/**
 * Empty in this stub; the real Crashlytics has static logging methods.
 */
public class Crashlytics {
}
