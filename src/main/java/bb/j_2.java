/*
 * Shared executors: a posts to the main thread, and c0_2 uses b.
 */
package bb;

import java.util.concurrent.Executor;

public final class j_2 {
    public static final Executor a = new h0_2();
    static final Executor b = new g0_2();
}
