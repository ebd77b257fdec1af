// Stand-in for the com.qq.e ad SDK class of this name (build and tests only; the host app ships the real SDK).
package com.qq.e.ads.rewardvideo;

import com.qq.e.ads.LiteAbstractAD;

import java.util.Map;

public class RewardVideoAD extends LiteAbstractAD {
    protected int rewardAdType;
    protected Map<String, String> exts;

    public int getRewardAdType() {
        return rewardAdType;
    }

    public Map<String, String> getExts() {
        return exts;
    }

    public static class ADListenerAdapter {
    }
}
