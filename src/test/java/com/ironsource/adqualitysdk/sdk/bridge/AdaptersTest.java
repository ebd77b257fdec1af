/*
 * Checks that each ad SDK adapter reports its SDK's version and answers null for an unknown class
 * name. It also checks that each network descriptor returns its SDK class, and that the Five
 * access helpers forward straight to the object they are given. Adapters and expected values sit
 * in parallel arrays matched by index, so their orders must agree.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.Chartboost;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdViewEventListener;
import com.fyber.FairBid;
import com.fyber.ads.ofw.OfferWallActivity;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.smaato.sdk.core.SmaatoSdk;
import com.tapjoy.Tapjoy;
import com.yandex.mobile.ads.common.MobileAds;

import io.presage.common.PresageSdk;
import jp.maio.sdk.android.MaioAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ad SDK adapters and network descriptors, run against the stand-ins in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /** The adapters that load; AmazonBidAdapter and HyprMXAdapter fail in their static setup (it decodes ""). */
    private static BridgeBase[] adapters() {
        // Order matters: the version test pairs this array with its expected values by position,
        // so adding or moving an adapter needs the same change there.
        return new BridgeBase[]{new InMobiBridge("n"), new PresageAdapter("n"), new YandexAdsAdapter("n"),
                new FiveAdBridge("n"), new MaioBridge("n"), new TapjoyJsFunctions("n")};
    }

    @Test
    public void eachAdapterReportsTheVersionOfItsSdk() {
        String[] expected = {InMobiSdk.getVersion(), PresageSdk.getAdsSdkVersion(), MobileAds.getLibraryVersion(),
                FiveAd.getSdkSemanticVersion(), MaioAds.getSdkVersion(), Tapjoy.getVersion()};
        BridgeBase[] adapters = adapters();
        for (int i = 0; i < adapters.length; i++) {
            // The adapter's class name is the assertion message, so a failure names the adapter.
            assertEquals(adapters[i].getClass().getSimpleName(), expected[i], adapters[i].getSdkVersion());
        }
    }

    @Test
    public void eachAdapterResolvesAnUnknownNameToNull() {
        for (BridgeBase adapter : adapters()) {
            // An unknown name must yield null rather than an exception for every listed adapter.
            assertNull(adapter.getClass().getSimpleName(), adapter.resolveClass("no.such.Name"));
        }
    }

    @Test
    public void eachDescriptorGivesItsSdkClass() {
        AdNetworkNames[] descriptors = {new AdNetworkNamesImpl(), new FairBidNames(), new FyberOfferWallNames(),
                new InneractiveNames(), new SmaatoNames()};
        // Matched to the descriptors by index; assertSame demands the very Class object, not one
        // with an equal name.
        Class[] expected = {Chartboost.class, FairBid.class, OfferWallActivity.class, InneractiveAdManager.class, SmaatoSdk.class};
        for (int i = 0; i < descriptors.length; i++) {
            assertSame(expected[i], descriptors[i].getSdkClass());
        }
        // only the XOR-decoded descriptor survives its blank strings: its name reference and package
        assertTrue(descriptors[0].getNameRef() instanceof ActivityNameRef);
        assertNotNull(descriptors[0].getSecondaryName());
    }

    @Test
    public void communicatorSubscriberAnswersItsId() {
        // The subscriber must hand back the exact id it was built with.
        assertEquals("id-1", new CommunicatorSubscriberAdapter("id-1").getCommunicatorId());
    }

    @Test
    public void fiveAccessHelpersReadAndSetWhatTheyName() {
        // Collects each listener handed to the three setters in call order, which the last
        // assertion checks.
        final List<Object> set = new ArrayList<>();
        final FiveAdListener listener = new FiveAdListener() { };
        FiveAdInterface ad = new FiveAdInterface() {
            public String getSlotId() { return "slot"; }
            public String getFiveAdTag() { return "tag"; }
            // Returns null so the test can check that the helper passes null through.
            public CreativeType getCreativeType() { return null; }
            public String getAdParameter() { return "param"; }
            public FiveAdListener getListener() { return listener; }
            public void setListener(FiveAdListener l) { set.add(l); }
            public void setViewEventListener(FiveAdViewEventListener l) { set.add(l); }
            public void setLoadListener(FiveAdLoadListener l) { set.add(l); }
        };
        // Each helper must return exactly what the object's getter gives, in this order: slot, tag
        // and param from the ad, app from the config and advertiser from the custom layout.
        assertEquals(Arrays.asList("slot", "tag", "param", "app", "advertiser"), Arrays.asList(FiveAdBridge.accessSlotId(ad),
                FiveAdBridge.accessFiveAdTag(ad), FiveAdBridge.accessAdParameter(ad),
                FiveAdBridge.accessAppId(new FiveAdConfig("app")),
                FiveAdBridge.accessAdvertiserName(new FiveAdCustomLayout("advertiser"))));
        assertNull(FiveAdBridge.accessCreativeType(ad));
        // assertSame: the helper must return the same listener instance, not a copy.
        assertSame(listener, FiveAdBridge.accessListener(ad));
        assertSame(FiveAd.getSingleton(), FiveAdBridge.accessSingleton());
        FiveAdLoadListener load = new FiveAdLoadListener() { };
        FiveAdViewEventListener view = new FiveAdViewEventListener() { };
        // Each setter helper must forward to the matching setter once; the recorded list then
        // reads listener, load, view in the order called.
        FiveAdBridge.accessSetListener(ad, listener);
        FiveAdBridge.accessSetLoadListener(ad, load);
        FiveAdBridge.accessSetViewEventListener(ad, view);
        assertEquals(Arrays.asList(listener, load, view), set);
    }
}
