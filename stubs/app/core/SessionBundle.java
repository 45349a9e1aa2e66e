// Declares a library type that the library half of an app-owned merged class names (Play Core asset-pack
// internals and their Dagger plumbing); no served package has it. Only the members the code uses.
package app.core;

import config.Preferences;
import inject.LazyInstance;

/** Play Core's asset-pack session bundle: the file store, the lazy settings and the preferences. */
public class SessionBundle {
    public final SessionFileStore fileStore;
    public final LazyInstance settings;
    public final Preferences preferences;

    public SessionBundle(SessionFileStore fileStore, LazyInstance settings, Preferences preferences) {
        this.fileStore = fileStore;
        this.settings = settings;
        this.preferences = preferences;
    }
}
