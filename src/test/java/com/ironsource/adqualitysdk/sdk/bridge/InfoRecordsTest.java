package com.ironsource.adqualitysdk.sdk.bridge;

import static com.ironsource.adqualitysdk.sdk.bridge.ReflectionHelpersTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoRecordsTest {
    private static final Class<?>[] STRING = {String.class};

    /** Job 4: each record keeps what its setters are given and renders it with toJson. */
    @Test
    public void recordsRenderWhatTheyKeep() throws Exception {
        MessageHandler memory = new MessageHandler();
        memory.setText("t");
        memory.setNumber(2.0);
        memory.setLabel("l");
        memory.setEnabled(true);
        JSONObject content = memory.toJson().getJSONObject(JsonKeys.CONTENT);
        assertEquals("t", content.getString(JsonKeys.TEXT));
        assertEquals(2.0, content.getDouble(JsonKeys.NUMBER), 0);
        assertEquals("l", content.getString(JsonKeys.LABEL));
        assertTrue(content.getBoolean(JsonKeys.ENABLED));

        BridgeMessageHandler network = new BridgeMessageHandler();
        call(network, "setPrimaryId", STRING, "p");
        call(network, "setSecondaryId", STRING, "s");
        call(network, "setTertiaryId", STRING, "v");
        call(network, "setHandle", new Class[]{ConnectionHandle.class}, ConnectionHandle.of(1));
        call(network, "addEntry", STRING, "e");
        call(network, "addEntry", STRING, "e");
        call(network, "addEntry", STRING, "");
        call(network, "setItems", STRING, "x");
        JSONObject payload = (JSONObject) call(network, "buildPayload", new Class[0]);
        assertEquals("s", payload.getString(JsonKeys.KEY_TAG));
        assertEquals(1, payload.getInt(JsonKeys.KEY_HANDLE));
        assertEquals("p", payload.getString(JsonKeys.KEY_LABEL));
        assertEquals("v", payload.getString(JsonKeys.KEY_VALUE));
        assertEquals(1, payload.getJSONArray(JsonKeys.KEY_ITEMS).length());
        assertEquals("x", new JSONObject(payload.getString(JsonKeys.KEY_JSON)).getString(JsonKeys.KEY_ITEMS));

        InfoReportHandler screen = new InfoReportHandler();
        call(screen, "setValueA", STRING, "a");
        call(screen, "setValueK", STRING, "k");
        JSONObject json = (JSONObject) call(screen, "toJson", new Class[0]);
        assertEquals("a", json.getString(JsonKeys.VALUE_A));
        assertEquals("k", json.getString(JsonKeys.VALUE_K));
    }

    /** A memory record with no text, number or label renders as an empty object, its flag left out. */
    @Test
    public void emptyMemoryRecordIsEmptyJson() {
        MessageHandler memory = new MessageHandler();
        memory.setEnabled(true);
        assertEquals(0, memory.toJson().length());
    }

    /** Network validity: nothing set is invalid; one entry alone makes it valid. */
    @Test
    public void networkRecordValidity() throws Exception {
        BridgeMessageHandler network = new BridgeMessageHandler();
        assertFalse((Boolean) call(network, "isValid", new Class[0]));
        call(network, "addEntry", STRING, "e");
        assertTrue((Boolean) call(network, "isValid", new Class[0]));
    }

    /** The script reaches all three records as Invocable; an unknown call name gives null. */
    @Test
    public void recordsAreInvocable() {
        for (Invocable record : new Invocable[]{new MessageHandler(), new BridgeMessageHandler(), new InfoReportHandler()}) {
            assertNull(record.invoke("noSuchCall", new ArrayList<Object>(), null));
        }
    }
}
