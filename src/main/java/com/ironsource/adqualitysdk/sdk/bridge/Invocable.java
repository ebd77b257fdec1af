package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A Java object that a script calls by method name. */
public interface Invocable {
    Object invoke(String name, List<Object> args, CallContext context);
}
