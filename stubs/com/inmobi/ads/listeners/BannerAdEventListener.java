// Stand-in for the InMobi ad SDK: only what the bridge uses; it shows no ads.
package com.inmobi.ads.listeners;

public abstract class BannerAdEventListener {
}
