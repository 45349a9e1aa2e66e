/*
 * Long-click handler shared by two adapters and chosen by the kind value given at construction.
 * Kind 0 casts the adapter to SearchMenuAdapter and shows the item menu for the stored position.
 * Any other kind casts it to SectionAdapter.SectionChildAdapter and shows a sidebar popup whose
 * remove entry is bound to that position. An adapter that does not match its kind fails with a
 * ClassCastException when the view is long-pressed.
 */
package app.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThisPcSidebarMenuBinding;
import app.menu.SearchItemMenu;
import app.pcview.RecentRemoveClickListener;
import app.pcview.SectionAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.prilazo.windix11launcherr22.thispc.ThisPC;

public final class LongClickPopupListener implements View.OnLongClickListener {
    public final RecyclerView.Adapter adapter;
    public final int kind;
    public final int position;

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                SearchMenuAdapter searchMenuAdapter = (SearchMenuAdapter) this.adapter;
                int i = this.position;
                Intrinsics.checkNotNullParameter(searchMenuAdapter, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                new SearchItemMenu(searchMenuAdapter.search, searchMenuAdapter.items.get(i)).showAsDropDown(view);
                return true;
            default:
                SectionAdapter.SectionChildAdapter sectionChildAdapter = (SectionAdapter.SectionChildAdapter) this.adapter;
                int i2 = this.position;
                Intrinsics.checkNotNullParameter(sectionChildAdapter, "this$0");
                // The popup is created on the ThisPC activity, which also supplies the inflater,
                // the finishing check and the immersive call below.
                final PopupWindow popupWindow = new PopupWindow(sectionChildAdapter.thisPC);
                popupWindow.setFocusable(true);
                ThisPcSidebarMenuBinding inflate = ThisPcSidebarMenuBinding.inflate(LayoutInflater.from(sectionChildAdapter.thisPC));
                popupWindow.setContentView(inflate.rootCard);
                // Width is a fixed 500 pixels.
                popupWindow.setWidth(500);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                // The remove entry receives the popup, the adapter and the position, so it is tied
                // to this one long-pressed item.
                inflate.removeFromQuickAccessLayout.setOnClickListener(new RecentRemoveClickListener(popupWindow, sectionChildAdapter, i2));
                popupWindow.setBackgroundDrawable(null);
                ThisPC thisPC = sectionChildAdapter.thisPC;
                Intrinsics.checkNotNull(view);
                Intrinsics.checkNotNullParameter(thisPC, "activity");
                popupWindow.setOutsideTouchable(true);
                // Shows the popup while it is non-focusable, applies fullScreenImmersive to its
                // content, and only then makes it focusable again and calls update so that the
                // change takes effect on the window already shown.
                popupWindow.setFocusable(false);
                // No window is attached to an activity that is finishing; the long click is still
                // reported as handled.
                if (!thisPC.isFinishing()) {
                    popupWindow.showAsDropDown(view);
                    View contentView = popupWindow.getContentView();
                    Intrinsics.checkNotNullExpressionValue(contentView, "popupWindow.contentView");
                    thisPC.fullScreenImmersive(contentView);
                    popupWindow.setFocusable(true);
                    popupWindow.update();
                }
                return true;
        }
    }

    public LongClickPopupListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.kind = i2;
        this.adapter = adapter;
        this.position = i;
    }
}
