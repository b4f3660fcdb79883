/*
 * Reports whether the device has an active network that is both available and connected.
 */
package com.obrivex.keuangan;

import android.content.Context;
import android.net.ConnectivityManager;

public class CekKoneksi {

    public static boolean checkInternetConnection(Context context ){
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing active network, or one that is unavailable or not connected, makes the result
        // false.
        return !(conMgr.getActiveNetworkInfo() == null || !conMgr.getActiveNetworkInfo().isAvailable() || !conMgr.getActiveNetworkInfo().isConnected());

    }
}
