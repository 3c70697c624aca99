/*
 * Reads per-app settings from the_marketplace.properties and turns them into server base URLs,
 * keys, feature flags and splash options, and also builds an OkHttp disk cache. Each getter builds
 * a new PropertiesReader, reads the file again, and returns a default when the key is missing.
 * That default is "" for most strings, null for getValue, false for most flags and true for
 * useFirebase. apiUri also reads Preferences for the current environment and the saved store
 * configuration, and calls apiVersion to decide whether to add a version path segment.
 */
package com.velrivel.android.consumer.api.utils;

import android.content.Context;

import com.velrivel.android.consumer.model.store.configuration.Configuration;
import com.velrivel.android.consumer.utils.Preferences;
import com.velrivel.android.consumer.utils.PropertiesReader;
import com.google.gson.JsonObject;

import java.util.Properties;

import okhttp3.Cache;

public class AppProperties {

    /**
     * Selects which base URL apiUri builds and which key appKey returns; appKey only handles API
     * and ASSET.
     */
    public enum VelrivelURIType {
        API,
        ASSET,
        API_2,
        WORDPRESS
    }

    /**
     * Creates an OkHttp cache of 10 * 1024 * 1024 = 10,485,760 bytes under the app's cache
     * directory; a new Cache object is built on every call.
     */
    public static Cache okhttpCache(Context context) {
        return new Cache(context.getCacheDir(), 10 * 1024 * 1024);
    }

    /**
     * Returns "" when the needed property is missing for API, API_2 and ASSET, but null for
     * WORDPRESS without a wordpress url and for any other type.
     */
    public static String apiUri(Context context, VelrivelURIType type) {
        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        if (type == VelrivelURIType.API) {
            // In pre-production only pre_prod_api is consulted; if it is absent the result is ""
            // and api_environment is not used in its place.
            if (Preferences.getCurrentEnv(context) != null && Preferences.getCurrentEnv(context).equals("pre-production")) {
                if (properties.containsKey("pre_prod_api")) {
                    // The suffix is the fixed "/1/" whenever api_version is non-empty, whatever
                    // its value: base "b" with api_version "x" gives "b/1/", while no api_version
                    // gives just "b" with no trailing slash.
                    return properties.getProperty("pre_prod_api") + (apiVersion(context).isEmpty() ? "" : "/1/");
                }
            } else {
                if (properties.containsKey("api_environment")) {
                    return properties.getProperty("api_environment") + (apiVersion(context).isEmpty() ? "" : "/1/");
                }
            }
            return "";
        } else if (type == VelrivelURIType.ASSET) {
            if (properties.containsKey("asset_environment")) {
                return properties.getProperty("asset_environment") + (apiVersion(context).isEmpty() ? "" : "/1/");
            }
            return "";
        } else if (type == VelrivelURIType.API_2) {
            // Same environment choice as API but with the "/2/" segment, so base "b" and a
            // non-empty api_version give "b/2/".
            if (Preferences.getCurrentEnv(context) != null && Preferences.getCurrentEnv(context).equals("pre-production")) {
                if (properties.containsKey("pre_prod_api")) {
                    return properties.getProperty("pre_prod_api") + (apiVersion(context).isEmpty() ? "" : "/2/");
                }
            } else {
                if (properties.containsKey("api_environment")) {
                    return properties.getProperty("api_environment") + (apiVersion(context).isEmpty() ? "" : "/2/");
                }
            }
            return "";
        } else if (type == VelrivelURIType.WORDPRESS) {
            // The WordPress base comes from the saved store configuration JSON, not from the
            // properties file; a missing store, wordpress object or url field falls through to
            // null.
            Configuration store = Preferences.getStoreConfiguration(context);

            JsonObject storeConfig = store != null ? store.getJson() : null;

            if (storeConfig != null && storeConfig.has("wordpress")) {
                JsonObject wordpress = storeConfig.getAsJsonObject("wordpress");

                if (wordpress != null && wordpress.has("url")) {
                    // This URL ignores api_version, so a url of "u" gives "u/wp-json/velrivel/v1/".
                    return String.format("%s/wp-json/velrivel/v1/", wordpress.get("url").getAsString());
                }
            }
        }

        return null;
    }

    /**
     * Only API and ASSET are mapped; API_2 and WORDPRESS return null, and a missing key returns
     * "".
     */
    public static String appKey(Context context, VelrivelURIType type) {
        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        if (type == VelrivelURIType.API) {
            return properties.containsKey("api_key") ? properties.getProperty("api_key") : "";
        } else if (type == VelrivelURIType.ASSET) {
            return properties.containsKey("asset_key") ? properties.getProperty("asset_key") : "";
        }

        return null;
    }

    /**
     * Unlike the other getters, an absent key yields null instead of "".
     */
    public static String getValue(Context context, String key) {
        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        return properties.containsKey(key) ? properties.getProperty(key) : null;
    }

    /**
     * Its emptiness, not its value, decides whether apiUri adds a version segment.
     */
    public static String apiVersion(Context context) {
        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        return properties.containsKey("api_version") ? properties.getProperty("api_version") : "";
    }

    public static String apiBuild(Context context) {
        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        return properties.containsKey("api_build") ? properties.getProperty("api_build") : "";
    }

    public static String trackerId(Context context) {
        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        return properties.containsKey("analytics_id") ? properties.getProperty("analytics_id") : "";
    }

    public static String firebaseAppId(Context context) {
        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        return properties.containsKey("firebase_app_id") ? properties.getProperty("firebase_app_id") : "";
    }

    public static boolean useFirebase(Context context) {
        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        // Defaults to true when use_firebase is absent; when present, Boolean.valueOf gives true
        // only for "true" in any letter case, so "yes" or "1" turn it off.
        return properties.containsKey("use_firebase") ? Boolean.valueOf(properties.getProperty("use_firebase")) : true;
    }

    public static String firebaseApiKey(Context context) {
        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        return properties.containsKey("firebas_api_key") ? properties.getProperty("firebas_api_key") : "";
    }

    public static String splashBackground(Context context) {
        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        return properties.containsKey("splash_background") ? properties.getProperty("splash_background") : "";
    }

    public static String splashLogo(Context context) {
        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        return properties.containsKey("splash_logo") ? properties.getProperty("splash_logo") : "";
    }

    public static String splashColorBackgroundValue(Context context) {
        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        return properties.containsKey("color_background_value") ? properties.getProperty("color_background_value") : "";
    }

    public static Boolean splashColorBackground(Context context) {
        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        // Boolean.valueOf never returns null, so the null branch only occurs when color_background
        // is absent, which then gives false.
        Boolean colorBackground = properties.containsKey("color_background") ? Boolean.valueOf(properties.getProperty("color_background")) : null;

        return colorBackground != null ? colorBackground : false;
    }

    public static Boolean storeSelectorRequired(Context context) {
        // A null context returns false before the file is read; hideStoreTitle and
        // hideCategoriesCount have the same guard, while the other getters pass the context
        // straight to PropertiesReader.
        if (context == null) {
            return false;
        }

        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        Boolean requiresStoreSelection = properties.containsKey("store_selector") ? Boolean.valueOf(properties.getProperty("store_selector")) : null;

        return requiresStoreSelection != null ? requiresStoreSelection : false;
    }

    public static Boolean hideStoreTitle(Context context) {
        if (context == null) {
            return false;
        }

        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        // The keys here and in hideCategoriesCount are camelCase, unlike the snake_case keys read
        // elsewhere, so the properties file must spell them that way.
        Boolean hideStoreTitle = properties.containsKey("hideStoreTitle") ? Boolean.valueOf(properties.getProperty("hideStoreTitle")) : null;

        return hideStoreTitle != null ? hideStoreTitle : false;
    }

    public static Boolean hideCategoriesCount(Context context) {
        if (context == null) {
            return false;
        }

        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        Boolean hideCategoriesCount = properties.containsKey("hideCategoriesCount") ? Boolean.valueOf(properties.getProperty("hideCategoriesCount")) : null;

        return hideCategoriesCount != null ? hideCategoriesCount : false;
    }

    public static String assetKey(Context context) {
        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        String assetKey = properties.containsKey("asset_key") ? properties.getProperty("asset_key") : "";

        // Falls back to "velrivel" when the key is absent or empty, unlike appKey(ASSET), which
        // returns "".
        return assetKey.isEmpty() ? "velrivel" : assetKey;
    }

    public static String facebookAppId(Context context) {
        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        return properties.containsKey("facebook_app_id") ? properties.getProperty("facebook_app_id") : "";
    }

    public static String onesignalAppId(Context context) {
        Properties properties = new PropertiesReader(context).getProperties("the_marketplace.properties");

        return properties.containsKey("onesignal_app_id") ? properties.getProperty("onesignal_app_id") : "";
    }
}
