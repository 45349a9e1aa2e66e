/*
 * Handles taps on a notification group's "more" label by switching the group's
 * ChildNotificationsAdapter between showing every notification and showing only one. It keeps the
 * label text and the panel's layout in step with that switch. The current mode is read back from
 * the label text itself, so that text is the only state that picks the branch. After collapsing,
 * the panel chooses full or compact layout from how many items its own notifications adapter
 * holds.
 */
package app.adapters;

import android.view.View;

import app.binding.AppGroupBaseBinding;

import com.prilazo.windix11launcherr22.xcenter.notificationcenter.NotificationPanel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

// Expands a notification group to show all of its notifications, or collapses it back to the first one.
public final class ExpandToggleListener implements View.OnClickListener {

    public final AppGroupBaseBinding itemBinding;

    public final ChildNotificationsAdapter childNotificationsAdapter;

    public final NotificationAdapter adapter;

    /**
     * Only the size of this list is used, to build the collapsed label; the count is one less than
     * the size because the first notification stays visible. For example, 4 notifications give "+3
     * notifications".
     */
    public final ArrayList groupNotifications;

    public ExpandToggleListener(AppGroupBaseBinding appGroupBaseBinding, ChildNotificationsAdapter childNotificationsAdapter, NotificationAdapter notificationAdapter, ArrayList arrayList) {
        this.itemBinding = appGroupBaseBinding;
        this.childNotificationsAdapter = childNotificationsAdapter;
        this.adapter = notificationAdapter;
        this.groupNotifications = arrayList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppGroupBaseBinding itemBinding = this.itemBinding;
        ChildNotificationsAdapter childNotificationsAdapter = this.childNotificationsAdapter;
        NotificationAdapter adapter = this.adapter;
        ArrayList arrayList = this.groupNotifications;
        Intrinsics.checkNotNullParameter(itemBinding, "$itemBinding");
        Intrinsics.checkNotNullParameter(childNotificationsAdapter, "$childNotificationsAdapter");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Text starting with "+" means the group is collapsed, so the tap expands it; any other
        // text, including "See fewer", makes the tap collapse it.
        if (itemBinding.moreNotifications.getText().toString().startsWith("+")) {
            childNotificationsAdapter.showAll = true;
            // While expanded, collapsedCount is raised to the whole list's size; collapsing resets
            // it to 1.
            childNotificationsAdapter.collapsedCount = childNotificationsAdapter.notifications.size();
            childNotificationsAdapter.notifyDataSetChanged();
            itemBinding.moreNotifications.setText("See fewer");
            // Expanding always switches the panel to full layout, whatever its item count.
            adapter.notificationPanel.showFullNotifications();
            return;
        }
        childNotificationsAdapter.showAll = false;
        childNotificationsAdapter.collapsedCount = 1;
        childNotificationsAdapter.notifyDataSetChanged();
        itemBinding.moreNotifications.setText("+" + (arrayList.size() - 1) + " notifications");
        NotificationPanel notificationPanel = adapter.notificationPanel;
        NotificationAdapter notificationAdapter = notificationPanel.notificationsAdapter;
        // notificationsAdapter is a late-initialized property, so reading it before the panel
        // assigns it throws.
        if (notificationAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationsAdapter");
            throw null;
        }
        // An empty panel adapter gives the compact layout.
        if (notificationAdapter.getItemCount() <= 0) {
            notificationPanel.showCompactNotifications();
            return;
        }
        NotificationAdapter notificationAdapter2 = notificationPanel.notificationsAdapter;
        if (notificationAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationsAdapter");
            throw null;
        }
        // For example, 2 items give compact and 3 or more give full; the property is null-checked
        // again because it is read a second time.
        if (notificationAdapter2.getItemCount() >= 3) {
            notificationPanel.showFullNotifications();
        } else {
            notificationPanel.showCompactNotifications();
        }
    }
}
