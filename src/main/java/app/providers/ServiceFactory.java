package app.providers;

import billing.PurchaseManager;

import dagger.internal.Preconditions;

public final class ServiceFactory {
    /**
     * Returns BillingModule's PurchaseManager after passing it through Preconditions.checkNotNullFromProvides first.
     */
    public static PurchaseManager create() {
        return Preconditions.checkNotNullFromProvides(BillingModule.INSTANCE.providePurchaseManager());
    }
}
