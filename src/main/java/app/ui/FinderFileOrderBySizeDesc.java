package app.ui;

import app.model.FileEntry2;
import app.util.checks.i_2;

import java.util.Comparator;

public final class FinderFileOrderBySizeDesc implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		// Swapped arguments make compare(a, b) equal FinderFileOrderBySize's compare(b, a),
		// directory grouping included.
		FileEntry2 finderFile2 = (FileEntry2) obj;
		FileEntry2 finderFile1 = (FileEntry2) obj2;
		i_2.f(finderFile2, "finderFile2");
		i_2.f(finderFile1, "finderFile1");
		boolean z = finderFile1.directory;
		return z == finderFile2.directory ? i_2.i(finderFile1.size, finderFile2.size) : z ? -1 : 1;
	}
}
