/*
 * Completion hook; f0_2 calls d with the task on each queued implementor.
 */
package bb;

import com.google.android.gms.tasks.Task;

interface e0_2<TResult> {
    void d(Task task);
}
