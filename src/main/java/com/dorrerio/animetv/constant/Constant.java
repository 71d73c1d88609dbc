/*
 * Holds the app version string; the private constructor prevents instances.
 */
package com.dorrerio.animetv.constant;

public class Constant {
    public static final String APP_VERSION = "1.0.0";

    private Constant() {
    }
}
