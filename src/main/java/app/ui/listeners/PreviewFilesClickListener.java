/*
 * Toggles the file-preview setting from a popup item. It writes the negation of the current value
 * and reads the setting back to show or hide the checkmark. It then closes the popup, reloads the
 * file manager and refreshes the view.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import com.prilazo.win11xlauncher.release.R;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewFilesClickListener implements View.OnClickListener {

  public final FileManagerController fragment;

  public final View anchorView;

  public final PopupWindow popupWindow;

  public PreviewFilesClickListener(View anchorView, PopupWindow popupWindow,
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
    // The old value is read before the write, so true is stored as false and false as true.
    fragment.getLauncherSettings().putBoolean(R.string.FILE_MANAGER_PREVIEW_FILES,
        !fragment.getLauncherSettings().isFilePreviewEnabled());
    // The checkmark is visible when previews are on and invisible otherwise, so it keeps its
    // layout space.
    anchorView.findViewById(R.id.previewFilesCheck)
        .setVisibility(!fragment.getLauncherSettings().isFilePreviewEnabled() ? View.INVISIBLE : View.VISIBLE);
    popupWindow.dismiss();
    // This toggle calls reload, while the hidden-files toggle calls refresh.
    fragment.getFileManager().reload();
    fragment.viewRefresher.refresh();
  }
}
