package app.ui;

import app.model.FileEntry2;
import app.util.checks.i_2;

import java.util.Comparator;

/**
 * Directories sort before files; entries of the same kind are ordered by their size field.
 */
public final class FinderFileOrderBySize implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		FileEntry2 finderFile1 = (FileEntry2) obj;
		FileEntry2 finderFile2 = (FileEntry2) obj2;
		i_2.f(finderFile1, "finderFile1");
		i_2.f(finderFile2, "finderFile2");
		boolean z = finderFile1.directory;
		return z == finderFile2.directory ? i_2.i(finderFile1.size, finderFile2.size) : z ? -1 : 1;
	}
}
