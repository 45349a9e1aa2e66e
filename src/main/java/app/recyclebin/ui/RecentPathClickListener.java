/*
 * Opens the ThisPC screen for one sidebar entry of the recycle bin, bound at construction to the
 * child adapter and the entry's position. The recycle-bin activity is finished first and then used
 * as the context for the new intent. The intent's extras depend on which group the adapter shows:
 * group 0 passes the entry itself as a path, and group 1 passes a folder title for its first six
 * entries and a path for the rest.
 */
package app.recyclebin.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.prilazo.windix11launcherr22.thispc.ThisPC;
import com.safedk.android.utils.Logger;

public final class RecentPathClickListener implements View.OnClickListener {
    public final RecycleBinGroupAdapter.ChildItemAdapter owner;
    public final int position;

    public RecentPathClickListener(RecycleBinGroupAdapter.ChildItemAdapter childItemAdapter, int i) {
        owner = childItemAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        RecycleBinGroupAdapter.ChildItemAdapter childItemAdapter = owner;
        int i = position;
        Intrinsics.checkNotNullParameter(childItemAdapter, "this$0");
        // finish() only schedules the activity to close, so the activity can still serve as the
        // context for startActivity below.
        childItemAdapter.recycleBin.finish();
        Intent intent = new Intent(childItemAdapter.recycleBin, ThisPC.class);
        int groupPosition = childItemAdapter.groupPosition;
        if (groupPosition == 0) {
            String path = childItemAdapter.childData.get(i).getPath();
            intent.putExtra("TYPE", "PATH");
            intent.putExtra("PCBaseItem", childItemAdapter.childData.get(i));
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(childItemAdapter.recycleBin, intent);
        } else if (groupPosition == 1) {
            // Positions 0 through 5 open by title under TYPE FOLDERS. Position 6 and above, for
            // example 7, open under TYPE PATH with the whole entry as the PCBaseItem extra.
            if (i < 6) {
                intent.putExtra("TYPE", "FOLDERS");
                intent.putExtra("FOLDER", childItemAdapter.childData.get(i).getTitle());
            } else {
                String path = childItemAdapter.childData.get(i).getPath();
                intent.putExtra("TYPE", "PATH");
                intent.putExtra("PCBaseItem", childItemAdapter.childData.get(i));
            }
            // For any group position other than 0 or 1, no intent is started and only the finish
            // above takes effect.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(childItemAdapter.recycleBin, intent);
        }
    }

    // Safedk wrapper method for Context.startActivity
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
