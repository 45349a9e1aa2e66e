// Declares the firebase-perf callback type that perf.OneShotDrawListener (a firebase-perf copy) takes;
// no served package has it.
package app.metrics;

public interface FirstDrawRunnable extends Runnable {
}
