/*
 * Keeps one process-wide wrapper around a private preferences file and reads and writes boolean
 * flags in it by key. getInstance must run before any accessor is used.
 */
package com.obrivex.keuangan;

import android.content.Context;
import android.content.SharedPreferences;

public class  Preferences {

    private static String filename = "key";
    private static Preferences store;
    private SharedPreferences SP;

    private Preferences(Context context) {
        this.SP = context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public static Preferences getInstance(Context context) {
        // Not synchronized. The first caller's context builds the instance, and contexts passed in
        // later are ignored.
        if (store == null) {
            store = new Preferences(context);
        }
        return store;
    }

    public Boolean getPembelian(String key)  {
        // A key that was never written reads as false.
        return SP.getBoolean(key, false);
    }

    public void setPembelian(String key, Boolean dibeli) {
        SharedPreferences.Editor editor = SP.edit();
        editor.putBoolean(key, dibeli);
        editor.apply();
    }

    public void clear() {
        SharedPreferences.Editor editor = SP.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Removes only the entry whose key equals the file name string, not the whole file. clear() is
     * the call that empties everything.
     */
    public void remove() {
        SharedPreferences.Editor editor = SP.edit();
        editor.remove(filename);
        editor.apply();

    }

}
