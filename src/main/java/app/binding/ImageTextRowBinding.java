/*
 * Groups a LinearLayout row with its icon, its label and two extra images, img1 and img2, for code
 * that fills the row.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView label;

  /**
   * The label is the third argument and img1 and img2 follow it; the constructor stores each
   * reference exactly as given.
   */
  public ImageTextRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull ImageView img1, @NonNull ImageView img2) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.img1 = img1;
    this.img2 = img2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
