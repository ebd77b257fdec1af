// Stand-in for the Fyber FairBid ad SDK: only what the bridge uses; it shows no ads.
package com.fyber;

public class FairBid {
}
