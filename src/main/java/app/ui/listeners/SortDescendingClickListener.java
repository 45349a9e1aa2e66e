/*
 * Three clicks chosen by kind over two untyped fields. Kind 0 stores descending as the sort order
 * and refreshes. Kind 1 passes a launcher item to the adapter's launcher actions. Any other kind
 * closes the left drawer and launches a recent app by its package name.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.adapters.RecentAppsAdapter;
import app.launcher.base.BaseLauncherActivity;
import app.model.LauncherItem;
import app.model.PackageEntry;
import app.recyclebin.ui.FileManagerAdapter;
import app.ui.LauncherActions;

import com.prilazo.win11xlauncher.release.R;
import kotlin.jvm.internal.Intrinsics;

public final class SortDescendingClickListener implements View.OnClickListener {

  public final Object first;

  public final Object second;

  public final int kind;

  public SortDescendingClickListener(int kind, final Object first,
      final Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }


  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        final PopupWindow popupWindow = (PopupWindow) this.first;
        final FileManagerController fragment = (FileManagerController) this.second;

        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        popupWindow.dismiss();
        // The write must come before the refresh below, or the listing would be rebuilt with the
        // old order.
        fragment.getLauncherSettings().putString(R.string.FILE_MANAGER_SORT_BY_ORDER, "descending");
        fragment.getFileManager().refresh();
        fragment.viewRefresher.refresh();
        break;
      }
      case 1: {
        FileManagerAdapter itemsAdapter = (FileManagerAdapter) this.first;
        LauncherItem launcherItem = (LauncherItem) this.second;

        Intrinsics.checkNotNullParameter(itemsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(launcherItem, "$launcherItem");
        LauncherActions externalActions = itemsAdapter.externalActions;
        // externalActions is late-initialised; a click before the adapter sets it throws an
        // exception that names it.
        if (externalActions == null) {
          Intrinsics.throwUninitializedPropertyAccessException("externalActions");
          throw null;
        }
        externalActions.handleLauncherItem(launcherItem);
        break;
      }
      default: {
        // For this kind, first must be the launcher activity and second the recent-app entry.
        BaseLauncherActivity baseActivity = (BaseLauncherActivity) this.first;
        PackageEntry recentAppDbObj = (PackageEntry) this.second;
        Intrinsics.checkNotNullParameter(baseActivity, "$baseActivity");
        Intrinsics.checkNotNullParameter(recentAppDbObj, "$recentAppDbObj");
        Intrinsics.checkNotNullParameter(view, "view");
        // The drawer is closed before the launch is requested.
        baseActivity.closeLeftDrawer();
        // Only the entry's package name is used, and it is passed to launch as it stands.
        baseActivity.getRecentAppsManager().launch(recentAppDbObj.packageName);
      }
    }
  }
}
