package bb;

import com.google.android.gms.tasks.Task;

public interface b_2<TResult, TContinuationResult> {
    /**
     * The continuation receives the finished task and may throw any exception.
     */
    TContinuationResult a(Task<TResult> task) throws Exception;
}
