package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fyber.Fyber;
import com.qq.e.comm.managers.status.SDKStatus;

import org.junit.Test;

public class SdkBridgesTest {

    /** Job 5: each bridge reports the version of the SDK it stands over. */
    @Test
    public void bridgesReportSdkVersion() {
        assertEquals(SDKStatus.getIntegrationSDKVersion(), new AdBridgeHandler("qq").getSdkVersion());
        assertEquals(Fyber.RELEASE_VERSION_STRING, new DecodingBridge("fyber").getSdkVersion());
    }

    /** A class name a bridge does not know resolves to null, without decoding anything. */
    @Test
    public void unknownClassNameResolvesToNull() {
        assertNull(new AdBridgeHandler("qq").resolveClass("noSuchClass"));
        assertNull(new DecodingBridge("fyber").resolveClass("noSuchClass"));
    }
}
