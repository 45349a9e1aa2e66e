/*
 * Routes clicks from several screens through one listener, picking the behaviour by actionId and
 * casting owner to the matching type. Case 0 opens This PC on the Desktop folder from the
 * contextual menu, case 1 finishes the recycle bin, case 2 expands or collapses a nested
 * preference, case 3 logs a minimise and finishes This PC, and any other id shows or hides the
 * notification panel's calendar. Each case starts by null-checking owner, and every branch ends in
 * break, return or a throw, so no case falls into the next.
 */
package app.desktopmenu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.prilazo.windix11launcherr22.recyclebin.RecycleBin;
import com.prilazo.windix11launcherr22.settings.custom.view.NestedCheckboxToggleablePrefView;
import com.prilazo.windix11launcherr22.thispc.ThisPC;
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.NotificationPanel;
import com.safedk.android.utils.Logger;

import app.accessibility.AppUtils;
import app.binding.CalendarWidgetBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ContextOpenClickListener implements View.OnClickListener {

    public final int actionId;
    public final Object owner;

    public ContextOpenClickListener(Object owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                ContextualMenu ownerClass = (ContextualMenu) owner;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                // The event is logged first, then the popup and every launcher menu are closed
                // before This PC starts.
                ownerClass.getAnalyticsHandler().tracker.logEvent("ContexualMenu", "Open File Location");
                ownerClass.dismiss();
                ownerClass.launcher.getMenuController().closeAll();
                // The explicit intent targets the This PC activity and carries TYPE set to FOLDERS
                // and FOLDER set to Desktop as string extras.
                Intent intent = new Intent(ownerClass.launcher, ThisPC.class);
                intent.putExtra("TYPE", "FOLDERS");
                intent.putExtra("FOLDER", "Desktop");
                logAndStartActivity(ownerClass.launcher, intent);
                break;
            }
            case 1: {
                RecycleBin ownerClass = (RecycleBin) owner;
                int state = RecycleBin.state;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                ownerClass.finish();
                break;
            }
            case 2: {
                NestedCheckboxToggleablePrefView ownerClass = (NestedCheckboxToggleablePrefView) owner;
                int state = NestedCheckboxToggleablePrefView.state;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                // The clicked view is null-checked too, although only the owner's own fields are
                // used below.
                Intrinsics.checkNotNullParameter(v, "view");
                // checked drives the toggle. A checked view becomes unchecked, its rootLayout goes
                // GONE and its arrow rotates down. An unchecked view becomes checked, goes VISIBLE
                // and its arrow rotates up, so two clicks bring it back to where it started.
                if (ownerClass.checked) {
                    // The flag is flipped before the views are read, and a missing rootLayout or
                    // toggleArrowView throws the uninitialized-property exception.
                    ownerClass.checked = false;
                    View view = ownerClass.rootLayout;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                        ImageView imageView = ownerClass.toggleArrowView;
                        if (imageView != null) {
                            // The arrow turns only after the layout's visibility has changed. The
                            // break that follows is the only normal way out of this branch.
                            AppUtils.rotateDown(imageView);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("toggleArrowView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
                        throw null;
                    }
                } else {
                    ownerClass.checked = true;
                    View view = ownerClass.rootLayout;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        ImageView imageView = ownerClass.toggleArrowView;
                        if (imageView != null) {
                            AppUtils.rotateUp(imageView);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("toggleArrowView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rootLayout");
                        throw null;
                    }
                }
            }
            // Case 2 cannot reach this case: each of its branches ends in break or in a throw.
            case 3: {
                ThisPC ownerClass = (ThisPC) owner;
                int state = ThisPC.state;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                // The minimise is logged and then the activity is finished; nothing else is kept
                // or changed here.
                ownerClass.getAnalyticsHandler().tracker.logThisPcEvent("Minimise");
                ownerClass.finish();
                break;
            }
            default: {
                NotificationPanel ownerClass = (NotificationPanel) owner;
                int state = NotificationPanel.state;
                Intrinsics.checkNotNullParameter(ownerClass, "this$0");
                Intrinsics.checkNotNullParameter(v, "view");
                CalendarWidgetBinding calendarWidgetBinding = ownerClass.notificationPanelBinding;
                if (calendarWidgetBinding != null) {
                    // Only VISIBLE counts as shown. GONE or INVISIBLE both lead to VISIBLE, so
                    // repeated clicks move between VISIBLE and GONE.
                    if (calendarWidgetBinding.calendar.getVisibility() == View.VISIBLE) {
                        // The binding is read again and null-checked before each use. A null at
                        // any of these reads throws the uninitialized-property exception naming
                        // notificationPanelBinding.
                        CalendarWidgetBinding calendarWidgetBinding1 = ownerClass.notificationPanelBinding;
                        if (calendarWidgetBinding1 != null) {
                            calendarWidgetBinding1.calendar.setVisibility(View.GONE);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("notificationPanelBinding");
                            throw null;
                        }
                    } else {
                        CalendarWidgetBinding calendarWidgetBinding2 = ownerClass.notificationPanelBinding;
                        if (calendarWidgetBinding2 != null) {
                            calendarWidgetBinding2.calendar.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("notificationPanelBinding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationPanelBinding");
                    throw null;
                }
            }
        }
    }

    /**
     * Writes a fixed debug line, then starts the intent unless it is null. A null context with a
     * non-null intent fails on the call.
     */
    public static void logAndStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
