/*
 * Holds twelve views of a panel layout as final fields: three lists, four text views, one image
 * view and four ConstraintLayouts including the root. The constructor assigns each argument to one
 * field by position, and getRoot returns the root layout. The only care needed is keeping the
 * argument order matched to the fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding2 implements ViewBinding {
	@NonNull public final ConstraintLayout root;
	@NonNull public final TextView titleView;
	@NonNull public final RecyclerView firstList;
	@NonNull public final TextView subtitleView;
	@NonNull public final RecyclerView secondList;
	@NonNull public final TextView headerLabel;
	@NonNull public final ConstraintLayout headerPanel;
	@NonNull public final ImageView iconView;
	@NonNull public final TextView captionLabel;
	@NonNull public final ConstraintLayout footerPanel;
	@NonNull public final RecyclerView itemList;
	@NonNull public final ConstraintLayout containerPanel;
	/**
	 * The generic parameter names do not match their fields; for example secondRecyclerView fills
	 * secondList and thirdRecyclerView fills itemList, so callers must pass views in exactly this
	 * order.
	 */
	public RecyclerPanelBinding2(@NonNull ConstraintLayout root, @NonNull TextView textView,
			@NonNull RecyclerView recyclerView, @NonNull TextView secondTextView,
			@NonNull RecyclerView secondRecyclerView, @NonNull TextView thirdTextView,
			@NonNull ConstraintLayout layout, @NonNull ImageView imageView,
			@NonNull TextView fourthTextView, @NonNull ConstraintLayout secondLayout,
			@NonNull RecyclerView thirdRecyclerView, @NonNull ConstraintLayout thirdLayout) {
		this.root = root;
		this.titleView = textView;
		this.firstList = recyclerView;
		this.subtitleView = secondTextView;
		this.secondList = secondRecyclerView;
		this.headerLabel = thirdTextView;
		this.headerPanel = layout;
		this.iconView = imageView;
		this.captionLabel = fourthTextView;
		this.footerPanel = secondLayout;
		this.itemList = thirdRecyclerView;
		this.containerPanel = thirdLayout;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
