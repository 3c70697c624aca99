/*
 * Reads the current environment, the store configuration and the selected sub-app from the default
 * SharedPreferences. The two object entries are parsed from JSON text with Gson through one shared
 * helper. A key that was never written gives null, not an empty object.
 */
package com.velrivel.android.consumer.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrivel.android.consumer.model.SubApp;
import com.velrivel.android.consumer.model.store.configuration.Configuration;

/**
 * The user's stored choices, in the app's default SharedPreferences. Objects are kept as JSON text.
 */
public class Preferences {

    /**
     * Keys are public, and tests write entries under these same names before reading them back
     * through the getters.
     */
    public static final String CURRENT_ENV = "current_env";
    public static final String STORE_CONFIGURATION = "store_configuration";
    public static final String SELECTED_SUB_APP = "selected_sub_app";

    public static String getCurrentEnv(Context context) {
        return preferences(context).getString(CURRENT_ENV, null);
    }

    public static Configuration getStoreConfiguration(Context context) {
        JsonObject json = fromJson(context, STORE_CONFIGURATION, JsonObject.class);

        return json != null ? new Configuration(json) : null;
    }

    public static SubApp getSelectedSubApp(Context context) {
        return fromJson(context, SELECTED_SUB_APP, SubApp.class);
    }

    /**
     * Builds a new Gson on every call. A stored string that isn't valid JSON for the type makes
     * Gson throw, and nothing here catches it.
     */
    private static <T> T fromJson(Context context, String key, Class<T> type) {
        String json = preferences(context).getString(key, null);

        return json != null ? new Gson().fromJson(json, type) : null;
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
