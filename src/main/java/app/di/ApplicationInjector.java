/*
 * Two static methods hand a BillingService and a FirebaseRemoteConfig to a BaseApplication through
 * its setBillingManager and setRemoteConfig setters. Neither method checks its arguments, so a
 * null passed in is stored as given.
 */
package app.di;

import billing.BillingService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velrarel.fantasyfootballfix.application.BaseApplication;

/**
 * Writes the application's injected fields, which BaseApplication.onCreate then uses.
 */
public final class ApplicationInjector {
  public static void injectBillingService(BaseApplication instance, BillingService billingService) {
    instance.setBillingManager(billingService);
  }

  public static void injectRemoteConfig(BaseApplication instance, FirebaseRemoteConfig remoteConfig) {
    instance.setRemoteConfig(remoteConfig);
  }
}
