// Declares a library type that appupdate.ContextHolder's unused provider half names; no served package has it.
package settings;

public final class SettingsSnapshot {
}
