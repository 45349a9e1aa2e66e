package app.ui

import io.reactivex.functions.Consumer

/**
 * An icon that cannot be loaded leaves its view as it was.
 */
class IconErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
