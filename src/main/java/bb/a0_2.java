/*
 * Runnable that b0_2 posts to its executor. It passes the task's result to b0_2's success
 * listener, checking that listener under b0_2's lock.
 */
package bb;

import com.google.android.gms.tasks.Task;

final class a0_2 implements Runnable {
    final b0_2 w;
    final Task v;

    a0_2(b0_2 owner, Task task) {
        this.w = owner;
        this.v = task;
    }

    @Override
    public final void run() {
        synchronized (b0_2.b(this.w)) {
            if (b0_2.a(this.w) != null) {
                b0_2.a(this.w).onSuccess(this.v.getResult());
            }
        }
    }
}
