/*
 * Handles three clicks chosen by kind, casting the three untyped fields per branch. Kind 0 selects
 * every file in the file manager list. It marks each position in the adapter's selection map and
 * notifies a change, then restyles every position's view holder, updates the bottom bar count and
 * refreshes the view. Kind 1 maps the label of the checked radio button to a stored gesture
 * shortcut key and closes the dialog. Any other kind passes a preference row's click to the
 * adapter's listener, together with the row's view and option.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;
import app.accessibility.AppUtils;
import app.model2.Option;
import app.pcview.FileManagerAdapter;
import app.settings.adapter.PreferenceAdapter;
import app.ui.settings.UserAccountDialog;
import app.binding.SimplePrefBinding;

import com.prilazo.windix11launcherr22.settings.WindowsSettings;
import com.prilazo.windix11launcherr22.settings.custom.view.SimplePrefView;
import com.prilazo.windix11launcherr22.thispc.PCBottomBar;
import kotlin.jvm.internal.Intrinsics;

public final class SelectAllAndOptionsClickListener implements View.OnClickListener {
  public final Object first;

  public final Object second;

  public final Object third;

  public final int kind;

  public SelectAllAndOptionsClickListener(final Object first, final Object second,
      int kind, final Object third) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }


  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        final AnalyticsTracker analyticsHandler = (AnalyticsTracker) this.first;
        final PopupWindow popupWindow = (PopupWindow) this.second;
        final FileManagerController fragment = (FileManagerController) this.third;
        Intrinsics.checkNotNullParameter(analyticsHandler, "$analyticsHandler");
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        analyticsHandler.tracker.logAction("Select all");
        popupWindow.dismiss();
        FileManagerAdapter adapter = fragment.getAdapter();
        int itemCount = adapter.getItemCount();

        // position indexes only the second loop; it starts at zero and advances there.
        int position = 0;
        for (int i = 0; i < itemCount; ++i) {
          // Deleting before putting leaves a single true entry per key, whether or not the item
          // was already selected.
          adapter.selectedKeys.delete(i);
          adapter.selectedKeys.put(i, true);
          // Each position is notified so the list rebinds it with its new state.
          adapter.notifyItemChanged(i);
        }

        // The count is read again here rather than reused from the first loop.
        for (int count = adapter.getItemCount(); position < count; ++position) {
          RecyclerView recyclerView = adapter.recyclerView;
          Intrinsics.checkNotNull(recyclerView);
          adapter.setItemSelected(
              (FileManagerAdapter.ItemViewHolder) recyclerView.findViewHolderForAdapterPosition(position),
              true);
        }

        PCBottomBar bottomBar = adapter.fileManager.getBottomBar();
        if (bottomBar != null) {
          // The bottom bar may be absent; when it is present it gets the count after every
          // position was marked.
          bottomBar.setBottomBarItemsSelectedCount(adapter.getSelectedCount());
        }

        fragment.viewRefresher.refresh();
        break;
      }
      // kind 1 saves the swipe-up shortcut picked in the dialog (the values the launcher knows).
      case 1: {
        RadioGroup radioGroup = (RadioGroup) this.first;
        Dialog dialog = (Dialog) this.second;
        UserAccountDialog userAccountDialog = (UserAccountDialog) this.third;

        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(userAccountDialog, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        // With nothing checked the id is -1, which finds no view, so reading the text below fails.
        int checkedId = radioGroup.getCheckedRadioButtonId();
        RadioButton checkedButton = (RadioButton) dialog.findViewById(checkedId);
        String selectedAction = checkedButton.getText().toString();
        // Matching is on the visible label text, so labels must equal these strings exactly:
        // "Launch this PC" stores LaunchThisPc, and an unmatched label only shows a toast.
        switch (selectedAction) {
          case "Launch this PC":
            userAccountDialog.getLauncherSettings().setDesktopGestureUpShortcut("LaunchThisPc");
            break;
          case "Launch My Documents":
            userAccountDialog.getLauncherSettings().setDesktopGestureUpShortcut("LaunchMyDocuments");
            break;
          case "Launch Recycle Bin":
            userAccountDialog.getLauncherSettings().setDesktopGestureUpShortcut("LaunchRecycleBin");
            break;
          case "Search":
            userAccountDialog.getLauncherSettings().setDesktopGestureUpShortcut("Search");
            break;
          case "Start":
            userAccountDialog.getLauncherSettings().setDesktopGestureUpShortcut("Start");
            break;
          case "Settings":
            userAccountDialog.getLauncherSettings().setDesktopGestureUpShortcut("Settings");
            break;
          case "Expand statusbar":
            userAccountDialog.getLauncherSettings().setDesktopGestureUpShortcut("ExpandStatusBar");
            break;
          default:
            AppUtils.showToast(userAccountDialog.windowsSettings, "Error updating");
        }

        // The dialog closes on every path, including after the error toast.
        dialog.dismiss();
        break;
      }
      default:
        final PreferenceAdapter preferenceAdapter = (PreferenceAdapter) this.first;
        final SimplePrefBinding simplePrefBinding = (SimplePrefBinding) this.second;
        final Option simplePrefObj = (Option) this.third;
        Intrinsics.checkNotNullParameter(preferenceAdapter, "this$0");
        Intrinsics.checkNotNullParameter(simplePrefBinding, "$simplePrefBinding");
        Intrinsics.checkNotNullParameter(simplePrefObj, "$simplePrefObj");
        Intrinsics.checkNotNullParameter(view, "view");
        // The listener receives the row's bound view together with its option object.
        WindowsSettings prefListener = preferenceAdapter.prefListener;
        SimplePrefView prefView = simplePrefBinding.prefView;
        Intrinsics.checkNotNullExpressionValue(prefView, "simplePrefBinding.prefView");
        prefListener.onSimplePrefClick(prefView, simplePrefObj);
    }

  }
}
