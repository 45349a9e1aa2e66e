/*
 * Holds the views of a status bar layout: a battery meter, a date text, a TextClock, two
 * LinearLayout icon groups, two ConstraintLayout groups and seven ImageViews. The class does no
 * inflating or lookups. A caller builds it from views it already has and reads the public final
 * fields. getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import eo.view.batterymeter.BatteryMeterView;

public final class StatusBarBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final BatteryMeterView batteryMeter;

  @NonNull public final TextView dateText;

  /**
   * A TextClock formats and refreshes the current time on its own.
   */
  @NonNull public final TextClock clock;

  @NonNull public final LinearLayout statusGroup;

  @NonNull public final ImageView desktops;

  @NonNull public final ImageView fileManager;

  @NonNull public final ConstraintLayout batteryLayout;

  @NonNull public final ImageView networkStatus;

  @NonNull public final ConstraintLayout bluetoothLayout;

  @NonNull public final ImageView search;

  @NonNull public final ImageView startIcon;

  @NonNull public final LinearLayout iconGroup;

  @NonNull public final ImageView volumeStatus;

  @NonNull public final ImageView widgets;

  /**
   * Fills fields by position, not by name: icAlarm becomes desktops, icBattery becomes
   * fileManager, icBluetooth becomes networkStatus, icLocation becomes search, icSignal becomes
   * startIcon, icWifi becomes widgets, and leftIcons and rightIcons become statusGroup and
   * iconGroup. Most arguments are ImageViews, so a swap compiles unnoticed, and the declared order
   * must be kept.
   */
  public StatusBarBinding(
      @NonNull ConstraintLayout root,
      @NonNull BatteryMeterView batteryMeter,
      @NonNull TextView textDate,
      @NonNull TextClock textTime,
      @NonNull LinearLayout leftIcons,
      @NonNull ImageView icAlarm,
      @NonNull ImageView icBattery,
      @NonNull ConstraintLayout firstIconGroup,
      @NonNull ImageView icBluetooth,
      @NonNull ConstraintLayout secondIconGroup,
      @NonNull ImageView icLocation,
      @NonNull ImageView icSignal,
      @NonNull LinearLayout rightIcons,
      @NonNull ImageView icVolume,
      @NonNull ImageView icWifi) {
    this.root = root;
    this.batteryMeter = batteryMeter;
    this.dateText = textDate;
    this.clock = textTime;
    this.statusGroup = leftIcons;
    this.desktops = icAlarm;
    this.fileManager = icBattery;
    this.batteryLayout = firstIconGroup;
    this.networkStatus = icBluetooth;
    this.bluetoothLayout = secondIconGroup;
    this.search = icLocation;
    this.startIcon = icSignal;
    // iconGroup receives rightIcons, the second LinearLayout argument.
    this.iconGroup = rightIcons;
    this.volumeStatus = icVolume;
    this.widgets = icWifi;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
