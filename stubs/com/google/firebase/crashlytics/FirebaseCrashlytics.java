// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics, not
// served here): crash reporting does nothing; log messages, the user id and custom keys are kept in
// memory only.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final List<String> messages = new ArrayList<>();
    private final Map<String, Object> customKeys = new HashMap<>();
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Stored in memory only here; Crashlytics attaches logs, user id and keys to uploaded crash
     * reports.
     */
    public void log(String message) {
        messages.add(message);
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setCustomKey(String key, boolean value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }
}
