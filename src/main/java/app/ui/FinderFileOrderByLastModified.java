/*
 * Sorts FileEntry2 items with directories before files, and within each group by lastModified
 * ascending, oldest first.
 */
package app.ui;

import app.model.FileEntry2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class FinderFileOrderByLastModified implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		FileEntry2 finderFile1 = (FileEntry2) obj;
		FileEntry2 finderFile2 = (FileEntry2) obj2;
		Intrinsics.checkNotNullParameter(finderFile1, "finderFile1");
		Intrinsics.checkNotNullParameter(finderFile2, "finderFile2");
		boolean z = finderFile1.directory;
		// For a mixed pair, a directory as the first argument gives -1 and a file gives 1.
		return z == finderFile2.directory ? Intrinsics.compare(finderFile1.lastModified, finderFile2.lastModified) : z ? -1 : 1;
	}
}
