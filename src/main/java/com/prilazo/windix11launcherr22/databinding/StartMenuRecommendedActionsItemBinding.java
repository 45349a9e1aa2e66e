/*
 * Finds four required children of an inflated row by id and keeps them with the root in final
 * fields. bind checks appIconView, desc, icon and title in that order and stops at the first
 * missing one, so the error names only that id. getRoot returns the ConstraintLayout type
 * directly.
 */
package com.prilazo.windix11launcherr22.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilazo.win11xlauncher.release.R;

/**
 * Binding for one recommended action row in the start menu (start_menu_recommended_actions_item).
 */
public final class StartMenuRecommendedActionsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIconView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public StartMenuRecommendedActionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appIconView, @NonNull TextView desc, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appIconView = appIconView;
    this.desc = desc;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Wraps an inflated layout. A missing view throws NullPointerException naming its id.
   */
  @NonNull
  public static StartMenuRecommendedActionsItemBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it is the missing one that the
    // message names.
    int id;
    missingId: {
      id = R.id.appIconView;
      ImageView appIconView = ViewBindings.findChildViewById(rootView, id);
      if (appIconView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and another root type throws
      // ClassCastException here even when all children exist.
      return new StartMenuRecommendedActionsItemBinding((ConstraintLayout) rootView, appIconView, desc, icon, title);
    }
    // getResourceName gives the full package:type/name form of the id.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
