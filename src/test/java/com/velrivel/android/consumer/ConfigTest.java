/*
 * Robolectric tests of how Config and OneSignalManager take keys and the version text from the
 * app's settings file, and how a selected sub-app in the preferences replaces the API key. The
 * test application is a ConsumerApplication, so its onCreate has already loaded the OneSignal id
 * before each test runs. withoutSettings swaps the app's assets for the system's, so the settings
 * file can't be found and each setting falls back to its default.
 */
package com.velrivel.android.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.velrivel.android.consumer.api.utils.AppProperties.VelrivelURIType;
import com.velrivel.android.consumer.helper.OneSignalManager;
import com.velrivel.android.consumer.utils.Config;
import com.velrivel.android.consumer.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The app without its settings file: the system's assets stand in for the app's. */
    public static Context withoutSettings(Context context) {
        return new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() {
                // The system asset manager doesn't hold the app's asset files, so opening the
                // settings file through this context fails.
                return Resources.getSystem().getAssets();
            }
        };
    }

    @Test
    public void startTakesTheOneSignalIdFromTheSettings() {
        assertTrue(app instanceof ConsumerApplication);
        assertEquals("marketplace-onesignal-app-id", OneSignalManager.shared.getAppId());
    }

    @Test
    public void versionTextAddsTheOneSignalIdOnlyWhenThereIsOne() {
        assertEquals("20210422 (2021) [marketplace-onesignal-app-id]", Config.appVersionText());
        assertEquals("2021", Config.apiBuild(app));

        // Running init again without settings leaves no id, so the version text drops its
        // bracketed part.
        OneSignalManager.shared.init(withoutSettings(app));
        assertEquals("20210422 (2021)", Config.appVersionText());
    }

    @Test
    public void keysComeFromTheSettings() {
        assertEquals("marketplace-api-key", Config.apiKey(app));
        assertEquals("marketplace-api-key", Config.appKey(app, VelrivelURIType.API_2));
        assertEquals("marketplace-asset-key", Config.appKey(app, VelrivelURIType.ASSET));
        // WORDPRESS has no key and gives null. assetKey without settings gives an empty string
        // rather than null.
        assertNull(Config.appKey(app, VelrivelURIType.WORDPRESS));
        assertEquals("", Config.assetKey(withoutSettings(app)));
    }

    @Test
    public void selectedSubAppKeyWinsOverTheSettings() {
        // commit writes synchronously, so the next read sees the sub-app JSON. The asset key
        // ignores it and still comes from the file.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(Preferences.SELECTED_SUB_APP, "{\"appKey\":\"sub-app-key\"}").commit();

        assertEquals("sub-app-key", Config.apiKey(app));
        assertEquals("sub-app-key", Config.appKey(app, VelrivelURIType.API_2));
        assertEquals("marketplace-asset-key", Config.assetKey(app));
    }
}
