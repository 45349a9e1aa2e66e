/*
 * Handles clicks chosen by the constructor's type: type 0 dismisses a Dialog, and any other type
 * switches the PC file manager to grid view and opens a column count picker. In the grid case the
 * settings are written first, the host activity then reloads its files, the two view buttons are
 * retinted, and last a seek bar dialog bound to the stored column count is built and passed to
 * DialogWindowHelper.
 */
package app.ui.settings;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ImageViewCompat;

import app.accessibility.AppUtils;
import app.ui.DialogWindowHelper;
import app.ui.listeners.ActivitySettings;
import app.ui.listeners.GridSpanSeekListener;
import app.ui.listeners.ToolbarClickListener;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin;
import com.prilazo.windix11launcherr22.thispc.PCBottomBar;
import com.prilazo.windix11launcherr22.thispc.ThisPC;

public final class BottomBarClickListener implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;

    public BottomBarClickListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            }
            default: {
                PCBottomBar bottomBar = (PCBottomBar) this.target;
                int defaultCount = PCBottomBar.defaultCount;
                // Both the list-view flag and the view style are saved before the refresh below,
                // so the reloaded file list reads grid mode.
                bottomBar.getLauncherSettings().putBoolean(R.string.FILE_MANAGER_VIEW_TYPE_LISTVIEW, false);
                bottomBar.getLauncherSettings().setFileManagerViewStyle("mediumIcons");
                AppCompatActivity activity = bottomBar.appCompatActivity;
                // Only ThisPC and RecycleBin hosts are refreshed; any other activity is left as
                // is.
                if (activity instanceof ThisPC) {
                    ((ThisPC) activity).refreshFiles();
                } else if (activity instanceof RecycleBin) {
                    ((RecycleBin) activity).refreshFileManager();
                }
                // Accent tint on the grid button and grey on the list button mark which mode is
                // active; Color.parseColor throws IllegalArgumentException if the stored accent is
                // not a valid color string.
                ImageViewCompat.setImageTintList((ImageView) bottomBar.findViewById(R.id.gridViewBtn),
                        ColorStateList.valueOf(Color.parseColor(bottomBar.getLauncherSettings().getAccentColor())));
                ImageViewCompat.setImageTintList((ImageView) bottomBar.findViewById(R.id.listViewBtn),
                        ColorStateList.valueOf(bottomBar.getResources().getColor(R.color.md_grey_700)));
                AppUtils.vibrateView(view);
                ActivitySettings dialogs = bottomBar.pcBottomBarDialogs;
                // The dialog is built from the ActivitySettings' activity rather than the bottom
                // bar's, using the NonDimmingDialog style.
                Dialog dialog = new Dialog(dialogs.activity, R.style.NonDimmingDialog);
                dialog.setContentView(R.layout.span_count_selector);
                SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.spanCountSeekbar);
                TextView countView = (TextView) dialog.findViewById(R.id.spanCurrentCount);
                dialog.findViewById(R.id.spanCountWindowCloseBtn).setOnClickListener(new ToolbarClickListener(dialog, 0));
                int spanCount = dialogs.launcherSettings.getFileManagerGridSpanCount();
                countView.setText("" + spanCount);
                ColorStateList accentList = ColorStateList.valueOf(Color.parseColor(dialogs.launcherSettings.getAccentColor()));
                seekBar.setProgressTintList(accentList);
                seekBar.setThumbTintList(accentList);
                seekBar.setProgressBackgroundTintList(accentList);
                // The seek bar position is 20 per column, so a stored count of 4 starts the thumb
                // at 80.
                seekBar.setProgress(spanCount * 20);
                // Registered after the initial setProgress, so setting the starting position does
                // not reach GridSpanSeekListener.
                seekBar.setOnSeekBarChangeListener(new GridSpanSeekListener(countView, dialogs));
                Window window = dialog.getWindow();
                if (window != null) {
                    // Only the layout's own background shows.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                Window window1 = dialog.getWindow();
                if (window1 != null) {
                    // Anchors the dialog to the bottom and end edges of its window area.
                    window1.setGravity(Gravity.BOTTOM | Gravity.END);
                }
                DialogWindowHelper.applyWindowStyle(dialog, dialogs.activity, true, false);
                return;
            }
        }
    }
}
