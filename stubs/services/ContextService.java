// Declares a Play Core internal type that appupdate.ContextProviderFactory's library half names; no served
// package has it and no job uses it.
package services;

import android.content.Context;

public final class ContextService {
    public ContextService(Context context) {
    }
}
