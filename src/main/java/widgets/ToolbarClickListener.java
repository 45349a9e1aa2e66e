/*
 * Serves toolbar and dialog buttons with one listener whose action code decides what to do with
 * target. Action 0 dismisses a ColorPickerSheet, and action 1 either asks to confirm cancellation
 * or closes a TaskProgressDialog. Action 2 opens the view-by popup of ThisPC, and any other code
 * shows the general page of a PropertiesDialog. The view-by popup loads its icons, marks the
 * current view mode read from the launcher settings, and gives each option a listener built with
 * the popup and the FileManagerController.
 */
package widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.thispc.ThisPC;

import app.filemanager.TaskProgressDialog;
import app.ui.PopupIcons;
import app.ui.listeners.ExtraLargeIconsClickListener;
import app.ui.listeners.FileManagerController;
import app.ui.listeners.LargeIconsClickListener;
import app.ui.listeners.ListViewClickListener;
import app.ui.listeners.MediumIconsClickListener;
import app.ui.listeners.ShowTilesListener;
import app.ui.listeners.SmallIconsClickListener;
import app.ui.listeners.ViewMenuClickListener;
import app.properties.PropertiesDialog;
import app.accessibility.AppUtils;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Each target type implements this interface; each branch recovers the real type by cast, so a
     * code paired with the wrong target throws ClassCastException.
     */
    public final View.OnCreateContextMenuListener target;

    public ToolbarClickListener(View.OnCreateContextMenuListener listener, int i) {
        this.action = i;
        this.target = listener;
    }

    @Override
    public void onClick(View it) {
        switch (action) {
            // Reached only by codes other than 0, 1 and 2, even though it is written first.
            default:
                PropertiesDialog propertiesDialog = (PropertiesDialog) this.target;
                propertiesDialog.showGeneralPage();
                break;
            case 1:
                TaskProgressDialog progressDialog = (TaskProgressDialog) this.target;
                // When getCancelled is true, a confirmation is shown; otherwise the dialog simply
                // closes.
                if (progressDialog.getCancelled()) {
                    progressDialog.showCancelConfirm();
                } else {
                    progressDialog.dismiss();
                }
                break;
            case 2:
                ThisPC thisPC = (ThisPC) this.target;
                // The popup is not opened while the sidebar is shown.
                if (!thisPC.isSidebarVisible()) {
                    thisPC.getAnalyticsHandler().tracker.logClick("ViewBy");
                    FileManagerController controller = thisPC.getUserActions();
                    PopupWindow popupWindow = new PopupWindow(controller.thisPC);
                    popupWindow.setFocusable(true);
                    View popupView = controller.thisPC.getLayoutInflater().inflate(R.layout.popup_window_this_pc_toolbar_view_by, null);
                    popupWindow.setContentView(popupView);
                    // Width is 500 pixels; -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the
                    // height follows the content.
                    popupWindow.setWidth(500);
                    popupWindow.setHeight(-2);
                    // The current view mode; each option name below is matched against it without
                    // regard to case.
                    controller.pendingName = controller.getLauncherSettings().getViewMode();
                    View extraLargeIndicator = popupView.findViewById(R.id.extraLargeIconsIndicator);
                    // Read from the innermost call outward, each call pairs a view with a drawable
                    // and the id of the next view. The five indicators, from extra large to list,
                    // get the round dot. The extra large, large, medium, small and list icons then
                    // get their view drawables, the last one through AppUtils.loadImageRes.
                    AppUtils.loadImageRes((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) extraLargeIndicator,
                            R.drawable.ic_round_fiber_manual_record_24, popupView, R.id.largeIconsIndicator,
                            "popupView.findViewById<I\u2026R.id.largeIconsIndicator)"),
                            R.drawable.ic_round_fiber_manual_record_24, popupView, R.id.mediumIconsIndicator,
                            "popupView.findViewById<I\u2026.id.mediumIconsIndicator)"),
                            R.drawable.ic_round_fiber_manual_record_24, popupView, R.id.smallIconsIndicator,
                            "popupView.findViewById<I\u2026R.id.smallIconsIndicator)"),
                            R.drawable.ic_round_fiber_manual_record_24, popupView, R.id.listIndicator,
                            "popupView.findViewById<I\u2026View>(R.id.listIndicator)"),
                            R.drawable.ic_round_fiber_manual_record_24, popupView, R.id.extraLargeIconsIcon,
                            "popupView.findViewById<I\u2026R.id.extraLargeIconsIcon)"), R.drawable.view_extra_large,
                            popupView, R.id.largeIconsIcon, "popupView.findViewById<I\u2026iew>(R.id.largeIconsIcon)"),
                            R.drawable.view_large, popupView, R.id.mediumIconsIcon,
                            "popupView.findViewById<I\u2026ew>(R.id.mediumIconsIcon)"), R.drawable.view_medium,
                            popupView, R.id.smallIconsIcon, "popupView.findViewById<I\u2026iew>(R.id.smallIconsIcon)"),
                            R.drawable.view_small, popupView, R.id.listIcon,
                            "popupView.findViewById<ImageView>(R.id.listIcon)"), R.drawable.view_list);
                    // 0 is View.VISIBLE and 4 is View.INVISIBLE, which hides a dot but keeps its
                    // space. Because ignoreCase is true, a mode of largeIcons still shows only the
                    // large-icons dot.
                    popupView.findViewById(R.id.extraLargeIconsIndicator).setVisibility(kotlin.text.StringsKt.equals(controller.pendingName, "extraLargeIcons", true) ? 0 : 4);
                    popupView.findViewById(R.id.largeIconsIndicator).setVisibility(kotlin.text.StringsKt.equals(controller.pendingName, "LargeIcons", true) ? 0 : 4);
                    popupView.findViewById(R.id.mediumIconsIndicator).setVisibility(kotlin.text.StringsKt.equals(controller.pendingName, "mediumIcons", true) ? 0 : 4);
                    popupView.findViewById(R.id.smallIconsIndicator).setVisibility(kotlin.text.StringsKt.equals(controller.pendingName, "smallIcons", true) ? 0 : 4);
                    popupView.findViewById(R.id.listIndicator).setVisibility(kotlin.text.StringsKt.equals(controller.pendingName, "list", true) ? 0 : 4);
                    popupView.findViewById(R.id.tilesIndicator).setVisibility(kotlin.text.StringsKt.equals(controller.pendingName, "tiles", true) ? 0 : 4);
                    popupView.findViewById(R.id.extraLargeIcons).setOnClickListener(new ExtraLargeIconsClickListener(popupWindow, controller));
                    popupView.findViewById(R.id.largeIcons).setOnClickListener(new LargeIconsClickListener(0, popupWindow, controller));
                    popupView.findViewById(R.id.mediumIcons).setOnClickListener(new MediumIconsClickListener(0, popupWindow, controller));
                    popupView.findViewById(R.id.smallIcons).setOnClickListener(new SmallIconsClickListener(0, popupWindow, controller));
                    popupView.findViewById(R.id.list).setOnClickListener(new ListViewClickListener(0, popupWindow, controller));
                    popupView.findViewById(R.id.tiles).setOnClickListener(new ShowTilesListener(popupWindow, controller));
                    // Show gets a ViewMenuClickListener built with the controller but not the
                    // popup.
                    popupView.findViewById(R.id.show).setOnClickListener(new ViewMenuClickListener(controller, 0));
                    popupWindow.setBackgroundDrawable(null);
                    ThisPC activity = controller.thisPC;
                    popupWindow.setOutsideTouchable(true);
                    // The popup is shown while not focusable, immersive mode is applied to its
                    // content, and only then is focus enabled. The update() call is needed because
                    // PopupWindow applies a focus change made after showing only on update.
                    popupWindow.setFocusable(false);
                    if (!activity.isFinishing()) {
                        popupWindow.showAsDropDown(it);
                        View contentView = popupWindow.getContentView();
                        activity.fullScreenImmersive(contentView);
                        popupWindow.setFocusable(true);
                        popupWindow.update();
                    }
                }
                break;
            // This is the last case, so the missing break cannot fall into another branch.
            case 0:
                ColorPickerSheet colorPickerSheet = (ColorPickerSheet) this.target;
                colorPickerSheet.dismiss();
        }
    }
}
