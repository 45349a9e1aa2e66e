/*
 * Builds each worker as an e_2 that receives one shared f_2 thread factory, created once when the
 * class loads.
 */
package app.rx.scheduler;

import java.util.concurrent.ThreadFactory;

import app.rx.scheduler.e_2;
import app.rx.scheduler.f_2;

/**
 * A scheduler whose workers get their threads from a shared thread factory.
 */
public final class NewThreadScheduler extends m8.j_2 {

    public static final f_2 defaultThreadFactory;

    public final ThreadFactory threadFactory;

    static {
        // The priority comes from the rx2.newthread-priority system property, defaults to
        // NORM_PRIORITY, and is clamped to 1..10; for example, 15 becomes 10 and 0 becomes 1.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY,
                Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));
        defaultThreadFactory = new f_2("RxNewThreadScheduler", priority, false);
    }

    public NewThreadScheduler() {
        super();
        // Every instance uses the same factory rather than creating its own.
        this.threadFactory = defaultThreadFactory;
    }

    @Override
    public m8.j_2.b_2 a() {
        return new e_2(threadFactory);
    }
}
