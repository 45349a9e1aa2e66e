// Declares a library type that appupdate.Preconditions' library half names (Kotlin's platform
// implementations); no served package has it under this name.
package platform;

public final class PlatformSupport {
    public static final PlatformSupport IMPLEMENTATIONS = new PlatformSupport();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
