// Stand-in for the com.qq.e ad SDK class of this name (build and tests only; the host app ships the real SDK).
package com.qq.e.comm.managers;

public class GDTAdSdk {
    private static IGDTAdManager manager;

    public static IGDTAdManager getGDTAdManger() {
        return manager;
    }
}
