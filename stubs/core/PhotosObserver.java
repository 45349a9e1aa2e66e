// Declares a library type that appupdate.ManagerProviderFactory's library half names; no served package
// has it and no job uses it.
package core;

import internal.LazyInstance;

public final class PhotosObserver {
    public PhotosObserver(LazyInstance provider) {
    }
}
