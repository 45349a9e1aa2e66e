/*
 * Provides one click listener whose behaviour is fixed by the mode given at construction. Mode 0
 * treats the owner as a DirectoryChooserDialog and moves it up one directory; any other mode
 * treats the owner as a StartMenuActivity and opens ThisPC with folder extras. The owner must
 * match the mode, or the cast throws ClassCastException.
 */
package filebrowser;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import app.ui.SystemHelper;

import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity;
import com.prilazo.windix11launcherr22.thispc.ThisPC;
import com.safedk.android.utils.Logger;

public final class ShortcutClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    public ShortcutClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                DirectoryChooserDialog dialog = (DirectoryChooserDialog) owner;
                SystemHelper.performHaptic(view);
                // Stops at the external storage root by comparing path strings: from
                // "/storage/emulated/0/DCIM" it loads "/storage/emulated/0", and at the root the
                // click does nothing.
                if (!dialog.currentPath.equals(Environment.getExternalStorageDirectory()
                    .toString())) {
                    dialog.loadDirectory(dialog.currentDirectory.getParent());
                }
                break;
            default:
                StartMenuActivity act = (StartMenuActivity) owner;
                Intent intent = new Intent(act.getApplicationContext(), ThisPC.class);
                // The extras are plain string key/value pairs that ThisPC receives with the
                // intent.
                intent.putExtra("TYPE", "FOLDERS");
                intent.putExtra("FOLDER", "Music");
                // Started from the activity itself, so no new-task flag is needed.
                startActivityWithLogging(act, intent);
        }
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivityWithLogging(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
