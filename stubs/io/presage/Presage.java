// Stand-in for the Ogury Presage ad SDK: only what the bridge uses; it shows no ads.
package io.presage;

/** The SDK singleton. */
public class Presage {
    private static final Presage INSTANCE = new Presage();

    /** The SDK singleton. */
    public static Presage getInstance() {
        return INSTANCE;
    }
}
