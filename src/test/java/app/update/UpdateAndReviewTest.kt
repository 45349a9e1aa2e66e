/*
 * Starts the Launcher where no store app is present. It checks that the in-app update check and
 * the review request each end on their unavailable path and leave a PlayCore log line. It also
 * checks that nothing is started for a result. The EULA flag is written first so that this start
 * goes on to ask for a review.
 */
package app.update

import android.content.Context
import android.os.Looper
import com.google.android.play.core.install.InstallException
import com.prilazo.windix11launcherr22.launcher.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UpdateAndReviewTest {
    @Test
    fun updateCheckAndReviewRequestEndUnavailableWithoutAStore() {
        // EULA accepted and launch count 0: this start asks for a review too.
        RuntimeEnvironment.getApplication().getSharedPreferences("LauncherSettings", Context.MODE_PRIVATE)
            .edit().putBoolean("hasAcceptedEULA", true).commit()

        val launcher = Robolectric.buildActivity(Launcher::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The update info is asked for again after startup. Without a store, the task is already
        // complete and carries an InstallException, and the test expects its code to be -9.
        val info = launcher.inAppUpdateManager.updater.appUpdateManager.requestUpdateInfo()
        assertTrue(info.isComplete)
        assertEquals(-9, (info.exception as InstallException).errorCode)
        val messages = ShadowLog.getLogsForTag("PlayCore").map { it.msg }
        assertTrue(messages.any { it.startsWith("AppUpdateService : onError(-9)") })
        assertTrue(messages.any { it.startsWith("ReviewService : ") && it.endsWith("is not available") })
        // No update flow or review flow was launched, so no activity was started for a result.
        assertNull(shadowOf(launcher).nextStartedActivityForResult)
    }
}
