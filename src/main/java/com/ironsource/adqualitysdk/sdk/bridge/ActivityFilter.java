package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks per Activity how touches are watched: an overlay on its window, or a touch listener on every view.
 * An Activity is picked when its class name starts with one of the configured prefixes; by default every Activity gets the overlay.
 */
public final class ActivityFilter {
    private static ActivityFilter instance;
    private List<String> overlayPrefixes = new ArrayList<>(Collections.singletonList(""));
    private List<String> recursivePrefixes = new ArrayList<>();

    private ActivityFilter() {
    }

    /** Returns the singleton filter. */
    public static synchronized ActivityFilter getInstance() {
        if (instance == null) {
            instance = new ActivityFilter();
        }
        return instance;
    }

    /** Sets the class-name prefixes of the Activities that get an overlay, and of those whose views are hooked one by one. */
    public synchronized void configure(List<String> overlayPrefixes, List<String> recursivePrefixes) {
        this.overlayPrefixes = overlayPrefixes != null ? new ArrayList<>(overlayPrefixes) : new ArrayList<String>();
        this.recursivePrefixes = recursivePrefixes != null ? new ArrayList<>(recursivePrefixes) : new ArrayList<String>();
    }

    /** Whether the Activity gets the touch overlay. */
    public synchronized boolean isAllowed(Activity activity) {
        return matches(overlayPrefixes, activity);
    }

    /** Whether every view of the Activity gets a touch listener. */
    public synchronized boolean isRecursiveAllowed(Activity activity) {
        return matches(recursivePrefixes, activity);
    }

    private static boolean matches(List<String> prefixes, Activity activity) {
        if (activity != null) {
            String name = activity.getClass().getName();
            for (String prefix : prefixes) {
                if (name.startsWith(prefix)) {
                    return true;
                }
            }
        }
        return false;
    }
}
