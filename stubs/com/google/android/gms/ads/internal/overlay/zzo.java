// Stand-in for Google Mobile Ads (see MobileAds): the SDK-internal overlay call that the merged
// PermissionUtils hands a target to. With no ad SDK there is no overlay, so it does nothing.
package com.google.android.gms.ads.internal.overlay;

public class zzo {
    public void zze() {
    }
}
