// Stand-in for the AppLovin SDK (see AppLovinSdk): the configuration handed to the initialisation listener.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
