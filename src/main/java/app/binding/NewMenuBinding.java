/*
 * Holds the views of the file manager's New popup: a CardView root and four row layouts for the
 * folder, shortcut, text document and zip folder entries. The constructor only stores the views,
 * giving each cornerTabs parameter its menu name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Four tab layouts, but only the first two have icons bound. newTextDocContainer and
 * newZipFolderContainer have no icon field.
 */
public final class NewMenuBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout newFolderContainer;

  @NonNull
  public final ImageView newFolderIcon;

  @NonNull
  public final ConstraintLayout newShortcutContainer;

  @NonNull
  public final ImageView newShortcutIcon;

  @NonNull
  public final ConstraintLayout newTextDocContainer;

  @NonNull
  public final ConstraintLayout newZipFolderContainer;

  public NewMenuBinding(@NonNull CardView rootView, @NonNull ConstraintLayout cornerTabsFirst,
      @NonNull ImageView cornerTabsFirstIcon, @NonNull ConstraintLayout cornerTabsSecond,
      @NonNull ImageView cornerTabsSecondIcon, @NonNull ConstraintLayout cornerTabsThird,
      @NonNull ConstraintLayout cornerTabsFourth) {
    this.rootView = rootView;
    // Parameters map by position: the first tab becomes the folder entry, the second the shortcut,
    // the third the text document and the fourth the zip folder, so passing the arguments in
    // another order silently swaps the rows.
    this.newFolderContainer = cornerTabsFirst;
    this.newFolderIcon = cornerTabsFirstIcon;
    this.newShortcutContainer = cornerTabsSecond;
    this.newShortcutIcon = cornerTabsSecondIcon;
    this.newTextDocContainer = cornerTabsThird;
    this.newZipFolderContainer = cornerTabsFourth;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
