// Stand-in for Facebook Audience Network's AdSettings (not served here): the settings are only kept, as
// no Audience Network ads are ever requested.
package com.facebook.ads;

public final class AdSettings {
    private static String[] dataProcessingOptions = new String[0];
    private static IntegrationErrorMode integrationErrorMode;
    private static boolean testMode;
    private static boolean videoAutoplay;
    private static boolean videoAutoplayOnMobile;

    private AdSettings() {
    }

    public enum IntegrationErrorMode {
        INTEGRATION_ERROR_CRASH_DEBUG_MODE
    }

    public static void setDataProcessingOptions(String[] options) {
        dataProcessingOptions = options;
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
        integrationErrorMode = mode;
    }

    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }

    public static void setVideoAutoplay(boolean enabled) {
        videoAutoplay = enabled;
    }

    public static void setVideoAutoplayOnMobile(boolean enabled) {
        videoAutoplayOnMobile = enabled;
    }
}
