/*
 * Holds 26 views of one panel as public final fields: a calendar view, seek bars, cards, lists,
 * text views, icons and several layouts. It does no view lookup of its own. The views are found
 * elsewhere and passed to the single constructor, which stores each argument in one field by
 * position. getRoot then exposes the top ConstraintLayout as the ViewBinding root.
 */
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
 * The class is final and every field is final, so a binding keeps the same views for its whole
 * life, and pointing at different views means building a new instance.
 */
public final class CalendarWidgetBinding implements ViewBinding {
	@NonNull public final ConstraintLayout root;
	@NonNull public final ImageView addIcon;
	@NonNull public final ConstraintLayout addNewTileBtn;
	@NonNull public final TextView addText;
	@NonNull public final ConstraintLayout footer;
	@NonNull public final TextView batteryStatusPercent;
	@NonNull public final SeekBar brightnessSeekbar;
	@NonNull public final CalendarCustomView calendar;
	@NonNull public final CardView calenderCard;
	@NonNull public final TextView clearAllNotifications;
	@NonNull public final TextView currentDateDay;
	/**
	 * This field, secondView and thirdView are typed only as View, so only View methods such as
	 * setVisibility apply to them without a cast.
	 */
	@NonNull public final View view;
	@NonNull public final View secondView;
	@NonNull public final ConstraintLayout doneEditingTilesBtn;
	@NonNull public final LinearLayout eventList;
	@NonNull public final CardView networkStatusCard;
	@NonNull public final ImageView leftIcon;
	@NonNull public final ImageView rightIcon;
	@NonNull public final View thirdView;
	@NonNull public final RecyclerView networkStatusView;
	@NonNull public final TextView noNotificationPermissionActionBtn;
	@NonNull public final ConstraintLayout noNotificationPermissionLayout;
	@NonNull public final CardView notificationCard;
	@NonNull public final RecyclerView bottomList;
	@NonNull public final AppCompatImageView toggleCalenderBtn;
	@NonNull public final SeekBar volumeSeekbar;
	/**
	 * Parameters are matched to fields purely by position, and their generic names do not say
	 * which field they fill, so adding or reordering one means updating every call site in the
	 * same order; for example the eleventh argument, fourthTextView, becomes currentDateDay.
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
		this.addIcon = imageView;
		this.addNewTileBtn = layout;
		this.addText = textView;
		this.footer = secondLayout;
		this.batteryStatusPercent = secondTextView;
		this.brightnessSeekbar = seekBar;
		this.calendar = calendarView;
		this.calenderCard = cardView;
		this.clearAllNotifications = thirdTextView;
		this.currentDateDay = fourthTextView;
		this.view = view;
		this.secondView = secondView;
		this.doneEditingTilesBtn = thirdLayout;
		this.eventList = linearLayout;
		this.networkStatusCard = secondCardView;
		this.leftIcon = secondImageView;
		this.rightIcon = thirdImageView;
		this.thirdView = thirdView;
		this.networkStatusView = recyclerView;
		this.noNotificationPermissionActionBtn = fifthTextView;
		this.noNotificationPermissionLayout = fourthLayout;
		this.notificationCard = thirdCardView;
		this.bottomList = secondRecyclerView;
		this.toggleCalenderBtn = appCompatImageView;
		this.volumeSeekbar = secondSeekBar;
	}

	@Override
	@NonNull
	public View getRoot() {
		// Returns the same ConstraintLayout given as the first constructor argument, which is the
		// view a host attaches or displays for this layout.
		return root;
	}

}
