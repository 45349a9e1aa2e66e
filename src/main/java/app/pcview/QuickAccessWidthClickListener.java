/*
 * Opens a small dialog in the bottom-end corner for choosing the width of the bottom bar's quick
 * access panel. The seek bar starts at the stored width and is tinted with the accent colour. A
 * WidthSeekListener receives the dialog's label, the settings and the bar's panelWidthText, so
 * changes made by dragging can reach both labels. The close button's listener receives the dialog.
 */
package app.pcview;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import actions.DispatchClickListener;
import app.ui.DialogWindowHelper;
import app.ui.listeners.ActivitySettings;
import app.ui.listeners.WidthSeekListener;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.thispc.PCBottomBar;

import kotlin.jvm.internal.Intrinsics;

public final class QuickAccessWidthClickListener implements View.OnClickListener {

    public final PCBottomBar pcBottomBar;

    public QuickAccessWidthClickListener(PCBottomBar pcBottomBar) {
        this.pcBottomBar = pcBottomBar;
    }

    @Override
    public final void onClick(View view) {
        PCBottomBar pcBottomBar = this.pcBottomBar;
        int defaultCount = PCBottomBar.defaultCount;

        Intrinsics.checkNotNullParameter(pcBottomBar, "this$0");

        ActivitySettings settings = pcBottomBar.pcBottomBarDialogs;

        // pcBottomBarDialogs must be set before the first tap; otherwise the tap throws instead of
        // opening a dialog.
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pcBottomBarDialogs");
            throw null;
        }

        // The bar's own width label must already exist; the check throws if it is null.
        TextView textView = pcBottomBar.panelWidthText;
        Intrinsics.checkNotNull(textView);
        Dialog dialog = new Dialog(settings.getActivity(), R.style.NonDimmingDialog);

        dialog.setContentView(R.layout.quick_access_width_dialog);

        View findViewById = dialog.findViewById(R.id.QuickAccessWidthSelectorDialogSeekbar);
        SeekBar seekBar = (SeekBar) findViewById;

        findViewById = dialog.findViewById(R.id.QuickAccessWidthSelectorDialogTV);
        TextView textView1 = (TextView) findViewById;


        findViewById = dialog.findViewById(R.id.QuickAccessWidthSelectorDialogCloseBtn);

        ImageView imageView = (ImageView) findViewById;

        imageView.setOnClickListener(new DispatchClickListener(dialog, 1));

        int progress = settings.getLauncherSettings().getFileManagerQuickAccessWidth();

        // The stored width is shown as a percentage, so 40 becomes "40%".
        textView1.setText(progress + "%");

        // The accent colour string goes through Color.parseColor, which throws
        // IllegalArgumentException for text it cannot parse.
        ColorStateList valueOf = ColorStateList.valueOf(Color.parseColor(settings.getLauncherSettings().getAccentColor()));
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(Color.parseColor\u2026herSettings.accentColor))");

        Intrinsics.checkNotNull(seekBar);
        seekBar.setProgressTintList(valueOf);
        seekBar.setThumbTintList(valueOf);
        seekBar.setProgressBackgroundTintList(valueOf);
        // The progress is set before the change listener is attached, so filling in the stored
        // value does not trigger WidthSeekListener.
        seekBar.setProgress(progress);

        seekBar.setOnSeekBarChangeListener(new WidthSeekListener(textView1, settings, textView));
        Window window = dialog.getWindow();

        // A transparent window background leaves only the layout's own drawing visible.
        if (window != null)
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window2 = dialog.getWindow();
        Intrinsics.checkNotNull(window2);

        // The two gravity flags are combined so the window sits at the bottom edge, on the end
        // side.
        window2.setGravity(Gravity.BOTTOM | Gravity.END);
        DialogWindowHelper.applyWindowStyle(dialog, settings.getActivity(), true, false);

    }
}
