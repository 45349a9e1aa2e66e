// Declares a library type that appupdate.Preconditions' library half implements; no served package has it.
package suppliers;

public interface ValueSupplier {
    Object getSdkCount();
}
