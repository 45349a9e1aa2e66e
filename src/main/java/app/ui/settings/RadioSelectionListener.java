/*
 * Saves the desktop swipe-down shortcut picked in a radio group dialog. On click it reads the
 * label of the checked button, maps it to a stored key in the owner's launcher settings, and
 * closes the dialog.
 */
package app.ui.settings;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.accessibility.AppUtils;

public final class RadioSelectionListener implements View.OnClickListener {
    public final RadioGroup radioGroup;
    public final Dialog dialog;
    public final UserAccountDialog userAccountDialog;

    public RadioSelectionListener(RadioGroup radioGroup, Dialog dialog, UserAccountDialog userAccountDialog) {
        this.radioGroup = radioGroup;
        this.dialog = dialog;
        this.userAccountDialog = userAccountDialog;
    }

    @Override
    public final void onClick(View view) {
        RadioGroup radioGroup = this.radioGroup;
        Dialog dialog = this.dialog;
        UserAccountDialog owner = this.userAccountDialog;
        // A button must be checked when this runs, since the label is read from the view found by
        // the checked id and no selection leaves nothing to read.
        String selected = ((RadioButton) dialog.findViewById(radioGroup.getCheckedRadioButtonId())).getText().toString();
        // Matching uses exact label text, so layout label changes must be mirrored here. The values
        // are those Launcher's swipe-down handler knows. An unmatched label only shows a toast and
        // saves nothing.
        switch (selected) {
            case "Launch Recycle Bin":
                owner.getLauncherSettings().setDesktopGestureDownShortcut("LaunchRecycleBin");
                break;
            case "Launch My Documents":
                owner.getLauncherSettings().setDesktopGestureDownShortcut("LaunchMyDocuments");
                break;
            case "Search":
                owner.getLauncherSettings().setDesktopGestureDownShortcut("Search");
                break;
            case "Expand statusbar":
                owner.getLauncherSettings().setDesktopGestureDownShortcut("ExpandStatusBar");
                break;
            case "Start":
                owner.getLauncherSettings().setDesktopGestureDownShortcut("Start");
                break;
            // Stored keys differ in spelling from the labels; "Launch this PC" is saved as
            // "LaunchThisPc".
            case "Launch this PC":
                owner.getLauncherSettings().setDesktopGestureDownShortcut("LaunchThisPc");
                break;
            case "Settings":
                owner.getLauncherSettings().setDesktopGestureDownShortcut("Settings");
                break;
            default:
                AppUtils.showToast(owner.windowsSettings, "Error updating");
                break;
        }
        // The dialog closes in every case, including after the error toast.
        dialog.dismiss();
    }
}
