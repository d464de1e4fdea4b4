package bb;

import java.util.concurrent.Executor;

final class b0_2<TResult> implements e0_2<TResult> {
    private final Executor a;
    private f_2<? super TResult> c;
    private final Object b = new Object();

    public b0_2(Executor executor, f_2<? super TResult> listener) {
        this.a = executor;
        this.c = listener;
    }

    static f_2 a(b0_2 location) {
        return location.c;
    }

    static Object b(b0_2 location) {
        return location.b;
    }

    @Override
    public final void d(h_2 task) {
        // Nothing happens unless task.n() is true, and a null listener skips the executor post
        // entirely.
        if (task.n()) {
            synchronized (this.b) {
                if (this.c == null) {
                    return;
                }
            }
            this.a.execute(new a0_2(this, task));
        }
    }
}
