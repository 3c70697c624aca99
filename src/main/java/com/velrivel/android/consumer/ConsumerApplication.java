/*
 * Starts the app by loading the OneSignal app id from the settings, before any other code runs.
 */
package com.velrivel.android.consumer;

import android.app.Application;

import com.velrivel.android.consumer.helper.OneSignalManager;

public class ConsumerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        OneSignalManager.shared.init(this);
    }
}
