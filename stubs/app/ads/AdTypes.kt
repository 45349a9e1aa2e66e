// Stand-in for Google Mobile Ads internals merged into app.permissions.PermissionUtils (its library
// half, which no app code calls); only the members that half uses.
package app.ads

interface AdTask {
    fun start(target: Any?)
}

interface AdOverlayAction

class NoOpHolder

class SerializedNoOp
