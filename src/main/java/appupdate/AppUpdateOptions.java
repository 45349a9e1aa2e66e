/*
 * Abstract update options, with a static factory that supplies the default values.
 */
package appupdate;

import androidx.annotation.NonNull;

public abstract class AppUpdateOptions {
    public abstract int getAppUpdateType();

    public abstract boolean allowAssetPackDeletion();

    @NonNull
    public static AppUpdateOptionsImpl defaultOptions() {
        Integer appUpdateType = 1;
        Boolean allowAssetPackDeletion = Boolean.FALSE;
        String str = "";
        if (appUpdateType == null) {
            str = "".concat(" appUpdateType");
        }
        if (allowAssetPackDeletion == null) {
            str = String.valueOf(str).concat(" allowAssetPackDeletion");
        }
        if (str.isEmpty()) {
            return new AppUpdateOptionsImpl(appUpdateType, false);
        }
        String strValueOf = String.valueOf(str);
        throw new IllegalStateException(strValueOf.length() != 0 ? "Missing required properties:".concat(strValueOf) : new String("Missing required properties:"));
    }

}
