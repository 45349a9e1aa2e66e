/*
 * Turns a chosen settings search suggestion into navigation. On an item click it reads the search
 * box text, finds the first exact match in the queries array, and maps that index to a page number
 * passed to showPage. Some branches then call openSettingPage with a section title. Every matching
 * branch hides the keyboard, calls resetSearch, then shows the page, in that order. The mapping
 * depends on the array's order: each destination owns a contiguous run of indices, so inserting or
 * removing an entry shifts every later range. Text that matches no entry, or an index of 90 or
 * more, does nothing.
 */
package app.settings2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import app.accessibility.AppUtils;
import app.binding.DrawerNavigationBinding;

import com.prilazo.windix11launcherr22.settings.WindowsSettings;

import java.util.Arrays;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultClickListener implements AdapterView.OnItemClickListener {
    /**
     * Activity whose binding, pages and search state every branch reads and changes.
     */
    public final WindowsSettings settings;

    /**
     * Searchable phrases in a fixed order; an entry's position, not its text, decides the
     * destination.
     */
    public final String queries[];

    public SearchResultClickListener(WindowsSettings windowsSettings, String strArr[]) {
        this.settings = windowsSettings;
        this.queries = strArr;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        WindowsSettings windowsSettings = this.settings;
        String strArr[] = this.queries;
        int i2 = WindowsSettings.settingsFlag;
        Intrinsics.checkNotNullParameter(windowsSettings, "this$0");
        Intrinsics.checkNotNullParameter(strArr, "$queriesAvailable");
        DrawerNavigationBinding drawerNavigationBinding = windowsSettings.binding;
        // An unset binding throws before any lookup is made.
        if (drawerNavigationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
            throw null;
        }
        Objects.toString(drawerNavigationBinding.searchBox.getText());
        DrawerNavigationBinding drawerNavigationBinding1 = windowsSettings.binding;
        if (drawerNavigationBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
            throw null;
        }
        String valueOf = drawerNavigationBinding1.searchBox.getText().toString();
        // indexOf compares with equals, so matching is exact and case-sensitive. A repeated phrase
        // resolves to its first occurrence, and text not in the array gives -1, which falls
        // through every branch below. Example: text equal to queries[8] gives match 8, which lands
        // in the 7-to-9 range and shows page 1.
        int match = Arrays.asList(strArr).indexOf(valueOf);
        DrawerNavigationBinding drawerNavigationBinding2 = null;
        // Indices 0 through 6 show page 0 without opening a section. Example: queries[6] lands
        // here, while queries[7] already belongs to the next branch.
        if (match >= 0 && match < 7) {
            DrawerNavigationBinding drawerNavigationBinding3 = windowsSettings.binding;
            if (drawerNavigationBinding3 != null) {
                AutoCompleteTextView autoCompleteTextView = drawerNavigationBinding3.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView, "windowsSettingsBinding.searchEditText");
                // The sequence of hiding the keyboard, resetting the search and then showing the
                // page repeats in every branch. The text was read above, so resetSearch cannot
                // change which page is chosen.
                AppUtils.hideKeyboard(autoCompleteTextView);
                windowsSettings.resetSearch();
                // Page 0 is also the page for the section branches covering indices 37 to 54; this
                // branch shows it without opening a section.
                windowsSettings.showPage(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (7 <= match && match < 10) {
            DrawerNavigationBinding drawerNavigationBinding4 = windowsSettings.binding;
            if (drawerNavigationBinding4 != null) {
                AutoCompleteTextView autoCompleteTextView2 = drawerNavigationBinding4.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView2, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView2);
                windowsSettings.resetSearch();
                windowsSettings.showPage(1);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (10 <= match && match < 14) {
            DrawerNavigationBinding drawerNavigationBinding5 = windowsSettings.binding;
            if (drawerNavigationBinding5 != null) {
                AutoCompleteTextView autoCompleteTextView3 = drawerNavigationBinding5.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView3, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView3);
                windowsSettings.resetSearch();
                windowsSettings.showPage(2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (14 <= match && match < 23) {
            DrawerNavigationBinding drawerNavigationBinding6 = windowsSettings.binding;
            if (drawerNavigationBinding6 != null) {
                AutoCompleteTextView autoCompleteTextView4 = drawerNavigationBinding6.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView4, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView4);
                windowsSettings.resetSearch();
                windowsSettings.showPage(3);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (match == 23) {
            DrawerNavigationBinding drawerNavigationBinding7 = windowsSettings.binding;
            if (drawerNavigationBinding7 != null) {
                AutoCompleteTextView autoCompleteTextView5 = drawerNavigationBinding7.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView5, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView5);
                windowsSettings.resetSearch();
                windowsSettings.showPage(4);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (24 <= match && match < 27) {
            DrawerNavigationBinding drawerNavigationBinding8 = windowsSettings.binding;
            if (drawerNavigationBinding8 != null) {
                AutoCompleteTextView autoCompleteTextView6 = drawerNavigationBinding8.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView6, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView6);
                windowsSettings.resetSearch();
                windowsSettings.showPage(5);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (match == 27 || match == 28) {
            DrawerNavigationBinding drawerNavigationBinding9 = windowsSettings.binding;
            if (drawerNavigationBinding9 != null) {
                AutoCompleteTextView autoCompleteTextView7 = drawerNavigationBinding9.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView7, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView7);
                windowsSettings.resetSearch();
                windowsSettings.showPage(6);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (29 <= match && match < 31) {
            DrawerNavigationBinding drawerNavigationBinding10 = windowsSettings.binding;
            if (drawerNavigationBinding10 != null) {
                AutoCompleteTextView autoCompleteTextView8 = drawerNavigationBinding10.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView8, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView8);
                windowsSettings.resetSearch();
                windowsSettings.showPage(7);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (31 <= match && match < 34) {
            DrawerNavigationBinding drawerNavigationBinding11 = windowsSettings.binding;
            if (drawerNavigationBinding11 != null) {
                AutoCompleteTextView autoCompleteTextView9 = drawerNavigationBinding11.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView9, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView9);
                windowsSettings.resetSearch();
                windowsSettings.showPage(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (match == 34) {
            DrawerNavigationBinding drawerNavigationBinding12 = windowsSettings.binding;
            if (drawerNavigationBinding12 != null) {
                AutoCompleteTextView autoCompleteTextView10 = drawerNavigationBinding12.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView10, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView10);
                windowsSettings.resetSearch();
                windowsSettings.showPage(9);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (35 <= match && match < 37) {
            DrawerNavigationBinding drawerNavigationBinding13 = windowsSettings.binding;
            if (drawerNavigationBinding13 != null) {
                AutoCompleteTextView autoCompleteTextView11 = drawerNavigationBinding13.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView11, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView11);
                windowsSettings.resetSearch();
                windowsSettings.showPage(10);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (37 <= match && match < 40) {
            DrawerNavigationBinding drawerNavigationBinding14 = windowsSettings.binding;
            if (drawerNavigationBinding14 != null) {
                AutoCompleteTextView autoCompleteTextView12 = drawerNavigationBinding14.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView12, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView12);
                windowsSettings.resetSearch();
                windowsSettings.showPage(0);
                // openSettingPage is called after showPage in every section branch, so the section
                // is opened only once its page has been selected.
                windowsSettings.openSettingPage("Notifications");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (40 <= match && match < 43) {
            DrawerNavigationBinding drawerNavigationBinding15 = windowsSettings.binding;
            if (drawerNavigationBinding15 != null) {
                AutoCompleteTextView autoCompleteTextView13 = drawerNavigationBinding15.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView13, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView13);
                windowsSettings.resetSearch();
                windowsSettings.showPage(0);
                windowsSettings.openSettingPage("Recent apps");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (43 <= match && match < 46) {
            DrawerNavigationBinding drawerNavigationBinding16 = windowsSettings.binding;
            if (drawerNavigationBinding16 != null) {
                AutoCompleteTextView autoCompleteTextView14 = drawerNavigationBinding16.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView14, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView14);
                windowsSettings.resetSearch();
                windowsSettings.showPage(0);
                windowsSettings.openSettingPage("Activation");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (46 <= match && match < 55) {
            DrawerNavigationBinding drawerNavigationBinding17 = windowsSettings.binding;
            if (drawerNavigationBinding17 != null) {
                AutoCompleteTextView autoCompleteTextView15 = drawerNavigationBinding17.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView15, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView15);
                windowsSettings.resetSearch();
                windowsSettings.showPage(0);
                windowsSettings.openSettingPage("About");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (55 <= match && match < 58) {
            DrawerNavigationBinding drawerNavigationBinding18 = windowsSettings.binding;
            if (drawerNavigationBinding18 != null) {
                AutoCompleteTextView autoCompleteTextView16 = drawerNavigationBinding18.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView16, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView16);
                windowsSettings.resetSearch();
                windowsSettings.showPage(3);
                windowsSettings.openSettingPage("Background");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (match == 58) {
            DrawerNavigationBinding drawerNavigationBinding19 = windowsSettings.binding;
            if (drawerNavigationBinding19 != null) {
                AutoCompleteTextView autoCompleteTextView17 = drawerNavigationBinding19.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView17, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView17);
                windowsSettings.resetSearch();
                windowsSettings.showPage(3);
                windowsSettings.openSettingPage("Colors");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (59 <= match && match < 61) {
            DrawerNavigationBinding drawerNavigationBinding20 = windowsSettings.binding;
            if (drawerNavigationBinding20 != null) {
                AutoCompleteTextView autoCompleteTextView18 = drawerNavigationBinding20.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView18, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView18);
                windowsSettings.resetSearch();
                windowsSettings.showPage(3);
                windowsSettings.openSettingPage("Themes");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (61 <= match && match < 64) {
            DrawerNavigationBinding drawerNavigationBinding21 = windowsSettings.binding;
            if (drawerNavigationBinding21 != null) {
                AutoCompleteTextView autoCompleteTextView19 = drawerNavigationBinding21.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView19, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView19);
                windowsSettings.resetSearch();
                windowsSettings.showPage(3);
                windowsSettings.openSettingPage("Start");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (match == 64) {
            DrawerNavigationBinding drawerNavigationBinding22 = windowsSettings.binding;
            if (drawerNavigationBinding22 != null) {
                AutoCompleteTextView autoCompleteTextView20 = drawerNavigationBinding22.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView20, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView20);
                windowsSettings.resetSearch();
                windowsSettings.showPage(3);
                windowsSettings.openSettingPage("Search");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (65 <= match && match < 69) {
            DrawerNavigationBinding drawerNavigationBinding23 = windowsSettings.binding;
            if (drawerNavigationBinding23 != null) {
                AutoCompleteTextView autoCompleteTextView21 = drawerNavigationBinding23.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView21, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView21);
                windowsSettings.resetSearch();
                windowsSettings.showPage(3);
                windowsSettings.openSettingPage("Taskbar");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (69 <= match && match < 75) {
            DrawerNavigationBinding drawerNavigationBinding24 = windowsSettings.binding;
            if (drawerNavigationBinding24 != null) {
                AutoCompleteTextView autoCompleteTextView22 = drawerNavigationBinding24.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView22, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView22);
                windowsSettings.resetSearch();
                windowsSettings.showPage(3);
                windowsSettings.openSettingPage("Desktop");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (75 <= match && match < 78) {
            DrawerNavigationBinding drawerNavigationBinding25 = windowsSettings.binding;
            if (drawerNavigationBinding25 != null) {
                AutoCompleteTextView autoCompleteTextView23 = drawerNavigationBinding25.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView23, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView23);
                windowsSettings.resetSearch();
                windowsSettings.showPage(3);
                windowsSettings.openSettingPage("File manager");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (78 <= match && match < 81) {
            DrawerNavigationBinding drawerNavigationBinding26 = windowsSettings.binding;
            if (drawerNavigationBinding26 != null) {
                AutoCompleteTextView autoCompleteTextView24 = drawerNavigationBinding26.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView24, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView24);
                windowsSettings.resetSearch();
                windowsSettings.showPage(6);
                windowsSettings.openSettingPage("Your info");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (81 <= match && match < 83) {
            DrawerNavigationBinding drawerNavigationBinding27 = windowsSettings.binding;
            if (drawerNavigationBinding27 != null) {
                AutoCompleteTextView autoCompleteTextView25 = drawerNavigationBinding27.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView25, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView25);
                windowsSettings.resetSearch();
                windowsSettings.showPage(7);
                windowsSettings.openSettingPage("Date & time");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (match == 83) {
            DrawerNavigationBinding drawerNavigationBinding28 = windowsSettings.binding;
            if (drawerNavigationBinding28 != null) {
                AutoCompleteTextView autoCompleteTextView26 = drawerNavigationBinding28.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView26, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView26);
                windowsSettings.resetSearch();
                windowsSettings.showPage(7);
                windowsSettings.openSettingPage("Language & region");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (match == 84) {
            DrawerNavigationBinding drawerNavigationBinding29 = windowsSettings.binding;
            if (drawerNavigationBinding29 != null) {
                AutoCompleteTextView autoCompleteTextView27 = drawerNavigationBinding29.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView27, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView27);
                windowsSettings.resetSearch();
                windowsSettings.showPage(8);
                windowsSettings.openSettingPage("Accessibility");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (85 <= match && match < 88) {
            DrawerNavigationBinding drawerNavigationBinding30 = windowsSettings.binding;
            if (drawerNavigationBinding30 != null) {
                AutoCompleteTextView autoCompleteTextView28 = drawerNavigationBinding30.searchBox;
                Intrinsics.checkNotNullExpressionValue(autoCompleteTextView28, "windowsSettingsBinding.searchEditText");
                AppUtils.hideKeyboard(autoCompleteTextView28);
                windowsSettings.resetSearch();
                windowsSettings.showPage(8);
                windowsSettings.openSettingPage("Visual effects");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
        } else if (88 <= match && match < 90) {
            DrawerNavigationBinding drawerNavigationBinding31 = windowsSettings.binding;
            if (drawerNavigationBinding31 != null) {
                // The binding is copied into the variable declared null above. The throw path
                // means it is never null when it is used below.
                drawerNavigationBinding2 = drawerNavigationBinding31;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("windowsSettingsBinding");
                throw null;
            }
            AutoCompleteTextView autoCompleteTextView29 = drawerNavigationBinding2.searchBox;
            Intrinsics.checkNotNullExpressionValue(autoCompleteTextView29, "windowsSettingsBinding.searchEditText");
            AppUtils.hideKeyboard(autoCompleteTextView29);
            windowsSettings.resetSearch();
            windowsSettings.showPage(8);
            windowsSettings.openSettingPage("Haptic feedback");
        }
    }
}
