/*
 * Serves RandomSource's random from ThreadLocalRandom.current(), looked up again on every read.
 */
package app.random2

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomProvider : RandomSource() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
