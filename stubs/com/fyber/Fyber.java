// Stand-in for the com.fyber ad SDK class of this name (build and tests only; the host app ships the real SDK).
package com.fyber;

public class Fyber {
    public static final String RELEASE_VERSION_STRING = "1.0.0";
}
