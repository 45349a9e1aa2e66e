/*
 * A Runnable that, when run, makes the given file manager the back handler of the given ThisPC.
 * Posting it defers that registration until the runnable is executed.
 */
package app.pcview;

import com.prilazo.windix11launcherr22.thispc.ThisPC;
import com.prilazo.windix11launcherr22.thispc.ThisPCFileManager;

import kotlin.jvm.internal.Intrinsics;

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

        Intrinsics.checkNotNullParameter(thisPC, "$thisPC");
        Intrinsics.checkNotNullParameter(fileManager, "this$0");

        // This is the only effect of running it.
        thisPC.setBackHandler(fileManager);

    }
}
