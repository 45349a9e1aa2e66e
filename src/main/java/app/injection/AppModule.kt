/*
 * Provides shared services from a companion object and implements three interfaces. The injector
 * lookups reach the component through the Application, which must implement ComponentProvider.
 * Coroutine exceptions go first to the context's own handler and otherwise to x_2.a. The object
 * also holds the LOCKED, UNLOCKED and UNLOCK_FAIL markers, a battery attribute array and a chunked
 * stream copier. The instance methods create a single-thread executor, return a converted number,
 * or return their argument unchanged.
 */
package app.injection

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.injection2.SettingsEventListener
import app.provider.ComponentProvider
import app.state.EmptyState
import ba.w_2
import com.prilazo.win11xlauncher.release.R
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.core.c2_2
import app.core.s_2
import app.callbacks.ha
import t3.b0_2
import t3.p_2
import w9.x_2
import y1.g1_2
import y1.i1_2

class AppModule : s_2, b0_2, g1_2 {
    companion object {
        val instance: AppModule = AppModule()
        val altInstance: AppModule = AppModule()

        /**
         * Both overloads cast the Application to ComponentProvider, so each throws
         * ClassCastException if it does not implement that interface; using applicationContext
         * lets any Context reach the same component.
         */
        fun getInjector(context: Context): SettingsEventListener {
            val app = context.applicationContext
            return (app as ComponentProvider).getComponent()
        }

        fun getInjector(activity: FragmentActivity): SettingsEventListener {
            val app = activity.application
            return (app as ComponentProvider).getComponent()
        }

        /**
         * The CoroutineExceptionHandler in the context wins; if none is installed, or that handler
         * itself throws, the exception falls through to x_2.a.
         */
        fun handleCoroutineException(
            context: CoroutineContext,
            throwable: Throwable
        ) {
            try {
                val handler = context[CoroutineExceptionHandler]
                if (handler != null) {
                    handler.handleException(context, throwable)
                    return
                }
            } catch (t: Throwable) {
                // If the handler rethrew the same throwable it is passed on as is; otherwise the
                // wrapper keeps the handler's failure as cause and the original as suppressed, so
                // neither is lost.
                val merged = if (throwable === t) throwable
                else RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                    addSuppressed(throwable)
                }
                x_2.a(context, merged); return
            }
            x_2.a(context, throwable)
        }

        /**
         * LOCKED and UNLOCKED each get a prebuilt EmptyState wrapper below; UNLOCK_FAIL has none.
         */
        val LOCKED_STATE: w_2 = w_2("LOCKED")
        val lockedResult: EmptyState = EmptyState(LOCKED_STATE)
        val UNLOCKED_STATE: w_2 = w_2("UNLOCKED")
        val unlockedResult: EmptyState = EmptyState(UNLOCKED_STATE)
        val UNLOCK_FAIL_STATE: w_2 = w_2("UNLOCK_FAIL")

        /**
         * Any lookup by index into this array depends on this order, so reordering changes which
         * index reads which attribute.
         */
        val batteryAttributes = intArrayOf(
            R.attr.batteryMeterChargeLevel,
            R.attr.batteryMeterChargingColor,
            R.attr.batteryMeterColor,
            R.attr.batteryMeterCriticalChargeLevel,
            R.attr.batteryMeterCriticalColor,
            R.attr.batteryMeterIndicatorColor,
            R.attr.batteryMeterIsCharging,
            R.attr.batteryMeterTheme,
            R.attr.batteryMeterUnknownColor
        )

        /**
         * Reads until read returns -1 and closes or flushes neither stream; a 20000-byte input
         * takes reads of 8192, 8192 and 3616 bytes and returns 20000.
         */
        fun copyStream(input: InputStream, output: OutputStream): Long {
            val buf = ByteArray(8192)
            var total = 0L
            var n = input.read(buf)
            while (n >= 0) { output.write(buf, 0, n); total += n; n = input.read(buf) }
            return total
        }
    }

    override fun a(): Any {
        // Each call creates a new executor; after p_2.e, the caller holds the only returned
        // reference for shutting it down.
        val service = Executors.newSingleThreadExecutor(c2_2.c)
        p_2.e(service)
        return service
    }

    override fun zza_3(): Any {
        // read only for its side effect of loading the list's class
        i1_2.a
        // The result of zzh() is converted to Int and returned boxed as Any.
        return ha.d.zza_5().zzh().toInt()
    }

    override fun a(value: Int): Int {
        return value
    }
}
