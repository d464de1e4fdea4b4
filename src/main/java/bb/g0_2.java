/*
 * Because execute runs the work inline, nothing is queued, and any exception the command throws
 * reaches the caller of execute.
 */
package bb;

import java.util.concurrent.Executor;

/**
 * Written from its callers (j_2.b, used by c0_2 to chain a continuation's task): runs each command
 * at once on the calling thread.
 */
final class g0_2 implements Executor {
    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
