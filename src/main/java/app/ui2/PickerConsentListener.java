/*
 * Serves two unrelated owners: as a number picker listener its owner must be a GridCountDialog,
 * and as a consent dialog dismiss listener a Launcher. Calling the callback that does not match
 * the owner throws ClassCastException.
 */
package app.ui2;

import android.widget.PopupWindow;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinUserService;
import com.prilazo.windix11launcherr22.launcher.Launcher;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PickerConsentListener implements NumberPicker.OnValueChangeListener, AppLovinUserService.OnConsentDialogDismissListener {
    public final Object owner;

    public PickerConsentListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        GridCountDialog gridCountDialog = (GridCountDialog) this.owner;
        Intrinsics.checkNotNullParameter(gridCountDialog, "this$0");
        // Stores the new portrait landscape count and redraws the grid with the product as the
        // total; 5 across with 4 down gives setupGrid(5, 20).
        gridCountDialog.portraitLandscapeCount = newVal;
        gridCountDialog.setupGrid(newVal, gridCountDialog.portraitVerticalCount * newVal);
    }

    @Override
    public final void onDismiss() {
        Launcher launcher = (Launcher) this.owner;
        ArrayList<PopupWindow> arrayList = Launcher.popupWindows;
        Intrinsics.checkNotNullParameter(launcher, "this$0");
        // Writes back the consent state it just read, true or false.
        if (AppLovinPrivacySettings.hasUserConsent(launcher)) {
            AppLovinPrivacySettings.setHasUserConsent(true, launcher);
        } else {
            AppLovinPrivacySettings.setHasUserConsent(false, launcher);
        }
    }
}
