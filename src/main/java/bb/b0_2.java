/*
 * Success-only listener: when a task completes successfully, it posts an a0_2 to the given
 * executor, which calls the OnSuccessListener with the result. The lock object b guards listener
 * c. Both are read here and in a0_2 through the static accessors a and b.
 */
package bb;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

final class b0_2<TResult> implements e0_2<TResult> {
    private final Executor a;
    private OnSuccessListener<? super TResult> c;
    private final Object b = new Object();

    public b0_2(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.a = executor;
        this.c = listener;
    }

    static OnSuccessListener a(b0_2 location) {
        return location.c;
    }

    static Object b(b0_2 location) {
        return location.b;
    }

    @Override
    public final void d(Task task) {
        // Nothing happens unless task.isSuccessful() is true, and a null listener skips the executor post
        // entirely.
        if (task.isSuccessful()) {
            synchronized (this.b) {
                if (this.c == null) {
                    return;
                }
            }
            this.a.execute(new a0_2(this, task));
        }
    }
}
