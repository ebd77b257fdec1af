// Stand-in for the Amazon publisher ad SDK: only what the bridge uses; it shows no ads.
package com.amazon.device.ads;

/** The factory of the fetch managers. */
public class DTBFetchFactory {
    private static final DTBFetchFactory INSTANCE = new DTBFetchFactory();

    /** The single factory. */
    public static DTBFetchFactory getInstance() {
        return INSTANCE;
    }
}
