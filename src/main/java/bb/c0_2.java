/*
 * Runnable that d0_2 runs on its executor. It applies d0_2's continuation to the completed task's
 * result, then chains the Task the continuation returns back to d0_2, whose listener methods
 * forward the outcome.
 */
package bb;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

final class c0_2<TResult, TContinuationResult> implements Runnable {
    final d0_2 w;
    final Task v;

    c0_2(d0_2 owner, Task task) {
        this.w = owner;
        this.v = task;
    }

    @Override
    public final void run() {
        Task nextTask;
        try {
            // getResult throws RuntimeExecutionException for a failed task; that is unwrapped to
            // its cause when the cause is an Exception. A CancellationException is reported
            // through onCanceled, and any other exception from the continuation becomes a failure.
            nextTask = (Task) d0_2.e(this.w).a(this.v.getResult());
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                this.w.onFailure((Exception) e.getCause());
            } else {
                this.w.onFailure(e);
            }
            return;
        } catch (CancellationException e2) {
            this.w.onCanceled();
            return;
        } catch (Exception e3) {
            this.w.onFailure(e3);
            return;
        }
        if (nextTask == null) {
            this.w.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // The returned task reports to d0_2 through the shared j_2.b executor, not through d0_2's
        // own executor.
        Executor executor = j_2.b;
        nextTask.addOnSuccessListener(executor, this.w);
        nextTask.addOnFailureListener(executor, this.w);
        nextTask.addOnCanceledListener(executor, this.w);
    }
}
