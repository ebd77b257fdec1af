// Stand-in for the Ogury ad SDK: only what the bridge uses; it shows no ads.
package com.ogury.sdk;

public class Ogury {
}
