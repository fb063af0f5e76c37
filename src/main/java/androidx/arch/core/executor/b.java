/*
 * Process-wide singleton created lazily on the first call to j. It owns a c instance and posts
 * runnables from k through that instance's d field. k fills d on first use from the main looper.
 * The singleton and d each use double-checked locking, so concurrent first calls create only one
 * of each.
 */
package androidx.arch.core.executor;

import android.os.Looper;

/**
 * This class has two executors:
 * <ul>
 * <li>Disk IO executor
 * <li>Main thread executor
 * </ul>
 */
public final class b extends e {

    /**
     * volatile lets the unlocked read in j see a fully constructed instance published by another
     * thread.
     */
    public static volatile b c_3;

    public static b j() {
        if (c_3 != null) {
            return c_3;
        }
        synchronized (b.class) {
            // Rechecked under the class lock, so two threads that both saw null still create a
            // single instance.
            if (c_3 == null) {
                c_3 = new b();
            }
        }
        return c_3;
    }

    public static final a d = new a();
    public final c b;

    public b() {
        super(0);
        b = new c();
    }

    public final void k(Runnable runnable) {
        c taskExecutor = b;
        if (taskExecutor.d == null) {
            synchronized (taskExecutor.b) {
                // Rechecked while holding the executor's b field as a lock, so d is built only
                // once even if several threads call k at the same time.
                if (taskExecutor.d == null) {
                    taskExecutor.d = c.j(Looper.getMainLooper());
                }
            }
        }
        taskExecutor.d.post(runnable);
    }
}
