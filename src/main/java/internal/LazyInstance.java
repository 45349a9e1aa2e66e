package internal;

/**
 * A value that is made on first use and then kept.
 */
public final class LazyInstance<T> implements Provider<T> {
    private final Provider<T> provider;
    private volatile boolean made;
    private T value;

    LazyInstance(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        if (!made) {
            synchronized (this) {
                if (!made) {
                    value = provider.get();
                    made = true;
                }
            }
        }
        return value;
    }
}
