/*
 * One provider class makes two products, chosen by kind. Kind 0 builds a new AppUpdateHelper from
 * the context in a ContextProvider's holder. Any other kind builds a ContextService from the
 * Context that the wrapped provider returns.
 */
package appupdate;

import android.content.Context;

import internal.ComponentUtils;
import internal.Provider;

import services.ContextService;

public final class ContextProviderFactory implements Provider {

    public final int kind;

    public final Provider provider;

    public ContextProviderFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the holder directly, so the provider must be a ContextProvider or
                // the cast throws ClassCastException.
                Context context = (Context) ((ContextProvider) provider).holder.context;
                ComponentUtils.checkNotNull(context);
                return new AppUpdateHelper(context);
            default:
                return new ContextService((Context) provider.get());
        }
    }
}
