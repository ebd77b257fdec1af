// Stand-in for the Ogury Presage ad SDK: only what the bridge uses; it shows no ads.
package io.presage.common;

public class AdConfig {
}
