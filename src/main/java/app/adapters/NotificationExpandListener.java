/*
 * On click, removes the tapped child notification from its ChildNotificationsAdapter by calling
 * removeNotification with false as the third argument. The row is found from the holder's current
 * binding position, not from a position captured at bind time, so earlier removals don't shift it.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.AppSummary;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationExpandListener implements View.OnClickListener {

    public final ChildNotificationsAdapter adapter;

    public final ChildNotificationsAdapter.ChildNotificationViewHolder holder;

    public NotificationExpandListener(ChildNotificationsAdapter childNotificationsAdapter, ChildNotificationsAdapter.ChildNotificationViewHolder childNotificationViewHolder) {
        this.adapter = childNotificationsAdapter;
        this.holder = childNotificationViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChildNotificationsAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // NO_POSITION means the holder is no longer bound to an adapter position; the click is
        // then ignored rather than indexing the list with -1.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        AppSummary notificationSummary = adapter.notifications.get(position);
        Intrinsics.checkNotNullExpressionValue(notificationSummary, "notifications[holder.bindingAdapterPosition]");
        adapter.removeNotification(notificationSummary, position, false);
    }
}
