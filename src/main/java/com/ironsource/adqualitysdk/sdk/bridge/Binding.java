/*
 * Binds a Request scope to a list of names, an index and the settings object that produced it. The
 * constructor is private, so a Binding can only be made through BlockCipher.create. The builder
 * gathers its values through setters. Each create call hands over the builder itself, not a copy,
 * so settings changed after create are also seen by bindings already made with that builder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** A ScriptState bound to a scope: the scope, the names and index, and the settings it was made with. */
public final class Binding {
    private final Request request;
    private final List<String> names;
    private final int index;
    private final BlockCipher settings;

    private Binding(Request request, List<String> names, int index, BlockCipher settings) {
        this.request = request;
        this.names = names;
        this.index = index;
        this.settings = settings;
    }

    /** Collects the settings of Bindings and makes them. */
    public static final class BlockCipher {
        /**
         * Any setting never made keeps its Java default: ints are 0, booleans are false and the
         * callback is null.
         */
        private int count;
        private int target;
        private int limit;
        private int length;
        private int scale;
        private int depth;
        private boolean mode;
        private boolean enabled;
        private boolean offset;
        private boolean fixedLength;
        private boolean active;
        private Callback callback;

        public void setCount(int count) {
            this.count = count;
        }

        public void setTarget(int target) {
            this.target = target;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setScale(int scale) {
            this.scale = scale;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }

        public void setMode(boolean mode) {
            this.mode = mode;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setOffset(boolean offset) {
            this.offset = offset;
        }

        public void setFixedLength(boolean fixedLength) {
            this.fixedLength = fixedLength;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        /** A Binding of the scope with these settings. */
        public Binding create(Request request, List<String> names, int index) {
            // The names list is stored as given, with no copy or null check, so later edits to
            // that list show through in the Binding.
            return new Binding(request, names, index, this);
        }
    }
}
