package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/** The SDK's running config: the primary and secondary settings, and the handlers of script events. */
public final class AdConfig {
    private final JSONObject primary;
    private final JSONObject secondary;
    private final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    public AdConfig(JSONObject primary, JSONObject secondary) {
        this.primary = primary != null ? primary : new JSONObject();
        this.secondary = secondary != null ? secondary : new JSONObject();
    }

    public JSONObject getPrimary() {
        return primary;
    }

    public JSONObject getSecondary() {
        return secondary;
    }

    /** Adds a handler told of every event a script dispatches. */
    public void addHandler(EventHandler handler) {
        handlers.add(handler);
    }

    /** Hands an event a script dispatched to every handler. */
    public void handle(String name, List<Object> args) {
        for (EventHandler handler : handlers) {
            handler.onEvent(name, args);
        }
    }

    /** Told of an event a script dispatched. */
    public interface EventHandler {
        void onEvent(String name, List<Object> args);
    }
}
