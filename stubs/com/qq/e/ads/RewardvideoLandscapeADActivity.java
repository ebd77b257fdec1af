// Stand-in for the com.qq.e ad SDK class of this name (build and tests only; the host app ships the real SDK).
package com.qq.e.ads;

public class RewardvideoLandscapeADActivity {
}
