/*
 * Dispatches one click handler over four unrelated targets, chosen by the integer kind given at
 * construction: a task progress dialog's close button, a group row's expand toggle, the This PC
 * toolbar's More Options popup, and a properties dialog's close button. Each branch casts the
 * stored target to the type it needs, so a target of the wrong type for its kind throws
 * ClassCastException on click. The popup branch builds a PopupWindow and themes its icons. It then
 * gives every menu entry a listener sharing the same controller, tracker and window, and shows the
 * popup under the clicked view.
 */
package app.filemanager;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.thispc.ThisPC;

import analytics.AnalyticsTracker;

import app.accessibility.AppUtils;
import app.pcview.GroupAdapter;
import app.properties.PropertiesDialog;
import app.ui.PopupIcons;
import app.ui.listeners.FileManagerController;
import app.ui.listeners.InvertSelectionClickListener;
import app.ui.listeners.MultiActionClickListener;
import app.ui.listeners.PropertiesClickListener2;
import app.ui.listeners.SelectAllAndOptionsClickListener;
import app.ui.listeners.SelectNoneClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Held as Object because each kind needs a different type; onClick casts it separately in each
     * branch.
     */
    public final Object target;
    /**
     * 0, 1 and 2 select their own branches; every other value, negative ones included, falls to
     * the properties-dialog dismiss.
     */
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TaskProgressDialog taskProgressDialog = (TaskProgressDialog) this.target;
                Intrinsics.checkNotNullParameter(taskProgressDialog, "this$0");
                // While the flag is true the click asks for confirmation instead of closing;
                // TaskResultHandler clears it on success, after which the same click just
                // dismisses.
                if (taskProgressDialog.getCancelled()) {
                    taskProgressDialog.showCancelConfirm();
                    return;
                } else {
                    taskProgressDialog.dismiss();
                    return;
                }
            case 1:
                GroupAdapter.GroupViewHolder groupViewHolder = (GroupAdapter.GroupViewHolder) this.target;
                Intrinsics.checkNotNullParameter(groupViewHolder, "$holder");
                // A collapsed group shows the up arrow and an expanded group shows the down arrow.
                if (groupViewHolder.getBinding().childView.getVisibility() == View.VISIBLE) {
                    ImageView imageView = groupViewHolder.getBinding().indicator;
                    Intrinsics.checkNotNullExpressionValue(imageView, "holder.groupViewHolderBinding.indicator");
                    AppUtils.loadImageRes(imageView, R.drawable.keyboard_up_white);
                    // GONE, unlike INVISIBLE, removes the children from layout, so the row shrinks
                    // to its header.
                    groupViewHolder.getBinding().childView.setVisibility(View.GONE);
                    return;
                }
                ImageView imageView2 = groupViewHolder.getBinding().indicator;
                Intrinsics.checkNotNullExpressionValue(imageView2, "holder.groupViewHolderBinding.indicator");
                AppUtils.loadImageRes(imageView2, R.drawable.keyboard_down_white);
                // The children are shown again; the next click takes the branch above because the
                // visibility is now VISIBLE.
                groupViewHolder.getBinding().childView.setVisibility(View.VISIBLE);
                return;
            case 2:
                ThisPC thisPC = (ThisPC) this.target;
                Intrinsics.checkNotNullParameter(thisPC, "this$0");
                // The popup opens only while the file manager is shown, as with the other
                // toolbar popups; otherwise the click does nothing.
                if (!thisPC.isSidebarVisible()) {
                    // The click is logged before the popup is built, so it is counted even when
                    // the activity is finishing and nothing is shown.
                    thisPC.getAnalyticsHandler().getTracker().logButtonClick("More Options");
                    final FileManagerController userActions = thisPC.getUserActions();
                    final AnalyticsTracker analyticsTracker = thisPC.getAnalyticsHandler();
                    // A new PopupWindow is created on every click, and nothing here keeps a
                    // reference to earlier ones.
                    final PopupWindow popupWindow = new PopupWindow(userActions.thisPC);
                    popupWindow.setFocusable(true);
                    // Inflated with a null parent, so the layout root's own layout params are
                    // ignored and the width and height set below apply.
                    View inflate = userActions.thisPC.getLayoutInflater().inflate(R.layout.popup_window_this_pc_toolbar_more_options, null);
                    popupWindow.setContentView(inflate);
                    // The width is 500 pixels.
                    popupWindow.setWidth(500);
                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only a theme of exactly "Light" gets the black icons; any other value, null
                    // included, gets the white set, since areEqual returns false for them.
                    if (!Intrinsics.areEqual(userActions.getLauncherSettings().getDefaultTheme(), "Light")) {
                        View findViewById = inflate.findViewById(R.id.pinToQuickAccessIcon);
                        Intrinsics.checkNotNullExpressionValue(findViewById, "popupView.findViewById<I\u2026.id.pinToQuickAccessIcon)");
                        // Each nested loadIconAndFindNext call receives one icon view, its
                        // drawable and the id of the next icon. Its result, cast to ImageView,
                        // becomes the first argument of the next call, so the icons load in order:
                        // pin, select all, select none, invert, and properties, which loadImageRes
                        // loads last.
                        AppUtils.loadImageRes((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) findViewById, R.drawable.contextual_menu_pin_to_start_white, inflate, R.id.selectAllIcon, "popupView.findViewById<I\u2026View>(R.id.selectAllIcon)"), R.drawable.select_all_white, inflate, R.id.selectNoneIcon, "popupView.findViewById<I\u2026iew>(R.id.selectNoneIcon)"), R.drawable.select_none_white, inflate, R.id.invertSelectionIcon, "popupView.findViewById<I\u2026R.id.invertSelectionIcon)"), R.drawable.invert_selection_white, inflate, R.id.propertiesIcon, "popupView.findViewById<I\u2026iew>(R.id.propertiesIcon)"), R.drawable.properties_white);
                    } else {
                        View findViewById2 = inflate.findViewById(R.id.pinToQuickAccessIcon);
                        Intrinsics.checkNotNullExpressionValue(findViewById2, "popupView.findViewById<I\u2026.id.pinToQuickAccessIcon)");
                        AppUtils.loadImageRes((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) PopupIcons.loadIconAndFindNext((ImageView) findViewById2, R.drawable.contextual_menu_pin_to_start_black, inflate, R.id.selectAllIcon, "popupView.findViewById<I\u2026View>(R.id.selectAllIcon)"), R.drawable.select_all_black, inflate, R.id.selectNoneIcon, "popupView.findViewById<I\u2026iew>(R.id.selectNoneIcon)"), R.drawable.select_none_black, inflate, R.id.invertSelectionIcon, "popupView.findViewById<I\u2026R.id.invertSelectionIcon)"), R.drawable.invert_selection_black, inflate, R.id.propertiesIcon, "popupView.findViewById<I\u2026iew>(R.id.propertiesIcon)"), R.drawable.properties_black);
                    }
                    // Every menu entry gets the same tracker, controller and popup window, so each
                    // listener can act on the shared controller and the shared window.
                    inflate.findViewById(R.id.pinToQuickAccess).setOnClickListener(new MultiActionClickListener(analyticsTracker, userActions, 0, popupWindow));
                    inflate.findViewById(R.id.selectAll).setOnClickListener(new SelectAllAndOptionsClickListener(analyticsTracker, popupWindow, 0, userActions));
                    inflate.findViewById(R.id.selectNone).setOnClickListener(new SelectNoneClickListener(analyticsTracker, popupWindow, 0, userActions));
                    inflate.findViewById(R.id.invertSelection).setOnClickListener(new InvertSelectionClickListener(popupWindow, analyticsTracker, userActions));
                    inflate.findViewById(R.id.properties).setOnClickListener(new PropertiesClickListener2(analyticsTracker, popupWindow, 0, userActions));
                    // Folder options is never offered in this popup.
                    inflate.findViewById(R.id.folderOptions).setVisibility(View.GONE);
                    popupWindow.setBackgroundDrawable(null);
                    ThisPC activity = userActions.thisPC;
                    // checkNotNull throws if the click arrived with a null view, because
                    // showAsDropDown below anchors the popup to it.
                    Intrinsics.checkNotNull(view);
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // Shown unfocusable first so the immersive mode survives, then focus is given back.
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(false);
                    // Once the activity is finishing nothing is shown, and the popup built above
                    // is simply dropped.
                    if (!activity.isFinishing()) {
                        popupWindow.showAsDropDown(view);
                        View contentView = popupWindow.getContentView();
                        Intrinsics.checkNotNullExpressionValue(contentView, "popupWindow.contentView");
                        activity.fullScreenImmersive(contentView);
                        popupWindow.setFocusable(true);
                        // update() is needed for the focusable change to reach the window that is
                        // already showing.
                        popupWindow.update();
                    }
                    return;
                }
                // Reached when isSidebarVisible() is true: nothing is logged, built or shown.
                return;
            default:
                // Any kind other than 0 to 2 lands here and only closes the PropertiesDialog.
                Dialog dialog = (PropertiesDialog) this.target;
                int i4 = PropertiesDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
        }
    }
}
