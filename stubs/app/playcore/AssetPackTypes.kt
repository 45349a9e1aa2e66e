// Stand-in for Play Core asset-delivery internals merged into app.permissions.PermissionUtils (its
// library half, which no app code calls); only the members that half uses.
package app.playcore

import android.os.IBinder
import android.os.IInterface

interface BinderConverter {
    fun asAssetPackService(binder: IBinder?): Any?
}

interface AssetPackService : IInterface

class AssetPackServiceProxy(private val binder: IBinder) : AssetPackService {
    override fun asBinder(): IBinder = binder
}

object AssetServiceStub {
    @JvmField
    val version = 0
}
