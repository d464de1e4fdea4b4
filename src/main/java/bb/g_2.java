/*
 * Continuation mapping a result to a new Task; c0_2 chains onto it.
 */
package bb;

import com.google.android.gms.tasks.Task;

public interface g_2<TResult, TContinuationResult> {
    Task<TContinuationResult> a(TResult tresult);
}
