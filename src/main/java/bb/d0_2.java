/*
 * Adapts a g_2 continuation to task listeners. d(task) runs a c0_2 on executor a, which calls the
 * continuation and registers this object on the resulting task. That task's outcome then arrives
 * at onSuccess, onFailure or onCanceled, which forward it to c through r, q and s respectively.
 */
package bb;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

final class d0_2<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnCanceledListener, OnFailureListener, e0_2 {
    private final g_2 b;
    private final Executor a;
    private final i0_2 c;

    public d0_2(Executor executor, g_2<TResult, TContinuationResult> continuation, i0_2 taskSource) {
        this.a = executor;
        this.b = continuation;
        this.c = taskSource;
    }

    static g_2 e(d0_2 location) {
        return location.b;
    }

    @Override
    public final void onSuccess(TContinuationResult tresult) {
        this.c.r(tresult);
    }

    @Override
    public final void onCanceled() {
        this.c.s();
    }

    @Override
    public final void onFailure(Exception exception) {
        this.c.q(exception);
    }

    @Override
    public final void d(Task task) {
        this.a.execute(new c0_2(this, task));
    }
}
