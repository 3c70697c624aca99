/*
 * Keeps one process-wide holder for the OneSignal app id, which init reads from the settings
 * through AppProperties. getAppId returns null until init has run.
 */
package com.velrivel.android.consumer.helper;

import android.content.Context;

import com.velrivel.android.consumer.api.utils.AppProperties;

/**
 * Holds the OneSignal app id from the settings; no OneSignal SDK is called.
 */
public class OneSignalManager {

    public static final OneSignalManager shared = new OneSignalManager();

    private String appId;

    public void init(Context context) {
        // Each call overwrites the id, so a later init with another context replaces it.
        appId = AppProperties.onesignalAppId(context);
    }

    public String getAppId() {
        return appId;
    }
}
