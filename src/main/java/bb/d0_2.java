package bb;

import java.util.concurrent.Executor;

/**
 * Bridges a continuation returning a task; the success, cancel and failure callbacks each complete
 * taskSource.
 */
final class d0_2<TResult, TContinuationResult> implements f_2<TContinuationResult>, e_2, c_2, e0_2 {
    private final g_2 b;
    private final Executor a;
    private final i0_2 c;

    public d0_2(Executor executor, g_2<TResult, TContinuationResult> continuation, i0_2 taskSource) {
        this.a = executor;
        this.b = continuation;
        this.c = taskSource;
    }

    static g_2 e(d0_2 location) {
        return location.b;
    }

    @Override
    public final void a(TContinuationResult tresult) {
        this.c.r(tresult);
    }

    @Override
    public final void b() {
        this.c.s();
    }

    @Override
    public final void c(Exception exception) {
        this.c.q(exception);
    }

    @Override
    public final void d(h_2 task) {
        // The continuation runs on the given executor, not on the completing thread.
        this.a.execute(new c0_2(this, task));
    }
}
