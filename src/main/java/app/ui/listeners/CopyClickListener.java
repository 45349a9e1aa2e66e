/*
 * Runs one of three click actions, chosen by kind, casting its three captured objects to the types
 * that action needs. The file-manager branch logs the CM-Copy event, closes the popup and hands
 * over to the controller's pasteCopiedFiles. The search branch finishes the search screen and
 * passes a recent entry's package name to the launcher actions' handlePackage. The remaining
 * branch reports a nested switch preference change to its owner's listener.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.PopupWindow;

import app.launcher.RecentAppsAdapter;
import app.model.PackageEntry;
import app.model2.ParcelableSetting;
import app.settings2.SwitchPrefListener;
import app.ui.LauncherActions;
import analytics.AnalyticsTracker;
import com.prilazo.windix11launcherr22.search.Search;
import com.prilazo.windix11launcherr22.settings.custom.view.NestedSwitchToggleablePrefView;
import com.prilazo.windix11launcherr22.settings.custom.view.SwitchPrefView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code kind} selects which of the captured actions runs.
 */
public final class CopyClickListener implements View.OnClickListener {
    /**
     * 0 runs the context-menu Copy (marks the selection to be copied), 1 opens a recent app from search, and
     * any other value runs the nested switch preference callback.
     */
    public final int kind;
    public final Object target;
    public final Object subject;
    public final Object payload;

    /**
     * Arguments come as target, subject, kind, payload, and the objects must match the kind. For
     * example, kind 1 needs a Search, a LauncherActions and a PackageEntry, or the casts throw
     * ClassCastException when clicked.
     */
    public CopyClickListener(Object target, Object subject, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.subject = subject;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AnalyticsTracker analyticsHandler = (AnalyticsTracker) this.target;
                PopupWindow popupWindow = (PopupWindow) this.subject;
                FileManagerController controller = (FileManagerController) this.payload;
                Intrinsics.checkNotNullParameter(analyticsHandler, "$analyticsHandler");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                analyticsHandler.tracker.trackEvent("CM-Copy");
                // The popup closes before the controller acts, so it is gone even if
                // pasteCopiedFiles throws.
                popupWindow.dismiss();
                controller.pasteCopiedFiles();
                return;
            }
            case 1: {
                Search search = (Search) this.target;
                LauncherActions externalActions = (LauncherActions) this.subject;
                PackageEntry recentAppDbObj = (PackageEntry) this.payload;
                int defaultViewType = RecentAppsAdapter.RecentAppViewHolder.defaultViewType;
                Intrinsics.checkNotNullParameter(search, "$search");
                Intrinsics.checkNotNullParameter(externalActions, "$externalActions");
                Intrinsics.checkNotNullParameter(recentAppDbObj, "$recentAppDbObj");
                Intrinsics.checkNotNullParameter(view, "view");
                // The search screen is asked to finish before the package is handled.
                search.finish();
                externalActions.handlePackage(recentAppDbObj.packageName);
                return;
            }
            default: {
                NestedSwitchToggleablePrefView prefView = (NestedSwitchToggleablePrefView) this.target;
                SwitchPrefView switchPrefView = (SwitchPrefView) this.subject;
                ParcelableSetting switchPrefObj = (ParcelableSetting) this.payload;
                int initialState = NestedSwitchToggleablePrefView.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(prefView, "this$0");
                Intrinsics.checkNotNullParameter(switchPrefView, "$switchPrefView");
                Intrinsics.checkNotNullParameter(switchPrefObj, "$switchPrefObj");
                Intrinsics.checkNotNullParameter(view, "view");
                // The listener is late-initialized on the view; a click before it is assigned
                // throws UninitializedPropertyAccessException naming it.
                SwitchPrefListener listener = prefView.nestedSwitchPrefListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nestedSwitchPrefListener");
                    throw null;
                }

                // The listener receives both the clicked switch view and its setting object.
                listener.onValueChanged(switchPrefView, switchPrefObj);
                return;
            }
        }
    }
}
