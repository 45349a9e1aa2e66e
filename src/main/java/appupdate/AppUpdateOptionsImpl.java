/*
 * Immutable value holding an update type and an asset pack deletion flag. Equality, hashing and
 * the text form are all based on both fields.
 */
package appupdate;

public final class AppUpdateOptionsImpl extends AppUpdateOptions {

    public final int appUpdateType;

    public final boolean allowAssetPackDeletion;

    public AppUpdateOptionsImpl(int update_type, boolean assetPack) {
        this.appUpdateType = update_type;
        this.allowAssetPackDeletion = assetPack;
    }

    @Override
    public final int getAppUpdateType() {
        return this.appUpdateType;
    }

    @Override
    public final boolean allowAssetPackDeletion() {
        return this.allowAssetPackDeletion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any AppUpdateOptions through its accessors, so another subclass holding
        // the same two values also counts as equal.
        if (obj instanceof AppUpdateOptions) {
            AppUpdateOptions options = (AppUpdateOptions) obj;
            if (this.appUpdateType == options.getAppUpdateType() && this.allowAssetPackDeletion == options.allowAssetPackDeletion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the type with 1000003 and multiplies by it, then XORs in 1231 for true or 1237 for
        // false, as Boolean.hashCode does. For example, type 1 without deletion gives (1000002 *
        // 1000003, wrapped to int) ^ 1237.
        return (!this.allowAssetPackDeletion ? 1237 : 1231) ^ ((this.appUpdateType ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        int updateType = this.appUpdateType;
        boolean i = this.allowAssetPackDeletion;
        // 73 is only the initial capacity; the builder grows if the text runs longer.
        StringBuilder sb = new StringBuilder(73);
        sb.append("AppUpdateOptions{appUpdateType=");
        sb.append(updateType);
        sb.append(", allowAssetPackDeletion=");
        sb.append(i);
        sb.append("}");
        return sb.toString();
    }
}
