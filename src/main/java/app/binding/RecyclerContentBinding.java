/*
 * Holds a list screen's ConstraintLayout root, its RecyclerView and a TextView, with getRoot
 * returning the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerContentBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView title;

  /**
   * The third argument, tvEmptyMessage, is stored as title; fields are filled by position, so pass
   * the message view last.
   */
  public RecyclerContentBinding(
      @NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvEmptyMessage) {
    this.root = root;
    this.recyclerView = recyclerView;
    // title is the TextView passed third, whatever name the caller gives it.
    this.title = tvEmptyMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
