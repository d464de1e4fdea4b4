// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics, not served
// here): sends nothing; the logged events are kept in memory only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private final List<String> events = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        // Kept in memory only here; Firebase Analytics uploads logged events.
        events.add(name + " " + params);
    }
}
