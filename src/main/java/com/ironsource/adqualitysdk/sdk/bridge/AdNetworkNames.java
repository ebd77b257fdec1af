package com.ironsource.adqualitysdk.sdk.bridge;

/** Describes one ad network: its adapter name, the SDK class that shows it is present, its names and its package. */
public interface AdNetworkNames {
    /** The name of the network's adapter. */
    String getAdapterName();

    /** A class of the network's SDK. */
    Class getSdkClass();

    /** The network's pair of names. */
    Names.Pair getNamePair();

    /** The manifest component the network's SDK declares. */
    NameRef getNameRef();

    /** The network's package name. */
    String getSecondaryName();
}
