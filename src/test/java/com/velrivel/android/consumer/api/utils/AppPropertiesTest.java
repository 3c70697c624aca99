/*
 * Robolectric tests that pin AppProperties to the test settings file, checking whether each result
 * comes from the file, the stored preferences or a built-in default. Preferences are written with
 * commit, so the reads that follow see the new value. ConfigTest.withoutSettings gives a context
 * whose assets lack the settings file, which exposes the defaults.
 */
package com.velrivel.android.consumer.api.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velrivel.android.consumer.ConfigTest;
import com.velrivel.android.consumer.api.utils.AppProperties.VelrivelURIType;
import com.velrivel.android.consumer.utils.Preferences;

import okhttp3.Cache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPropertiesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric resets the application and its preferences for each test, so committed values
     * don't carry over between tests.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void serviceAddressesComeFromTheSettings() {
        assertEquals("http://localhost:8080/api/1/", AppProperties.apiUri(app, VelrivelURIType.API));
        assertEquals("http://localhost:8080/api/2/", AppProperties.apiUri(app, VelrivelURIType.API_2));
        assertEquals("http://localhost:8082/assets/1/", AppProperties.apiUri(app, VelrivelURIType.ASSET));
        // With no store configuration saved, WORDPRESS has no address.
        assertNull(AppProperties.apiUri(app, VelrivelURIType.WORDPRESS));
    }

    @Test
    public void preProductionSelectsPreProdApi() {
        // With current_env set to pre-production, API and API_2 move from port 8080 to 8081 and
        // keep their paths.
        preferences.edit().putString(Preferences.CURRENT_ENV, "pre-production").commit();

        assertEquals("http://localhost:8081/api/1/", AppProperties.apiUri(app, VelrivelURIType.API));
        assertEquals("http://localhost:8081/api/2/", AppProperties.apiUri(app, VelrivelURIType.API_2));
    }

    @Test
    public void wordpressAddressComesFromTheStoreConfiguration() {
        // A wordpress object without url still gives null. With url u, the address is u followed
        // by /wp-json/velrivel/v1/, the stored text kept as it is.
        preferences.edit().putString(Preferences.STORE_CONFIGURATION, "{\"wordpress\":{}}").commit();
        assertNull(AppProperties.apiUri(app, VelrivelURIType.WORDPRESS));

        preferences.edit().putString(Preferences.STORE_CONFIGURATION, "{\"wordpress\":{\"url\":\"u\"}}").commit();
        assertEquals("u/wp-json/velrivel/v1/", AppProperties.apiUri(app, VelrivelURIType.WORDPRESS));
    }

    @Test
    public void settingsComeFromTheFile() {
        assertEquals("http://localhost:8080/api", AppProperties.getValue(app, "api_environment"));
        assertEquals("1", AppProperties.apiVersion(app));
        assertEquals("marketplace-api-key", AppProperties.appKey(app, VelrivelURIType.API));
        assertEquals("marketplace-asset-key", AppProperties.assetKey(app));
        assertEquals("marketplace-tracker-id", AppProperties.trackerId(app));
        assertEquals("marketplace-firebase-app-id", AppProperties.firebaseAppId(app));
        assertEquals("marketplace-firebase-api-key", AppProperties.firebaseApiKey(app));
        // The file turns useFirebase off here, while the default with no file is true.
        assertFalse(AppProperties.useFirebase(app));
        assertEquals("splash_background", AppProperties.splashBackground(app));
        assertEquals("splash_logo", AppProperties.splashLogo(app));
        assertEquals("#FFFFFF", AppProperties.splashColorBackgroundValue(app));
        assertTrue(AppProperties.splashColorBackground(app));
        assertTrue(AppProperties.storeSelectorRequired(app));
        assertTrue(AppProperties.hideStoreTitle(app));
        assertTrue(AppProperties.hideCategoriesCount(app));
        assertEquals("marketplace-facebook-app-id", AppProperties.facebookAppId(app));
    }

    @Test
    public void missingKeysGiveTheirDefaults() {
        Context context = ConfigTest.withoutSettings(app);

        // getValue gives null for an absent key, but the typed getters fall back: empty text,
        // velrivel for the asset key, true for useFirebase, false for flags.
        assertNull(AppProperties.getValue(app, "missing"));
        assertEquals("", AppProperties.apiUri(context, VelrivelURIType.API));
        assertEquals("", AppProperties.apiBuild(context));
        assertEquals("velrivel", AppProperties.assetKey(context));
        assertTrue(AppProperties.useFirebase(context));
        assertFalse(AppProperties.splashColorBackground(context));
        // A null context is accepted here and reads as false.
        assertFalse(AppProperties.storeSelectorRequired(null));
    }

    @Test
    public void okhttpCacheIsCappedInTheCacheDirectory() {
        Cache cache = AppProperties.okhttpCache(app);

        assertEquals(app.getCacheDir(), cache.directory());
        // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB cap.
        assertEquals(10485760L, cache.maxSize());
    }
}
