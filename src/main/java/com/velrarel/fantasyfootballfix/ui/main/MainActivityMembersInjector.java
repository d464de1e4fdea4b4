/*
 * Static setters for MainActivity's injected fields. Each writes its argument directly into the
 * field with no null check. MainActivity.onCreate calls presenter and notificationPermissions, so
 * both must be set before it runs.
 */
package com.velrarel.fantasyfootballfix.ui.main;

import app.analytics.AnalyticsTracker;
import app.migration.DataRepository;

import com.velrarel.fantasyfootballfix.ui.push_notifications.PushNotificationPermissionManager;

public final class MainActivityMembersInjector {
    public static void injectAnalytics(MainActivity instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectPreferences(MainActivity instance, DataRepository preferences) {
        instance.preferences = preferences;
    }

    public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectNotificationPermissions(MainActivity instance, PushNotificationPermissionManager notificationPermissions) {
        instance.notificationPermissions = notificationPermissions;
    }
}
