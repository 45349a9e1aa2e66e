/*
 * Toggles whether the file manager shows hidden files. It stores the inverse of the current
 * setting and sets the checkmark from the stored value. It then closes the popup and refreshes
 * both the file manager and the outer view.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.prilazo.win11xlauncher.release.R;
import kotlin.jvm.internal.Intrinsics;

public final class ShowHiddenFilesClickListener implements View.OnClickListener {

  public final FileManagerController fragment;

  public final View anchorView;

  public final PopupWindow popupWindow;

  public ShowHiddenFilesClickListener(View anchorView, PopupWindow popupWindow,
      FileManagerController fragment) {
    this.fragment = fragment;
    this.anchorView = anchorView;
    this.popupWindow = popupWindow;
  }

  @Override
  public final void onClick(View view) {
    FileManagerController fragment = this.fragment;
    View anchorView = this.anchorView;
    PopupWindow popupWindow = this.popupWindow;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
    // The old value is read before the write, so a shown state (true) becomes hidden (false) and
    // the other way round.
    fragment.getLauncherSettings().putBoolean(R.string.FILE_MANAGER_SHOW_HIDDEN_FILES,
        !fragment.getLauncherSettings().isFileManagerShowHiddenFiles());
    // Reads the setting back after the write. The checkmark is visible when hidden files are
    // shown and invisible otherwise, so it keeps its layout space.
    anchorView.findViewById(R.id.hiddenFilesCheck)
        .setVisibility(!fragment.getLauncherSettings().isFileManagerShowHiddenFiles() ? View.INVISIBLE : View.VISIBLE);
    popupWindow.dismiss();
    // This toggle calls refresh, while the preview toggle calls reload.
    fragment.getFileManager().refresh();
    fragment.viewRefresher.refresh();
  }
}
