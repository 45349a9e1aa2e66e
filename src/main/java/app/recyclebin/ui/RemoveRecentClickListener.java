/*
 * Removes one entry from the stored quick-access map when its popup option is tapped, then
 * refreshes the recycle bin's sidebar so the list redraws from the saved data. The popup closes
 * first and the entry's path serves as the map key. The whole map is read, changed and written
 * back through the data store.
 */
package app.recyclebin.ui;

import android.view.View;
import android.widget.PopupWindow;

import app.binding.RecycleBinBinding;
import app.model.NamedPath;
import app.launcher.storage.LauncherDataStore;
import kotlin.jvm.internal.Intrinsics;

import com.prilazo.windix11launcherr22.recyclebin.RecycleBinExpandableRecyclerViewSidebar;

import java.util.HashMap;

public final class RemoveRecentClickListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    public final RecycleBinGroupAdapter.ChildItemAdapter owner;
    public final int position;

    public RemoveRecentClickListener(PopupWindow popupWindow, RecycleBinGroupAdapter.ChildItemAdapter childItemAdapter, int i) {
        this.popupWindow = popupWindow;
        owner = childItemAdapter;
        position = i;
    }

    @Override
    public final void onClick(final View view) {
        final PopupWindow popupWindow = this.popupWindow;
        final RecycleBinGroupAdapter.ChildItemAdapter childItemAdapter = owner;
        final int i = position;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        Intrinsics.checkNotNullParameter(childItemAdapter, "this$0");
        popupWindow.dismiss();
        // The data store comes from the adapter's listener field. A null value makes the Kotlin
        // helper throw before anything is changed.
        final LauncherDataStore gsonPreferenceData = childItemAdapter.listener;
        if (gsonPreferenceData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gsonPreferenceData");
        }

        final String path = childItemAdapter.childData.get(i).getPath();
        // A null path throws here, so the map is never searched with a null key.
        Intrinsics.checkNotNull(path);

        final HashMap<String, NamedPath> quickAccessItems = gsonPreferenceData.getQuickAccessItems();
        // Removing a path that is not in the map changes nothing, yet the map is still saved and
        // the sidebar still refreshed.
        quickAccessItems.remove(path);
        gsonPreferenceData.saveQuickAccessItems(quickAccessItems);
        RecycleBinBinding binding = childItemAdapter.recycleBin.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Requires the activity binding to be initialized. Otherwise the helper throws after the
        // change has already been saved.
        RecycleBinExpandableRecyclerViewSidebar sidebar = binding.sidebarRecycler;
        Intrinsics.checkNotNullExpressionValue(sidebar, "binding.expandableRecyclerViewSidebar");
        sidebar.refresh();
    }
}
