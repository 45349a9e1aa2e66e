package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout with three RecyclerViews, four TextViews, an ImageView and three
 * inner ConstraintLayouts.
 */
public final class RecyclerPanelBinding2 implements ViewBinding {
	@NonNull public final ConstraintLayout root;
	@NonNull public final TextView textView;
	@NonNull public final RecyclerView recyclerView;
	@NonNull public final TextView secondTextView;
	@NonNull public final RecyclerView secondRecyclerView;
	@NonNull public final TextView thirdTextView;
	@NonNull public final ConstraintLayout layout;
	@NonNull public final ImageView imageView;
	@NonNull public final TextView fourthTextView;
	@NonNull public final ConstraintLayout secondLayout;
	@NonNull public final RecyclerView thirdRecyclerView;
	@NonNull public final ConstraintLayout thirdLayout;
	/**
	 * Same-typed parameters can be swapped and still compile: four ConstraintLayouts including
	 * root, four TextViews and three RecyclerViews. Order must follow the declaration to bind the
	 * right views.
	 */
	public RecyclerPanelBinding2(@NonNull ConstraintLayout root, @NonNull TextView textView,
			@NonNull RecyclerView recyclerView, @NonNull TextView secondTextView,
			@NonNull RecyclerView secondRecyclerView, @NonNull TextView thirdTextView,
			@NonNull ConstraintLayout layout, @NonNull ImageView imageView,
			@NonNull TextView fourthTextView, @NonNull ConstraintLayout secondLayout,
			@NonNull RecyclerView thirdRecyclerView, @NonNull ConstraintLayout thirdLayout) {
		this.root = root;
		this.textView = textView;
		this.recyclerView = recyclerView;
		this.secondTextView = secondTextView;
		this.secondRecyclerView = secondRecyclerView;
		this.thirdTextView = thirdTextView;
		this.layout = layout;
		this.imageView = imageView;
		this.fourthTextView = fourthTextView;
		this.secondLayout = secondLayout;
		this.thirdRecyclerView = thirdRecyclerView;
		this.thirdLayout = thirdLayout;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
