/*
 * Callback interface whose single method a receives a Task.
 */
package bb;

import com.google.android.gms.tasks.Task;

public interface d_2<TResult> {
    void a(Task<TResult> task);
}
