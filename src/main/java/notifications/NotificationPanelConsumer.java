/*
 * Acts as an Rx consumer that takes a LinkedHashMap of notifications, builds a NotificationAdapter
 * for the panel, attaches it to bottomList with a linear layout, then switches the panel between
 * full and compact display by count. baseLauncherActivity and notificationPanelBinding must
 * already be set on the panel, or the emission throws.
 */
package notifications;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilazo.windix11launcherr22.xcenter.notificationcenter.NotificationPanel;

import app.adapters.NotificationAdapter;
import app.binding.CalendarWidgetBinding;
import app.launcher.base.BaseLauncherActivity;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;

public final class NotificationPanelConsumer implements Consumer<Object> {
    public final NotificationPanel panel;

    public NotificationPanelConsumer(NotificationPanel notificationPanel) {
        this.panel = notificationPanel;
    }

    @Override
    public final void accept(Object o) {
        NotificationPanel owner = this.panel;
        LinkedHashMap notifications = (LinkedHashMap) o;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        BaseLauncherActivity launcherActivity = owner.baseLauncherActivity;
        // throwUninitializedPropertyAccessException always throws, so the following throw null is
        // never reached.
        if (launcherActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseLauncherActivity");
            throw null;
        }

        Intrinsics.checkNotNullExpressionValue(notifications, "it");
        // Stored on the panel so other panel code can reach it; each emission replaces the
        // previous adapter.
        owner.notificationsAdapter = new NotificationAdapter(launcherActivity, owner, notifications);
        Context context = owner.getContext();
        // A LinearLayoutManager built from a context alone lays items out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        CalendarWidgetBinding binding = owner.notificationPanelBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationPanelBinding");
            throw null;
        }
        binding.bottomList.setLayoutManager(layoutManager);

        CalendarWidgetBinding listBinding = owner.notificationPanelBinding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationPanelBinding");
            throw null;
        }
        RecyclerView list = listBinding.bottomList;

        NotificationAdapter adapter = owner.notificationsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationsAdapter");
            throw null;
        }

        list.setAdapter(adapter);
        // 0, 1 or 2 notifications give the compact view; 3 or more give the full view.
        if (notifications.size() > 0) {
            if (notifications.size() >= 3) {
                owner.showFullNotifications();
            } else {
                owner.showCompactNotifications();
            }
        } else {
            owner.showCompactNotifications();
        }
    }
}
