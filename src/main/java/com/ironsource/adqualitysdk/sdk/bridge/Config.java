/*
 * Carries the target, source and result types and the callback chosen for a ScriptState, collected
 * through ConfigBuilder and fixed by build. Unlike Binding, build copies the builder's values into
 * final fields. Later setter calls therefore change only Configs built afterwards, and any setting
 * never made is null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** The types and callback a ScriptState was configured with. */
public final class Config {
    private final Class targetType;
    private final Class sourceType;
    private final Class resultType;
    private final Callback callback;

    /**
     * Reads the builder's private fields directly, which Java allows because the builder is a
     * nested class of Config.
     */
    private Config(ConfigBuilder builder) {
        this.targetType = builder.targetType;
        this.sourceType = builder.sourceType;
        this.resultType = builder.resultType;
        this.callback = builder.callback;
    }

    /** Collects the settings of a Config. */
    public static final class ConfigBuilder {
        private Class targetType;
        private Class sourceType;
        private Class resultType;
        private Callback callback;

        public void setTargetType(Class targetType) {
            this.targetType = targetType;
        }

        public void setSourceType(Class sourceType) {
            this.sourceType = sourceType;
        }

        public void setResultType(Class resultType) {
            this.resultType = resultType;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /** The Config with the settings collected so far. */
        public Config build() {
            return new Config(this);
        }
    }
}
