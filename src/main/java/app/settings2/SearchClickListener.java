/*
 * Handles two clicks, chosen by kind. Kind 0 clears the settings screen's search box. Any other
 * kind opens the power menu popup next to the clicked view in the start menu. The activity passed
 * in must be a WindowsSettings for kind 0 and a StartMenuActivity for any other value, or the cast
 * throws.
 */
package app.settings2;

import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prilazo.windix11launcherr22.settings.WindowsSettings;
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity;

import app.accessibility.AppUtils;
import app.binding.DrawerNavigationBinding;
import app.launcher.base.AnchoredPopupWindow;
import app.launcher.menu.PowerMenu;
import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
    /**
     * 0 selects the search-box clear; every other value selects the power menu.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public SearchClickListener(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        boolean z = false;
        switch (i) {
            case 0:
                WindowsSettings windowsSettings = (WindowsSettings) this.activity;
                int i2 = WindowsSettings.settingsFlag;
                Intrinsics.checkNotNullParameter(windowsSettings, "this$0");
                DrawerNavigationBinding drawerNavigationBinding = windowsSettings.binding;
                if (drawerNavigationBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                    throw null;
                }
                // An empty box makes the click a no-op; only non-empty text goes on to be cleared.
                if (drawerNavigationBinding.searchBox.getText().toString().length() > 0) {
                    z = true;
                }
                if (z) {
                    DrawerNavigationBinding drawerNavigationBinding2 = windowsSettings.binding;
                    if (drawerNavigationBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                        throw null;
                    }
                    // The text is emptied first, then focus is dropped and the keyboard hidden, so
                    // the box ends blank, unfocused and with no keyboard shown. Each step rereads
                    // the binding and throws if it is unset.
                    drawerNavigationBinding2.searchBox.setText("");
                    DrawerNavigationBinding drawerNavigationBinding3 = windowsSettings.binding;
                    if (drawerNavigationBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                        throw null;
                    }
                    drawerNavigationBinding3.searchBox.clearFocus();
                    DrawerNavigationBinding drawerNavigationBinding4 = windowsSettings.binding;
                    if (drawerNavigationBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                        throw null;
                    }
                    AutoCompleteTextView autoCompleteTextView = drawerNavigationBinding4.searchBox;
                    Intrinsics.checkNotNullExpressionValue(autoCompleteTextView, "windowsSettingsBinding.searchEditText");
                    AppUtils.hideKeyboard(autoCompleteTextView);
                    return;
                }
                return;
            default:
                StartMenuActivity startMenuActivity = (StartMenuActivity) this.activity;
                int i3 = StartMenuActivity.menuFlag;
                Intrinsics.checkNotNullParameter(startMenuActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "view");
                int[] iArr = new int[2];
                // getLocationInWindow fills the array with the view's top-left x and y in window
                // pixels.
                view.getLocationInWindow(iArr);
                AnchoredPopupWindow powerMenu = new PowerMenu(startMenuActivity);
                Point point = new Point(iArr[0], iArr[1]);
                // The popup is placed 95dp to the left of and 100dp above the view's top-left
                // corner, and NO_GRAVITY makes these offsets count from the window's top-left.
                // Example: a view at x=500, y=1800 puts the popup at 500 minus the pixel size of
                // 95dp and 1800 minus the pixel size of 100dp.
                powerMenu.showAtLocation(view, Gravity.NO_GRAVITY, point.x - AppUtils.dpToPx(95), point.y - AppUtils.dpToPx(100));
                return;
        }
    }
}
