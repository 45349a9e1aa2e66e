/*
 * Expresses a count over a duration as a rate per second.
 */
package perf;

import java.util.concurrent.TimeUnit;

public final class Rate {

    public long denominator;
    public long numerator;
    public TimeUnit unit;

    public final double perSecond() {
        // Sub-second units scale the ratio by units per second: 30 over 500 ms gives 30/500*1000 =
        // 60.0; coarser units convert the duration to whole seconds first, so 120 over 2 minutes
        // gives 1.0.
        switch (this.unit) {
            case MICROSECONDS:
                return ((double) this.numerator / ((double) this.denominator)) * ((double) TimeUnit.SECONDS.toMicros(1));
            case NANOSECONDS:
                return ((double) this.numerator / ((double) this.denominator)) * ((double) TimeUnit.SECONDS.toNanos(1));
            case MILLISECONDS:
                return ((double) this.numerator / ((double) this.denominator)) * ((double) TimeUnit.SECONDS.toMillis(1));
            default:
                return ((double) this.numerator) / ((double) this.unit.toSeconds(this.denominator));
        }
    }

    public Rate(long numerator, long denominator, TimeUnit unit) {
        this.numerator = numerator;
        this.denominator = denominator;
        this.unit = unit;
    }
}
