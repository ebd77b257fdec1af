// Stand-in for the com.fyber ad SDK class of this name (build and tests only; the host app ships the real SDK).
package com.fyber.ads.internal;

public class Offer {
}
