/*
 * Wraps a parsed JSON object and returns that same reference from getJson, with no copy or parsing
 * of its own.
 */
package com.velrivel.android.consumer.model.store.configuration;

import com.google.gson.JsonObject;

/**
 * A store's configuration, as the JSON object it came in.
 */
public class Configuration {

    private final JsonObject json;

    public Configuration(JsonObject json) {
        this.json = json;
    }

    public JsonObject getJson() {
        return json;
    }
}
