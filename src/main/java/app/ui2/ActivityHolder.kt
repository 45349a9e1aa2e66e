/*
 * Wraps an AppCompatActivity, exposing it as a JVM field and a getter.
 */
package app.ui2

import androidx.appcompat.app.AppCompatActivity

class ActivityHolder(appCompatActivity: AppCompatActivity) {
    @JvmField
    val activity: AppCompatActivity = appCompatActivity
    fun getActivity() = activity
}
