/*
 * Records one moment on three clocks in microseconds: wall time, elapsed realtime, which counts
 * deep sleep, and uptime, which does not. A snapshot can be refreshed in place with updateToNow,
 * measured against the present with elapsedMicrosSinceNow, and sent through a Parcel.
 */
package perf;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class ClockSnapshot implements Parcelable {

    public static final Creator<ClockSnapshot> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel parcel) {
            // Reads the longs in the order writeToParcel writes them, wall, elapsed, uptime, which
            // is also the three-argument constructor's order.
            return new ClockSnapshot(parcel.readLong(), parcel.readLong(), parcel.readLong());
        }

        public final Object[] newArray(int i) {
            return new ClockSnapshot[i];
        }
    };
    public long elapsedMicros;
    public long uptimeMicros;
    public long wallTimeMicros;

    public final int describeContents() {
        return 0;
    }

    public final long elapsedMicrosSinceNow() {
        // Takes a fresh snapshot and subtracts the stored elapsed value; captured at 5,000,000 and
        // read at 5,250,000 it returns 250,000.
        return new ClockSnapshot().elapsedMicros - this.elapsedMicros;
    }

    public final long getWallTimeMicros() {
        return this.wallTimeMicros;
    }

    public final void updateToNow() {
        // Wall time and uptime come from millisecond clocks, so those two are always multiples of
        // 1000.
        this.wallTimeMicros = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        this.elapsedMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
        this.uptimeMicros = TimeUnit.MILLISECONDS.toMicros(SystemClock.uptimeMillis());
    }

    public ClockSnapshot() {
        this(TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis()), TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()), TimeUnit.MILLISECONDS.toMicros(SystemClock.uptimeMillis()));
    }

    public ClockSnapshot(long wallTimeMicros, long elapsedMicros, long uptimeMicros) {
        this.wallTimeMicros = wallTimeMicros;
        this.elapsedMicros = elapsedMicros;
        this.uptimeMicros = uptimeMicros;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.wallTimeMicros);
        parcel.writeLong(this.elapsedMicros);
        parcel.writeLong(this.uptimeMicros);
    }
}
