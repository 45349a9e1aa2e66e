/*
 * Holds the fourteen views of the task progress dialog plus the card that contains them, one final
 * non-null field each, so the dialog code reads views as fields. The constructor only stores what
 * it is given, and getRoot hands back the card for ViewBinding callers to attach or show.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the file task progress dialog (task_layout). Fields follow the order TaskProgressDialog
 * passes the views: fileNameText is currentFileInOperation, percentText and percentLabel are
 * taskPercent and titleTaskPercent, detailsLayout and detailsText are toggleCurrentViewPanel and
 * toggleCurrentViewStatus.
 */
public final class TaskLayoutBinding implements ViewBinding {
  /**
   * The card that getRoot returns as the binding's root.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView cancelTask;

  @NonNull
  public final ImageView closeActivity;

  @NonNull
  public final TextView currentDoneLength;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView currentPastingRemainingInSize;

  @NonNull
  public final TextView percentText;

  /**
   * Typed as SeekBar, which extends ProgressBar, so the task's progress and max are set through
   * the ProgressBar API.
   */
  @NonNull
  public final SeekBar taskProgress;

  @NonNull
  public final TextView taskStatus;

  @NonNull
  public final TextView taskSummary;

  @NonNull
  public final TextView percentLabel;

  @NonNull
  public final TextView titleTaskStatus;

  @NonNull
  public final ImageView toggleCurrentView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView detailsText;

  /**
   * Stores each view as passed and checks nothing. Nine arguments are TextViews and three are
   * ImageViews, so a swapped pair still compiles and the wrong view gets the text. The parameter
   * order therefore has to match the field order.
   */
  public TaskLayoutBinding(@NonNull CardView rootView, @NonNull ImageView cancelTask,
      @NonNull ImageView closeActivity, @NonNull TextView currentDoneLength,
      @NonNull TextView fileNameText, @NonNull TextView currentPastingRemainingInSize,
      @NonNull TextView percentText, @NonNull SeekBar taskProgress, @NonNull TextView taskStatus,
      @NonNull TextView taskSummary, @NonNull TextView percentLabel,
      @NonNull TextView titleTaskStatus, @NonNull ImageView toggleCurrentView,
      @NonNull LinearLayout detailsLayout, @NonNull TextView detailsText) {
    this.rootView = rootView;
    this.cancelTask = cancelTask;
    this.closeActivity = closeActivity;
    this.currentDoneLength = currentDoneLength;
    this.fileNameText = fileNameText;
    this.currentPastingRemainingInSize = currentPastingRemainingInSize;
    this.percentText = percentText;
    this.taskProgress = taskProgress;
    this.taskStatus = taskStatus;
    this.taskSummary = taskSummary;
    this.percentLabel = percentLabel;
    this.titleTaskStatus = titleTaskStatus;
    this.toggleCurrentView = toggleCurrentView;
    this.detailsLayout = detailsLayout;
    this.detailsText = detailsText;
  }

  /**
   * Required by ViewBinding; returns the same card on every call.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
