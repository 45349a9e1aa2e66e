package app.core;

import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.launcher.storage.LauncherSettings;
import com.prilazo.windix11launcherr22.launcher.Launcher;
import config.Preferences;
import inject.LazyInstance;
import inject.Provider;
import inject.ProviderHelper;

/**
 * Either adjusts the system UI of an activity or provides a {@link SessionBundle},
 * depending on the constructor used; the fields hold different objects in each case.
 */
public final class SystemUiController implements Provider {

    public final Object activity;

    public final Object settings;

    public Object preferencesProvider;

    @Override
    public final Object create() {
        Object fileStore = ((Provider) this.activity).create();
        LazyInstance settings = ProviderHelper.lazy((Provider) this.settings);
        Preferences preferences = (Preferences) ((Provider) this.preferencesProvider).create();

        return new SessionBundle((SessionFileStore) fileStore, settings, preferences);
    }

    /**
     *
     * @param appCompatActivity activity whose window is adjusted
     * @param launcherSettings settings that decide which system bars are hidden
     */
    public SystemUiController(AppCompatActivity appCompatActivity, LauncherSettings launcherSettings) {
        // Here the fields hold the activity, the settings and the window, not providers. Only
        // applySystemUiVisibility uses them this way.
        this.activity = appCompatActivity;
        this.settings = launcherSettings;
        Window window = appCompatActivity.getWindow();
        this.preferencesProvider = window;

    }

    public SystemUiController(Provider fileStoreProvider, Provider lazyProvider, Provider preferencesProvider) {
        this.activity = fileStoreProvider;
        this.settings = lazyProvider;
        this.preferencesProvider = preferencesProvider;
    }


    /**
     * Update SystemUiVisibility based on user settings
     */
    public final void applySystemUiVisibility() {
        // Call this only on an instance built by the activity-based constructor; otherwise the
        // casts fail.
        LauncherSettings settings = (LauncherSettings) this.settings;
        Window window = (Window) this.preferencesProvider;
        if (settings.isStatusBarHidden() && settings.isNavigationBarHidden()) {
            View decorView = window.getDecorView();
            // 4102 is 4098 plus 4. It adds the status-bar bit to the value used when only the
            // navigation bar is hidden.
            decorView.setSystemUiVisibility(4102);
            return;
        } else if (settings.isStatusBarHidden()) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(4);
            return;
        } else if (settings.isNavigationBarHidden()) {
            View decorView = window.getDecorView();
            if (Objects.equals(settings.getDefaultTheme(), "Light")) {
                if ((AppCompatActivity) this.activity instanceof Launcher) {
                    decorView.setSystemUiVisibility(4098);
                    return;
                } else {
                    // 12290 is 4098 plus 8192. Light-themed activities other than Launcher get the
                    // extra 8192 bit.
                    decorView.setSystemUiVisibility(12290);
                    return;
                }
            } else {
                decorView.setSystemUiVisibility(4098);
                return;
            }
        } else {
            // Clear window flag 1024 before setting the visibility, so a window flag cannot
            // override the cleared visibility bits.
            window.clearFlags(1024);
            if (Objects.equals(settings.getDefaultTheme(), "Light")) {
                if ((AppCompatActivity) this.activity instanceof Launcher) {
                    window.getDecorView().setSystemUiVisibility(0);
                    return;
                } else {
                    // Only light-themed non-Launcher activities get 8192 when both bars are shown.
                    // Launcher and other themes get 0.
                    window.getDecorView().setSystemUiVisibility(8192);
                    return;
                }
            } else {
                window.getDecorView().setSystemUiVisibility(0);
                return;
            }
        }

    }
}
