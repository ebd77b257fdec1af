package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/** A lexical scope of a script run: its declared names and their values, with a link to the enclosing scope. */
public class Request {
    private final Map<String, Object> vars;
    private final Request parent;

    /** A new empty scope inside the given one (null for the outermost). */
    public Request(Request parent) {
        this(new HashMap<String, Object>(), parent);
    }

    /** A new scope holding the given names and values, inside the given one. */
    public Request(Map<String, Object> vars, Request parent) {
        this.vars = vars;
        this.parent = parent;
    }

    /** Declares the names in this scope, each with no value yet. */
    public void declare(List<String> names) {
        for (String name : names) {
            this.vars.put(name, null);
        }
    }

    /** The value of a declared name, looked up from this scope outwards; throws if no scope declares it. */
    public Object lookup(String name) {
        return this.find(name).vars.get(name);
    }

    /** Sets the value of a declared name in the nearest scope that declares it; throws if none does. */
    public void assign(String name, Object value) {
        this.find(name).vars.put(name, value);
    }

    /** The function value held by a declared name; throws if the name is not declared or holds no function. */
    public BridgeListener getFunction(String name) {
        Object value = this.lookup(name);
        if (!(value instanceof BridgeListener)) {
            throw new NoSuchElementException(name);
        }
        return (BridgeListener) value;
    }

    private Request find(String name) {
        for (Request scope = this; scope != null; scope = scope.parent) {
            if (scope.vars.containsKey(name)) {
                return scope;
            }
        }
        throw new NoSuchElementException(name);
    }
}
