package internal;

/**
 * Supplies a value of the in-app update component.
 */
public interface Provider<T> {
    T get();
}
