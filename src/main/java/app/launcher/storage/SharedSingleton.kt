package app.launcher.storage

class SharedSingleton {
    var active: Boolean = false
    var count: Int = 0
    var mode = 1

    companion object {
        /**
         * Volatile makes a fully built instance visible to threads that take the unlocked fast
         * path.
         */
        @Volatile
        @JvmField
        var instance: SharedSingleton? = null

        // Double-checked lazy creation of the shared instance
        @JvmStatic
        fun getInstance(): SharedSingleton {
            instance?.let { return it }
            return synchronized(this) {
                instance ?: SharedSingleton().also { instance = it }
            }
        }
    }
}
