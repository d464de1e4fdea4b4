/*
 * Queues e0_2 listeners and delivers a task to them. Each listener is removed from the queue as it
 * is notified, so each call to a yields at most one delivery.
 */
package bb;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;
import java.util.Queue;

final class f0_2 {
    private boolean c;
    private Queue b;
    private final Object a = new Object();

    public final void a(e0_2 completionListener) {
        synchronized (this.a) {
            if (this.b == null) {
                this.b = new ArrayDeque();
            }
            this.b.add(completionListener);
        }
    }

    public final void b(Task task) {
        synchronized (this.a) {
            // c marks a drain in progress. A second b call during a drain, or a call when nothing
            // was ever queued, returns at once; listeners added during a drain are picked up by
            // the running loop.
            if (this.b == null || this.c) {
                return;
            }
            this.c = true;
        }
        // Listeners are taken one by one under the lock but notified outside it.
        while (true) {
            e0_2 completionListener;
            synchronized (this.a) {
                completionListener = (e0_2) this.b.poll();
                if (completionListener == null) {
                    this.c = false;
                    return;
                }
            }
            completionListener.d(task);
        }
    }
}
