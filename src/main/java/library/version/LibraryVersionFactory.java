/*
 * Produces a LibraryVersionImpl on demand: b fetches a Context from the r_2 container, asks
 * versionProvider for the version string and pairs it with libraryName. A null version from the
 * provider makes the constructor throw NullPointerException.
 */
package library.version;

import android.content.Context;

import f4.r_2;

public final class LibraryVersionFactory implements f4.e_2 {
    public final String libraryName;
    public final LibraryVersionComponents.VersionProvider<Context> versionProvider;

    @Override
    public final Object b(r_2 container) {
        String str = this.libraryName;
        return new LibraryVersionImpl(str, this.versionProvider.getVersion(container.a(Context.class)));
    }

    public LibraryVersionFactory(String str, LibraryVersionComponents.VersionProvider<Context> versionProvider) {
        this.libraryName = str;
        this.versionProvider = versionProvider;
    }
}
