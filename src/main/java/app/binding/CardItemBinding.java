package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView appIcon1;

  @NonNull
  public final ImageView appIcon2;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout frameLayout;

  /**
   * The two icons come first and rootView third. appIcon1 and appIcon2 share a type, as do
   * container and frameLayout, so swapping either pair compiles but binds the wrong view.
   */
  public CardItemBinding(@NonNull ImageView appIcon1, @NonNull ImageView appIcon2,
      @NonNull CardView rootView, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout frameLayout) {
    this.rootView = rootView;
    this.container = container;
    this.appIcon1 = appIcon1;
    this.frameLayout = frameLayout;
    this.appIcon2 = appIcon2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
