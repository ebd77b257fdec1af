package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Base of the listener wrappers: keeps the listener that was installed before the wrapper.
 */
public abstract class ListenerWrapper<T> {
    private final T wrapped;

    /** Wraps the listener installed so far (may be null). */
    protected ListenerWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    /** Returns the original listener the wrapper forwards to. */
    public final T getWrapped() {
        return wrapped;
    }
}
