package com.pridedor.birsima;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SplashUtilty {

    // Baglanti var mi: true when the device has a connected network.
    public boolean checkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ag = cm.getActiveNetworkInfo();
        return ag != null && ag.isConnected();
    }
}
