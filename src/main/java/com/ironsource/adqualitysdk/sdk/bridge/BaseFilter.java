package com.ironsource.adqualitysdk.sdk.bridge;

/** A comparison of two expressions: numbers by their order, strings and other values by the subclass's own rules. */
public abstract class BaseFilter extends BinaryExpression {
    public BaseFilter(ExpressionNode left, ExpressionNode right, ExpressionOptions options) {
        super(left, right, options);
    }

    @Override
    public Result resolve(Request request, ScriptContext ctx) {
        Result left = getLeft().evaluate(request, ctx);
        Result right = getRight().evaluate(request, ctx);
        Number leftNumber = left.asNumber();
        Number rightNumber = right.asNumber();
        if (leftNumber != null && rightNumber != null) {
            return new Result(matches(compare(leftNumber, rightNumber)));
        }
        if (left.getValue() instanceof String && right.getValue() instanceof String) {
            return new Result(compareStrings((String) left.getValue(), (String) right.getValue()));
        }
        return new Result(compareObjects(left.getValue(), right.getValue()));
    }

    private static int compare(Number left, Number right) {
        if (left instanceof Double || right instanceof Double) {
            return Double.compare(left.doubleValue(), right.doubleValue());
        }
        return Long.compare(left.longValue(), right.longValue());
    }

    /** Whether the order of two numbers (negative, zero or positive) satisfies the comparison. */
    abstract boolean matches(int order);

    /** Whether two strings satisfy the comparison. */
    abstract boolean compareStrings(String left, String right);

    /** Whether two other values satisfy the comparison. */
    abstract boolean compareObjects(Object left, Object right);

    /** The comparison's operator. */
    public abstract String getName();

    @Override
    public String getSymbol() {
        return getName();
    }
}
