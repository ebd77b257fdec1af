package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Told of each window root view added or removed.
 */
interface ViewCallback {
    void onViewAdded(View view);

    void onViewRemoved(View view);
}
