/*
 * Loads a properties file from the app's assets, through the context given at construction. Read
 * errors are logged under Config.LOG_TAG and never thrown to the caller.
 */
package com.velrivel.android.consumer.utils;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesReader {

    private final Context context;

    public PropertiesReader(Context context) {
        this.context = context;
    }

    /**
     * Loads the named file from the app's assets; a file that can't be read gives empty properties.
     */
    public Properties getProperties(String fileName) {
        Properties properties = new Properties();

        // try-with-resources closes the stream even when load fails, and a partly read file keeps
        // the keys loaded before the error.
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            properties.load(inputStream);
        } catch (IOException e) {
            Log.e(Config.LOG_TAG, "Unable to read " + fileName, e);
        }

        return properties;
    }
}
