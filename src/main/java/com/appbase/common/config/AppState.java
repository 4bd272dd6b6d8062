package com.appbase.common.config;

/**
 * The app's state for the current run: the server credentials and what the launch obtained.
 */
public class AppState {
    /** The token in use; "" until one is obtained, and again after the server rejects it. */
    public static String token = "";
    public static String clientId = "nodesle_android";
    public static String clientSecret = "nodesle_android_secret";
    /** Set once a rejected token has been dropped and a new one requested. */
    public static boolean tokenReset = false;
    /** Base address of the documents, from the config. */
    public static String staticUrl;
}
