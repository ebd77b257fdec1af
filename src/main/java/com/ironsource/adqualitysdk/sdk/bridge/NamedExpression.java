package com.ironsource.adqualitysdk.sdk.bridge;

/** Assignment to a declared name: name = value; gives the value. */
public final class NamedExpression extends ExpressionNode {
    private final DecodedText name;
    private final ExpressionNode value;

    public NamedExpression(DecodedText name, ExpressionNode value, ExpressionOptions options) {
        super(options);
        this.name = name;
        this.value = value;
    }

    /** The name assigned to. */
    public DecodedText getName() {
        return this.name;
    }

    @Override
    public Result resolve(Request request, ScriptContext ctx) {
        Result result = this.value.evaluate(request, ctx);
        request.assign(this.name.getText(), result.getValue());
        return result;
    }
}
