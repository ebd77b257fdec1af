// Stand-in for the com.qq.e ad SDK class of this name (build and tests only; the host app ships the real SDK).
package com.qq.e.comm.managers.status;

public class SDKStatus {
    private static String integrationSdkVersion = "1.0.0";

    public static String getIntegrationSDKVersion() {
        return integrationSdkVersion;
    }
}
