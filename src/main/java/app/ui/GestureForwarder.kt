package app.ui

import android.content.Context
import android.content.Intent

/**
 * Runs an additional-action desktop item: its gesture is an intent URI (or a plain link) to open.
 */
object GestureForwarder {
    @JvmStatic
    fun execute(context: Context, gesture: String) {
        val intent = Intent.parseUri(gesture, 0)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
