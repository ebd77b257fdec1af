package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Application;
import android.content.Context;

/** Makes sure the current Activity is followed from the moment device info is first built. */
final class StartupTracker {
    StartupTracker(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext instanceof Application) {
            ActivityProvider.getInstance().start((Application) appContext);
        }
    }
}
