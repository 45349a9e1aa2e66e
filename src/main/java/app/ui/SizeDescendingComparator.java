/*
 * Sorts AppSummary entries by their postTime field in descending order. Equal times compare as 0,
 * so a stable sort keeps their input order.
 */
package app.ui;

import app.model.AppSummary;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class SizeDescendingComparator implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		AppSummary appSummary = (AppSummary) obj;
		AppSummary appSummary2 = (AppSummary) obj2;
		Intrinsics.checkNotNullParameter(appSummary, "o1");
		Intrinsics.checkNotNullParameter(appSummary2, "o2");
		// o2 is the first operand, so later posts come first.
		return Intrinsics.compare(appSummary2.postTime, appSummary.postTime);
	}
}
