/*
 * Two clicks in one class, chosen by kind, with the two untyped fields cast per branch. Kind 0
 * closes the popup, stores ascending as the file manager's sort order and refreshes. Any other
 * kind passes the clicked launcher item to the adapter's launcher actions.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.model.LauncherItem;
import app.recyclebin.ui.FileManagerAdapter;
import app.ui.LauncherActions;

import com.prilazo.win11xlauncher.release.R;
import kotlin.jvm.internal.Intrinsics;

public final class SortAscendingClickListener implements View.OnClickListener {

  public final Object first;

  public final Object second;

  public final int kind;

  /**
   * kind comes first here, unlike the four-argument listeners where it is the third parameter.
   */
  public SortAscendingClickListener(int kind, final Object first,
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
        // The descending listener writes "descending" under the same key, so whichever was clicked
        // last decides the order.
        fragment.getLauncherSettings().putString(R.string.FILE_MANAGER_SORT_BY_ORDER, "ascending");
        // Refresh lists the folder again, sorted in the new order.
        fragment.getFileManager().refresh();
        fragment.viewRefresher.refresh();
        break;
      }
      default: {
        FileManagerAdapter itemsAdapter = (FileManagerAdapter) this.first;
        LauncherItem launcherItem = (LauncherItem) this.second;

        Intrinsics.checkNotNullParameter(itemsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(launcherItem, "$launcherItem");
        LauncherActions externalActions = itemsAdapter.externalActions;
        // externalActions is late-initialised on the adapter; a click before it is set throws an
        // exception that names it.
        if (externalActions == null) {
          Intrinsics.throwUninitializedPropertyAccessException("externalActions");
          throw null;
        }
        externalActions.handleLauncherItem(launcherItem);
      }
    }
  }
}
