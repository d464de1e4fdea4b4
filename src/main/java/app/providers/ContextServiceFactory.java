package app.providers;

import android.content.Context;

import billing.BillingService;

import dagger.internal.Preconditions;

/**
 * Delegates to BillingModule and passes the result through Preconditions.checkNotNullFromProvides before returning.
 */
public final class ContextServiceFactory {
    public static BillingService create(Context context) {
        return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.provideBillingService(context));
    }
}
