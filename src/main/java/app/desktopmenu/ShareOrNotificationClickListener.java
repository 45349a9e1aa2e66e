/*
 * Handles two clicks by actionId. Case 0 shares the contextual menu's item and then dismisses the
 * menu. Any other id puts the notification panel's quick tiles into edit mode: it refreshes the
 * add-tile button, sets editingTiles, hides the footer and both side icons, shows the event list,
 * and then switches each bound tile holder to its edit look. Each binding read is null-checked,
 * and a null throws the uninitialized-property exception.
 */
package app.desktopmenu;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilazo.windix11launcherr22.xcenter.notificationcenter.NotificationPanel;

import app.adapters.NetworkStatusAdapter;
import app.binding.CalendarWidgetBinding;
import com.prilazo.win11xlauncher.release.databinding.NotificationPanelNetworkStatusItemBinding;
import app.ui.AppUtils;
import app.util.UnboxedEnums;
import kotlin.jvm.internal.Intrinsics;

public final class ShareOrNotificationClickListener implements View.OnClickListener {

    public final Object owner;
    public final int actionId;

    public ShareOrNotificationClickListener(Object owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:{
                ContextualMenu ownerClass = (ContextualMenu) owner;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                ownerClass.getAnalyticsHandler().tracker.logEvent("ContexualMenu", "Share");
                // The item type is passed through UnboxedEnums.ordinal, and the result decides the
                // path, where the pin and unpin listeners compare the raw type instead.
                int index = UnboxedEnums.ordinal(ownerClass.launcherItem.type);
                // A result of 1 shares with shareAppDefault on the launcher. A result of 2 shares
                // the item's name and package. Any other result shares nothing.
                if (index != 1) {
                    if (index == 2) {
                        AppUtils.shareApp(ownerClass.launcher, ownerClass.launcherItem.name, ownerClass.launcherItem.packageName);
                    }
                } else {
                    AppUtils.shareAppDefault(ownerClass.launcher);
                }
                // The menu is dismissed for every item type, including ones where nothing was
                // shared.
                ownerClass.dismiss();
                break;
            }
            default:{
                NotificationPanel ownerClass = (NotificationPanel) owner;
                int state = NotificationPanel.state;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                Intrinsics.checkNotNullParameter(v, "view");
                // The add-tile button is refreshed and editingTiles is set before any view
                // changes.
                ownerClass.updateAddTileButton();
                ownerClass.editingTiles = true;
                CalendarWidgetBinding networkStatusBinding = ownerClass.notificationPanelBinding;
                if (networkStatusBinding != null) {
                    // The footer and the left and right icons are hidden, and the event list is
                    // shown, before the tiles are switched.
                    networkStatusBinding.footer.setVisibility(View.GONE);
                    CalendarWidgetBinding networkStatusBinding1 = ownerClass.notificationPanelBinding;
                    if (networkStatusBinding1 != null) {
                        networkStatusBinding1.leftIcon.setVisibility(View.GONE);
                        CalendarWidgetBinding networkStatusBinding2 = ownerClass.notificationPanelBinding;
                        if (networkStatusBinding2 != null) {
                            networkStatusBinding2.rightIcon.setVisibility(View.GONE);
                            CalendarWidgetBinding networkStatusBinding3 = ownerClass.notificationPanelBinding;
                            if (networkStatusBinding3 != null) {
                                networkStatusBinding3.eventList.setVisibility(View.VISIBLE);
                                NetworkStatusAdapter networkStatusAdapter = ownerClass.getNetworkStatusAdapter();
                                int itemCount = networkStatusAdapter.getItemCount();
                                // The loop walks adapter positions rather than views.
                                // findViewHolderForAdapterPosition returns null for positions that
                                // have no bound holder, and the lookup is skipped when the adapter
                                // has no recyclerView. Such tiles are left unchanged. With 8 items
                                // and 5 laid out, only those 5 change.
                                for (int i3 = 0; i3 < itemCount; i3++) {
                                    RecyclerView recyclerView = networkStatusAdapter.recyclerView;
                                    NetworkStatusAdapter.TileViewHolder tileViewHolder = (NetworkStatusAdapter.TileViewHolder) (recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(i3) : null);
                                    NotificationPanelNetworkStatusItemBinding tileBinding;
                                    // unpinButton is null when the holder or its itemBinding is
                                    // null. The holder is checked again on its own below, so a
                                    // holder without a binding still gets showEditState.
                                    ImageView unpinButton = (tileViewHolder == null || (tileBinding = tileViewHolder.itemBinding) == null) ? null : tileBinding.unpinButton;
                                    if (unpinButton != null) {
                                        unpinButton.setVisibility(View.VISIBLE);
                                    }
                                    if (tileViewHolder != null) {
                                        tileViewHolder.showEditState();
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("notificationPanelBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("notificationPanelBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationPanelBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationPanelBinding");
                    throw null;
                }
            }
        }
    }
}
