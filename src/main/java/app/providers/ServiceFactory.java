package app.providers;

import billing.PurchaseManager;

import eg.d_2;

public final class ServiceFactory implements qg.a_2 {
    /**
     * Returns BillingModule's PurchaseManager after passing it through d_2.d first.
     */
    public static PurchaseManager create() {
        return d_2.d(BillingModule.INSTANCE.providePurchaseManager());
    }
}
