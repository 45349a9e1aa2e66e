package app.util.checks;

/**
 * Kotlin's null checks and long comparison, under the second name the Java listeners call (o9.i_2 has them).
 */
public final class i_2 extends o9.i_2 {
}
