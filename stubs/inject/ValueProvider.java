// Declares a library type that appupdate.ContextHolder's provider half implements; no served package has it.
package inject;

public interface ValueProvider {
    Object get();
}
