package bb;

public interface b_2<TResult, TContinuationResult> {
    /**
     * The continuation receives the finished task and may throw any exception.
     */
    TContinuationResult a(h_2<TResult> task) throws Exception;
}
