/*
 * Holds an untyped object that callers treat either as an Android Context or as a StorageModule.
 * getHexColor resolves a color resource and formats it as "#" followed by hex digits. get returns
 * the module's settings store after a null check.
 */
package appupdate;

import android.content.Context;

import androidx.core.content.ContextCompat;

import data.StorageModule;

import inject.ValueProvider;

import settings.SettingsSnapshot;

import storage.Store;


public final class ContextHolder implements ValueProvider {
    public Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }

    public final String getHexColor(int colorId) {
        // Integer.toHexString drops leading zeros, so 0x00FF0000 comes out as #ff0000, with six
        // digits instead of eight.
        return new StringBuilder("#").append(Integer.toHexString(ContextCompat.getColor((Context) this.context, colorId)))
                .toString();
    }

    @Override
    public final Object get() {
        Store<SettingsSnapshot> preferences = ((StorageModule) this.context).store;
        java.util.Objects.requireNonNull(preferences);
        return preferences;
    }
}
