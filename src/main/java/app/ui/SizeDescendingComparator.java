package app.ui;

import app.model.AppSummary;
import app.util.checks.i_2;

import java.util.Comparator;

public final class SizeDescendingComparator implements Comparator {
	@Override
	public final int compare(Object obj, Object obj2) {
		AppSummary appSummary = (AppSummary) obj;
		AppSummary appSummary2 = (AppSummary) obj2;
		i_2.f(appSummary, "o1");
		i_2.f(appSummary2, "o2");
		// o2 is the first operand, so later posts come first.
		return i_2.i(appSummary2.postTime, appSummary.postTime);
	}
}
