/*
 * Executor that posts each Runnable to a Handler on the main looper, so commands run later on the
 * main thread.
 */
package bb;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

final class h0_2 implements Executor {
    private final Handler v = new zza(Looper.getMainLooper());

    public h0_2() {
    }

    @Override
    public final void execute(Runnable command) {
        this.v.post(command);
    }
}
