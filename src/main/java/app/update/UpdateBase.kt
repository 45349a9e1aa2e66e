/*
 * Holds the update manager that subclasses need assigned before use.
 */
package app.update

import appupdate.AppUpdateManager

abstract class UpdateBase {
    lateinit var appUpdateManager: AppUpdateManager
}
