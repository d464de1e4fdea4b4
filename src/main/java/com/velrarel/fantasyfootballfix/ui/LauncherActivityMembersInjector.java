/*
 * Static setters that write each dependency directly into a LauncherActivity field. Each call
 * overwrites the field with the value given, null included, and the calls can run in any order.
 */
package com.velrarel.fantasyfootballfix.ui;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import auth.ShouldAuthenticateUserUseCase;

public final class LauncherActivityMembersInjector {
    public static void injectSeldevel(LauncherActivity instance, c5.d_2 seldevel) {
        instance.seldevel = seldevel;
    }

    public static void injectRemoteConfig(LauncherActivity instance, FirebaseRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    public static void injectShouldAuthenticateUserUseCase(LauncherActivity instance, ShouldAuthenticateUserUseCase useCase) {
        instance.shouldAuthenticateUserUseCase = useCase;
    }
}
