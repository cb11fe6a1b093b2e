// Stand-in for Firebase Crashlytics (not served here): keeps the custom keys in memory; see README.
package com.google.firebase.crashlytics;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final Map<String, String> customKeys = new HashMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        // Kept in memory only and never sent, unlike Crashlytics, which attaches keys to crash
        // reports.
        customKeys.put(key, value);
    }
}
