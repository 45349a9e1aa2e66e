package app.tasks;

import com.prilazo.windix11launcherr22.recyclebin.RecycleBin;
import com.prilazo.windix11launcherr22.recyclebin.RecycleBinFileManager;

/**
 * Posted by RecycleBin.setUpViews (kind 1): from then on the bin's file manager handles back
 * presses, as ThisPCFileManagerSetter does for This PC.
 */
public final class DelayedRefreshTask implements Runnable {
    public final int kind;
    public final RecycleBin recycleBin;
    public final RecycleBinFileManager fileManager;

    public DelayedRefreshTask(int kind, RecycleBin recycleBin, RecycleBinFileManager fileManager) {
        this.kind = kind;
        this.recycleBin = recycleBin;
        this.fileManager = fileManager;
    }

    @Override
    public void run() {
        recycleBin.navigationBtnsInterface = fileManager;
    }
}
