package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardGridBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ImageView firstTile;

  @NonNull
  public final View rightLine;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ImageView secondTile;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ImageView thirdTile;

  /**
   * Each tile follows its own layout in the arguments, with rightLine between the first pair and
   * the second. The three layouts share a type, as do the three tiles, so an ordering mistake
   * still compiles.
   */
  public CardGridBinding(@NonNull CardView rootView, @NonNull ConstraintLayout firstLayout,
      @NonNull ImageView firstTile, @NonNull View rightLine,
      @NonNull ConstraintLayout secondLayout, @NonNull ImageView secondTile,
      @NonNull ConstraintLayout thirdLayout, @NonNull ImageView thirdTile) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.firstTile = firstTile;
    this.rightLine = rightLine;
    this.secondLayout = secondLayout;
    this.secondTile = secondTile;
    this.thirdLayout = thirdLayout;
    this.thirdTile = thirdTile;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
