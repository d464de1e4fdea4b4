/*
 * Deferred action that launches an activity for a result from the stored Activity when zaa is
 * called.
 */
package app.parcel;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.internal.zag;

final class StartActivityForResultAction extends zag {
    final Intent intent;
    final Activity activity;
    final int requestCode;

    StartActivityForResultAction(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void zaa() {
        // A null intent makes the action do nothing.
        if (this.intent != null) {
            this.activity.startActivityForResult(this.intent, this.requestCode);
        }

    }
}
