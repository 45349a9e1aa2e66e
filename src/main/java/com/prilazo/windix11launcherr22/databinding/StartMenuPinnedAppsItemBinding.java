/*
 * Binds start_menu_pinned_apps_item for one pinned-app entry. inflate creates the view tree and
 * checks that three children exist, namely the icon, the label and a child with id rootView. It
 * then builds the binding on the inflated root, which getRoot returns.
 */
package com.prilazo.windix11launcherr22.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilazo.win11xlauncher.release.R;

public final class StartMenuPinnedAppsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIconView;

  @NonNull
  public final TextView appNameView;

  /**
   * The root comes last in the arguments, after the icon and label views.
   */
  public StartMenuPinnedAppsItemBinding(@NonNull ImageView appIcon, @NonNull TextView appLabel,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.appIconView = appIcon;
    this.appNameView = appLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StartMenuPinnedAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.start_menu_pinned_apps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.appIconView;
      ImageView appIcon = ViewBindings.findChildViewById(root, id);
      if (appIcon == null) {
        break missingId;
      }

      // The view found under id appLabel is stored as appNameView.
      id = R.id.appLabel;
      TextView appLabel = ViewBindings.findChildViewById(root, id);
      if (appLabel == null) {
        break missingId;
      }

      // This child is only checked for presence; the binding's rootView field receives the
      // inflated root, not this view.
      id = R.id.rootView;
      LinearLayout rootView = ViewBindings.findChildViewById(root, id);
      if (rootView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new StartMenuPinnedAppsItemBinding(appIcon, appLabel, (ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
