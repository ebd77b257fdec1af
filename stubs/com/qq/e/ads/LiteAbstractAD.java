// Stand-in for the com.qq.e ad SDK class of this name (build and tests only; the host app ships the real SDK).
package com.qq.e.ads;

import java.util.Map;

public class LiteAbstractAD {
    protected Map<String, Object> extraInfo;

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
