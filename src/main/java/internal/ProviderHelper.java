package internal;

/**
 * Wraps providers of the in-app update component so that each value is made once.
 */
public final class ProviderHelper {
    private ProviderHelper() {
    }

    public static <T> Provider<T> singleton(Provider<T> provider) {
        return provider instanceof LazyInstance ? provider : new LazyInstance<>(provider);
    }

    public static <T> LazyInstance<T> lazy(Provider<T> provider) {
        return provider instanceof LazyInstance ? (LazyInstance<T>) provider : new LazyInstance<>(provider);
    }
}
