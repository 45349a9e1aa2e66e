/*
 * Stores a per-app switch from the notification exclusion list: each toggle writes the app's
 * package state to the adapter's launcher settings.
 */
package app.settings2;

import android.widget.CompoundButton;

import app.launcher.storage.LauncherSettings;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener{
        public final NotificationExcludedAppsAdapter owner;
        /**
         * Row index fixed at construction, used to pick the app from owner.apps on each toggle.
         */
        public final int position;
        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            NotificationExcludedAppsAdapter owner= this.owner;
            int position= this.position;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            LauncherSettings launcherSettings = owner.launcherSettings;
            // An unset launcherSettings throws rather than skipping the write.
            if (launcherSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("launcherSettings");
                throw null;
            }
            // The stored flag is the inverse of the switch: checked stores false and unchecked
            // stores true.
            launcherSettings.setPackageEnabled(owner.apps.get(position).getPackageName(), !z);
        }

        public ToggleListener(NotificationExcludedAppsAdapter disclosureDialog,int i){
            this.owner= disclosureDialog;
            this.position= i;
        }
    }
