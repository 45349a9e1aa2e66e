/*
 * Removes one entry from the stored quick access items when its popup menu item is tapped. The
 * popup closes first. The path of the child item at the stored position is then used as the map
 * key, and the changed map is saved. Finally the sidebar is repopulated after the save.
 */
package app.pcview;

import android.view.View;
import android.widget.PopupWindow;

import app.launcher.storage.LauncherDataStore;
import app.model.NamedPath;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

// Lambda for popupWindow on click listener
public final class RecentRemoveClickListener implements View.OnClickListener{
    public final PopupWindow popupWindow;
    public final SectionAdapter.SectionChildAdapter owner;
    public final int position;

    public RecentRemoveClickListener(PopupWindow popupWindow, SectionAdapter.SectionChildAdapter owner, int position) {
        this.popupWindow = popupWindow;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        PopupWindow popupWindow = this.popupWindow;
        SectionAdapter.SectionChildAdapter owner = this.owner;
        int position = this.position;

        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(owner, "this$0");

        popupWindow.dismiss();

        // The child adapter's store must be set before a tap, or the tap throws.
        LauncherDataStore store = owner.listener;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gsonPreferenceData");
            throw null;
        }

        // The path is read when the tap arrives; a null path fails the check and throws before the
        // map is touched.
        String str = owner.getChildData().get(position).getPath();
        Intrinsics.checkNotNull(str);


        // The whole map is read, changed and saved back; removing an absent key
        // leaves the map as it was.
        HashMap<String, NamedPath> map = store.getQuickAccessItems();
        map.remove(str);
        store.saveQuickAccessItems(map);

        // Repopulating runs only after the save, so it follows the stored removal.
        owner.getThisPC().getSidebar().populate();

    }
}
