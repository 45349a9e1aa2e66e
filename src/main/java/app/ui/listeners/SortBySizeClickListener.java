/*
 * Kind 0 closes the popup, makes size the file manager's sort key and refreshes both the file
 * manager and the view. Any other kind passes the clicked launcher item to the adapter's launcher
 * actions.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.model.LauncherItem;
import app.recyclebin.ui.FileManagerAdapter;
import app.ui.LauncherActions;
import kotlin.jvm.internal.Intrinsics;

public final class SortBySizeClickListener implements View.OnClickListener {

  public final Object first;

  public final Object second;

  public final int kind;

  /**
   * As in the other two-field listeners, kind is the first argument.
   */
  public SortBySizeClickListener(int kind, final Object first,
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
        // The key is set through its own setter; the order value that the ascending and descending
        // listeners write is not touched here.
        fragment.getLauncherSettings().setFileManagerSortBy("size");
        // Refresh lists the folder again, sorted by the new key.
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
        // externalActions is late-initialised; a click before the adapter sets it throws an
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
