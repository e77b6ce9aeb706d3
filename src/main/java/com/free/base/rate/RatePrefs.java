/*
 * Static accessors over the utilcode preferences file named rate, each reading or writing one key,
 * so the rate prompt's state survives restarts and stays apart from the default preferences file.
 */
package com.free.base.rate;

import com.blankj.utilcode.util.SPUtils;

/**
 * Rate prompt state, stored in its own preferences file.
 */
public class RatePrefs {

    private static final String IS_RATED = "is_rated";
    private static final String ATTEMPT_COUNT = "attempt_count";
    private static final String LAST_ATTEMPT_TIME = "last_attempt_time";
    private static final String FIRST_ATTEMPT_TIME = "first_attempt_time";
    private static final String RATED_ATTEMPT = "rated_attempt";

    /**
     * Looked up on every call, so no preferences object is held between calls.
     */
    private static SPUtils sp() {
        return SPUtils.getInstance("rate");
    }

    public static boolean isRated() {
        // With no default given this reads false until setRated stores a value, so a fresh install
        // counts as not rated.
        return sp().getBoolean(IS_RATED);
    }

    public static void setRated(boolean rated) {
        sp().put(IS_RATED, rated);
    }

    public static boolean hasAttempt() {
        // False while the stored count is still its default of 0, true from the first increment
        // on.
        return getAttemptCount() > 0;
    }

    public static int getAttemptCount() {
        return sp().getInt(ATTEMPT_COUNT, 0);
    }

    public static void setAttemptCount(int count) {
        sp().put(ATTEMPT_COUNT, count);
    }

    public static void incrementAttemptCount() {
        // Read then write: a stored 19 becomes 20, and with nothing stored the count starts from 0
        // and stores 1.
        setAttemptCount(getAttemptCount() + 1);
    }

    public static void setLastAttemptTime(long time) {
        sp().put(LAST_ATTEMPT_TIME, time);
    }

    public static long getFirstAttemptTime() {
        // 0 means no time has been stored yet, so a real start time needs initFirstAttemptTime
        // first.
        return sp().getLong(FIRST_ATTEMPT_TIME, 0L);
    }

    public static void initFirstAttemptTime() {
        // Overwrites any earlier value with the current wall-clock millis, so a second call
        // restarts the clock.
        sp().put(FIRST_ATTEMPT_TIME, System.currentTimeMillis());
    }

    public static int getRatedAttempt() {
        return sp().getInt(RATED_ATTEMPT, 0);
    }

    public static void setRatedAttempt(int attempt) {
        sp().put(RATED_ATTEMPT, attempt);
    }

    public static void reset() {
        // Clears every key in the rate file at once, which returns the prompt to its fresh-install
        // state without touching other preferences.
        sp().clear();
    }
}
