/*
 * Fills the public dependency fields of launcher components (notification panels, adapters,
 * desktop and start menus, activities, dialogs, preference views and the application object) by
 * calling static providers such as g_2.h(), GsonPreferenceProvider.get(), ServiceLocator.get(),
 * ExecutorProvider.get(), AppDataProvider.get() and CollectionUtils.get(), and writing each result
 * straight into a field of the target. The injector keeps no fields of its own, so each method
 * stands alone and the injector imposes no call order among them; a target's fields hold these
 * values only after its matching method has run. Methods marked @Override satisfy
 * SettingsEventListener but do the same kind of field writes as the rest. Three methods also build
 * new helper objects from the static MyApplication.instance, which must already be assigned when
 * they run.
 */
package app.injection2;

import com.bumptech.glide.manager.g_2;
import com.prilazo.windix11launcherr22.MyApplication;
import com.prilazo.windix11launcherr22.iap.IAP;
import com.prilazo.windix11launcherr22.iap.RecentAppsWidgetIAP;
import com.prilazo.windix11launcherr22.recyclebin.RecycleBinFileManager;
import com.prilazo.windix11launcherr22.settings.WindowsSettings;
import com.prilazo.windix11launcherr22.settings.custom.view.ShowValuePrefView;
import com.prilazo.windix11launcherr22.settings.custom.view.ShowValueWithSeekbarPrefView;
import com.prilazo.windix11launcherr22.settings.custom.view.SwitchPrefView;
import com.prilazo.windix11launcherr22.thispc.PCBottomBar;
import com.prilazo.windix11launcherr22.thispc.ThisPCFileManager;
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.INotificationInterceptor;
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.NotificationPanel;
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.SmartPanel;

import prefs.GsonPreferenceProvider;

import locator.ServiceLocator;

import app.adapters.CalendarAdapter;
import app.adapters.ChildNotificationsAdapter;
import app.adapters.NetworkStatusAdapter;
import app.adapters.NotificationAdapter;

import notifications.NotificationHelper;

import app.desktopmenu.ContextualMenu;
import app.desktopmenu.DesktopMenu;
import app.desktopmenu.DesktopNewMenu;
import app.desktopmenu.DesktopSortMenu;
import app.desktopmenu.DesktopViewSubMenu;

import app.launcher.menu.RecommendedAppsPopup;
import app.launcher.menu.UserAccountPopup;
import app.launcher.menu.AllAppsMenu;
import app.launcher.menu.PinnedAppsMenu;
import app.launcher.menu.PowerMenu;

import common.ExecutorProvider;
import common.AppDataProvider;
import utils.CollectionUtils;
import checks.NullChecks;

import app.recyclebin.ui.RecycleBinSubscriber;
import app.recyclebin.ui.RecycleBinGroupAdapter;
import app.recyclebin.ui.RecycleBinPropertiesDialog;
import recyclebin.RecycleBinSelectionController;

import app.launcher.SearchFragment;
import app.launcher.SearchTabAdapter;
import app.launcher.RecentAppsAdapter;
import app.launcher.SectionedSearchAdapter;
import app.launcher.SearchMenuAdapter;
import app.launcher.LauncherActivity;

import app.thumbnail.FileThumbnailLoader;
import callbacks.DialogCallback;

import app.ui.listeners.FileManagerController;
import app.selector.AppSelectorDialog;
import app.ui.LicenseHolder;
import app.ui.PermissionInfoDialog;
import app.settings2.NotificationExcludedAppsAdapter;
import app.settings2.PersonalizationFragment;
import app.ui2.GridCountDialog;
import app.ui.settings.UserAccountDialog;
import checkbox.NestedCheckboxItemView;
import app.startmenu2.AllAppsFragment;
import app.startmenu2.PinnedFragment;
import app.startmenu.ui.AllAppsAdapter;
import app.startmenu.ui.GroupedAppsAdapter;
import app.startmenu.ui.StartMenuAdapter;
import app.update.UpdateController;
import app.launcher.ui.ReviewDialogFragment;
import app.filemanager.TaskProgressDialog;
import app.launcher.base.AdSupportedActivity;
import app.launcher.base.BaseActivity;
import app.launcher.base.BaseLauncherActivity;
import app.menu.SearchItemMenu;
import analytics.AnalyticsLogger;
import app.accessibility.ReceiverManager;
import app.pcview.FileManagerAdapter;
import app.pcview.SectionAdapter;
import app.tiles.AddTilesMenu;
import app.defaults.DefaultSettingsApplier;
import app.launcher.setup.LauncherDataInitializer;

/**
 * Assigns the provided dependencies to the fields of each target.
 * Where a provider's result is not kept, the provider is still invoked.
 */
public final class FieldInjector implements SettingsEventListener {
    /**
     * Writes launcherSettings first, then gsonPreferenceData; each field gets its own provider
     * call, so swapping the lines, as injectSmartPanel does, changes only the order in which the
     * two providers run.
     */
    public final void injectNotificationPanel(NotificationPanel target) {
        target.launcherSettings = g_2.h();
        target.gsonPreferenceData = GsonPreferenceProvider.get();
    }
    
    public final void injectSmartPanel(SmartPanel target) {
        target.gsonPreferenceData = GsonPreferenceProvider.get();
        target.launcherSettings = g_2.h();
    }
    
    /**
     * Only launcherSettings is set; this adapter gets no preference data from the injector.
     */
    public final void injectDependencies(CalendarAdapter target) {
        target.launcherSettings = g_2.h();
    }
    
    public final void injectDependencies(ChildNotificationsAdapter target) {
        target.launcherSettings = g_2.h();
        target.gsonPreferenceData = GsonPreferenceProvider.get();
    }
    
    /**
     * Unlike the other targets, the quick-settings callback goes through a setter rather than a
     * field write, so any logic in setQuickSettingsCallback runs at injection time.
     */
    public final void injectDependencies(NetworkStatusAdapter target) {
        target.launcherSettings = g_2.h();
        target.setQuickSettingsCallback(ServiceLocator.get());
    }
    
    /**
     * NotificationAdapter receives gsonPreferenceData alone, with no launcherSettings.
     */
    public final void injectDependencies(NotificationAdapter target) {
        target.gsonPreferenceData = GsonPreferenceProvider.get();
    }
    
    public final void injectDependencies(NotificationHelper target) {
        target.launcherSettings = g_2.h();
        target.gsonPreferenceData = GsonPreferenceProvider.get();
    }
    
    /**
     * ContextualMenu and DesktopViewSubMenu take the same three fields in a different order;
     * DesktopMenu and DesktopNewMenu take only launcherSettings and analyticsHandler, and
     * DesktopSortMenu only analyticsHandler.
     */
    public final void injectDependencies(ContextualMenu target) {
        target.desktopHandler = AppDataProvider.get();
        target.launcherSettings = g_2.h();
        target.analyticsHandler = ServiceLocator.get();
    }
    
    public final void injectDependencies(DesktopMenu target) {
        target.launcherSettings = g_2.h();
        target.analyticsHandler = ServiceLocator.get();
    }
    
    public final void injectDependencies(DesktopNewMenu target) {
        target.launcherSettings = g_2.h();
        target.analyticsHandler = ServiceLocator.get();
    }
    
    public final void injectDependencies(DesktopSortMenu target) {
        target.analyticsHandler = ServiceLocator.get();
    }
    
    public final void injectDependencies(DesktopViewSubMenu target) {
        target.launcherSettings = g_2.h();
        target.analyticsHandler = ServiceLocator.get();
        target.desktopHandler = AppDataProvider.get();
    }
    
    /**
     * externalActions comes from ExecutorProvider here and in every other method that sets it, so
     * a change to that provider reaches all the search, popup, activity and app-list targets
     * together.
     */
    public final void injectDependencies(SearchItemMenu target) {
        target.externalActions = ExecutorProvider.get();
        target.gsonPreferenceData = GsonPreferenceProvider.get();
        target.launcherSettings = g_2.h();
    }
    
    /**
     * AnalyticsLogger gets launcherSettings only, not an analyticsHandler.
     */
    public final void injectDependencies2(AnalyticsLogger target) {
        target.launcherSettings = g_2.h();
    }
    
    public final void injectDependencies2(AllAppsMenu target) {
        target.launcherSettings = g_2.h();
        target.gsonPreferenceData = GsonPreferenceProvider.get();
    }
    
    /**
     * desktopHandler comes from AppDataProvider, the same source ContextualMenu and
     * DesktopViewSubMenu use for that field.
     */
    public final void injectDependencies(PinnedAppsMenu target) {
        target.launcherSettings = g_2.h();
        target.gsonPreferenceData = GsonPreferenceProvider.get();
        target.desktopHandler = AppDataProvider.get();
    }
    
    public final void injectDependencies3(PowerMenu target) {
        target.launcherSettings = g_2.h();
    }
    
    public final void injectDependencies(RecommendedAppsPopup target) {
        target.launcherSettings = g_2.h();
        target.gsonPreferenceData = GsonPreferenceProvider.get();
        target.externalActions = ExecutorProvider.get();
    }
    
    public final void injectDependencies(UserAccountPopup target) {
        target.launcherSettings = g_2.h();
        target.externalActions = ExecutorProvider.get();
    }
    
    public final void injectDependencies3(AddTilesMenu target) {
        target.launcherSettings = g_2.h();
    }
    
    /**
     * BaseActivity and BaseLauncherActivity both get the same four fields.
     */
    public final void injectDependencies4(BaseActivity target) {
        // appDataHandler is filled from GsonPreferenceProvider, not AppDataProvider, so the field
        // name does not tell which provider backs it.
        target.launcherSettings = g_2.h();
        target.analyticsHandler = ServiceLocator.get();
        target.appDataHandler = GsonPreferenceProvider.get();
        target.externalActions = ExecutorProvider.get();
    }
    
    /**
     * Must set the same four fields from the same providers as injectDependencies4, or the two
     * activity base types stop matching as the javadoc there states.
     */
    public final void injectDependencies2(BaseLauncherActivity target) {
        target.launcherSettings = g_2.h();
        target.analyticsHandler = ServiceLocator.get();
        target.appDataHandler = GsonPreferenceProvider.get();
        target.externalActions = ExecutorProvider.get();
    }
    
    public final void injectDependencies(RecycleBinSelectionController target) {
        target.launcherSettings = g_2.h();
        // executor is taken from the same ExecutorProvider that other targets store as
        // externalActions.
        target.executor = ExecutorProvider.get();
    }
    
    public final void injectDependencies(RecycleBinPropertiesDialog target) {
        target.launcherSettings = g_2.h();
    }
    
    public final void injectDependencies2(ReviewDialogFragment target) {
        // reviewHelper is the only field set here and comes from ServiceLocator.get(), the call
        // used for analyticsHandler in other methods.
        target.reviewHelper = ServiceLocator.get();
    }
    
    public final void injectDependencies3(TaskProgressDialog target) {
        // taskHandler comes from GsonPreferenceProvider, as appDataHandler, settingsHelper and the
        // two fields named listener do.
        target.taskHandler = GsonPreferenceProvider.get();
    }
    
    @Override
    public final void onAppsChanged(DefaultSettingsApplier listener) {
        // Although this is a SettingsEventListener callback, it only writes fields on the given
        // DefaultSettingsApplier, just like the plain inject methods.
        listener.launcherSettings = g_2.h();
        listener.gsonPreferenceData = GsonPreferenceProvider.get();
    }
    
    public final void injectDependencies5(LauncherActivity target) {
        ServiceLocator.get();
        target.launcherSettings = g_2.h();
    }
    
    @Override
    public final void onPersonalizationChanged(PersonalizationFragment listener) {
        listener.launcherSettings = g_2.h();
        // analyticsHandler and executor come from the same providers as in injectWindowsSettings,
        // so both settings screens share their sources.
        listener.analyticsHandler = ServiceLocator.get();
        listener.executor = ExecutorProvider.get();
    }
    
    public final void injectDependencies3(SearchMenuAdapter target) {
        target.launcherSettings = g_2.h();
        target.externalActions = ExecutorProvider.get();
        // Reads the static application instance rather than anything passed in, so this must run
        // after MyApplication.instance is assigned; each call builds a new FileThumbnailLoader for
        // the adapter.
        MyApplication application = MyApplication.instance;
        NullChecks.checkNotNull(application);
        target.imageLoaderHelper = new FileThumbnailLoader(application);
    }
    
    @Override
    public final void onCategoryChanged(AdSupportedActivity listener) {
        listener.launcherSettings = g_2.h();
        listener.analyticsHandler = ServiceLocator.get();
    }
    
    /**
     * Same three steps as injectDependencies3 for SearchMenuAdapter, and because each builds its
     * own loader, the two search adapters never share a FileThumbnailLoader instance from here.
     */
    public final void injectDependencies(SectionedSearchAdapter target) {
        target.launcherSettings = g_2.h();
        target.externalActions = ExecutorProvider.get();
        MyApplication application = MyApplication.instance;
        NullChecks.checkNotNull(application);
        target.imageLoaderHelper = new FileThumbnailLoader(application);
    }
    
    @Override
    public final void onNotificationInterceptorChanged(INotificationInterceptor target) {
        target.launcherSettings = g_2.h();
    }
    
    public final void injectDependencies(SearchFragment target) {
        target.launcherSettings = g_2.h();
        target.gsonPreferenceData = GsonPreferenceProvider.get();
    }
    
    @Override
    public final void onSidebarSelected(RecycleBinGroupAdapter.ChildItemAdapter listener) {
        // The nested adapter's field named listener is filled from GsonPreferenceProvider, as in
        // onListChanged for SectionChildAdapter.
        listener.listener = GsonPreferenceProvider.get();
    }
    
    public final void injectDependencies(SearchTabAdapter target) {
        target.launcherSettings = g_2.h();
    }
    
    @Override
    public final void onTaskbarChanged(FileManagerController target) {
        // settingsHelper is filled from GsonPreferenceProvider, while launcherSettings comes from
        // g_2.h() as usual.
        target.launcherSettings = g_2.h();
        target.settingsHelper = GsonPreferenceProvider.get();
        ServiceLocator.get();
    }
    
    public final void injectDependencies(RecentAppsAdapter target) {
        g_2.h();
        target.externalActions = ExecutorProvider.get();
    }
    
    @Override
    public final void bindShowValuePref(ShowValuePrefView target) {
        // The three preference views, ShowValuePrefView, SwitchPrefView and
        // ShowValueWithSeekbarPrefView, each get only launcherSettings through their bind methods.
        target.launcherSettings = g_2.h();
    }
    
    public final void injectDependencies2(NotificationExcludedAppsAdapter target) {
        target.launcherSettings = g_2.h();
    }
    
    @Override
    public final void bindSwitchPref(SwitchPrefView target) {
        target.launcherSettings = g_2.h();
    }
    
    public final void injectDependencies4(GridCountDialog target) {
        target.launcherSettings = g_2.h();
    }
    
    @Override
    public final void bindSidebarListener(LauncherDataInitializer target) {
        // Gets the same pair as SearchFragment and PinnedFragment: launcherSettings from g_2.h()
        // and gsonPreferenceData from GsonPreferenceProvider.
        target.launcherSettings = g_2.h();
        target.gsonPreferenceData = GsonPreferenceProvider.get();
    }
    
    public final void injectDependencies8(NestedCheckboxItemView target) {
        target.launcherSettings = g_2.h();
    }
    
    @Override
    public final void onListChanged(SectionAdapter.SectionChildAdapter listener) {
        listener.listener = GsonPreferenceProvider.get();
    }
    
    public final void injectDependencies5(AllAppsFragment target) {
        target.launcherSettings = g_2.h();
    }
    
    @Override
    public final void bindSeekbarPref(ShowValueWithSeekbarPrefView target) {
        target.launcherSettings = g_2.h();
    }
    
    public final void injectDependencies(PinnedFragment target) {
        target.launcherSettings = g_2.h();
        target.gsonPreferenceData = GsonPreferenceProvider.get();
    }
    
    @Override
    public final void onStartMenuChanged(RecycleBinSubscriber target) {
        g_2.h();
        GsonPreferenceProvider.get();
    }
    
    public final void injectDependencies6(AllAppsAdapter target) {
        // AllAppsAdapter, GroupedAppsAdapter and StartMenuAdapter all get only externalActions
        // from ExecutorProvider written to them.
        target.externalActions = ExecutorProvider.get();
    }
    
    @Override
    public final void onWidgetChanged(UpdateController target) {
        CollectionUtils.get();
    }
    
    public final void injectDependencies3(GroupedAppsAdapter target) {
        target.externalActions = ExecutorProvider.get();
    }
    
    @Override
    public final void onThemeChanged(UserAccountDialog target) {
        target.launcherSettings = g_2.h();
        ServiceLocator.get();
    }
    
    public final void injectDependencies2(StartMenuAdapter target) {
        g_2.h();
        target.externalActions = ExecutorProvider.get();
    }
    
    @Override
    public final void onDialogChanged(DialogCallback listener) {
        // items and MyApplication.collectionUtils are the only fields this class fills from
        // CollectionUtils.get().
        listener.items = CollectionUtils.get();
    }
    
    public final void injectDependencies10(FileThumbnailLoader target) {
        target.launcherSettings = g_2.h();
    }
    
    public final void injectDependencies4(AppSelectorDialog target) {
        target.launcherSettings = g_2.h();
    }
    
    public final void injectDependencies5(FileManagerAdapter target) {
        target.launcherSettings = g_2.h();
        target.externalActions = ExecutorProvider.get();
    }
    
    public final void injectDependencies2(LicenseHolder target) {
        // licenseStore is filled from g_2.h(), the same call that feeds launcherSettings in the
        // other methods.
        target.licenseStore = g_2.h();
    }
    
    public final void injectDependencies(PermissionInfoDialog target) {
        g_2.h();
    }
    
    public final void injectDependencies5(MyApplication.SettingsHolder target) {
        target.launcherSettings = g_2.h();
        GsonPreferenceProvider.get();
    }
    
    public final void injectApplication(MyApplication target) {
        target.launcherSettings = g_2.h();
        target.collectionUtils = CollectionUtils.get();
        // Builds the ReceiverManager from the static MyApplication.instance rather than from
        // target, so instance must already be assigned before this method is called, and
        // NullChecks.checkNotNull runs on it first.
        MyApplication application = MyApplication.instance;
        NullChecks.checkNotNull(application);
        target.receiverManager = new ReceiverManager(application);
        // appData comes from AppDataProvider, the source other targets store as desktopHandler.
        target.appData = AppDataProvider.get();
        target.gsonPreferenceData = GsonPreferenceProvider.get();
    }
    
    public final void injectIap(IAP target) {
        // IAP and RecentAppsWidgetIAP get identical launcherSettings and analyticsHandler writes.
        target.launcherSettings = g_2.h();
        target.analyticsHandler = ServiceLocator.get();
    }
    
    public final void injectRecentAppsWidgetIap(RecentAppsWidgetIAP target) {
        target.launcherSettings = g_2.h();
        target.analyticsHandler = ServiceLocator.get();
    }
    
    public final void injectRecycleBinManager(RecycleBinFileManager target) {
        target.launcherSettings = g_2.h();
    }
    
    public final void injectWindowsSettings(WindowsSettings target) {
        // WindowsSettings takes three fields: launcherSettings, analyticsHandler from
        // ServiceLocator, and executor from ExecutorProvider.
        target.launcherSettings = g_2.h();
        target.analyticsHandler = ServiceLocator.get();
        target.executor = ExecutorProvider.get();
    }
    
    public final void injectPcBottomBar(PCBottomBar target) {
        // PCBottomBar, ThisPCFileManager and RecycleBinFileManager each need only
        // launcherSettings.
        target.launcherSettings = g_2.h();
    }
    
    public final void injectThisPcFileManager(ThisPCFileManager target) {
        target.launcherSettings = g_2.h();
    }
}
