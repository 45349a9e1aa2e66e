/*
 * Samples this process's Java heap use into MemorySample messages on a repeating single-thread
 * schedule. start stores the interval, cancels any earlier task and schedules a command built from
 * this sampler and the clock snapshot. sample stamps a message with a wall time derived from the
 * snapshot, and adds the used heap in kilobytes. A null snapshot yields null.
 */
package app.perf;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.d.e0_2;
import com.google.protobuf.i_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import metrics.MemorySample;

import perf.ClockSnapshot;
import perf.MemoryUnit;
import perf.NumberUtils;

import util.AppLogger;

public final class RuntimeSampler {
    public static final AppLogger logger = AppLogger.getInstance();

    @Nullable public ScheduledFuture<?> scheduledTask = null;

    public long intervalMillis = -1L;

    public final ConcurrentLinkedQueue<MemorySample> samples;

    public final ScheduledExecutorService executor;

    public final Runtime runtime;

    public RuntimeSampler() {
        this.executor =  Executors.newSingleThreadScheduledExecutor();
        this.runtime = Runtime.getRuntime();
        this.samples = new ConcurrentLinkedQueue<>();
    }

    public final synchronized void start(long intervalMillis, ClockSnapshot initialClock) {
        this.intervalMillis = intervalMillis;
        if (this.scheduledTask != null) {
            // Unlike the CPU sampler, the old task is cancelled before the new one is scheduled.
            // If scheduling is then rejected, no task runs and the field still holds the cancelled
            // future.
            this.scheduledTask.cancel(false);
        }

        try {
            Runnable command = new e0_2(1, this, initialClock);
            this.scheduledTask = this.executor.scheduleAtFixedRate(command, 0, intervalMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException ex_) {
            ex_.getMessage();
            logger.warn();
        }
    }

    @Nullable
    public final MemorySample sample(ClockSnapshot initialClock) {
        if (initialClock == null) {
            return null;
        }
        long wallTimeMicros = initialClock.wallTimeMicros+initialClock.elapsedMicrosSinceNow();
        i_2.a_2 memorySampleBuilder = MemorySample.newBuilder();
        memorySampleBuilder.n();
        MemorySample.setTimestampMicros((MemorySample) memorySampleBuilder.d, wallTimeMicros);

        MemoryUnit unit = MemoryUnit.BYTES;
        // Used heap is the runtime's total minus its free memory, in bytes. It is converted to
        // kilobytes through the two units' bytesPerUnit values and passed through clampToInt
        // before being stored as an int.
        final long bytes = this.runtime.totalMemory()-this.runtime.freeMemory();
        int kilobytesTotal = NumberUtils.clampToInt(bytes * unit.bytesPerUnit / MemoryUnit.KILOBYTES.bytesPerUnit);
        memorySampleBuilder.n();
        MemorySample.setUsedMemory((MemorySample) memorySampleBuilder.d, kilobytesTotal);

        return (MemorySample) memorySampleBuilder.l();
    }
}
