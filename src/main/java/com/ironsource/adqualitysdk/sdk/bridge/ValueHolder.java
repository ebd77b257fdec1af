package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueHolder<T> extends ExpressionNode {


    private T value;

    public ValueHolder(T t, ExpressionOptions expressionOptions) {
        super(expressionOptions);
        this.value = t;
    }

    @Override
    public final Result resolve(Request request, ScriptContext localData) {
        Result result = new Result(this.value);
        return result;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ValueHolder<?> that = (ValueHolder<?>) o;

        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        return value != null ? value.hashCode() : 0;
    }

}
