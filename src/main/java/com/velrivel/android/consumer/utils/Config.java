/*
 * Gathers version strings and the keys used to call the API, putting a user-selected sub-app ahead
 * of the values from AppProperties and the build constants from BuildConfig.
 */
package com.velrivel.android.consumer.utils;

import android.content.Context;

import com.velrivel.android.consumer.BuildConfig;
import com.velrivel.android.consumer.api.utils.AppProperties;
import com.velrivel.android.consumer.helper.DataHelper;
import com.velrivel.android.consumer.helper.OneSignalManager;

public class Config {
	
	public static final String LOG_TAG = "com.velrivel.android";

	/**
	 * Convenience method to return a formatted string containing the app version, build number and OneSignal app id.
	 */
	public static String appVersionText() {
		// With version "v", build "b" and OneSignal id "i" the result is "v (b) [i]"; a null or
		// empty id leaves "v (b)".
		String oneSignalAppId = OneSignalManager.shared.getAppId();
		String version = appVersion() + " (" + appBuild() + ")";

		return !DataHelper.isNullOrEmpty(oneSignalAppId) ? String.format("%s [%s]", version, oneSignalAppId) : version;
	}

	public static String apiKey(Context context) {
		// A selected sub-app's key takes precedence over api_key from the properties file.
		if (Preferences.getSelectedSubApp(context) != null) {
			return Preferences.getSelectedSubApp(context).getAppKey();
		}

		return AppProperties.appKey(context, AppProperties.VelrivelURIType.API);
	}
	
	public static String assetKey(Context context) {
		// This goes through appKey, so a missing asset_key gives "" rather than the "velrivel"
		// fallback.
		return AppProperties.appKey(context, AppProperties.VelrivelURIType.ASSET);
	}

	/**
	 * API and API_2 share the same key; WORDPRESS returns null, and a null type passes the two ==
	 * checks, then throws NullPointerException at type.equals.
	 */
	public static String appKey(Context context, AppProperties.VelrivelURIType type) {
		if (type == AppProperties.VelrivelURIType.API) {
			return apiKey(context);
		} else if (type == AppProperties.VelrivelURIType.ASSET) {
			return assetKey(context);
		} else if (type.equals(AppProperties.VelrivelURIType.API_2)) {
			return apiKey(context);
		}

		return null;
	}

	public static String apiBuild(Context context) {
		return AppProperties.apiBuild(context);
	}

	public static String appBuild() {
		return BuildConfig.APP_BUILD;
	}

	public static String appVersion() {
		return BuildConfig.VERSION_NAME;
	}
}
