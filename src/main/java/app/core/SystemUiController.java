package app.core;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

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
            // The value used when only the navigation bar is hidden, plus the status-bar flag.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            return;
        } else if (settings.isStatusBarHidden()) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            return;
        } else if (settings.isNavigationBarHidden()) {
            View decorView = window.getDecorView();
            if (Objects.equals(settings.getDefaultTheme(), "Light")) {
                if ((AppCompatActivity) this.activity instanceof Launcher) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    return;
                } else {
                    // Light-themed activities other than Launcher also get the light status bar.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    return;
                }
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                return;
            }
        } else {
            // Clear the window flag before setting the visibility, so a window flag cannot
            // override the cleared visibility bits.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Objects.equals(settings.getDefaultTheme(), "Light")) {
                if ((AppCompatActivity) this.activity instanceof Launcher) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    return;
                } else {
                    // Only light-themed non-Launcher activities get the light status bar when both
                    // bars are shown. Launcher and other themes get no flag.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    return;
                }
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                return;
            }
        }

    }
}
