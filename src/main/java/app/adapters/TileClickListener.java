/*
 * Forwards the tapped tile's TitledCount to the AddTilesAdapter's listener through onTileSelected.
 * The tile is the one bound when the listener was made, so no position lookup is needed.
 */
package app.adapters;

import android.view.View;

import app.model.TitledCount;

import kotlin.jvm.internal.Intrinsics;

public final class TileClickListener implements View.OnClickListener {

    public final TitledCount tileData;

    public final AddTilesAdapter adapter;

    public TileClickListener(AddTilesAdapter addTilesAdapter, TitledCount titledCount) {
        this.adapter = addTilesAdapter;
        this.tileData = titledCount;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddTilesAdapter addTilesAdapter = this.adapter;
        TitledCount titledCount = this.tileData;
        Intrinsics.checkNotNullParameter(addTilesAdapter, "this$0");
        Intrinsics.checkNotNullParameter(titledCount, "$tileData");
        // The listener is read from the adapter at click time, so a listener replaced after
        // binding is the one called.
        addTilesAdapter.listener.onTileSelected(titledCount);
    }
}
