// Declares a library type that the library half of an app-owned merged class names (Play Core asset-pack
// internals and their Dagger plumbing); no served package has it. Only the members the code uses.
package config;

/** Play Core's asset-pack preferences. */
public class Preferences {
}
