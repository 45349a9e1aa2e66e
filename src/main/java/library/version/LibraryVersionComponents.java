/*
 * Builds f4.b_2 objects tied to LibraryVersion.class in two ways. create stores a
 * LibraryVersionImpl made up front from the two strings. createWithContext hands over a
 * LibraryVersionFactory together with Context.class, so the version string is produced later from
 * a Context.
 */
package library.version;

import android.content.Context;

import f4.l_2;

public final class LibraryVersionComponents {

    public static f4.b_2<?> create(String str, String str2) {
        LibraryVersionImpl libraryVersion = new LibraryVersionImpl(str, str2);
        f4.b_2.a_2 builder = f4.b_2.a(LibraryVersion.class);
        builder.e = 1;
        builder.f = new f4.a_2(libraryVersion);
        return builder.b();
    }

    public static f4.b_2<?> createWithContext(String str, VersionProvider<Context> versionProvider) {
        f4.b_2.a_2 builder = f4.b_2.a(LibraryVersion.class);
        builder.e = 1;
        builder.a(new l_2(1, 0, Context.class));
        builder.f = new LibraryVersionFactory(str, versionProvider);
        return builder.b();
    }

    public interface VersionProvider<T> {
        String getVersion(Context context);
    }
}
