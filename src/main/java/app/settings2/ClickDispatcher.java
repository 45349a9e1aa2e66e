/*
 * Routes a view click to one of three actions, picked by the integer kind given at construction
 * together with the object it acts on. Kind 0 opens the settings drawer from the start edge. Kind
 * 1 launches the search screen from the start menu. Every other kind applies the edits in a file
 * properties dialog through the dialog's activity controller, then refreshes the listing and
 * dismisses the dialog. The target must have the type its kind expects, or the cast in onClick
 * throws.
 */
package app.settings2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.core.view.GravityCompat;

import com.prilazo.windix11launcherr22.search.Search;
import com.prilazo.windix11launcherr22.settings.WindowsSettings;
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity;
import com.safedk.android.utils.Logger;

import app.binding.DrawerNavigationBinding;
import app.properties.PropertiesDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the drawer, 1 for search, and any other value for the
     * properties dialog.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its runtime type must match kind:
     * WindowsSettings for 0, StartMenuActivity for 1, PropertiesDialog otherwise.
     */
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WindowsSettings windowsSettings = (WindowsSettings) this.target;
                int i = WindowsSettings.settingsFlag;
                Intrinsics.checkNotNullParameter(windowsSettings, "this$0");
                DrawerNavigationBinding drawerNavigationBinding = windowsSettings.binding;
                // A binding that was never set makes the click throw rather than be ignored.
                if (drawerNavigationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                    throw null;
                } else if (drawerNavigationBinding.drawer.isDrawerOpen(GravityCompat.START)) {
                } else {
                    // Reached only while the drawer is closed, so a click while it is already open
                    // does nothing; the binding is read and checked again before opening.
                    DrawerNavigationBinding drawerNavigationBinding2 = windowsSettings.binding;
                    if (drawerNavigationBinding2 != null) {
                        drawerNavigationBinding2.drawer.openDrawer(GravityCompat.START);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                        throw null;
                    }
                }
                return;
            case 1:
                StartMenuActivity startMenuActivity = (StartMenuActivity) this.target;
                int i2 = StartMenuActivity.menuFlag;
                Intrinsics.checkNotNullParameter(startMenuActivity, "this$0");
                // The search activity is started with the extra incomingPage = 1, using the start
                // menu as the context, and the launch goes through the logging helper below.
                Intent intent = new Intent(startMenuActivity, Search.class);
                intent.putExtra("incomingPage", 1);
                startActivityLogged(startMenuActivity, intent);
                return;
            default:
                PropertiesDialog propertiesDialog = (PropertiesDialog) this.target;
                int i3 = PropertiesDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(propertiesDialog, "this$0");
                // Every path below acts only on targetFiles.get(0), and an empty list throws. When
                // isLoaded is true, new names come from the text in fileNameEdit; when it is
                // false, they come from the file's current name.
                if (propertiesDialog.isLoaded) {
                    // With isMixedSelection set, the hidden checkbox decides between hiding and
                    // unhiding; otherwise the edited text is used as a plain rename.
                    if (propertiesDialog.isMixedSelection) {
                        CompoundButton compoundButton = propertiesDialog.hiddenBox;
                        Intrinsics.checkNotNull(compoundButton);
                        if (compoundButton.isChecked()) {
                            String name = propertiesDialog.targetFiles.get(0).getName();
                            Intrinsics.checkNotNullExpressionValue(name, "targetFiles[0].name");
                            // Hiding adds a leading dot to the edited name and is skipped when the
                            // file is already dot-prefixed. Example: edit text report.txt gives
                            // hideFile(file, ".report.txt").
                            if (!name.startsWith(".")) {
                                EditText editText = propertiesDialog.fileNameEdit;
                                Intrinsics.checkNotNull(editText);
                                propertiesDialog.activity.getController().hideFile(propertiesDialog.targetFiles.get(0), "." + ((Object) editText.getText()));
                            }
                        } else {
                            String name2 = propertiesDialog.targetFiles.get(0).getName();
                            Intrinsics.checkNotNullExpressionValue(name2, "targetFiles[0].name");
                            // Unhiding applies only to a dot-prefixed file and drops the first
                            // character of the edited text, so .report.txt becomes report.txt; an
                            // empty field makes substring(1) throw.
                            if (name2.startsWith(".")) {
                                EditText editText2 = propertiesDialog.fileNameEdit;
                                Intrinsics.checkNotNull(editText2);
                                String substring = editText2.getText().toString().substring(1);
                                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                                propertiesDialog.activity.getController().unhideFile(propertiesDialog.targetFiles.get(0), substring);
                            }
                        }
                    } else {
                        EditText editText3 = propertiesDialog.fileNameEdit;
                        Intrinsics.checkNotNull(editText3);
                        String obj = editText3.getText().toString();
                        // Renames to the field's text as typed, with no dot handling.
                        propertiesDialog.activity.getController().renameFile(propertiesDialog.targetFiles.get(0), obj);
                    }
                } else if (propertiesDialog.isMixedSelection) {
                    CompoundButton compoundButton2 = propertiesDialog.hiddenBox;
                    Intrinsics.checkNotNull(compoundButton2);
                    if (compoundButton2.isChecked()) {
                        String name3 = propertiesDialog.targetFiles.get(0).getName();
                        Intrinsics.checkNotNullExpressionValue(name3, "targetFiles[0].name");
                        if (!name3.startsWith(".")) {
                            // Example: a file named notes.txt with the box checked is hidden as
                            // .notes.txt.
                            propertiesDialog.activity.getController().hideFile(propertiesDialog.targetFiles.get(0), "." + propertiesDialog.targetFiles.get(0).getName());
                        }
                    } else {
                        String name4 = propertiesDialog.targetFiles.get(0).getName();
                        Intrinsics.checkNotNullExpressionValue(name4, "targetFiles[0].name");
                        if (name4.startsWith(".")) {
                            String name5 = propertiesDialog.targetFiles.get(0).getName();
                            Intrinsics.checkNotNullExpressionValue(name5, "targetFiles[0].name");
                            // Strips the leading dot from the current name, so .notes.txt is
                            // unhidden as notes.txt.
                            String substring2 = name5.substring(1);
                            Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                            propertiesDialog.activity.getController().unhideFile(propertiesDialog.targetFiles.get(0), substring2);
                        }
                    }
                }
                // Runs after every properties path, even when no file operation happened, so each
                // click refreshes the listing and closes the dialog.
                propertiesDialog.activity.getRefresher().refresh();
                propertiesDialog.dismiss();
                return;
        }
    }

    /** Logs the call through the SafeDK logger, then starts the activity; a null intent is ignored. */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
