package bb;

/**
 * Callback that receives the task itself, not just its result.
 */
public interface d_2<TResult> {
    void a(h_2<TResult> task);
}
