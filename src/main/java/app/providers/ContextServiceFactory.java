package app.providers;

import android.content.Context;

import billing.BillingService;

import eg.d_2;

/**
 * Delegates to BillingModule and passes the result through d_2.d before returning.
 */
public final class ContextServiceFactory implements qg.a_2 {
    public static BillingService create(Context context) {
        return d_2.d(BillingModule.INSTANCE.provideBillingService(context));
    }
}
