/*
 * Callable that builds the panel's notification groups from panel.gsonPreferenceData: each stored
 * snapshot with at least one entry becomes a map value under its name, and the map keeps the
 * stored order.
 */
package loaders;

import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

import app.model.PackageSnapshot;
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.NotificationPanel;

/**
 * Reads the stored notification groups for the panel, keyed by package name in stored order.
 */
public final class NotificationSupplier implements Callable<LinkedHashMap<String, PackageSnapshot>> {
    public final NotificationPanel panel;

    public NotificationSupplier(NotificationPanel panel, int kind) {
        this.panel = panel;
    }

    @Override
    public LinkedHashMap<String, PackageSnapshot> call() {
        LinkedHashMap<String, PackageSnapshot> groups = new LinkedHashMap<>();
        for (PackageSnapshot model : panel.gsonPreferenceData.getNotificationModels()) {
            if (model.entries != null && !model.entries.isEmpty()) {
                // If two snapshots share a name, the later one replaces the value, but the key
                // keeps the place where the first was inserted.
                groups.put(model.name, model);
            }
        }
        return groups;
    }
}
