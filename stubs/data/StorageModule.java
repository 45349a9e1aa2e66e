// Declares a library type that appupdate.ContextHolder's unused provider half names; no served package has it.
package data;

import settings.SettingsSnapshot;
import storage.Store;

public final class StorageModule {
    public Store<SettingsSnapshot> store;
}
