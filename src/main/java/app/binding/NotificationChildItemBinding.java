/*
 * Keeps the views of one child notification row together with their ConstraintLayout root: title,
 * description, timestamp and remove icon.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one child notification row (notification_panel_child_notification).
 */
public final class NotificationChildItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView lastDesc;

  @NonNull
  public final TextView lastTitle;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final TextView timeStamp;

  public NotificationChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lastDesc, @NonNull TextView lastTitle, @NonNull ImageView remove,
      @NonNull TextView timeStamp) {
    this.rootView = rootView;
    this.lastDesc = lastDesc;
    this.lastTitle = lastTitle;
    this.remove = remove;
    this.timeStamp = timeStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
