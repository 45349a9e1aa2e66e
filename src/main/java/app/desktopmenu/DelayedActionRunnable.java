package app.desktopmenu;

import app.files.ops.FileCopyTask;
import kotlin.jvm.internal.Intrinsics;

/**
 * actionId 0 dismisses the submenu's parent popup. Every other value is treated as a FileCopyTask
 * whose cancel was asked for, and ends it as cancelled.
 */
public final class DelayedActionRunnable implements Runnable {

    public final Object owner;
    public final int actionId;

    public DelayedActionRunnable(Object owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0: {
                DesktopViewSubMenu ownerClass = (DesktopViewSubMenu) owner;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                ownerClass.parentPopupWindow.dismiss();
                break;
            }
            default:{
                FileCopyTask ownerClass = (FileCopyTask) owner;
                int copyTypeId = FileCopyTask.copyTypeId;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                ownerClass.onCancelled();
                break;
            }
        }
    }
}
