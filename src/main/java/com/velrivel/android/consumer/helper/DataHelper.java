/*
 * Tells whether a string is absent or has no characters; null is checked first.
 */
package com.velrivel.android.consumer.helper;

public class DataHelper {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
