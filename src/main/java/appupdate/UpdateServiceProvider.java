/*
 * Each get builds a new WallpaperDirectoryListener from the Context in a ContextProvider's holder
 * and a FileSizeCalculator from the second provider.
 */
package appupdate;

import android.content.Context;

import internal.ComponentUtils;
import internal.Provider;

public final class UpdateServiceProvider implements Provider {

    public final Provider<Context> contextProvider;

    public final Provider<FileSizeCalculator> calculatorProvider;

    public UpdateServiceProvider(Provider<Context> contextProvider, Provider<FileSizeCalculator> calculatorProvider) {
        this.contextProvider = contextProvider;
        this.calculatorProvider = calculatorProvider;
    }

    @Override
    public final Object get() {
        // Reads the holder directly instead of calling get, so contextProvider must be a
        // ContextProvider or the cast throws ClassCastException.
        Context context = (Context) ((ContextProvider) this.contextProvider).holder.context;
        ComponentUtils.checkNotNull(context);
        Object calculator = this.calculatorProvider.get();
        return new WallpaperDirectoryListener(context, (FileSizeCalculator) calculator);
    }
}
