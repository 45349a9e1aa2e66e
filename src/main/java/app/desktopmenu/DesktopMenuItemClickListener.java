/*
 * On any dialog button press, opens a DirectoryChooserDialog on the menu's launcher with an
 * InputCallback built from that same menu and launcher. The dialog and the which argument are not
 * read.
 */
package app.desktopmenu;

import android.content.DialogInterface;

import com.prilazo.windix11launcherr22.launcher.Launcher;

import filebrowser.DirectoryChooserDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DesktopMenuItemClickListener implements DialogInterface.OnClickListener {

    public final DesktopMenu menu;

    public DesktopMenuItemClickListener(DesktopMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DesktopMenu desktopMenu = menu;
        Intrinsics.checkNotNullParameter(desktopMenu, "this$0");
        Launcher launcher = desktopMenu.launcher;
        new DirectoryChooserDialog(launcher, new InputCallback(desktopMenu, launcher), null).show();
    }
}
