package app.pcview;

import com.prilazo.windix11launcherr22.thispc.ThisPC;
import com.prilazo.windix11launcherr22.thispc.ThisPCFileManager;

import app.util.checks.i_2;

/**
 * Run as a Runnable, so the file manager becomes the back handler of ThisPC when this runs, not
 * when it is created.
 */
public final class ThisPCFileManagerSetter implements Runnable {

    public final ThisPC thisPC;
    public final ThisPCFileManager fileManager;

    public ThisPCFileManagerSetter(ThisPC thisPC, ThisPCFileManager thisPCFileManager) {
        this.thisPC = thisPC;
        this.fileManager = thisPCFileManager;
    }

    @Override
    public final void run() {

        ThisPC thisPC = this.thisPC;

        ThisPCFileManager fileManager = this.fileManager;
        int i = ThisPCFileManager.initialMode;

        i_2.f(thisPC, "$thisPC");
        i_2.f(fileManager, "this$0");

        thisPC.setBackHandler(fileManager);

    }
}
