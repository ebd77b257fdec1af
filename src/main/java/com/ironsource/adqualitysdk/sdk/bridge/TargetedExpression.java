package com.ironsource.adqualitysdk.sdk.bridge;

/** An expression on a member of a value: the value (left) and the key or index (right). */
public abstract class TargetedExpression extends ExpressionNode {
    private final ExpressionNode left;
    private final ExpressionNode right;

    public TargetedExpression(ExpressionNode left, ExpressionNode right, ExpressionOptions options) {
        super(options);
        this.left = left;
        this.right = right;
    }

    /** The value whose member is meant. */
    public final ExpressionNode getLeft() {
        return this.left;
    }

    /** The key or index of the member. */
    public final ExpressionNode getRight() {
        return this.right;
    }

    @Override
    public String toString() {
        return this.left + "[" + this.right + "]";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TargetedExpression that = (TargetedExpression) o;
        return java.util.Objects.equals(this.left, that.left) && java.util.Objects.equals(this.right, that.right);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.left, this.right);
    }
}
