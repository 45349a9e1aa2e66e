package app.util.ids

import java.util.concurrent.atomic.AtomicInteger

/**
 * The one generator of item ids. It counts up from the current time in seconds, so ids stay
 * unique within a run and do not repeat those stored by earlier runs.
 */
object IdGenerator {
    private val lastId = AtomicInteger((System.currentTimeMillis() / 1000).toInt())

    @JvmStatic
    fun nextId(): Int = lastId.incrementAndGet()
}
