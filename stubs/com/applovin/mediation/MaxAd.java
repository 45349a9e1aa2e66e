// Stand-in for AppLovin MAX (see com.applovin.sdk.AppLovinSdk): a loaded ad. None is ever loaded here.
package com.applovin.mediation;

public interface MaxAd {
}
