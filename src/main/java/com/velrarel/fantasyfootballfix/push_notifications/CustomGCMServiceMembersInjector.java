/*
 * Sets each dependency of a CustomGCMService by assigning its field directly, with one static
 * method per field. This requires those fields to be non-private and declared in this package.
 */
package com.velrarel.fantasyfootballfix.push_notifications;

import fcm.FcmUtils;

import io.realm.Realm;

import app.pricing.PreferenceStore;

public final class CustomGCMServiceMembersInjector {

  public static void injectFcmUtils(CustomGCMService instance, FcmUtils fcmUtils) {
    instance.fcmUtils = fcmUtils;
  }

  public static void injectPrefs(CustomGCMService instance,
      PreferenceStore prefs) {
    instance.prefs = prefs;
  }

  public static void injectRealm(CustomGCMService instance, Realm realm) {
    instance.realm = realm;
  }
}
