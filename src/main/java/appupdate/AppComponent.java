/*
 * Wires the update objects together by hand. One ContextProvider feeds every other provider, and
 * each provider is wrapped by ProviderHelper.singleton. The update service is built from the
 * context and a file size calculator. The manager is built from that service, a helper and the
 * context, and managerFactory is the entry that hands it out.
 */
package appupdate;

import internal.Provider;
import internal.ProviderHelper;

import modules.UpdateManagerFactory;

import providers.CalculatorProviderFactory;

public final class AppComponent {

    public Provider<AppUpdateManager> managerFactory;
    public Provider<WallpaperDirectoryListener> managerProvider;

    public ContextProvider installerModule;

    public AppComponent(ContextHolder paramContextHolder) {
        this.installerModule = new ContextProvider(paramContextHolder);
        Provider calculatorProvider = ProviderHelper.singleton(new CalculatorProviderFactory(installerModule));
        ContextProvider installerModule1 = this.installerModule;

        this.managerProvider = ProviderHelper.singleton(new UpdateServiceProvider(installerModule1, calculatorProvider));
        ContextProvider installerModule2 = this.installerModule;
        // Kind 0 makes ContextProviderFactory build an AppUpdateHelper from the held context.
        ContextProviderFactory provider = new ContextProviderFactory(installerModule2, 0);
        Provider helperProvider = ProviderHelper.singleton(provider);
        Provider<WallpaperDirectoryListener> managerProvider = this.managerProvider;
        ContextProvider installerModule3 = this.installerModule;
        UpdateManagerFactory managerServiceImpl = new UpdateManagerFactory(managerProvider,  helperProvider, installerModule3);

        Provider managerImplFactory = ProviderHelper.singleton(managerServiceImpl);
        // Kind 0 makes ManagerProviderFactory return the manager implementation unchanged, after a
        // null check.
        managerFactory = ProviderHelper.singleton(new ManagerProviderFactory(managerImplFactory, 0));
    }
}
