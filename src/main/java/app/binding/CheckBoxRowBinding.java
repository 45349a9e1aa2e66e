/*
 * Pairs a LinearLayout row with the CheckBox inside it; the constructor only stores both views,
 * and getRoot hands back the row for adding to a parent.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckBoxRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  public CheckBoxRowBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.checkBox = checkbox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
