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

/**
 * Holds the status bar views: time and date text, a battery meter, and alarm, battery, Bluetooth,
 * location, signal, volume and Wi-Fi icons. The icons are split across left and right
 * LinearLayouts and two ConstraintLayout groups.
 */
public final class StatusBarBinding implements ViewBinding {

  @NonNull public final ConstraintLayout root;

  @NonNull public final BatteryMeterView batteryMeter;

  @NonNull public final TextView textDate;

  /**
   * textTime is a TextClock, which updates its own text from the system clock. textDate is a plain
   * TextView.
   */
  @NonNull public final TextClock textTime;

  @NonNull public final LinearLayout leftIcons;

  @NonNull public final ImageView icAlarm;

  @NonNull public final ImageView icBattery;

  @NonNull public final ConstraintLayout firstIconGroup;

  @NonNull public final ImageView icBluetooth;

  @NonNull public final ConstraintLayout secondIconGroup;

  @NonNull public final ImageView icLocation;

  @NonNull public final ImageView icSignal;

  @NonNull public final LinearLayout rightIcons;

  @NonNull public final ImageView icVolume;

  @NonNull public final ImageView icWifi;

  /**
   * Seven ImageView parameters sit among the others. They must follow this exact order, since a
   * swap between any two still compiles.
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
    this.textDate = textDate;
    this.textTime = textTime;
    this.leftIcons = leftIcons;
    this.icAlarm = icAlarm;
    this.icBattery = icBattery;
    this.firstIconGroup = firstIconGroup;
    this.icBluetooth = icBluetooth;
    this.secondIconGroup = secondIconGroup;
    this.icLocation = icLocation;
    this.icSignal = icSignal;
    this.rightIcons = rightIcons;
    this.icVolume = icVolume;
    this.icWifi = icWifi;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
