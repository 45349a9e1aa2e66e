package app.random

import java.util.Random

/**
 * Random subclass uses it's own storage object
 * to access the instance of the Random object
 */
class RandomProvider : PlatformRandom() {

    /**
     * Each RandomProvider owns its own storage, and impl asks that storage on every access.
     */
    private val storage = RandomStorage()

    override val impl: Random
        get() = storage.get()
}
