package com.ironsource.adqualitysdk.sdk.bridge;

/** Value types of the network descriptors. */
public final class Names {
    private Names() {
    }

    /** Two names of a network. */
    public static final class Pair {
        private final String first;
        private final String second;

        public Pair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
