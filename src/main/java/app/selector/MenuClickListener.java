/*
 * Serves clicks for four screens, chosen by kind. Kind 0 dismisses an AppSelectorDialog, and kind
 * 1 opens the recycle bin's more-options popup under the clicked view. Kind 2 runs the taskbar
 * recent-apps flow, which is gated by two stored flags: an accessibility disclosure dialog, then a
 * purchase screen, then enabling recent keys. Any other kind offers a rename in This PC when
 * exactly one file is selected. Late-initialised fields that are read before being set end the
 * click with UninitializedPropertyAccessException.
 */
package app.selector;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import app.accessibility.AppUtils;
import app.binding.CustomAlertDialogBinding;
import app.launcher.base.AdSupportedActivity;
import app.launcher.base.BaseActivity;
import app.launcher.base.BaseLauncherActivity;
import app.recyclebin.ui.AllObserver;
import app.recyclebin.ui.AppsObserver;
import app.recyclebin.ui.DocumentsObserver;
import app.recyclebin.ui.RecycleBinSubscriber;
import app.pcview.SelectableAdapter;
import app.taskbar.DisclosureCallback;
import app.ui.AcceptAccessibilityClickListener;
import app.ui.DialogWindowHelper;
import app.ui.InputDialog;
import app.ui.LauncherActions;
import app.ui.listeners.MultiActionClickListener;
import app.ui2.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.recyclebin.RecycleBin;
import com.prilazo.windix11launcherr22.taskbar.TaskbarView;
import com.prilazo.windix11launcherr22.thispc.ThisPC;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * onClick casts this to the class that kind selects, so a target of another type fails with
     * ClassCastException.
     */
    public final KeyEvent.Callback target;
    /**
     * 0 is the selector dialog, 1 the recycle bin, 2 the taskbar, and any other value This PC.
     */
    public final int kind;

    public MenuClickListener(KeyEvent.Callback param, int kind) {
        this.kind = kind;
        this.target = param;
    }

    @Override
    public final void onClick(View param) {
        switch (this.kind) {
            case 0:
                AppSelectorDialog selectorDialog = (AppSelectorDialog) this.target;
                Intrinsics.checkNotNullParameter(selectorDialog, "this$0");
                Intrinsics.checkNotNullParameter(param, "view");
                selectorDialog.dismiss();
                break;

            case 1:
                RecycleBin recycleBin = (RecycleBin) this.target;
                Intrinsics.checkNotNullParameter(recycleBin, "this$0");
                RecycleBinSubscriber actions = recycleBin.recycleBinActions;
                // recycleBinActions is late-initialised. If it is still unset, the else branch
                // throws before any popup is built.
                if (actions != null) {
                    RecycleBin viewRecycleBin = actions.recycleBin;
                    // The popup uses the RecycleBin as its context and is made focusable, so it
                    // takes input focus while it is shown.
                    PopupWindow popupWindow = new PopupWindow(viewRecycleBin);
                    popupWindow.setFocusable(true);
                    final View inflate = actions.recycleBin.getLayoutInflater().inflate(R.layout.popup_window_this_pc_toolbar_more_options, null);
                    popupWindow.setContentView(inflate);
                    // Width is a fixed 500 px.
                    popupWindow.setWidth(500);
                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The layout is the This PC toolbar menu. Its pin and folder-options entries
                    // are hidden because they do not apply here.
                    inflate.findViewById(R.id.pinToQuickAccess).setVisibility(View.GONE);
                    // Each of the four remaining entries gets a listener that is handed both the
                    // popup and the actions object.
                    inflate.findViewById(R.id.selectAll).setOnClickListener(new AllObserver(popupWindow, actions));
                    inflate.findViewById(R.id.selectNone).setOnClickListener(new AppsObserver(popupWindow, actions));
                    inflate.findViewById(R.id.invertSelection).setOnClickListener(new ActionClickListener(1, popupWindow, actions));
                    inflate.findViewById(R.id.properties).setOnClickListener(new DocumentsObserver(popupWindow, actions));
                    inflate.findViewById(R.id.folderOptions).setVisibility(View.GONE);
                    // The popup drops down from the view that was clicked.
                    popupWindow.showAsDropDown(param);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recycleBinActions");
                    throw null;
                }
                break;

            case 2:
                TaskbarView taskbarView = (TaskbarView) this.target;
                Intrinsics.checkNotNullParameter(taskbarView, "this$0");
                Intrinsics.checkNotNull(param);
                // The haptic feedback happens first, before any flag is checked, so every click on
                // this view vibrates.
                AppUtils.vibrateView(param);
                AdSupportedActivity launcherActivity = taskbarView.baseLauncherActivity;
                if (launcherActivity != null) {
                    // Both flags default to false, so a fresh install starts at the disclosure
                    // dialog. Once the disclosure flag is set, a missing license flag opens the
                    // purchase screen, and with both flags set the recent-keys action is enabled.
                    if (launcherActivity.getLauncherSettings().getBoolean2("hasSeenAccessibilityDisclosure", false)) {
                        AdSupportedActivity settingsActivity = taskbarView.baseLauncherActivity;
                        if (settingsActivity != null) {
                            if (settingsActivity.getLauncherSettings().getBoolean2("hasRecentAppsWidgetLicense", false)) {
                                // baseLauncherActivity is read again and null-checked before each
                                // use. An unset field throws rather than silently skipping the
                                // step.
                                BaseActivity actionsActivity = taskbarView.baseLauncherActivity;
                                if (actionsActivity != null) {
                                    LauncherActions launcherActions = actionsActivity.getExternalActions();
                                    BaseLauncherActivity targetActivity = taskbarView.baseLauncherActivity;
                                    if (targetActivity != null) {
                                        launcherActions.enableRecentKeys(targetActivity);
                                        break;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("baseLauncherActivity");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("baseLauncherActivity");
                                    throw null;
                                }
                            } else {
                                BaseActivity activity = taskbarView.baseLauncherActivity;
                                if (activity != null) {
                                    activity.getExternalActions().openRecentWidgetPurchase();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("baseLauncherActivity");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("baseLauncherActivity");
                            throw null;
                        }
                    } else {
                        BaseLauncherActivity dialogActivity = taskbarView.baseLauncherActivity;
                        if (dialogActivity != null) {
                            // The InputDialog supplies the activity for the new Dialog. It is also
                            // passed, together with the dialog and the callback, to both button
                            // listeners.
                            InputDialog inputDialog = new InputDialog(dialogActivity);
                            // The callback holds the taskbar view and is given to both the Allow
                            // and the Cancel listeners.
                            DisclosureCallback onDisclosureAccepted = new DisclosureCallback(taskbarView);
                            Activity activity = inputDialog.activity;
                            Dialog dialog = new Dialog(activity, R.style.DialogSlideTheme);
                            CustomAlertDialogBinding binding = CustomAlertDialogBinding.inflate(LayoutInflater.from(inputDialog.activity));
                            // Because the dialog is not cancelable, the back key and outside
                            // touches do not dismiss it.
                            dialog.setCancelable(false);
                            // Android requires window features to be requested before
                            // setContentView.
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(binding.rootView);
                            binding.titleText.setText("Accessibility Permission disclosure");
                            binding.messageText.setText("Win 11x Launcher uses Accessibility services in order to simulate recent apps and help you use in immersive mode.\n\nPlease be assured that Win 11x Launcher will never use it to access your private data.");
                            binding.positiveButton.setText("Allow");
                            binding.negativeButton.setText("Cancel");
                            // LinkMovementMethod makes any links in the message clickable, and
                            // without it they would render as plain text.
                            binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
                            // Links in the message are white.
                            binding.messageText.setLinkTextColor(Color.WHITE);
                            binding.positiveButton.setOnClickListener(new AcceptAccessibilityClickListener(dialog, inputDialog, onDisclosureAccepted));
                            binding.negativeButton.setOnClickListener(new MultiActionClickListener(dialog, inputDialog, 1, onDisclosureAccepted));
                            Window window = dialog.getWindow();
                            Intrinsics.checkNotNull(window);
                            // The dialog is full width and wraps its height, at the bottom of the
                            // screen.
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            Window window2 = dialog.getWindow();
                            if (window2 != null) {
                                window2.setGravity(Gravity.BOTTOM);
                            }
                            // Window styling is applied last, after content, layout and gravity
                            // are set, with the two flags false and true.
                            DialogWindowHelper.applyWindowStyle(dialog, inputDialog.activity, Boolean.FALSE, Boolean.TRUE);
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("baseLauncherActivity");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("baseLauncherActivity");
                    throw null;
                }
                break;
            default:
                ThisPC thisPC = (ThisPC) this.target;
                Intrinsics.checkNotNullParameter(thisPC, "this$0");
                // A rename is offered only while the sidebar is hidden and the file adapter exists
                // with exactly one selected item. No selection, two or more selections, or a null
                // adapter leave the click with no effect.
                if (!thisPC.isSidebarVisible()) {
                    SelectableAdapter fmAdapter = thisPC.getFileManager().getFmAdapter();
                    if ((fmAdapter == null || fmAdapter.getSelectedCount() != 1) ? false : true) {
                        thisPC.getUserActions().showRenameDialog();
                    }
                }
                break;
        }
    }
}
