package com.ironsource.adqualitysdk.sdk.bridge;

/** Where a script node comes from: its source and line, for messages. */
public final class ExpressionOptions {
    private final String source;
    private final int level;

    private ExpressionOptions(String source, int level) {
        this.source = source;
        this.level = level;
    }

    /** The position at the given line of the given source. */
    public static ExpressionOptions create(String source, int level) {
        return new ExpressionOptions(source, level);
    }

    /** The line in the source. */
    public int getLevel() {
        return this.level;
    }

    @Override
    public String toString() {
        return this.source + ":" + this.level;
    }
}
