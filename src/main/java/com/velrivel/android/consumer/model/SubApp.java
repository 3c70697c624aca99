/*
 * Holds a sub-app's key; Gson fills the private field from stored JSON.
 */
package com.velrivel.android.consumer.model;

public class SubApp {

    private String appKey;

    public String getAppKey() {
        return appKey;
    }
}
