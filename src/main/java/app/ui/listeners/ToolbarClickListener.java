/*
 * Runs one of four toolbar or dialog clicks, chosen by kind, with a single target that every
 * branch casts to its own type. Kind 0 closes a dialog. Kind 1 toggles the launcher's end-edge
 * drawer from the taskbar after hiding notifications. Kind 2 builds and shows the file manager's
 * sort-by popup, marking the saved sort field and order and wiring each row to its own listener.
 * Other kinds switch the properties dialog to its details tab. Kind 2 only reads the sort
 * settings; each row listener receives the popup and the controller.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;

import app.launcher.base.BaseLauncherActivity;
import app.properties.PropertiesDialog;
import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.taskbar.TaskbarView;
import com.prilazo.windix11launcherr22.thispc.ThisPC;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code kind} selects which of the captured actions runs.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so one field can hold a dialog, a view or an activity. The value
     * must also be of the class the chosen kind casts to, or the click throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    /**
     * Argument order is target, then kind.
     */
    public ToolbarClickListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Dialog dialog = (Dialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 1: {
                TaskbarView taskbarView = (TaskbarView) this.target;
                Intrinsics.checkNotNullParameter(taskbarView, "this$0");
                BaseLauncherActivity activity = taskbarView.baseLauncherActivity;
                // baseLauncherActivity is late-initialized on the taskbar; a click before it is
                // set throws UninitializedPropertyAccessException.
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("baseLauncherActivity");
                    throw null;
                }
                // The status icons open the drawer on its quick-settings card.
                activity.getNotificationPanel().setNotificationsVisible(false);
                // Each click flips the drawer: it opens when closed and closes when open.
                if (!activity.isRightDrawerOpen()) {
                    // The drawer opens or closes on the end edge.
                    activity.getBaseBinding().drawerLayout.openDrawer(GravityCompat.END);
                } else {
                    activity.getBaseBinding().drawerLayout.closeDrawer(GravityCompat.END);
                }
                return;
            }
            case 2: {
                ThisPC thisPC = (ThisPC) this.target;
                Intrinsics.checkNotNullParameter(thisPC, "this$0");
                // While the sidebar is visible the click does nothing at all, not even the SortBy
                // event.
                if (!thisPC.isSidebarVisible()) {
                    thisPC.getAnalyticsHandler().tracker.trackEvent("SortBy");
                    FileManagerController controller = thisPC.getUserActions();
                    // A new popup is built on every click; no earlier popup is kept or reused.
                    PopupWindow window = new PopupWindow(controller.thisPC);
                    window.setFocusable(true);
                    View popupView = controller.thisPC.getLayoutInflater().inflate(R.layout.popup_window_this_pc_toolbar_sort_by, null);
                    window.setContentView(popupView);
                    // Width is a fixed 500 pixels, and the height follows the inflated rows.
                    window.setWidth(500);
                    window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The saved values default to name and ascending when no setting has been
                    // stored.
                    String sortBy = controller.getLauncherSettings().getString(R.string.FILE_MANAGER_SORT_BY, "name");
                    String sortOrder = controller.getLauncherSettings().getString(R.string.FILE_MANAGER_SORT_BY_ORDER, "ascending");
                    // Mark the currently selected sort field
                    switch (sortBy) {
                        case "name":
                            SortPopupMarks.setVisibilities(popupView, R.id.nameIcon, View.VISIBLE, R.id.dateModifiedIcon, View.INVISIBLE);
                            SortPopupMarks.setVisibilities(popupView, R.id.typeIcon, View.INVISIBLE, R.id.sizeIcon, View.INVISIBLE);
                            break;
                        case "size":
                            SortPopupMarks.setVisibilities(popupView, R.id.nameIcon, View.INVISIBLE, R.id.dateModifiedIcon, View.INVISIBLE);
                            SortPopupMarks.setVisibilities(popupView, R.id.typeIcon, View.INVISIBLE, R.id.sizeIcon, View.VISIBLE);
                            break;
                        case "type":
                            SortPopupMarks.setVisibilities(popupView, R.id.nameIcon, View.INVISIBLE, R.id.dateModifiedIcon, View.INVISIBLE);
                            SortPopupMarks.setVisibilities(popupView, R.id.typeIcon, View.VISIBLE, R.id.sizeIcon, View.INVISIBLE);
                            break;
                        case "dateModified":
                            SortPopupMarks.setVisibilities(popupView, R.id.nameIcon, View.INVISIBLE, R.id.dateModifiedIcon, View.VISIBLE);
                            SortPopupMarks.setVisibilities(popupView, R.id.typeIcon, View.INVISIBLE, R.id.sizeIcon, View.INVISIBLE);
                            break;
                        default:
                            SortPopupMarks.setVisibilities(popupView, R.id.nameIcon, View.VISIBLE, R.id.dateModifiedIcon, View.INVISIBLE);
                            SortPopupMarks.setVisibilities(popupView, R.id.typeIcon, View.INVISIBLE, R.id.sizeIcon, View.INVISIBLE);
                            break;
                    }

                    // Order marks work the same way: descending shows only the descending mark,
                    // while ascending or any other value shows only the ascending mark.
                    if (Intrinsics.areEqual(sortOrder, "ascending")) {
                        SortPopupMarks.setVisibilities(popupView, R.id.ascendingIcon, View.VISIBLE, R.id.descendingIcon, View.INVISIBLE);
                    } else if (Intrinsics.areEqual(sortOrder, "descending")) {
                        SortPopupMarks.setVisibilities(popupView, R.id.ascendingIcon, View.INVISIBLE, R.id.descendingIcon, View.VISIBLE);
                    } else {
                        SortPopupMarks.setVisibilities(popupView, R.id.ascendingIcon, View.VISIBLE, R.id.descendingIcon, View.INVISIBLE);
                    }

                    // Each row gets its own listener class, all built with kind 0 and the same
                    // popup and controller: name, date modified, type, size, ascending,
                    // descending.
                    popupView.findViewById(R.id.name).setOnClickListener(new MenuActionClickListener(0, window, controller));
                    popupView.findViewById(R.id.dateModified).setOnClickListener(new OptionClickListener(0, window, controller));
                    popupView.findViewById(R.id.type).setOnClickListener(new ChoiceClickListener(0, window, controller));
                    popupView.findViewById(R.id.size).setOnClickListener(new SortBySizeClickListener(0, window, controller));
                    popupView.findViewById(R.id.ascending).setOnClickListener(new SortAscendingClickListener(0, window, controller));
                    popupView.findViewById(R.id.descending).setOnClickListener(new SortDescendingClickListener(0, window, controller));
                    window.setBackgroundDrawable(null);
                    ThisPC activity = controller.thisPC;
                    // The clicked view is the popup's anchor and must not be null.
                    Intrinsics.checkNotNull(view);
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    window.setOutsideTouchable(true);
                    // The popup is shown unfocusable, the activity applies full-screen immersive
                    // mode to its content, and only then is focus turned on. A focus change on a
                    // showing PopupWindow takes effect only after update(), hence the update call.
                    window.setFocusable(false);
                    // Nothing is shown while the activity is finishing.
                    if (!activity.isFinishing()) {
                        // showAsDropDown places the popup below the clicked toolbar view.
                        window.showAsDropDown(view);
                        View contentView = window.getContentView();
                        Intrinsics.checkNotNullExpressionValue(contentView, "popupWindow.contentView");
                        activity.fullScreenImmersive(contentView);
                        window.setFocusable(true);
                        window.update();
                    }
                }
                return;
            }
            default: {
                PropertiesDialog propertiesDialog = (PropertiesDialog) this.target;
                Intrinsics.checkNotNullParameter(propertiesDialog, "this$0");
                // The details pane replaces the general pane.
                propertiesDialog.findViewById(R.id.detailsView).setVisibility(View.VISIBLE);
                propertiesDialog.findViewById(R.id.generalView).setVisibility(View.GONE);
                // Both tab views must already be assigned; a null tab fails its check before that
                // background changes.
                View detailsTab = propertiesDialog.detailsTab;
                Intrinsics.checkNotNull(detailsTab);
                // The details tab gets the selected background and the general tab the plain one,
                // so the highlight follows the visible pane.
                detailsTab.setBackground(ResourcesCompat.getDrawable(propertiesDialog.getContext().getResources(),
                        R.drawable.windows_style_button_background_selected_tab, null));
                View generalTab = propertiesDialog.generalTab;
                Intrinsics.checkNotNull(generalTab);
                generalTab.setBackground(ResourcesCompat.getDrawable(propertiesDialog.getContext().getResources(),
                        R.drawable.windows_style_button_background, null));
                return;
            }
        }
    }
}
