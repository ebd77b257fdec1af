// Stand-in for the InMobi ad SDK: only what the bridge uses; it shows no ads.
package com.inmobi.ads;

/** A container of a loaded ad. */
public class AdContainer {
    /** The ad's data model; the stand-in holds none. */
    public Object getDataModel() {
        return null;
    }

    public static class RenderingProperties {
        public enum PlacementType {
            PLACEMENT_TYPE_INLINE,
            PLACEMENT_TYPE_FULLSCREEN
        }
    }

    public static class EventType {
    }
}
