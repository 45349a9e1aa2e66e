/*
 * Handles three clicks, chosen by an int. Type 0 builds and shows the view options popup for the
 * file manager toolbar, with themed icons, check marks read from settings, and one toggle listener
 * per row. Type 1 saves the recycle bin delete dialog's checkbox choices and closes it. Any other
 * type switches the bottom bar to list view, refreshes the host screen, and retints the list and
 * grid buttons. The target is cast per branch, so callers must pair type and object.
 */
package app.ui.listeners;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ImageViewCompat;

import app.accessibility.AppUtils;
import app.accessibility.PrefsHelper;
import app.binding.DeleteDialogBinding;
import app.recyclebin.ui.RecycleBinPropertiesDialog;
import app.ui.PopupIcons;
import app.util.checks.RuntimeChecks;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin;
import com.prilazo.windix11launcherr22.thispc.PCBottomBar;
import com.prilazo.windix11launcherr22.thispc.ThisPC;

public class ViewMenuClickListener implements View.OnClickListener {

    /**
     * 0 opens the view options popup, 1 closes the recycle bin dialog, and every other value
     * selects list view.
     */
    private final int type;
    private final Object target;

    public ViewMenuClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                FileManagerController fileManager = (FileManagerController) target;

                RuntimeChecks.checkNotNullParameter(fileManager, "this$0");
                // A new popup is built on each click, and nothing from an earlier one is reused.
                PopupWindow popupWindow = new PopupWindow(fileManager.thisPC);
                popupWindow.setFocusable(true);

                LayoutInflater layoutInflater = fileManager.thisPC.getLayoutInflater();
                // The layout is inflated with a null parent, so the root's layout params are
                // dropped and the popup sets its own size below.
                View popupView = layoutInflater.inflate(R.layout.popup_window_this_pc_toolbar_toggleable_options, null);
                popupWindow.setContentView(popupView);
                // Width is a fixed 500 px, and the popup height grows with its rows.
                popupWindow.setWidth(500);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

                // Any theme other than exactly "Light" gets the white icons, and "Light" gets the
                // black ones.
                if (!RuntimeChecks.areEqual(fileManager.getLauncherSettings().getDefaultTheme(), "Light")) {
                    // Find the navigation panel icon by its ID from the popup views
                    View navPanel = popupView.findViewById(R.id.navigationPanelIcon);
                    RuntimeChecks.checkNotNullExpressionValue(navPanel, "popupView.findViewById<I\u2026R.id.navigationPanelIcon)");

                    // Load the image resources and set them to the appropriate icon views
                    AppUtils.loadImageRes((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) navPanel,
                            R.drawable.navigation_panel_white, popupView, R.id.itemCheckboxesIcon,
                            "popupView.findViewById<I\u2026(R.id.itemCheckboxesIcon)"),
                            R.drawable.item_check_boxes_white, popupView, R.id.fileNameExtensionsIcon,
                            "popupView.findViewById<I\u2026d.fileNameExtensionsIcon)"),
                            R.drawable.file_name_extension_white, popupView, R.id.hiddenFilesIcon,
                            "popupView.findViewById<I\u2026ew>(R.id.hiddenFilesIcon)"),
                            R.drawable.hidden_files_white, popupView, R.id.previewFilesIcon,
                            "popupView.findViewById<I\u2026w>(R.id.previewFilesIcon)"),
                            R.drawable.preview_files_white);
                } else {
                    // Set the same set of icons but with dark versions if fileManager is not in dark mode
                    View navPanel = popupView.findViewById(R.id.navigationPanelIcon);
                    RuntimeChecks.checkNotNullExpressionValue(navPanel, "popupView.findViewById<I\u2026R.id.navigationPanelIcon)");
                    // This is the same chain and row order as the other branch, with the black
                    // drawables.
                    AppUtils.loadImageRes((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) navPanel,
                            R.drawable.navigation_panel_black, popupView, R.id.itemCheckboxesIcon,
                            "popupView.findViewById<I\u2026(R.id.itemCheckboxesIcon)"),
                            R.drawable.item_check_boxes_black, popupView, R.id.fileNameExtensionsIcon,
                            "popupView.findViewById<I\u2026d.fileNameExtensionsIcon)"),
                            R.drawable.file_name_extension_black, popupView, R.id.hiddenFilesIcon,
                            "popupView.findViewById<I\u2026ew>(R.id.hiddenFilesIcon)"),
                            R.drawable.hidden_files_black, popupView, R.id.previewFilesIcon,
                            "popupView.findViewById<I\u2026w>(R.id.previewFilesIcon)"),
                            R.drawable.preview_files_black);
                }

                // Set the visibility of check marks based on settings
                popupView.findViewById(R.id.navigationPanelIconCheck).setVisibility(fileManager.getLauncherSettings().isFileManagerNavigationPanelVisible() ? View.VISIBLE : View.INVISIBLE);
                // The defaults here, false for item checkboxes and true for file extensions, must
                // match those in their toggle listeners. Otherwise a first toggle would not flip
                // what the mark shows.
                popupView.findViewById(R.id.itemCheckboxesCheck).setVisibility(fileManager.getLauncherSettings().getBoolean(R.string.FILE_MANAGER_VISIBILITY_ITEM_CHECKBOX, false) ? View.VISIBLE : View.INVISIBLE);
                popupView.findViewById(R.id.fileNameExtensionsCheck).setVisibility(fileManager.getLauncherSettings().getBoolean(R.string.FILE_MANAGER_VISIBILITY_FILE_EXTENSION, true) ? View.VISIBLE : View.INVISIBLE);
                // INVISIBLE rather than GONE keeps each mark's space, so rows don't shift when a
                // mark toggles.
                popupView.findViewById(R.id.hiddenFilesCheck).setVisibility(fileManager.getLauncherSettings().isFileManagerShowHiddenFiles() ? View.VISIBLE : View.INVISIBLE);
                popupView.findViewById(R.id.previewFilesCheck).setVisibility(fileManager.getLauncherSettings().isFilePreviewEnabled() ? View.VISIBLE : View.INVISIBLE);

                // Set up click listeners for the menu items
                popupView.findViewById(R.id.navigationPanel).setOnClickListener(new ToggleNavigationPanelListener(popupView, popupWindow, fileManager));
                // Each row's listener gets popupView, so it can update its own check mark, and
                // popupWindow, so it can close it.
                popupView.findViewById(R.id.itemCheckboxes).setOnClickListener(new ToggleItemCheckboxesListener(popupView, popupWindow, fileManager));
                popupView.findViewById(R.id.fileNameExtensions).setOnClickListener(new ToggleFileExtensionsListener(popupView, popupWindow, fileManager));
                popupView.findViewById(R.id.hiddenFiles).setOnClickListener(new ShowHiddenFilesClickListener(popupView, popupWindow, fileManager));
                popupView.findViewById(R.id.previewFiles).setOnClickListener(new PreviewFilesClickListener(popupView, popupWindow, fileManager));

                popupWindow.setBackgroundDrawable(null);
                ThisPC activity = fileManager.thisPC;
                RuntimeChecks.checkNotNull(view);
                RuntimeChecks.checkNotNullParameter(activity, "activity");
                popupWindow.setOutsideTouchable(true);
                // Shown unfocusable first so immersive mode can be applied before focus is given back
                popupWindow.setFocusable(false);

                // A popup attached to the window of a finishing activity can fail with a bad-token
                // error, so nothing is shown in that case.
                if (!activity.isFinishing()) {
                    // showAsDropDown anchors the popup below the clicked view.
                    popupWindow.showAsDropDown(view);
                    View contentView = popupWindow.getContentView();
                    RuntimeChecks.checkNotNullExpressionValue(contentView, "popupWindow.contentView");
                    // Immersive mode is applied to the popup's content while the popup is still
                    // unfocusable.
                    activity.fullScreenImmersive(contentView);
                    popupWindow.setFocusable(true);
                    // update() applies the focusable change to the popup that is already showing.
                    // Without it, the popup would stay unfocusable.
                    popupWindow.update();
                }

                break;
            case 1:
                RecycleBinPropertiesDialog dialog = (RecycleBinPropertiesDialog) target;

                RuntimeChecks.checkNotNullParameter(dialog, "this$0");
                // Each flag saves only its own checkbox, independently, so both, one or neither
                // value may be stored before the dialog closes.
                if (dialog.confirmDelete) {
                    PrefsHelper launcherSettings = dialog.getLauncherSettings();
                    DeleteDialogBinding deleteDialogBinding = dialog.binding;
                    if (deleteDialogBinding != null) {
                        // This is stored via putBoolean2 under a plain string key, not under a
                        // resource ID like the file manager settings.
                        launcherSettings.putBoolean2("isDeleteConfirmationShown", deleteDialogBinding.showConfirmationCheckBox.isChecked());
                    } else {
                        RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                if (dialog.deletePermanently) {
                    PrefsHelper launcherSettings = dialog.getLauncherSettings();
                    DeleteDialogBinding deleteDialogBinding = dialog.binding;
                    if (deleteDialogBinding == null) {
                        RuntimeChecks.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    launcherSettings.putBoolean2("isDeletePermanentlySelected", deleteDialogBinding.deletePermanentlyLayout.checkBox.isChecked());
                }

                // Every path through this branch that doesn't throw ends by dismissing the dialog.
                dialog.dismiss();
                break;

            default:
                PCBottomBar pcBottomBar = (PCBottomBar) target;

                RuntimeChecks.checkNotNullParameter(pcBottomBar, "this$0");
                // Both the list view flag and the "list" style are written, so either setting
                // reads as list afterwards.
                pcBottomBar.getLauncherSettings().putBoolean(R.string.FILE_MANAGER_VIEW_TYPE_LISTVIEW, true);
                pcBottomBar.getLauncherSettings().setFileManagerViewStyle("list");
                AppCompatActivity appCompatActivity = pcBottomBar.appCompatActivity;
                if (appCompatActivity == null) {
                    RuntimeChecks.throwUninitializedPropertyAccessException("appCompatActivity");
                    throw null;
                }
                // Only ThisPC and RecycleBin hosts are refreshed; any other activity keeps its
                // current listing.
                if (appCompatActivity instanceof ThisPC) {
                    ((ThisPC) appCompatActivity).refreshFiles();
                } else if (appCompatActivity instanceof RecycleBin) {
                    ((RecycleBin) appCompatActivity).refreshFileManager();
                }

                ImageView listViewButton = (ImageView) pcBottomBar.findViewById(R.id.listViewBtn);
                // Color.parseColor throws IllegalArgumentException if the stored accent color
                // isn't in a form it accepts, such as "#RRGGBB".
                ColorStateList tint = ColorStateList.valueOf(Color.parseColor(pcBottomBar.getLauncherSettings().getAccentColor()));

                ImageViewCompat.setImageTintList(listViewButton, tint);

                Resources resources = pcBottomBar.getResources();

                ImageView gridViewButton = (ImageView) pcBottomBar.findViewById(R.id.gridViewBtn);

                // The grid button is reset to grey, so only the list button carries the accent
                // color.
                ImageViewCompat.setImageTintList(gridViewButton, ColorStateList.valueOf(resources.getColor(R.color.md_grey_700)));
                RuntimeChecks.checkNotNull(view);
                // The clicked view vibrates as touch feedback once the switch is done.
                AppUtils.vibrateView(view);
                break;
        }
    }
}
