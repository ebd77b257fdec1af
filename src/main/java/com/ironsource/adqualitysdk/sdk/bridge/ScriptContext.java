package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** The global state of one script run: its variables, its functions, the host fallback and the host's services. */
public class ScriptContext {
    /** Takes the callbacks a script sends to the host. */
    public interface CallbackListener {
        void onCallback(String callbackId, JSONObject payload);
    }

    private final Map<String, Object> scope = new HashMap<String, Object>();
    private final Map<String, BridgeListener> functions = new HashMap<String, BridgeListener>();
    private final Context context;
    private final String name;
    private final String tag;
    private final MissingFunctionHandler missingFunctionHandler;
    private final JSONObject params;
    private final BridgeMessage message;
    private final SessionInfo sessionInfo;
    private final CallbackListener callbackListener;

    public ScriptContext(Context context, String name, String tag, MissingFunctionHandler missingFunctionHandler, JSONObject params,
                    BridgeMessage message, SessionInfo sessionInfo, CallbackListener callbackListener) {
        this.context = context;
        this.name = name;
        this.tag = tag;
        this.missingFunctionHandler = missingFunctionHandler;
        this.params = params;
        this.message = message;
        this.sessionInfo = sessionInfo;
        this.callbackListener = callbackListener;
    }

    /** The run's global variables. */
    public Map<String, Object> getScope() {
        return this.scope;
    }

    /** The functions registered for the run, by name. */
    public Map<String, BridgeListener> getFunctions() {
        return this.functions;
    }

    /** The registered function of that name, or null. */
    public BridgeListener findListener(String name) {
        return this.functions.get(name);
    }

    /** Runs host functions the script calls but does not define. */
    public MissingFunctionHandler getMissingFunctionHandler() {
        return this.missingFunctionHandler;
    }

    /** Called before a call goes to the missing-function handler; nothing to do here. */
    public void onFunctionMissing() {
    }

    /** The run's name. */
    public String getName() {
        return this.name;
    }

    /** The tag the run logs under. */
    public String getTag() {
        return this.tag;
    }

    /** The Android context of the host. */
    public Context getContext() {
        return this.context;
    }

    /** The parameters the run was started with. */
    public JSONObject getParams() {
        return this.params;
    }

    /** The message the run answers. */
    public BridgeMessage getMessage() {
        return this.message;
    }

    /** The session the run belongs to. */
    public SessionInfo getSessionInfo() {
        return this.sessionInfo;
    }

    /** Hands a callback to the host's listener. */
    public void sendCallback(String callbackId, JSONObject payload) {
        this.callbackListener.onCallback(callbackId, payload);
    }

    /** Runs the task on the main thread. */
    public void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
