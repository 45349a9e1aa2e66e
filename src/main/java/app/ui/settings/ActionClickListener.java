/*
 * Handles clicks with one listener class whose action is picked by the constructor's type, with
 * the target cast to the class that type needs. Type 0 dismisses a Dialog, type 1 records a rename
 * event and may open a rename dialog from a ContextualMenu, and any other type opens system
 * settings from a NotificationPanel's context. A target of the wrong class for its type throws
 * ClassCastException when clicked.
 */
package app.ui.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.prilazo.win11xlauncher.release.R;
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.NotificationPanel;
import com.safedk.android.utils.Logger;

import app.accessibility.AppUtils;
import app.desktopmenu.ContextualMenu;
import com.prilazo.windix11launcherr22.launcher.Launcher;
import app.desktopmenu.FolderRenameCallback;
import app.launcher.storage.DesktopItemStore;
import app.ui2.ActivityHolder;
import app.ui2.NewLabelClickListener;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                return;
            }
            case 1: {
                ContextualMenu contextualMenu = (ContextualMenu) this.target;
                int i = ContextualMenu.DEFAULT_STATE;
                contextualMenu.getAnalyticsHandler().tracker.trackEvent("ContexualMenu", "Rename");
                // Only launcher items whose type is 4 get a dialog; for any other type the click
                // records the analytics event and returns with the menu still open.
                if (contextualMenu.launcherItem.type == 4) {
                    Launcher.PopupManager.INSTANCE.dismissAll();
                    FolderRenameCallback callback = new FolderRenameCallback(contextualMenu);
                    ActivityHolder activityHolder = contextualMenu.getMenuHelper();
                    DesktopItemStore desktopItemStore = contextualMenu.getDesktopHandler();
                    String predefinedValue = contextualMenu.launcherItem.name;
                    Dialog dialog = new Dialog(activityHolder.getActivity());
                    dialog.setContentView(R.layout.dialog_text_input);
                    EditText editText = (EditText) dialog.findViewById(R.id.edittext);
                    editText.setText(predefinedValue);
                    // Places the cursor after the prefilled name, so a name of "Games" gives
                    // selection 5 and typing appends to it.
                    editText.setSelection(predefinedValue.length());
                    TextView textView = (TextView) dialog.findViewById(R.id.titleTextView);
                    textView.setText("Enter name to rename");
                    // The done button gets the edit box, activity holder, item store, rename
                    // callback and dialog to apply the new name; cancel uses the app.ui2 listener
                    // of the same class name with type 0 and the same callback and dialog.
                    dialog.findViewById(R.id.doneBtn).setOnClickListener(new NewLabelClickListener(editText, activityHolder, desktopItemStore, callback, dialog));
                    dialog.findViewById(R.id.cancelBtn).setOnClickListener(new app.ui2.ActionClickListener(0, callback, dialog));
                    Window window = dialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    Window window2 = dialog.getWindow();
                    // A null window background leaves only the layout's own drawable visible.
                    window2.setBackgroundDrawable(null);
                    dialog.show();
                    contextualMenu.dismiss();
                }
                return;
            }
            default: {
                NotificationPanel notificationPanel = (NotificationPanel) this.target;
                int i2 = NotificationPanel.DEFAULT_STATE;
                Context context = notificationPanel.getContext();
                try {
                    // android.settings.SETTINGS is the action for the top-level system settings
                    // screen; any exception from starting it, such as no matching activity, is
                    // caught and shown as a toast.
                    startActivitySafely(context, new Intent("android.settings.SETTINGS"));
                } catch (Exception e) {
                    AppUtils.showToastRes(R.string.action_not_found__, context);
                }
                return;
            }
        }
    }

    /**
     * Logs the call, then starts the intent unless it is null; a null intent is quietly ignored,
     * while exceptions from startActivity reach the caller.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
