/*
 * Attaches a suppressed exception to a cause, choosing the mechanism by Android API level.
 * ReflectSdkVersion reads the level once, when it is first used. Below 19 the superclass handles
 * it. Otherwise Throwable.addSuppressed is called directly, including on runtimes where the level
 * is null.
 */
package suppression

import app.suppress.ThrowableSuppressor

class SuppressingThrowableStrategy : ThrowableSuppressor() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = ReflectSdkVersion.sdkVersion
        // A null level, as on a plain JVM or when reflection fails, falls through to the direct
        // call.
        if (sdkInt != null && sdkInt < 19) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    /** Android API level read by reflection; null when not on Android or not positive. */
    object ReflectSdkVersion {
        @JvmField
        val sdkVersion: Int?

        init {
            val version: Int? = try {
                // The cast with as? yields null rather than throwing if the field is not an Int.
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            sdkVersion = if (version != null && version > 0) version else null
        }
    }
}
