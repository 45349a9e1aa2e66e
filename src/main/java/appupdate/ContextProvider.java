/*
 * Provider that returns the holder's object cast to Context, passing it through
 * ComponentUtils.checkNotNull first.
 */
package appupdate;

import android.content.Context;

import internal.ComponentUtils;
import internal.Provider;

public final class ContextProvider implements Provider {
    public final ContextHolder holder;

    public ContextProvider(ContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        Context context = (Context) holder.context;
        ComponentUtils.checkNotNull(context);
        return context;
    }
}
