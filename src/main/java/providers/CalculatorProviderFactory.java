/*
 * Provider that makes a new FileSizeCalculator on every get, from the context that its
 * ContextProvider returns.
 */
package providers;

import android.content.Context;

import appupdate.ContextProvider;
import appupdate.FileSizeCalculator;
import internal.Provider;

/**
 * Makes the size calculator the update service uses.
 */
public final class CalculatorProviderFactory implements Provider<FileSizeCalculator> {
    public final ContextProvider contextProvider;

    public CalculatorProviderFactory(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public FileSizeCalculator get() {
        // The provider's value is cast to Context; a value of another type fails here.
        return new FileSizeCalculator((Context) contextProvider.get());
    }
}
