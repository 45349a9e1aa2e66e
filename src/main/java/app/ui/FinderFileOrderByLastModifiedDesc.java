/*
 * Reverses FinderFileOrderByLastModified in full: files sort before directories, and within each
 * group newer entries come first.
 */
package app.ui;

import app.model.FileEntry2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class FinderFileOrderByLastModifiedDesc implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		// obj and obj2 are bound in swapped order, and that swap reverses both the directory test
		// and the time comparison.
		FileEntry2 finderFile2 = (FileEntry2) obj;
		FileEntry2 finderFile1 = (FileEntry2) obj2;
		Intrinsics.checkNotNullParameter(finderFile2, "finderFile2");
		Intrinsics.checkNotNullParameter(finderFile1, "finderFile1");
		boolean z = finderFile1.directory;
		return z == finderFile2.directory ? Intrinsics.compare(finderFile1.lastModified, finderFile2.lastModified) : z ? -1 : 1;
	}
}
