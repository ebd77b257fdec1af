package com.ironsource.adqualitysdk.sdk.bridge;

/** An arithmetic operation on the numbers two expressions give. */
public abstract class ArithmeticExpression extends BinaryExpression {
    public ArithmeticExpression(ExpressionNode left, ExpressionNode right, ExpressionOptions options) {
        super(left, right, options);
    }

    @Override
    public Result resolve(Request request, ScriptContext ctx) {
        Number left = getLeft().evaluate(request, ctx).asNumber();
        Number right = getRight().evaluate(request, ctx).asNumber();
        return new Result(divide(left, right));
    }

    /** The operation on the two numbers. */
    public abstract Number divide(Number left, Number right);

    /** The operation's operator. */
    public abstract String getName();

    @Override
    public String getSymbol() {
        return getName();
    }
}
