// Declares a library type that the library half of an app-owned merged class names (Play Core asset-pack
// internals and their Dagger plumbing); no served package has it. Only the members the code uses.
package inject;

/** Dagger's Provider: creates a value. */
public interface Provider {
    Object create();
}
