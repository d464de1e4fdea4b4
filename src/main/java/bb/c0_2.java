package bb;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class c0_2<TResult, TContinuationResult> implements Runnable {
    final d0_2 w;
    final h_2 v;

    c0_2(d0_2 owner, h_2 task) {
        this.w = owner;
        this.v = task;
    }

    @Override
    public final void run() {
        h_2 nextTask;
        try {
            // The continuation returns a task, which is chained so its outcome completes the
            // owner's task.
            nextTask = (h_2) d0_2.e(this.w).a(this.v.j());
        } catch (RuntimeExecutionException e) {
            // Unwraps the cause when it is an Exception; otherwise fails with the wrapper itself.
            if (e.getCause() instanceof Exception) {
                this.w.c((Exception) e.getCause());
            } else {
                this.w.c(e);
            }
            return;
        } catch (CancellationException e2) {
            this.w.b();
            return;
        } catch (Exception e3) {
            this.w.c(e3);
            return;
        }
        // A null continuation result fails the owner's task with NullPointerException.
        if (nextTask == null) {
            this.w.c(new NullPointerException("Continuation returned null"));
            return;
        }
        Executor executor = j_2.b;
        nextTask.e(executor, this.w);
        nextTask.d(executor, this.w);
        nextTask.a(executor, this.w);
    }
}
