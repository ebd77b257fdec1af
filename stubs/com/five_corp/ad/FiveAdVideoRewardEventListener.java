// Stand-in for the Five ad SDK: only what the bridge uses; it shows no ads.
package com.five_corp.ad;

public interface FiveAdVideoRewardEventListener {
}
