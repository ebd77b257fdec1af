// Stand-in for the Tapjoy ad SDK: only what the bridge uses; it shows no ads.
package com.tapjoy;

public class TJActionRequest {
}
