/*
 * Holds the root, icon, top line and label views of a sidebar category layout, all set once by the
 * constructor, and getRoot returns the stored root. Nothing here inflates or looks up views, so
 * callers must pass views already found in the layout.
 */
package com.prilazo.windix11launcherr22.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CpSidebarCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView labelView;

  /**
   * topLine accepts any View, so the compiler cannot catch another view passed in its place.
   */
  public CpSidebarCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull View topLine, @NonNull TextView txt) {
    this.rootView = rootView;
    this.icon = icon;
    this.topLine = topLine;
    this.labelView = txt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
