// Declares a library type that the library half of an app-owned merged class names (Play Core asset-pack
// internals and their Dagger plumbing); no served package has it. Only the members the code uses.
package inject;

/** Dagger's DoubleCheck.lazy: wraps a provider so that it creates its value once. */
public final class ProviderHelper {
    public static LazyInstance lazy(final Provider provider) {
        return new LazyInstance() {
            private Object value;
            private boolean created;

            @Override
            public synchronized Object get() {
                if (!created) {
                    value = provider.create();
                    created = true;
                }
                return value;
            }
        };
    }
}
