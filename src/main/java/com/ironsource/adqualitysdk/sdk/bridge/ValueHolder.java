/*
 * A generic ExpressionNode that stores one value fixed at construction. resolve wraps that value
 * in a new Result on every call, and toString, equals and hashCode all delegate to it. A null
 * value prints as "null", equals only another null, and hashes to 0.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueHolder<T> extends ExpressionNode {


    private T value;

    public ValueHolder(T value, ExpressionOptions options) {
        super(options);
        this.value = value;
    }

    @Override
    public final Result resolve(Request request, ScriptContext ctx) {
        return new Result(this.value);
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain ValueHolder never equals a LabelWrapper that
        // holds the same value.
        if (o == null || getClass() != o.getClass()) return false;

        ValueHolder<?> that = (ValueHolder<?>) o;

        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

}
