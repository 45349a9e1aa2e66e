package app.adapters;

import android.view.View;

import app.model.TitledCount;

import kotlin.jvm.internal.Intrinsics;

// Disables the tile in the settings and removes it from the list.
public final class TileRemoveListener implements View.OnClickListener {

    public final int position;

    public final TitledCount tileData;

    public final NetworkStatusAdapter adapter;

    public TileRemoveListener(NetworkStatusAdapter networkStatusAdapter, TitledCount titledCount, int i) {
        this.adapter = networkStatusAdapter;
        this.tileData = titledCount;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NetworkStatusAdapter adapter = this.adapter;
        TitledCount tileData = this.tileData;
        // The tile is looked up now: an earlier removal in this session shifts the positions
        // captured at bind time.
        int position = adapter.tiles.indexOf(tileData);
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(tileData, "$tileData");
        // The tile's setting is written before the list changes; this also counts it as disabled
        // for the add-tile button.
        adapter.getLauncherSettings().setTilePanelItemEnabled(tileData.title, false);
        adapter.tiles.remove(position);
        // Notifying right after the removal keeps the adapter count in step with tiles. The
        // add-tile button is refreshed last, once the list is shorter.
        adapter.notifyItemRemoved(position);
        adapter.baseActivity.getNotificationPanel().updateAddTileButton();
    }
}
