/*
 * Dispatches clicks for five unrelated screens, with kind choosing both the action and the type
 * that owner is cast to. Kind 0 saves the grid dialog's portrait picker values and updates its
 * preference row. Kind 1 opens the system app details page from a contextual menu, and kind 2
 * opens the search screen from the recycle bin. Kind 3 expands or collapses a nested preference,
 * and any other kind opens the This PC New popup. Activities are started through the helper at the
 * end, which ignores a null intent.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.launcher.Launcher;
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin;
import com.prilazo.windix11launcherr22.search.Search;
import com.prilazo.windix11launcherr22.settings.custom.view.NestedSimpleToggleablePrefView;
import com.prilazo.windix11launcherr22.settings.custom.view.SimplePrefView;
import com.prilazo.windix11launcherr22.thispc.ThisPC;
import com.safedk.android.utils.Logger;

import app.accessibility.AppUtils;
import app.accessibility.PrefsHelper;
import app.binding.NumberPickerDialogBinding;
import app.desktopmenu.ContextualMenu;
import app.launcher.storage.LauncherState;
import app.ui.listeners.ComingSoonClickListener;
import app.ui.listeners.FileManagerController;
import app.ui.listeners.NewFileClickListener;
import app.ui.listeners.NewFolderClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;

    public final Object owner;

    public MenuClickListener(Object owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GridCountDialog gridCountDialog = (GridCountDialog) this.owner;
                Intrinsics.checkNotNullParameter(gridCountDialog, "this$0");
                // Kind 0 stores the fourth picker as the landscape count and the third as the
                // vertical count. Each read re-checks the lateinit binding, which throws
                // UninitializedPropertyAccessException if the dialog's view was never bound.
                PrefsHelper getLauncherSettings = gridCountDialog.getLauncherSettings();
                NumberPickerDialogBinding viewBinding = gridCountDialog.getViewBinding();
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                getLauncherSettings.putInt2(viewBinding.fourthPicker.getValue(), "portraitDesktopLandscapeCount");
                PrefsHelper getLauncherSettings2 = gridCountDialog.getLauncherSettings();
                NumberPickerDialogBinding viewBinding2 = gridCountDialog.getViewBinding();
                if (viewBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                getLauncherSettings2.putInt2(viewBinding2.thirdPicker.getValue(), "portraitDesktopVerticalCount");
                PrefsHelper getLauncherSettings3 = gridCountDialog.getLauncherSettings();
                NumberPickerDialogBinding viewBinding3 = gridCountDialog.getViewBinding();
                if (viewBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                int value = viewBinding3.fourthPicker.getValue();
                NumberPickerDialogBinding viewBinding4 = gridCountDialog.getViewBinding();
                if (viewBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // The total is the product of the two pickers; for example 5 across by 4 down
                // stores 20.
                getLauncherSettings3.putInt2(value * viewBinding4.thirdPicker.getValue(), "portraitDesktopTotalCount");
                Context context = gridCountDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                AppUtils.showToast(context, "Desktop portrait grid changed.");
                Context context2 = gridCountDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                // The refresh flag is written through a new LauncherState built on the dialog's
                // context, not held by the dialog.
                new LauncherState(context2).setShouldRefreshDesktop(true);
                // The description reads vertical x landscape back from the stored settings, with 5
                // as the landscape fallback; after the example above it reads "4 x 5".
                StringBuilder sb = new StringBuilder();
                sb.append(gridCountDialog.getLauncherSettings().getPortraitDesktopVerticalCount());
                sb.append(" x ");
                sb.append(gridCountDialog.getLauncherSettings().getInt2(5, "portraitDesktopLandscapeCount"));
                String description = sb.toString();
                SimplePrefView simplePrefView = gridCountDialog.prefView;
                // prefView is optional; without it the values are still saved and only the
                // description update is skipped.
                if (simplePrefView != null) {
                    simplePrefView.setDescription(description);
                }
                // The dialog closes only after the three values, the refresh flag and the
                // description have been written.
                gridCountDialog.dismiss();
                return;
            case 1:
                ContextualMenu contextualMenu = (ContextualMenu) this.owner;
                int defaultState = ContextualMenu.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(contextualMenu, "this$0");
                // Kind 1 logs the Properties event before acting on the item type.
                contextualMenu.getAnalyticsHandler().tracker.logEvent("ContexualMenu", "Properties");
                int i = contextualMenu.launcherItem.type;
                // Type 3 opens the details page for the item's own package, and types 2 and 4 open
                // it for this launcher's package. Any other type only closes the menu. Open popups
                // are dismissed before the settings screen starts.
                if (i == 3) {
                    contextualMenu.launcher.getPopupManager().dismissAll();
                    Launcher context3 = contextualMenu.launcher;
                    // Uri.fromParts builds the package: URI that the application details settings
                    // action reads.
                    String packageName = contextualMenu.launcherItem.packageName;
                    Intrinsics.checkNotNullParameter(context3, "context");
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", packageName, null));
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context3, intent);
                } else if (i == 2 || i == 4) {
                    contextualMenu.launcher.getPopupManager().dismissAll();
                    Launcher context4 = contextualMenu.launcher;
                    String packageName2 = context4.getPackageName();
                    Intent intent2 = new Intent();
                    intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent2.setData(Uri.fromParts("package", packageName2, null));
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context4, intent2);
                }
                // Runs for every item type, including those that start an activity.
                contextualMenu.dismiss();
                return;
            case 2:
                RecycleBin recycleBin = (RecycleBin) this.owner;
                int permissionAttempts = RecycleBin.INITIAL_PERMISSION_ATTEMPTS;
                Intrinsics.checkNotNullParameter(recycleBin, "this$0");
                Context context5 = recycleBin.getApplicationContext();
                // Kind 2 resolves the intent's component from the application context, but starts
                // the activity from the recycle bin activity itself. The new screen therefore
                // opens in that activity's task without needing a new-task flag.
                Intent intent3 = new Intent(context5, Search.class);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(recycleBin, intent3);
                return;
            case 3:
                NestedSimpleToggleablePrefView nestedSimpleToggleablePrefView = (NestedSimpleToggleablePrefView) this.owner;
                Intrinsics.checkNotNullParameter(nestedSimpleToggleablePrefView, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                // Kind 3 flips checked and hides or shows the nested rows to match, rotating the
                // arrow down on collapse and up on expand. Both views are lateinit; if either is
                // unset, the click throws after checked has already flipped.
                if (nestedSimpleToggleablePrefView.checked) {
                    nestedSimpleToggleablePrefView.checked = false;
                    View rootView = nestedSimpleToggleablePrefView.rootLayout;
                    if (rootView != null) {
                        // The nested rows collapse and free their space.
                        rootView.setVisibility(View.GONE);
                        ImageView imageView = nestedSimpleToggleablePrefView.toggleArrowView;
                        if (imageView != null) {
                            AppUtils.rotateDown(imageView);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("toggleArrowView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                } else {
                    nestedSimpleToggleablePrefView.checked = true;
                    View rootView2 = nestedSimpleToggleablePrefView.rootLayout;
                    if (rootView2 != null) {
                        // The nested rows expand again.
                        rootView2.setVisibility(View.VISIBLE);
                        ImageView imageView2 = nestedSimpleToggleablePrefView.toggleArrowView;
                        if (imageView2 != null) {
                            AppUtils.rotateUp(imageView2);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("toggleArrowView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                }
            // Every kind 3 path above returns or throws, so it never falls through here; this
            // branch handles kind 4 and any other value.
            default:
                ThisPC thisPC = (ThisPC) this.owner;
                Intrinsics.checkNotNullParameter(thisPC, "this$0");
                // Nothing happens while the sidebar is visible; otherwise the New action is logged
                // and the popup is built.
                if (!thisPC.isSidebarVisible()) {
                    thisPC.getAnalyticsHandler().tracker.logAction("New");
                    FileManagerController userActions = thisPC.getUserActions();
                    ThisPC folderThisPC = userActions.thisPC;
                    // The popup and the inflater use the controller's thisPC activity rather than
                    // the owner directly.
                    PopupWindow newFilePopupWindow = new PopupWindow(folderThisPC);
                    // This focusable setting is overridden below before the popup is shown.
                    newFilePopupWindow.setFocusable(true);
                    // The layout is inflated without a parent, so its root's layout params are not
                    // applied; the popup's size is set explicitly below.
                    View inflate = LayoutInflater.from(userActions.thisPC).inflate(R.layout.popup_window_this_pc_toolbar_new, null, false);
                    // i4 always holds the id being looked up, so when a required child is missing
                    // the exception after the chain names that resource.
                    int i4 = R.id.ccIcon;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ccIcon);
                    if (imageView3 != null) {
                        i4 = R.id.ccText;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.ccText);
                        if (textView != null) {
                            i4 = R.id.cloudConnection;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cloudConnection);
                            if (constraintLayout != null) {
                                i4 = R.id.divider1;
                                View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.divider1);
                                if (findChildViewById != null) {
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) findChildViewById;
                                    i4 = R.id.divider2;
                                    View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.divider2);
                                    if (findChildViewById2 != null) {
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) findChildViewById2;
                                        i4 = R.id.folder;
                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.folder);
                                        if (constraintLayout4 != null) {
                                            i4 = R.id.folderIcon;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.folderIcon);
                                            if (imageView4 != null) {
                                                i4 = R.id.folderText;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.folderText);
                                                if (textView2 != null) {
                                                    i4 = R.id.textDocument;
                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.textDocument);
                                                    if (constraintLayout5 != null) {
                                                        i4 = R.id.textDocumentIcon;
                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.textDocumentIcon);
                                                        if (imageView5 != null) {
                                                            i4 = R.id.textDocumentText;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textDocumentText);
                                                            if (textView3 != null) {
                                                                // Reached only when every required child was found;
                                                                // the inflated root is used as a CardView.
                                                                newFilePopupWindow.setContentView((CardView) inflate);
                                                                // The width is 500 pixels.
                                                                newFilePopupWindow.setWidth(500);
                                                                newFilePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                                                                // Only the folder icon differs between the light and other themes
                                                                if (!Intrinsics.areEqual(userActions.getSettings().getTheme(), "Light")) {
                                                                    AppUtils.loadImageRes(imageView4, R.drawable.new_folder_white);
                                                                    AppUtils.loadImageRes(imageView5, R.drawable.new_text_document);
                                                                    AppUtils.loadImageRes(imageView3, R.drawable.new_cloud_connection);
                                                                } else {
                                                                    AppUtils.loadImageRes(imageView4, R.drawable.new_folder_black);
                                                                    AppUtils.loadImageRes(imageView5, R.drawable.new_text_document);
                                                                    AppUtils.loadImageRes(imageView3, R.drawable.new_cloud_connection);
                                                                }
                                                                // The folder, text document and cloud connection
                                                                // rows each get a listener holding this popup and
                                                                // the controller.
                                                                constraintLayout4.setOnClickListener(new NewFolderClickListener(newFilePopupWindow, userActions));
                                                                constraintLayout5.setOnClickListener(new NewFileClickListener(newFilePopupWindow, userActions));
                                                                constraintLayout.setOnClickListener(new ComingSoonClickListener(newFilePopupWindow, userActions));
                                                                newFilePopupWindow.setBackgroundDrawable(null);
                                                                ThisPC activity = userActions.thisPC;
                                                                Intrinsics.checkNotNull(view);
                                                                Intrinsics.checkNotNullParameter(activity, "activity");
                                                                newFilePopupWindow.setOutsideTouchable(true);
                                                                // The popup is shown while not focusable. Immersive
                                                                // mode is then applied to its content, and only
                                                                // after that is focus turned on. On a popup that is
                                                                // already showing, setFocusable takes effect only
                                                                // through an update() call, hence the call after it.
                                                                newFilePopupWindow.setFocusable(false);
                                                                // If the activity is finishing, nothing is shown and
                                                                // the built popup is dropped.
                                                                if (!activity.isFinishing()) {
                                                                    // showAsDropDown anchors the popup below the clicked
                                                                    // toolbar view.
                                                                    newFilePopupWindow.showAsDropDown(view);
                                                                    View contentView = newFilePopupWindow.getContentView();
                                                                    Intrinsics.checkNotNullExpressionValue(contentView, "popupWindow.contentView");
                                                                    // Applied to the popup's content only after it is
                                                                    // shown, when the content is attached to the popup's
                                                                    // own window.
                                                                    activity.fullScreenImmersive(contentView);
                                                                    newFilePopupWindow.setFocusable(true);
                                                                    newFilePopupWindow.update();
                                                                    return;
                                                                }
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A layout missing any required child fails here rather than showing a partial
                    // popup.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i4)));
                }
                return;
        }
    }

    /**
     * Starts the activity from the given context after writing a fixed debug log line. A null
     * intent is logged and then ignored. Exceptions from startActivity, such as
     * ActivityNotFoundException, reach the caller.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
