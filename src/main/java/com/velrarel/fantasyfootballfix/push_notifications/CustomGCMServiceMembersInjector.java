package com.velrarel.fantasyfootballfix.push_notifications;

import fcm.FcmUtils;

import io.realm.Realm;

import app.pricing.PreferenceStore;

/**
 * Assigns straight to fields, so fcmUtils, prefs and realm on CustomGCMService must stay
 * non-private. Whatever is passed, including null, is stored unchanged.
 */
public final class CustomGCMServiceMembersInjector {

  public static void injectPrimaryDependency(CustomGCMService instance, FcmUtils primaryDependency) {
    instance.fcmUtils = primaryDependency;
  }

  public static void injectSecondaryDependency(CustomGCMService instance,
      PreferenceStore secondaryDependency) {
    instance.prefs = secondaryDependency;
  }

  public static void injectTertiaryDependency(CustomGCMService instance, Realm tertiaryDependency) {
    instance.realm = tertiaryDependency;
  }
}
