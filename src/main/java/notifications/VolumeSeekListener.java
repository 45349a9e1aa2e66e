/*
 * SeekBar listener that writes the bar's position, when the user moves it, as the music stream
 * volume through the AudioManager it was given.
 */
package notifications;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * The panel's volume bar: each position is one STREAM_MUSIC volume step.
 */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioManager audioManager;

    public VolumeSeekListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code is not written back.
        if (fromUser) {
            // Flags 0: no volume UI is shown and no sound is played.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
