package app.recyclebin.ui;

import android.view.View;

/**
 * Does nothing on click, but attaching it still makes the view clickable.
 */
public final class RecycleBinClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
