/*
 * The product depends on kind. Kind 0 returns the wrapped provider's result cast to
 * AppUpdateManagerImpl. Any other kind builds a PhotosObserver around ProviderHelper.lazy of the
 * provider.
 */
package appupdate;

import core.PhotosObserver;

import internal.ComponentUtils;
import internal.LazyInstance;
import internal.Provider;
import internal.ProviderHelper;

public final class ManagerProviderFactory implements Provider {

    public final int kind;

    public final Provider provider;

    public ManagerProviderFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                AppUpdateManagerImpl appUpdateServiceImpl = (AppUpdateManagerImpl) this.provider.get();
                ComponentUtils.checkNotNull(appUpdateServiceImpl);
                return appUpdateServiceImpl;
            default:
                // The provider is handed over through ProviderHelper.lazy rather than called now,
                // so get is not invoked while building the observer.
                LazyInstance lazyProvider = ProviderHelper.lazy(this.provider);
                return new PhotosObserver(lazyProvider);
        }
    }
}
