package androidx.arch.core.executor;

import java.util.concurrent.Executor;

/**
 * Executor that hands its tasks to the shared instance's default executor.
 */
public final class a implements Executor {

    @Override
    public final void execute(Runnable runnable) {
        // Looks up the singleton on every call, so tasks follow its current delegate.
        b.j().b.c.execute(runnable);
    }
}
