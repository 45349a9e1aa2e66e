// Declares a library type that the library half of an app-owned merged class names (Play Core asset-pack
// internals and their Dagger plumbing); no served package has it. Only the members the code uses.
package inject;

/** Dagger's Lazy: a value created on first use. */
public interface LazyInstance {
    Object get();
}
