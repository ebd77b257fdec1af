package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * Tells the script, through the context's callback under the given name, of each call made on a proxied interface;
 * with the flag set the call's arguments (as strings) go along.
 */
final class MethodInvokeBinding implements ProxyUtils.ProxyCallback {
    private final ViewEventBindings owner;
    private final String name;
    private final boolean withArgs;
    private final ScriptContext hostContext;

    MethodInvokeBinding(ViewEventBindings owner, String name, boolean withArgs, ScriptContext hostContext) {
        this.owner = owner;
        this.name = name;
        this.withArgs = withArgs;
        this.hostContext = hostContext;
    }

    @Override
    public void onInvoke(Object proxy, Method method, Object[] args) {
        try {
            JSONObject call = new JSONObject();
            call.put(JsonKeys.method, method.getName());
            if (withArgs && args != null) {
                JSONArray values = new JSONArray();
                for (Object arg : args) {
                    values.put(String.valueOf(arg));
                }
                call.put(JsonKeys.data, values);
            }
            hostContext.sendCallback(name, call);
        } catch (Throwable t) {
            Logger.log(hostContext.getTag(), name, t);
        }
    }
}
