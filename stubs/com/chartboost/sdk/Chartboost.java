// Stand-in for the Chartboost ad SDK: only what the bridge uses; it shows no ads.
package com.chartboost.sdk;

public class Chartboost {
}
