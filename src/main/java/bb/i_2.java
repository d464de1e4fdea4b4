/*
 * Owns one i0_2 and exposes it as a Task through a(). The other methods pass an exception or a
 * result to it; d and e return its boolean answer.
 */
package bb;

import com.google.android.gms.tasks.Task;

public class i_2<TResult> {
    private final i0_2 a = new i0_2<>();

    public Task<TResult> a() {
        return this.a;
    }

    public void b(Exception exception) {
        this.a.q(exception);
    }

    public void c(TResult result) {
        this.a.r(result);
    }

    public boolean d(Exception exception) {
        return this.a.t(exception);
    }

    public boolean e(TResult result) {
        return this.a.u(result);
    }
}
