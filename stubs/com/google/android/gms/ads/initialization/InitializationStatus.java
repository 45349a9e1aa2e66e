// Stand-in for Google Mobile Ads (see MobileAds): the state handed to the initialisation listener.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
