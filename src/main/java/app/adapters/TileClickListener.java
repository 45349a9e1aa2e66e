package app.adapters;

import android.view.View;

import app.model.TitledCount;

import app.util.checks.i_2;

/**
 * Forwards the tapped tile to the adapter's listener, using the tile captured when this listener
 * was made.
 */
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
        i_2.f(addTilesAdapter, "this$0");
        i_2.f(titledCount, "$tileData");
        addTilesAdapter.listener.onTileSelected(titledCount);
    }
}
