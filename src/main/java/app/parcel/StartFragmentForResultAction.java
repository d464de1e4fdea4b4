package app.parcel;

import android.content.Intent;

import fragment.ResultFragment;

final class StartFragmentForResultAction extends ActivityResultAction {
    final Intent intent;
    final ResultFragment fragment;

    StartFragmentForResultAction(Intent intent, ResultFragment fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
    }

    // The fragment always uses request code 2; the passed one is ignored.
    @Override
    public final void run() {
        // A null intent makes run do nothing, so no result arrives under code 2.
        if (this.intent != null) {
            this.fragment.startActivityForResult(this.intent, 2);
        }
    }
}
