/*
 * Holds a shared base address for the app's API that can be reassigned at runtime.
 */
package com.obrivex.keuangan;

public class Config {
    public static String API_URL = "https://api-host.example/@api/ck/";
}
