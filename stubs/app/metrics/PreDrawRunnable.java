// Declares the firebase-perf callback type that perf.PreDrawOneShotListener (a firebase-perf copy) takes;
// no served package has it.
package app.metrics;

public interface PreDrawRunnable extends Runnable {
}
