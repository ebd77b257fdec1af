// Stand-in for the Tapjoy ad SDK: only what the bridge uses; it shows no ads.
package com.tapjoy;

/** The data of a placement's content. */
public class TJPlacementData {
    private String placementName;
    private String url;
    private String httpResponse;

    /** The name of the placement. */
    public String getPlacementName() {
        return placementName;
    }

    /** The URL of the content. */
    public String getUrl() {
        return url;
    }

    /** The HTTP response the content came in. */
    public String getHttpResponse() {
        return httpResponse;
    }
}
