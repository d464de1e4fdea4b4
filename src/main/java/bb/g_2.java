package bb;

public interface g_2<TResult, TContinuationResult> {
    /**
     * Maps a result to a further task so continuations can chain.
     */
    h_2<TContinuationResult> a(TResult tresult);
}
