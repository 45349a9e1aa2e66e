/*
 * Pairs a ConstraintLayout root with the ColorPrefView it contains; the constructor stores the
 * view passed as img in prefView, and getRoot returns the layout for attaching.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prilazo.windix11launcherr22.settings.custom.view.ColorPrefView;

public final class ColorPrefBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ColorPrefView prefView;

  public ColorPrefBinding(@NonNull ConstraintLayout rootView, @NonNull ColorPrefView img) {
    this.rootView = rootView;
    this.prefView = img;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
