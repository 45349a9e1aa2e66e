package internal;

/**
 * Checks of the values the in-app update component provides.
 */
public final class ComponentUtils {
    private ComponentUtils() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
