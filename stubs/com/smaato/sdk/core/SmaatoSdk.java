// Stand-in for the Smaato ad SDK: only what the bridge uses; it shows no ads.
package com.smaato.sdk.core;

public class SmaatoSdk {
}
