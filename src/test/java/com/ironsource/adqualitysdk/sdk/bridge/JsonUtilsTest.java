package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    /** Job 5: clone (deep, filtered), merge (source wins) and convert. */
    @Test
    public void clonesMergesAndConverts() throws Exception {
        JSONObject source = new JSONObject().put("a", 1).put("nested", new JSONObject().put("b", 2))
                .put(JsonKeys.filteredKey, "x");
        JSONObject clone = JsonUtils.cloneJson(source);
        clone.getJSONObject("nested").put("b", 3);
        assertEquals(2, source.getJSONObject("nested").getInt("b"));
        assertTrue(clone.has(JsonKeys.filteredKey));
        assertFalse(JsonUtils.cloneJsonFiltered(source, true).has(JsonKeys.filteredKey));
        assertEquals(0, JsonUtils.cloneJson(null).length());

        JSONObject target = new JSONObject().put("a", 0).put("keep", true);
        JsonUtils.mergeJson(target, source, true);
        assertEquals(1, target.getInt("a"));
        assertTrue(target.getBoolean("keep"));
        assertFalse(target.has(JsonKeys.filteredKey));

        assertEquals(Arrays.asList("p", "q"), JsonUtils.toStringList(new JSONArray().put("p").put("q")));
        Map<String, String> map = JsonUtils.toStringMap(new JSONObject().put("k", "v"));
        assertEquals("v", map.get("k"));
    }
}
