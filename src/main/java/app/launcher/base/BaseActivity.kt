/*
 * Abstract launcher activity that builds its helpers, starts the in-app update check and may
 * request an in-app review during creation. onCreate fills several fields from providers before
 * super.onCreate, then builds its own update controller, actions, desktop store, initializer and
 * state objects on this activity. The update handler gets its manager from a process-wide
 * component created once under a lock. It requests update info at creation, again on every resume
 * through a main-thread listener, and again when the update flow (request code 4101) returns
 * without RESULT_OK. Until the EULA is accepted, a delayed first-visit screen is shown in place of
 * the review request.
 */
package app.launcher.base

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.core.Logger2
import app.core.TaskCompletionSource2
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.setup.LauncherDataInitializer
import app.launcher.storage.DesktopItemStore
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherState
import app.startmenu.UpdateListener
import app.ui.LauncherActions
import app.update.UpdateController
import appupdate.AppComponent
import appupdate.ContextHolder
import appupdate.Preconditions
import com.bumptech.glide.manager.g_2
import components.ComponentUtils
import executors.ExecutorProvider
import providers.DataStoreProvider
import review.ReviewContext
import review.RequestReviewTask
import review.ReviewService
import services.ServiceLocator
import tasks.OnCompleteListener2
import tasks.OnUpdateCompleteListener
import tasks.Task2
import tasks.TaskExecutors
import javax.inject.Inject

abstract class BaseActivity : AdSupportedActivity() {

    private val logger2 = Logger2("BaseActivity")
    /**
     * Both this and baseActivity are set to the activity itself in onCreate.
     */
    protected lateinit var context: BaseActivity
    protected lateinit var baseActivity: BaseActivity
    protected lateinit var ratingLauncher: ActivityResultLauncher<Intent>
    lateinit var externalActions: LauncherActions
    fun getRecentAppsManager() = externalActions

    @Inject
    lateinit var appDataHandler: LauncherDataStore

    @Inject
    lateinit var launcherInitiator: LauncherDataInitializer

    @Inject
    lateinit var desktopHandler: DesktopItemStore

    @Inject
    lateinit var stateHandler: LauncherState

    @Inject
    lateinit var inAppUpdateManager: UpdateController
    private lateinit var reviewManager: ReviewContext

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * Result launchers are registered in the initializer because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    init {
        ratingLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            try {
                logger2.debug("Review Dialog was flowed.")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // 101: back from the accessibility settings LauncherActions.enableRecentKeys opened.
        if (requestCode == 101) com.applovin.exoplayer2.a.n0_2(this).onActivityResult(ActivityResult(resultCode, data))
        val updateHandler = inAppUpdateManager.updater
        // Check for the update again when the update flow did not succeed.
        if (requestCode == 4101 && resultCode != Activity.RESULT_OK) {
            // Whether the user cancelled or the flow failed otherwise, update info is requested
            // again.
            if (resultCode != Activity.RESULT_CANCELED) {
                updateHandler.requestUpdateInfo()
            } else {
                updateHandler.requestUpdateInfo()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppModule.getInjector(this)
        // These are set before super.onCreate, so the lateinit fields already hold values before
        // injection runs.
        launcherSettings = g_2.h()
        analyticsHandler = ServiceLocator.provideAnalyticsHandler()
        appDataHandler = DataStoreProvider.provideDataStore()
        externalActions = ExecutorProvider.provideActions()
        super.onCreate(savedInstanceState)
        (AppModule.getInjector(this) as FieldInjector).injectDependencies4(this)
        // Replaces the injected controller with one bound to this activity.
        inAppUpdateManager = UpdateController(this)
        val updateHandler = inAppUpdateManager.updater
        val updateContext = updateHandler.activity
        // Create the shared update component once.
        val component = synchronized(Preconditions::class.java) {
            // The null check runs inside the lock on Preconditions, so concurrent creations build
            // only one AppComponent; a null application context falls back to the activity.
            if (Preconditions.instance == null) {
                val applicationContext = updateContext.applicationContext
                Preconditions.instance =
                    AppComponent(ContextHolder(applicationContext ?: updateContext))
            }
            Preconditions.instance!!
        }
        updateHandler.appUpdateManager = component.managerFactory.get()
        // First update check of this activity; onResume and onActivityResult repeat it.
        updateHandler.requestUpdateInfo()
        context = this@BaseActivity
        baseActivity = this@BaseActivity
        // Replaces the provider-supplied actions set before super.onCreate.
        externalActions = LauncherActions(this@BaseActivity)
        desktopHandler = DesktopItemStore(context)
        launcherInitiator = LauncherDataInitializer(baseActivity)
        stateHandler = LauncherState(context)
        // Every creation of this activity counts as one app launch.
        analyticsHandler!!.store.increment("TotalAppLaunches")
        launcherInitiator.initializeDefaults()
        if (!launcherSettings!!.getBoolean2("hasAcceptedEULA", false)) {
            // The first-visit screen is posted 200 ms later on the looper of the creating thread.
            Handler().postDelayed({
                // Show the first visit screen while the EULA is not accepted.
                stateHandler.firstVisitState(context)
            }, 200)
        } else {
            // Ask for a review on every 30th launch.
            if (launcherSettings!!.getInt2(
                    DEFAULT_FLAG,
                    "BaseLauncherLaunchCount"
                ) % 30 == DEFAULT_FLAG) {
                // Enable the Play Core dialog wrapper activity, then request the review flow.
                ComponentUtils.setComponentState(
                    packageManager,
                    ComponentName(packageName, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                )
                // Reached when BaseLauncherLaunchCount is 0, 30, 60 and so on; the count is only
                // read here, so a count of 0 also asks for a review.
                reviewManager = ReviewContext(ReviewService(applicationContext ?: context))
                val manager: ReviewService = reviewManager.service
                ReviewService.logger.log(Log.INFO, "requestInAppReview (%s)", *arrayOf(manager.packageName))
                // The review request completes this task source's task; the listener below only
                // logs on the main-thread executor.
                val taskSource = TaskCompletionSource2<Any?>()
                manager.serviceConnector.execute(
                    RequestReviewTask(
                        manager,
                        taskSource,
                        taskSource
                    )
                )
                val request = taskSource.task as Task2<*>
                request.listenerQueue.add(
                    OnCompleteListener2<Any?>(
                        TaskExecutors.mainThread
                    ) {
                        logger2.debug("Review Dialog was flowed.")
                    }
                )
                request.flushListeners()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val updateHandler = inAppUpdateManager.updater
        // Each resume starts a new update info request, and UpdateListener handles its result on
        // the main thread.
        val appUpdateInfo = updateHandler.appUpdateManager.requestUpdateInfo()
        appUpdateInfo.listenerQueue.add(
            OnUpdateCompleteListener(TaskExecutors.mainThread, UpdateListener(updateHandler))
        )
        appUpdateInfo.flushListeners()
    }
}
