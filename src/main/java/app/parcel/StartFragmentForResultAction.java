/*
 * Deferred action that launches an activity for a result through a LifecycleFragment when zaa is
 * called.
 */
package app.parcel;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.zag;

final class StartFragmentForResultAction extends zag {
    final Intent intent;
    final LifecycleFragment fragment;

    /**
     * Only the intent and fragment are kept.
     */
    StartFragmentForResultAction(Intent intent, LifecycleFragment fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
    }

    // The fragment always uses request code 2; the passed one is ignored.
    @Override
    public final void zaa() {
        // With a null intent nothing is started.
        if (this.intent != null) {
            this.fragment.startActivityForResult(this.intent, 2);
        }
    }
}
