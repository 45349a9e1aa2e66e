package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilazo.windix11launcherr22.xcenter.notificationcenter.CalendarCustomView;

/**
 * Holds 26 views of one calendar layout. Every one must be passed in, and getRoot returns root,
 * not any of the inner layouts.
 */
public final class CalendarWidgetBinding implements ViewBinding {
	@NonNull public final ConstraintLayout root;
	@NonNull public final ImageView imageView;
	@NonNull public final ConstraintLayout layout;
	@NonNull public final TextView textView;
	@NonNull public final ConstraintLayout secondLayout;
	@NonNull public final TextView secondTextView;
	@NonNull public final SeekBar seekBar;
	@NonNull public final CalendarCustomView calendarView;
	@NonNull public final CardView cardView;
	@NonNull public final TextView thirdTextView;
	@NonNull public final TextView fourthTextView;
	/**
	 * These three are typed as plain View, so a view of any type satisfies them.
	 */
	@NonNull public final View view;
	@NonNull public final View secondView;
	@NonNull public final ConstraintLayout thirdLayout;
	@NonNull public final LinearLayout linearLayout;
	@NonNull public final CardView secondCardView;
	@NonNull public final ImageView secondImageView;
	@NonNull public final ImageView thirdImageView;
	@NonNull public final View thirdView;
	@NonNull public final RecyclerView recyclerView;
	@NonNull public final TextView fifthTextView;
	@NonNull public final ConstraintLayout fourthLayout;
	@NonNull public final CardView thirdCardView;
	@NonNull public final RecyclerView secondRecyclerView;
	/**
	 * AppCompatImageView is a subclass of ImageView, so this view would also fit the ImageView
	 * parameters.
	 */
	@NonNull public final AppCompatImageView appCompatImageView;
	@NonNull public final SeekBar secondSeekBar;
	/**
	 * Several parameters share a type: five ConstraintLayouts including root, five TextViews,
	 * three CardViews, three ImageViews, three Views, two SeekBars and two RecyclerViews. Swapping
	 * two of the same type still compiles but binds the wrong view.
	 */
	public CalendarWidgetBinding(@NonNull ConstraintLayout root,
			@NonNull ImageView imageView, @NonNull ConstraintLayout layout,
			@NonNull TextView textView, @NonNull ConstraintLayout secondLayout,
			@NonNull TextView secondTextView, @NonNull SeekBar seekBar,
			@NonNull CalendarCustomView calendarView, @NonNull CardView cardView,
			@NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
			@NonNull View view, @NonNull View secondView, @NonNull ConstraintLayout thirdLayout,
			@NonNull LinearLayout linearLayout, @NonNull CardView secondCardView,
			@NonNull ImageView secondImageView, @NonNull ImageView thirdImageView,
			@NonNull View thirdView, @NonNull RecyclerView recyclerView,
			@NonNull TextView fifthTextView, @NonNull ConstraintLayout fourthLayout,
			@NonNull CardView thirdCardView, @NonNull RecyclerView secondRecyclerView,
			@NonNull AppCompatImageView appCompatImageView, @NonNull SeekBar secondSeekBar) {
		this.root = root;
		this.imageView = imageView;
		this.layout = layout;
		this.textView = textView;
		this.secondLayout = secondLayout;
		this.secondTextView = secondTextView;
		this.seekBar = seekBar;
		this.calendarView = calendarView;
		this.cardView = cardView;
		this.thirdTextView = thirdTextView;
		this.fourthTextView = fourthTextView;
		this.view = view;
		this.secondView = secondView;
		this.thirdLayout = thirdLayout;
		this.linearLayout = linearLayout;
		this.secondCardView = secondCardView;
		this.secondImageView = secondImageView;
		this.thirdImageView = thirdImageView;
		this.thirdView = thirdView;
		this.recyclerView = recyclerView;
		this.fifthTextView = fifthTextView;
		this.fourthLayout = fourthLayout;
		this.thirdCardView = thirdCardView;
		this.secondRecyclerView = secondRecyclerView;
		this.appCompatImageView = appCompatImageView;
		this.secondSeekBar = secondSeekBar;
	}

	@Override
	@NonNull
	public View getRoot() {
		return root;
	}

}
