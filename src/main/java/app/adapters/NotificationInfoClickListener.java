/*
 * Builds a NotificationMenuPopup for a notification group and shows it. The popup gets the
 * adapter's activity, the group's position, the app name shown in the row and the package of the
 * group's first notification. The position is the one passed in when the listener was created and
 * is not re-read at click time.
 */
package app.adapters;

import android.view.Gravity;
import android.view.View;

import app.accessibility.AppUtils;
import app.binding.AppGroupBaseBinding;
import app.model.AppSummary;

import notifications.NotificationMenuPopup;

import kotlin.jvm.internal.Intrinsics;

// Shows the notification's popup menu to the left of the clicked view.
public final class NotificationInfoClickListener implements View.OnClickListener {

    /**
     * Adapter position of the group when the listener was made; it is passed to the popup
     * unchanged and is not refreshed if rows shift later.
     */
    public final int position;

    public final AppGroupBaseBinding itemBinding;

    public final AppSummary firstNotification;

    public final NotificationAdapter adapter;

    public NotificationInfoClickListener(NotificationAdapter notificationAdapter, int i, AppGroupBaseBinding appGroupBaseBinding, AppSummary appSummary) {
        this.adapter = notificationAdapter;
        this.position = i;
        this.itemBinding = appGroupBaseBinding;
        this.firstNotification = appSummary;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NotificationAdapter adapter = this.adapter;
        int position = this.position;
        AppGroupBaseBinding itemBinding = this.itemBinding;
        AppSummary child = this.firstNotification;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(itemBinding, "$itemBinding");
        Intrinsics.checkNotNullParameter(child, "$firstNotification");
        Intrinsics.checkNotNullParameter(view, "view");
        // The app name comes from the row's displayed label, so it is whatever text the binding
        // last set.
        String appName = itemBinding.appName.getText().toString();
        String packageName = child.packageName;
        // packageName can be null in the model; a null value throws here, before any popup is
        // created.
        Intrinsics.checkNotNull(packageName);
        NotificationMenuPopup popup = new NotificationMenuPopup(adapter.baseActivity, adapter, position, appName, packageName, view);
        // Fills popup.location with the anchor's x and y in window coordinates; the show call
        // below reads both values.
        popup.anchorView.getLocationInWindow(popup.location);
        // Shifting x left by 300 dp puts the popup to the left of the anchor. It is positioned
        // from the window's top-left.
        popup.showAtLocation(popup.anchorView, Gravity.NO_GRAVITY, popup.location[0] - AppUtils.dpToPx(300), popup.location[1]);
    }
}
