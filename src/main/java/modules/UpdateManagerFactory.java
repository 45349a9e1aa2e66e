/*
 * Provider that builds a new AppUpdateManagerImpl on every get, from the update service and the
 * application context that its providers return.
 */
package modules;

import android.content.Context;

import appupdate.AppUpdateManagerImpl;
import appupdate.WallpaperDirectoryListener;
import internal.Provider;

/**
 * Makes the in-app update manager from the update service and the application context.
 */
public final class UpdateManagerFactory implements Provider<AppUpdateManagerImpl> {
    public final Provider<WallpaperDirectoryListener> serviceProvider;
    public final Provider helperProvider;
    public final Provider contextProvider;

    public UpdateManagerFactory(Provider<WallpaperDirectoryListener> serviceProvider, Provider helperProvider, Provider contextProvider) {
        this.serviceProvider = serviceProvider;
        this.helperProvider = helperProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppUpdateManagerImpl get() {
        // Both providers are read on each call; the context provider's raw value is cast to
        // Context, so a provider of another type fails here with ClassCastException.
        return new AppUpdateManagerImpl(serviceProvider.get(), (Context) contextProvider.get());
    }
}
