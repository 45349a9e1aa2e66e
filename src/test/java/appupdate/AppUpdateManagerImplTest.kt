package appupdate

import android.app.Application
import android.os.RemoteException
import app.core.TaskCompletionSource2
import com.google.android.play.core.install.InstallException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import review.RequestReviewTask
import review.ReviewService

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateManagerImplTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun withoutAStoreTheUpdateInfoRequestFailsAsApiNotAvailable() {
        // Built the way BaseActivity builds it.
        val manager = AppComponent(ContextHolder(context)).managerFactory.get()

        val task = manager.requestUpdateInfo()
        assertTrue(task.isComplete)
        assertEquals(-9, (task.exception as InstallException).errorCode)
    }

    @Test
    fun withoutAStoreTheReviewRequestFails() {
        val service = ReviewService(context)
        val source = TaskCompletionSource2<Any?>()

        service.serviceConnector.execute(RequestReviewTask(service, source, source))
        assertTrue(source.task.exception is RemoteException)
    }
}
