/*
 * Describes an available app update through abstract accessors, and picks which pending intent
 * should launch that update for a given set of options.
 */
package appupdate;

import android.app.PendingIntent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AppUpdateInfo {
    public abstract int availableVersionCode();

    public abstract long bytesDownloaded();

    @Nullable
    public abstract Integer clientVersionStalenessDays();

    public abstract long getInstallAfterDays();

    @Nullable
    public abstract PendingIntent flexibleUpdateIntent();

    public abstract int getInstallStatus();

    @Nullable
    public abstract PendingIntent immediateUpdateIntent();

    @NonNull
    public abstract String packageName();

    @Nullable
    public abstract PendingIntent updateIntent();

    @Nullable
    public abstract PendingIntent flexibleUpdateIntentAllowingDeletion();

    public abstract int updateAvailability();

    public abstract long updateBytes();

    public abstract int updatePriority();

    public abstract long updateSizeBytes();

    /**
     * Type 0 prefers immediateUpdateIntent and type 1 prefers flexibleUpdateIntent. If the
     * preferred intent is null and the options allow asset pack deletion, it falls back to
     * updateIntent or flexibleUpdateIntentAllowingDeletion, but only when bytesDownloaded does not
     * exceed updateSizeBytes. Any other type yields null. For example, type 1 with no flexible
     * intent, deletion allowed and 50 of 80 bytes downloaded returns
     * flexibleUpdateIntentAllowingDeletion.
     */
    @Nullable
    public final PendingIntent getPendingIntentFor(AppUpdateOptionsImpl appUpdateOptions) {
        if (appUpdateOptions.appUpdateType == 0) {
            if (immediateUpdateIntent() != null) {
                return immediateUpdateIntent();
            }
            if (appUpdateOptions.allowAssetPackDeletion && bytesDownloaded() <= updateSizeBytes()) {
                return updateIntent();
            }
            return null;
        }
        if (appUpdateOptions.appUpdateType == 1) {
            if (flexibleUpdateIntent() != null) {
                return flexibleUpdateIntent();
            }
            if (appUpdateOptions.allowAssetPackDeletion && bytesDownloaded() <= updateSizeBytes()) {
                return flexibleUpdateIntentAllowingDeletion();
            }
            return null;
        }
        return null;
    }
}
