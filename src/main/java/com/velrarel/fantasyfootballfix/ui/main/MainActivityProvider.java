/*
 * Provides the host activity as a MainActivity by passing it through MainActivityCaster, and fails
 * if the result is null, as a provided value must not be.
 */
package com.velrarel.fantasyfootballfix.ui.main;

import android.app.Activity;

import dagger.internal.Preconditions;

import providers.ProviderFactory;

public final class MainActivityProvider implements ProviderFactory {
    public static MainActivity getMainActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(MainActivityCaster.INSTANCE.asMainActivity(activity));
    }
}
