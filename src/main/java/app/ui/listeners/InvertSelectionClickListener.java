/*
 * Inverts the file list's selection from a popup menu item. Each adapter position is toggled and
 * any view holder currently bound is restyled to match, then the bottom bar count and the outer
 * view are refreshed. Positions with no bound holder change only in the adapter's state.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;
import app.pcview.FileManagerAdapter;

import com.prilazo.windix11launcherr22.thispc.PCBottomBar;
import kotlin.jvm.internal.Intrinsics;

public final class InvertSelectionClickListener implements View.OnClickListener {

  public final FileManagerController fragment;

  public final AnalyticsTracker analyticsHandler;

  public final PopupWindow popupWindow;

  public InvertSelectionClickListener(PopupWindow popupWindow, AnalyticsTracker analyticsHandler,
      FileManagerController fragment) {
    this.analyticsHandler = analyticsHandler;
    this.popupWindow = popupWindow;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    AnalyticsTracker analyticsHandler = this.analyticsHandler;
    PopupWindow popupWindow = this.popupWindow;
    FileManagerController fragment = this.fragment;
    Intrinsics.checkNotNullParameter(analyticsHandler, "$analyticsHandler");
    Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    analyticsHandler.tracker.logAction("Invert selection");
    popupWindow.dismiss();
    FileManagerAdapter adapter = fragment.getAdapter();
    int itemCount = adapter.getItemCount();

    // Toggling flips each item, so with five items of which two were selected, three end up
    // selected.
    for (int i = 0; i < itemCount; i++) {
      adapter.toggleSelection(i);
      RecyclerView recyclerView = adapter.recyclerView;
      // The adapter must already be attached to a RecyclerView; the check throws if recyclerView
      // is null.
      Intrinsics.checkNotNull(recyclerView);
      FileManagerAdapter.ItemViewHolder itemViewHolder = (FileManagerAdapter.ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(
          i);
      // findViewHolderForAdapterPosition returns null for positions that are not laid out, and
      // those are skipped.
      if (itemViewHolder != null) {
        adapter.setItemSelected(itemViewHolder, adapter.isSelected(i));
      }
    }
    PCBottomBar bottomBar = adapter.fileManager.getBottomBar();
    if (bottomBar != null) {
      // The count is read after the loop, so it reflects every toggle.
      bottomBar.setBottomBarItemsSelectedCount(adapter.getSelectedCount());
    }
    fragment.viewRefresher.refresh();
  }
}
