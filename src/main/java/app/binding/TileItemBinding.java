/*
 * Holds a tile's ConstraintLayout root, two ImageViews, a FrameLayout and a label text; getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TileItemBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final ImageView appIconView;

  @NonNull public final ImageView icon;

  @NonNull public final FrameLayout frameLayout;

  @NonNull public final TextView labelView;

  /**
   * Fills fields by position: appIcon becomes appIconView, badge becomes icon, and name becomes
   * labelView. Keep the declared argument order, since both image arguments share a type.
   */
  public TileItemBinding(
      @NonNull ConstraintLayout root,
      @NonNull ImageView appIcon,
      @NonNull ImageView badge,
      @NonNull FrameLayout frameLayout,
      @NonNull TextView name) {
    this.root = root;
    this.appIconView = appIcon;
    this.icon = badge;
    this.frameLayout = frameLayout;
    this.labelView = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
