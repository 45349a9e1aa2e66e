package notifications;

import android.content.Context;
import android.provider.Settings;
import android.widget.SeekBar;

import com.prilazo.windix11launcherr22.xcenter.notificationcenter.NotificationPanel;

/**
 * The panel's brightness bar. A move made by the user writes SCREEN_BRIGHTNESS (0 to 255) when the
 * app may write system settings; a move made by the brightness tile only clears the tile's flag.
 */
public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Context context;
    public final NotificationPanel panel;

    public BrightnessSeekListener(Context context, NotificationPanel panel) {
        this.context = context;
        this.panel = panel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (panel.getBrightnessChangedFromPanel()) {
            panel.setBrightnessChangedFromPanel(false);
            return;
        }
        if (fromUser && Settings.System.canWrite(context)) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
