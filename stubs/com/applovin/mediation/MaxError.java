// Stand-in for AppLovin MAX (see com.applovin.sdk.AppLovinSdk): why a MAX ad failed.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
