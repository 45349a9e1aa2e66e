/*
 * Orders AppInfo entries by their package's first install time. The time is looked up through the
 * captured Context's PackageManager on every comparison, so sorting n apps makes many package
 * queries.
 */
package app.ui;

import android.content.Context;

import app.model.AppInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class InstallTimeComparator implements Comparator {
	public final Context context;

	public InstallTimeComparator(Context context2) {
		this.context = context2;
	}

	@Override
	public final int compare(Object obj, Object obj2) {
		Context context2 = this.context;
		AppInfo appInfo = (AppInfo) obj;
		AppInfo appInfo2 = (AppInfo) obj2;
		Intrinsics.checkNotNullParameter(context2, "$context");
		Intrinsics.checkNotNullParameter(appInfo, "o1");
		Intrinsics.checkNotNullParameter(appInfo2, "o2");
		// o2's time is read first and passed as the left operand below, so the order runs from
		// newest install to oldest.
		String str = appInfo2.packageName;
		Intrinsics.checkNotNullParameter(str, "<this>");
		long firstInstallTime;
		try {
			firstInstallTime = context2.getPackageManager().getPackageInfo(str, 0).firstInstallTime;
		} catch (Exception e) {
			// A package that cannot be looked up gets -1, which puts it after every package with a
			// real install time.
			firstInstallTime = -1;
		}
		String str2 = appInfo.packageName;
		Intrinsics.checkNotNullParameter(str2, "<this>");
		long firstInstallTime2;
		try {
			firstInstallTime2 = context2.getPackageManager().getPackageInfo(str2, 0).firstInstallTime;
		} catch (Exception e2) {
			firstInstallTime2 = -1;
		}
		return Intrinsics.compare(firstInstallTime, firstInstallTime2);
	}
}
