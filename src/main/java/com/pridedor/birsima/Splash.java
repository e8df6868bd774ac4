package com.pridedor.birsima;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: opens the sure list for the author of the shipped database, then closes.
 */
public class Splash extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent sureler = new Intent(this, Sureler.class);
        sureler.putExtra("yazar", "1");
        startActivity(sureler);
        finish();
    }
}
