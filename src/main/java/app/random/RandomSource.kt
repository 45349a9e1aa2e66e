package app.random

import app.suppress.RandomSourceFactory
import java.io.Serializable

/**
 * Source of random bits.
 */
abstract class RandomSource {

    abstract fun nextBits(): Int

    /**
     * Default source, delegates to the instance created by [RandomSourceFactory]
     */
    companion object : RandomSource(), Serializable {

        /**
         * Created once when the companion initializes; every companion nextBits() call forwards
         * here.
         */
        private val delegate: RandomSource = RandomSourceFactory.instance.create()

        override fun nextBits(): Int = delegate.nextBits()
    }
}
