/*
 * Sends debug-level lines to logcat: the instance methods use the tag given at construction, and
 * the companion's log uses the fixed tag "Logger2".
 */
package app.core

import android.util.Log

/**
 * Writes debug lines to logcat under its tag.
 */
class Logger2(private val tag: String) {

    fun d(message: String) {
        Log.d(tag, message)
    }

    fun debug(message: String) {
        Log.d(tag, message)
    }

    /**
     * Renamed for Java because an instance log(String) would clash with the static log(String)
     * that JvmStatic adds to the class.
     */
    @JvmName("logMessage")
    fun log(message: String) {
        Log.d(tag, message)
    }

    companion object {
        @JvmStatic
        fun log(message: String) {
            Log.d("Logger2", message)
        }
    }
}
