/*
 * Resolves the tapped child by its current binding position and launches its package through the
 * activity's LauncherActions. It then consults two boolean preferences, each defaulting to true.
 * Clearing takes precedence: when clear-on-open is on, the notification is removed with true as
 * the flag and the close-panel preference is never read. Only when clear-on-open is off can the
 * right drawer be toggled. launcherSettings is late-initialized on the adapter and throws if read
 * before it is set.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prilazo.win11xlauncher.release.R;

import app.accessibility.PrefsHelper;
import app.model.AppSummary;
import app.ui.LauncherActions;

import kotlin.jvm.internal.Intrinsics;

// Opens the notification's app, then either clears the notification or closes the panel, depending on settings.
public final class NotificationOpenListener implements View.OnClickListener {

    public final ChildNotificationsAdapter adapter;

    public final ChildNotificationsAdapter.ChildNotificationViewHolder holder;

    public NotificationOpenListener(ChildNotificationsAdapter childNotificationsAdapter, ChildNotificationsAdapter.ChildNotificationViewHolder childNotificationViewHolder) {
        this.adapter = childNotificationsAdapter;
        this.holder = childNotificationViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChildNotificationsAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        LauncherActions externalActions = adapter.baseActivity.getExternalActions();
        // NO_POSITION means the holder is unbound; nothing is opened or removed in that case.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String packageName = adapter.notifications.get(position).packageName;
        Intrinsics.checkNotNull(packageName);
        // The app is opened before any setting is read, so a removal or drawer toggle only ever
        // follows a launch attempt.
        LauncherActions.openApp(externalActions, packageName);
        PrefsHelper launcherSettings = adapter.launcherSettings;
        if (launcherSettings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("launcherSettings");
            throw null;
        }
        if (launcherSettings.getBooleanByResId(R.string.NOTIFICATION_PANEL_CLEAR_NOTIFICATION_ON_OPEN, true)) {
            // The holder position is read again here and again for the removal index, after
            // openApp has run, rather than reusing the earlier value.
            AppSummary appSummary = adapter.notifications.get(holder.getBindingAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(appSummary, "notifications[holder.bindingAdapterPosition]");
            adapter.removeNotification(appSummary, holder.getBindingAdapterPosition(), true);
        } else {
            PrefsHelper launcherSettings2 = adapter.launcherSettings;
            if (launcherSettings2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("launcherSettings");
                throw null;
            }
            if (launcherSettings2.getBooleanByResId(R.string.NOTIFICATION_PANEL_CLOSE_PANEL_ON_NOTIFICATION_OPEN, true)) {
                // This runs only when clear-on-open is false and close-panel is true; with both
                // settings at their defaults it is never reached. The drawer is toggled, not
                // explicitly closed.
                adapter.baseActivity.toggleRightDrawer();
            }
        }
    }
}
