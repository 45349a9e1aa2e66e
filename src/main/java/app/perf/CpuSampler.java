/*
 * Samples this process's CPU time from its /proc stat entry into ResourceSample messages on a
 * repeating schedule. start records the interval and schedules a command built from this sampler
 * and the clock snapshot on a single-thread executor, replacing any earlier task. sample reads the
 * stat line and converts the tick counts to microseconds using the tick rate fixed at
 * construction. It stamps the result with a wall time derived from the snapshot. sample returns
 * null instead of throwing when the snapshot is missing or the line cannot be read or parsed.
 */
package app.perf;

import android.support.v4.media.j_2;
import android.system.Os;
import android.system.OsConstants;

import androidx.annotation.Nullable;

import com.google.protobuf.i_2;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import metrics.ResourceSample;

import perf.ClockSnapshot;

import util.AppLogger;

public final class CpuSampler {
    public static final AppLogger logger = AppLogger.getInstance();

    /**
     * One second expressed in microseconds, 1,000,000, used to turn CPU seconds into micros.
     */
    public static final long ONE_SECOND_MICROS = TimeUnit.SECONDS.toMicros(1L);

    @Nullable public ScheduledFuture<?> scheduledTask = null;

    /**
     * Stays -1 until start stores the requested period.
     */
    public long intervalMillis = -1L;

    /**
     * Kernel clock ticks per second from sysconf(_SC_CLK_TCK); the CPU time fields in the stat
     * line are counted in these ticks.
     */
    public final long clockTicks;

    public final ConcurrentLinkedQueue<ResourceSample> samples = new ConcurrentLinkedQueue<>();

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public final String statPath;

    public CpuSampler() {
        int pid = android.os.Process.myPid();
        statPath = j_2.e("/proc/").append(Integer.toString(pid)).append("/stat").toString();
        this.clockTicks = Os.sysconf(OsConstants._SC_CLK_TCK);
    }

    public final synchronized void start(long intervalMillis, ClockSnapshot initialClock) {
        this.intervalMillis = intervalMillis;
        try {
            Runnable command = new androidx.constraintlayout.motion.widget.a_2(2, this, initialClock);
            ScheduledFuture<?> previousTask = this.scheduledTask;
            // The new task starts with zero delay and is scheduled before the old one is
            // cancelled. If scheduling is rejected, the exception skips both the assignment and
            // the cancel, so the previous task keeps running. The period must be positive, since
            // scheduleAtFixedRate rejects zero or negative periods with IllegalArgumentException,
            // which is not caught here.
            this.scheduledTask = this.executor.scheduleAtFixedRate(command, 0, intervalMillis, TimeUnit.MILLISECONDS);
            if (previousTask != null) {
                // cancel(false) lets a sample already in progress finish rather than interrupting
                // it.
                previousTask.cancel(false);
            }
        } catch (RejectedExecutionException ex_) {
            ex_.getMessage();
            logger.warn();
        }
    }

    @Nullable
    public final ResourceSample sample(ClockSnapshot initialClock) {
        if (initialClock == null) {
            return null;
        }
        try {
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(this.statPath))) {
                long wallTimeMicros = initialClock.wallTimeMicros + initialClock.elapsedMicrosSinceNow();
                String line = bufferedReader.readLine();
                String[] segments = line.split(" ");

                // CPU times of the process and its waited-for children, in clock ticks
                long utime = Long.parseLong(segments[13]);
                long cutime = Long.parseLong(segments[15]);
                long stime = Long.parseLong(segments[14]);
                long cstime = Long.parseLong(segments[16]);

                // Example: with 100 ticks per second and stime+cstime of 250 ticks this is 2.5 s,
                // rounded to 2,500,000 µs; user time is converted the same way.
                double systemSeconds = (double)(stime+cstime)/this.clockTicks;
                long systemMicros = Math.round(systemSeconds*ONE_SECOND_MICROS);
                double userSeconds = (double)(utime+cutime)/this.clockTicks;
                long userMicros = Math.round(userSeconds*ONE_SECOND_MICROS);

                i_2.a_2 resourceSampleBuilder = ResourceSample.newBuilder();
                resourceSampleBuilder.n();
                ResourceSample.setTimestampMicros((ResourceSample) resourceSampleBuilder.d, wallTimeMicros);
                resourceSampleBuilder.n();
                ResourceSample.setSystemMicros((ResourceSample) resourceSampleBuilder.d, systemMicros);
                resourceSampleBuilder.n();
                ResourceSample.setUserMicros((ResourceSample) resourceSampleBuilder.d, userMicros);

                return (ResourceSample) resourceSampleBuilder.l();
            }
        } catch (IOException ioe_) {
            ioe_.getMessage();
            logger.warn();
        } catch (ArrayIndexOutOfBoundsException
              |NumberFormatException
              |NullPointerException
          iae_) {
            iae_.getMessage();
            logger.warn();
        }
        // Reached after any caught failure: a null line from an empty file ends in a
        // NullPointerException at split, too few fields in an index error, a non-numeric field in
        // a NumberFormatException.
        return null;
    }
}
