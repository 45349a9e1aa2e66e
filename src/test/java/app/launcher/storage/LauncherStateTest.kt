package app.launcher.storage

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LauncherStateTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun refreshFlagIsKeptInTheStateHandlerPrefs() {
        LauncherState(context).setShouldRefreshDesktop(true)

        assertTrue(LauncherState(context).getBoolean2("shouldRefreshDesktop", false))
        assertFalse(context.getSharedPreferences("LauncherSettings", Context.MODE_PRIVATE).contains("shouldRefreshDesktop"))
    }
}
