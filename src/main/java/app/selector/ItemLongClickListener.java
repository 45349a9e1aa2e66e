/*
 * Serves long clicks for two kinds of item, chosen by kind. Kind 0 treats owner as an activity and
 * data as an AppInfo, and shows an AllAppsMenu anchored near the pressed view. Any other kind
 * treats owner as a NetworkStatusAdapter and data as a TitledCount. It opens the system settings
 * screen matching the tile title, which is Wi-Fi, Bluetooth or Brightness, and ignores other
 * titles. startActivitySafely launches these screens, and when no screen can be started the user
 * gets a toast.
 */
package app.selector;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.accessibility.AppUtils;
import app.adapters.NetworkStatusAdapter;
import app.launcher.base.BaseLauncherActivity;
import app.launcher.menu.AllAppsMenu;
import app.model.AppInfo;
import app.model.TitledCount;
import app.system.SystemSettingsHelper;

import kotlin.jvm.internal.Intrinsics;

import com.prilazo.win11xlauncher.release.R;
import com.safedk.android.utils.Logger;

public final class ItemLongClickListener implements View.OnLongClickListener {
    
    public final Object owner;
    public final Parcelable data;
    /**
     * Picks the branch in onLongClick. owner and data must have the types that branch casts to, or
     * a ClassCastException follows.
     */
    public final int kind;

    public ItemLongClickListener(Object owner, Parcelable item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = item;
    }

    @Override
    public final boolean onLongClick(View param) {
        switch (this.kind) {
            case 0:
                AppCompatActivity activity = (AppCompatActivity) this.owner;
                AppInfo item = (AppInfo) this.data;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(item, "$appItem");
                Intrinsics.checkNotNullParameter(param, "view");
                // getLocationInWindow fills this array with the view's top-left x and y in window
                // coordinates. The menu point is then shifted 120 px right and 100 px down, so a
                // view at (40, 300) gives (160, 400).
                int[] location = new int[2];
                param.getLocationInWindow(location);
                new AllAppsMenu(activity, item).showMenu(param, new Point(location[0] + 120, location[1] + 100));
                // This branch returns true, which reports the long click as consumed.
                return true;
            default:
                NetworkStatusAdapter adapter = (NetworkStatusAdapter) this.owner;
                TitledCount titledCount = (TitledCount) this.data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(titledCount, "$tileData");
                SystemSettingsHelper systemSettingsHelper = adapter.systemSettingsHelper;
                // Dereferences the helper so that a null helper fails here with
                // NullPointerException.
                systemSettingsHelper.getClass();
                String str = titledCount.title;
                // The title's hash is compared with each constant and then confirmed with equals.
                // A title whose hash matches but whose text differs, or any other title, opens
                // nothing.
                int hashCode = str.hashCode();
                if (hashCode != -1653340047) {
                    if (hashCode != -322116978) {
                        if (hashCode == 83519902 && str.equals("Wi-Fi")) {
                            BaseLauncherActivity context = (BaseLauncherActivity) systemSettingsHelper.context;
                            Intrinsics.checkNotNullParameter(context, "context");
                            // If no activity can handle the settings action, startActivity throws
                            // and a "not found" toast is shown instead.
                            try {
                                startActivitySafely(context, new Intent("android.settings.WIFI_SETTINGS"));
                            } catch (Exception e) {
                                AppUtils.showToastRes(R.string.action_not_found__, context);
                            }
                        }
                    } else if (str.equals("Bluetooth")) {
                        BaseLauncherActivity context2 = (BaseLauncherActivity) systemSettingsHelper.context;
                        Intrinsics.checkNotNullParameter(context2, "context");
                        try {
                            startActivitySafely(context2, new Intent("android.settings.BLUETOOTH_SETTINGS"));
                        } catch (Exception e) {
                            AppUtils.showToastRes(R.string.action_not_found__, context2);
                        }
                    }
                } else if (str.equals("Brightness")) {
                    BaseLauncherActivity context3 = (BaseLauncherActivity) systemSettingsHelper.context;
                    Intrinsics.checkNotNullParameter(context3, "context");
                    try {
                        startActivitySafely(context3, new Intent("android.settings.DISPLAY_SETTINGS"));
                    } catch (Exception e) {
                        AppUtils.showToastRes(R.string.action_not_found__, context3);
                    }
                }
                // The settings branch returns false even when a screen was opened, so the
                // framework treats the long click as not handled.
                return false;
        }
    }

    /**
     * Logs a fixed message and then starts the intent; a null intent is skipped without error.
     * Exceptions from startActivity reach the caller, and onLongClick catches them.
     */
    public static void startActivitySafely(final Context context, final Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
