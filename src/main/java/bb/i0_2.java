/*
 * Adapts a TaskCompletionSource into a Task subclass. Completion calls go to the source, and the
 * source's task is also cancelled when the token source is cancelled. Each listener registration
 * is forwarded to that inner task and then returns this wrapper, so chained calls stay on i0_2.
 * Every query reads the inner task's state. The three fields are built together at construction
 * and never replaced.
 */
package bb;

import android.app.Activity;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * Written from its callers (i_2, d0_2, j0_2): the task they complete. q/r set the exception or
 * result, s cancels, t/u try to set them and tell whether they did. The state lives in the
 * library's own TaskCompletionSource, which this task hands every call on to.
 */
final class i0_2<TResult> extends Task<TResult> {
    /**
     * Cancelling this token source is how s cancels, because the completion source below was
     * created with its token.
     */
    private final CancellationTokenSource cancellation = new CancellationTokenSource();
    private final TaskCompletionSource<TResult> source = new TaskCompletionSource<>(cancellation.getToken());
    /**
     * The source's one task; all listeners and queries go to it, so the wrapper keeps no
     * completion state of its own.
     */
    private final Task<TResult> task = source.getTask();

    public final void q(Exception exception) {
        // setException and setResult throw IllegalStateException if the task has already
        // completed, including by cancellation.
        source.setException(exception);
    }

    public final void r(TResult result) {
        source.setResult(result);
    }

    public final void s() {
        cancellation.cancel();
    }

    public final boolean t(Exception exception) {
        // Returns false rather than throwing when the task is already complete; for example, after
        // s has cancelled it, t and u both return false.
        return source.trySetException(exception);
    }

    public final boolean u(TResult result) {
        return source.trySetResult(result);
    }

    @Override
    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        task.addOnCanceledListener(executor, listener);
        // Returns this, not the inner task, so a chain of add calls keeps the wrapper's type.
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public TResult getResult() {
        // Throws if the task is not yet complete or did not succeed.
        return task.getResult();
    }

    @Override
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }
}
