/*
 * Adapts a plain Executor to the m8.j_2 base type. Direct scheduling through b wraps each task so
 * it can be disposed. When the executor is an ExecutorService, the Future returned by submit is
 * handed to the wrapper. Workers feed their tasks through a queue and a work-in-progress counter,
 * so each worker has at most one drain loop on the executor at a time. The two-argument c uses a
 * ScheduledExecutorService when there is one; otherwise it goes through trampolineScheduler, which
 * later calls back into b through DelegateRunnable. A RejectedExecutionException from the executor
 * is caught, and q8.c_2.INSTANCE is returned instead.
 */
package app.rx.scheduler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.rx.scheduler.g_2;

/**
 * A scheduler backed by an {@link Executor} instance.
 *
 */
public final class ExecutorScheduler extends m8.j_2 {

    /** The executor that will run the task. */
    public final Executor executor;

    /** The signal that the tasks are interruptible. */
    public final boolean interruptible;

    /**
     * This scheduler is used only by c, and only when the executor is not a
     * ScheduledExecutorService.
     */
    public static final m8.j_2 trampolineScheduler
            = c9.a_2.a;

    /**
     * interruptible is always false here, so b never takes the WorkerRunnableTask branch and a()
     * builds workers with delayErrors false.
     */
    public ExecutorScheduler(Executor executor) {
        this.executor = executor;
        this.interruptible = false;
    }

    @Override
    public m8.j_2.b_2 a() {
        return new ExecutorWorker(executor, interruptible);
    }

    @Override
    public o8.c_2 b(Runnable run) {
        b9.a_2.c(run);

        try {
            // This check comes first, so a ScheduledExecutorService also takes this path in b.
            if (executor instanceof ExecutorService) {
                g_2 task = new g_2(run);
                task.a(((ExecutorService)executor).submit(task));
                return task;
            }

            if (interruptible) {
                ExecutorWorker.WorkerRunnableTask task = new ExecutorWorker.WorkerRunnableTask(run, null);
                executor.execute(task);
                return task;
            }

            // Other executors receive a WorkerRunnable, whose flag makes a task disposed before it
            // starts skip its body.
            ExecutorWorker.WorkerRunnable runnable = new ExecutorWorker.WorkerRunnable(run);
            executor.execute(runnable);
            return runnable;
        } catch (RejectedExecutionException ex) {
            b9.a_2.b(ex);
            return q8.c_2.INSTANCE;
        }
    }

    @Override
    public o8.c_2 c(Runnable run, TimeUnit unit) {
        if (executor instanceof ScheduledExecutorService) {
            try {
                g_2 task = new g_2(run);
                // The task is scheduled with a delay of 0L in the given unit.
                task.a(((ScheduledExecutorService)executor).schedule(task, 0L, unit));
                return task;
            } catch (RejectedExecutionException ex) {
                b9.a_2.b(ex);
                return q8.c_2.INSTANCE;
            }
        }

        // Without a scheduled executor, the task is first wrapped, and trampolineScheduler runs a
        // DelegateRunnable that later submits the wrapper here.
        ExecutorDisposableTask task = new ExecutorDisposableTask(run);
        o8.c_2 timer = trampolineScheduler.c(new DelegateRunnable(task), unit);
        // The handle from trampolineScheduler is kept in prev so that dispose also reaches the
        // pending step.
        task.prev.a(timer);
        return task;
    }

    /**
     * The task for the host scheduler, responsible for triggering the execution
     * of the task on the actual executor.
     */
    public final class DelegateRunnable implements Runnable {
        public final ExecutorScheduler.ExecutorDisposableTask task;

        public DelegateRunnable(ExecutorScheduler.ExecutorDisposableTask task) {
            this.task = task;
        }

        @Override
        public final void run() {
            // This runs from trampolineScheduler and submits the wrapper through the outer b, so
            // the body itself runs on the executor; the resulting handle goes to next.
            this.task.next.a(b(this.task));
        }
    }

    /**
     * A worker that runs tasks on the associated
     * Executor instance.
     */

    public static final class ExecutorWorker extends m8.j_2.b_2 implements Runnable {
        /**
         * When true, tasks become WorkerRunnableTask and are added to tasks, so disposing the
         * worker reaches each of them.
         */
        public final boolean delayErrors;

        /** The executor. */
        public final Executor executor;

        /** The queue holding executions of tasks. */
        public final y8.a_2<Runnable> queue;

        /** Counts the outstanding work. */
        public final AtomicInteger wip;

        /** Indicates a shutdown event. */
        public volatile boolean disposed;

        /** The tasks disposed together with this worker. */
        public final o8.b_2 tasks;

        public ExecutorWorker(Executor executor, boolean delayErrors) {
            this.executor = executor;
            this.queue = new y8.a_2<Runnable>();
            this.wip = new AtomicInteger();
            this.tasks = new o8.b_2();
            this.delayErrors = delayErrors;
        }

        @Override
        public o8.c_2 b(Runnable run) {
            // After disposal, new tasks are not queued.
            if (disposed) {
                return q8.c_2.INSTANCE;
            }

            b9.a_2.c(run);

            o8.c_2 task = delayErrors ? new WorkerRunnableTask(run, tasks) : new WorkerRunnable(run);

            if (delayErrors) {
                tasks.b(task);
            }

            ((y8.a_2) queue).offer(task);

            // Only the caller that moves wip away from 0 submits this worker; later callers just
            // enqueue. Example: three quick calls raise wip to 1, 2 and 3, and execute is called
            // once.
            if (wip.getAndIncrement() == 0) {
                try {
                    executor.execute(this);
                } catch (RejectedExecutionException ex) {
                    // A rejected drain loop disposes the worker and drops what was queued, so
                    // later calls return early at the disposed check.
                    disposed = true;
                    queue.clear();
                    b9.a_2.b(ex);
                    return q8.c_2.INSTANCE;
                }
            }

            return task;
        }

        @Override
        public o8.c_2 d(Runnable run, TimeUnit unit) {
            // The unit is ignored and the task is queued at once through b.
            return b(run);
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                tasks.dispose();

                // The increment tells whether a drain loop is active: if wip was 0, the queue is
                // cleared here; otherwise the running loop sees disposed and clears it.
                if (wip.getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public void run() {
            y8.a_2<Runnable> q = queue;
            // missed is the part of wip this loop has already accounted for.
            int missed = 1;

            for (;;) {
                if (disposed) {
                    q.clear();
                    return;
                }

                for (;;) {
                    Runnable run = q.poll();

                    if (run == null) {
                        break;
                    }

                    run.run();

                    // Disposal is checked after every task, so the tasks that remain are dropped
                    // rather than run.
                    if (disposed) {
                        q.clear();
                        return;
                    }
                }

                if (disposed) {
                    q.clear();
                    return;
                }

                // The accounted batch is subtracted; a non-zero result means tasks arrived during
                // the drain. Example: wip 1, two more offers make it 3, 3-1 leaves 2, so the loop
                // runs again; then 2-2 is 0 and the loop exits.
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }

        /** Runs a task unless it was disposed before. */
        public static final class WorkerRunnable extends AtomicBoolean implements Runnable, o8.c_2 {
            /**
             * The inherited flag becomes true once the task has run or been disposed.
             */
            public final Runnable runnable;

            public WorkerRunnable(Runnable runnable) {
                this.runnable = runnable;
            }

            @Override
            public void dispose() {
                lazySet(true);
            }

            @Override
            public void run() {
                if (get()) {
                    return;
                }
                try {
                    runnable.run();
                } finally {
                    // The task is marked done even when its body throws, so it never runs twice.
                    lazySet(true);
                }
            }
        }

        /** Runs a task that can be cancelled, interrupting its thread while it runs. */
        public static final class WorkerRunnableTask extends AtomicInteger implements Runnable, o8.c_2 {
            /**
             * States: 0 ready, 1 running, 2 finished, 3 being interrupted, 4 disposed.
             */
            public final Runnable runnable;

            /**
             * The parent Disposable tracking multiple tasks.
             */
            public final q8.a_2 parent;

            /**
             * The thread currently running the task.
             */
            public volatile Thread runner;

            public WorkerRunnableTask(Runnable runnable, o8.b_2 parent) {
                this.runnable = runnable;
                this.parent = parent;
            }

            @Override
            public void run() {
                if (get() != 0) {
                    return;
                }
                // The thread is published before the 0 to 1 step, so a dispose that sees state 1
                // can find the thread to interrupt.
                runner = Thread.currentThread();
                if (compareAndSet(0, 1)) {
                    try {
                        runnable.run();
                    } finally {
                        runner = null;
                        // This step fails only if dispose moved the state to 3 or 4.
                        if (!compareAndSet(1, 2)) {
                            // there was a race with dispose
                            while (get() == 3) {
                                // Waiting until state 3 becomes 4 makes the interrupt land before
                                // the flag is cleared, so it does not carry into later work on
                                // this thread.
                                Thread.yield();
                            }
                            Thread.interrupted(); // clear pending interrupt
                        } else {
                            if (parent != null) {
                                // On a normal finish, the task passes itself to the parent's d.
                                parent.d(this);
                            }
                        }
                    }
                } else {
                    runner = null;
                }
            }

            @Override
            public void dispose() {
                for (;;) {
                    int state = get();
                    // States 2 and above are final, so a second dispose or a dispose after
                    // finishing does nothing.
                    if (state >= 2) {
                        return;
                    }
                    if (state == 0) {
                        // A task that has not started moves from 0 to 4, and run later sees a
                        // non-zero state and skips its body.
                        if (compareAndSet(0, 4)) {
                            if (parent != null) {
                                parent.d(this);
                            }
                            return;
                        }
                    } else {
                        // A running task moves from 1 to 3, its thread is interrupted, and then
                        // the state becomes 4, which lets run stop waiting.
                        if (compareAndSet(1, 3)) {
                            Thread thread = runner;
                            if (thread != null) {
                                thread.interrupt();
                                runner = null;
                            }
                            set(4);
                            if (parent != null) {
                                parent.d(this);
                            }
                            return;
                        }
                    }
                }
            }
        }

    }

    /**
     * Wraps a Runnable task to avoid executing the task if it has already been disposed.
     */

    public static final class ExecutorDisposableTask extends AtomicReference<Runnable>
            implements Runnable, o8.c_2 {
        /**
         * prev holds the handle from trampolineScheduler and next the handle from the executor
         * submission.
         */
        public final q8.e_2 prev;
        public final q8.e_2 next;

        public ExecutorDisposableTask(Runnable decoratedRun) {
            super(decoratedRun);
            this.prev = new q8.e_2();
            this.next = new q8.e_2();
        }

        @Override
        public void run() {
            q8.e_2 prev = this.prev;
            q8.e_2 next = this.next;
            q8.b_2 d = q8.b_2.DISPOSED;
            // A null value means the task has already run or been disposed.
            Runnable r = get();
            if (r != null) {
                try {
                    r.run();
                } finally {
                    // After a run, the runnable and both handles are replaced, so a later dispose
                    // finds null and does nothing.
                    lazySet(null);
                    prev.lazySet(d);
                    next.lazySet(d);
                }
            }
        }

        @Override
        public void dispose() {
            // getAndSet lets only the first dispose pass prev and next to q8.b_2.a, and makes a
            // task that has not run yet skip its body.
            if (getAndSet(null) != null) {
                q8.e_2 prev = this.prev;
                prev.getClass();

                q8.b_2.a(prev);
                q8.e_2 next = this.next;
                next.getClass();

                q8.b_2.a(next);
            }
        }


    }
}
