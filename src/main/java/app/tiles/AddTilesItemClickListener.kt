/*
 * Handles a tile picked in AddTilesMenu: it enables that tile under its title, switches the panel
 * to the tiles view, refreshes it, and closes the menu.
 */
package app.tiles

import app.model.TitledCount

public class AddTilesItemClickListener(val menu: AddTilesMenu):
    AddTilesMenu.TileClickListener
    {
    override fun onTileSelected(item: TitledCount) {
        menu.launcherSettings.setTilePanelItemEnabled(item.title, true)
        menu.host.notificationPanel.setTilesView(true)
        menu.host.notificationPanel.refreshTiles()
        menu.dismiss()
    }


}
