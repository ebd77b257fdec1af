// Stand-in for the AppLovin ad SDK: only what the bridge uses; it shows no ads.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
