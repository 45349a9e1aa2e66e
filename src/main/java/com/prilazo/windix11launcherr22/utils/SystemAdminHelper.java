/*
 * Device admin receiver whose callbacks for enabling, disabling and password events each look up a
 * message from string resources.
 */
package com.prilazo.windix11launcherr22.utils;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import com.prilazo.win11xlauncher.release.R;

public class SystemAdminHelper extends DeviceAdminReceiver {

    /**
     * The returned text is what the system shows the user when asked to confirm removing this
     * app's admin rights; it is the only callback here that returns a value.
     */
    @Override
    public final CharSequence onDisableRequested(Context context, Intent intent) {
        return context.getString(R.string.disable_admin_warning);
    }

    @Override
    public final void onDisabled(Context context, Intent intent) {
        context.getString(R.string.admin_disabled_msg);
    }

    @Override
    public final void onEnabled(Context context, Intent intent) {
        context.getString(R.string.admin_enabled_msg);
    }

    @Override
    public final void onPasswordChanged(Context context, Intent intent) {
        context.getString(R.string.admin_pass_changed);
    }

    @Override
    public final void onPasswordFailed(Context context, Intent intent) {
        context.getString(R.string.admin_pass_failed);
    }

    @Override
    public final void onPasswordSucceeded(Context context, Intent intent) {
        context.getString(R.string.admin_pass_success);
    }
}
