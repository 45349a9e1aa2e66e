package app.core;

/**
 * A rule that takes an integer and computes a new integer.
 */
public interface IntConverter {
    /**
     * No range is declared, so implementations must handle negative and zero ids themselves.
     */
    int convert(int id);
}
