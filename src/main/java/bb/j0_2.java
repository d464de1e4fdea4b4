/*
 * Calls the Callable and passes its value to the task's r, or any exception to q. A Throwable that
 * is not an Exception is wrapped in RuntimeException first.
 */
package bb;

import java.util.concurrent.Callable;

final class j0_2<TResult> implements Runnable {
    final i0_2 v;
    final Callable w;

    j0_2(i0_2 task, Callable callable) {
        this.v = task;
        this.w = callable;
    }

    @Override
    public final void run() {
        try {
            this.v.r(this.w.call());
        } catch (Exception e) {
            this.v.q(e);
        } catch (Throwable e2) {
            this.v.q(new RuntimeException(e2));
        }
    }
}
