/*
 * Shows a small popup menu under a long-pressed recycle-bin sidebar entry. Its remove option is
 * wired to RemoveRecentClickListener with the same adapter and position. The popup is inflated
 * from ThisPcSidebarMenuBinding and shown only while the activity is not finishing. The activity's
 * immersive mode is applied to it before it takes focus.
 */
package app.recyclebin.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.binding.ThisPcSidebarMenuBinding;
import kotlin.jvm.internal.Intrinsics;

import com.prilazo.windix11launcherr22.recyclebin.RecycleBin;

public final class RecentPathLongClickListener implements View.OnLongClickListener {
    public final RecycleBinGroupAdapter.ChildItemAdapter owner;
    public final int position;

    public RecentPathLongClickListener(RecycleBinGroupAdapter.ChildItemAdapter childItemAdapter, int i) {
        owner = childItemAdapter;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        RecycleBinGroupAdapter.ChildItemAdapter childItemAdapter = owner;
        int i = position;
        Intrinsics.checkNotNullParameter(childItemAdapter, "this$0");

        PopupWindow popupWindow = new PopupWindow(childItemAdapter.recycleBin);
        popupWindow.setFocusable(true);
        ThisPcSidebarMenuBinding inflate = ThisPcSidebarMenuBinding.inflate(LayoutInflater.from(childItemAdapter.recycleBin));
        popupWindow.setContentView(inflate.rootCard);
        // Fixed width of 500 px.
        popupWindow.setWidth(500);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The remove listener receives this popup so it can dismiss the menu before changing any
        // data.
        inflate.removeFromQuickAccessLayout.setOnClickListener(new RemoveRecentClickListener(popupWindow, childItemAdapter, i));
        popupWindow.setBackgroundDrawable(null);
        RecycleBin recycleBin = childItemAdapter.recycleBin;
        Intrinsics.checkNotNull(view);
        Intrinsics.checkNotNullParameter(recycleBin, "activity");
        popupWindow.setOutsideTouchable(true);
        // Focus is withheld while the popup is shown and made immersive, then turned back on. The
        // update() call is what applies the new focusable flag to a popup that is already showing.
        popupWindow.setFocusable(false);
        if (!recycleBin.isFinishing()) {
            popupWindow.showAsDropDown(view);
            View contentView = popupWindow.getContentView();
            Intrinsics.checkNotNullExpressionValue(contentView, "popupWindow.contentView");
            recycleBin.fullScreenImmersive(contentView);
            popupWindow.setFocusable(true);
            popupWindow.update();
        }
        // Returning true marks the long press as handled, so no click is delivered for the same
        // press.
        return true;
    }
}
