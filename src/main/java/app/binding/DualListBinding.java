/*
 * Holds a ConstraintLayout screen with a title and two RecyclerViews, so callers can set up both
 * lists from one object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final TextView titleText;

  /**
   * The title is the second argument but the last field set; recycler1 and recycler2 map to
   * firstRecycler and secondRecycler.
   */
  public DualListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title1,
      @NonNull RecyclerView recycler1, @NonNull RecyclerView recycler2) {
    this.rootView = rootView;
    this.firstRecycler = recycler1;
    this.secondRecycler = recycler2;
    this.titleText = title1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
