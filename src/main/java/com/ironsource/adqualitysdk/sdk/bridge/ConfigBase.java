package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** The part shared by the field and method search specs: modifier bits and the superclass walk. */
public class ConfigBase {
    /** Modifier bits a member must all have. */
    int flagsMask;
    /** Modifier bits a member must not have. */
    int accessFlags;
    /** Whether superclasses are searched too. */
    boolean searchSuper;
    /** How many superclasses are searched; -1 means no limit. */
    int maxDepth;

    /** Sets every setting back to its default: no modifier bits, own class only, no depth limit. */
    protected void reset() {
        flagsMask = 0;
        accessFlags = 0;
        searchSuper = false;
        maxDepth = -1;
    }

    /** The modifier bits a member must all have. */
    public final int getRequiredModifiers() {
        return flagsMask;
    }

    /** The modifier bits a member must not have. */
    public final int getExcludedModifiers() {
        return accessFlags;
    }

    /** Whether superclasses are searched too. */
    public final boolean includesSuperclasses() {
        return searchSuper;
    }

    /** How many superclasses are searched; -1 means no limit. */
    public final int getSuperclassDepth() {
        return maxDepth;
    }

    /** The base of the script-callable builders of the specs. */
    public static class BuilderBase {
        /** The argument at the index, checked to be of the given type. */
        protected final <T> T argument(List<Object> args, int index, Class<T> type) {
            return FunctionBase.getArgument(args, index, type);
        }
    }
}
