package app.ui;

import app.model.FileEntry2;
import app.util.checks.i_2;

import java.util.Comparator;

public final class FinderFileOrderByLastModifiedDesc implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		// The arguments are swapped, so compare(a, b) equals FinderFileOrderByLastModified's
		// compare(b, a), directory grouping included.
		FileEntry2 finderFile2 = (FileEntry2) obj;
		FileEntry2 finderFile1 = (FileEntry2) obj2;
		i_2.f(finderFile2, "finderFile2");
		i_2.f(finderFile1, "finderFile1");
		boolean z = finderFile1.directory;
		return z == finderFile2.directory ? i_2.i(finderFile1.lastModified, finderFile2.lastModified) : z ? -1 : 1;
	}
}
