/*
 * Shows an interstitial ad between a list screen and WebSayfa, then forwards the incoming extras
 * (yazar, sureid, ayetadet, ayetno, gorev) to WebSayfa and finishes. onCreate starts loading the
 * ad right away. Only when SplashUtilty.checkConnection reports a connection does it attach a
 * listener that shows the ad once loaded and moves on when the ad closes or fails. With no
 * connection it moves on at once. Aktifbolge is the shared exit, reached from the close icon, the
 * listener callbacks and the offline branch.
 */
package com.pridedor.birsima;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Ads extends Activity {
    private static final java.util.Random rand = new java.util.Random();
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adsscreen);

        final ImageView kapat=findViewById(R.id.kapat);

        kapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Aktifbolge();
            }
        });
        // The load request is sent before the connection check, so it is made even offline; only
        // the listener is conditional.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        SplashUtilty splashutility = new SplashUtilty();
        boolean checkConnection = splashutility.checkConnection(this.getApplicationContext());
        if (checkConnection) {
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // On a successful load isLoaded should be true; the else branch still leaves
                    // the screen so the user is never stuck on a blank ad page.
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Aktifbolge();
                        Toast.makeText(getApplicationContext(), "Ad did not load", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onAdClosed() {
                    Aktifbolge();
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Aktifbolge();
                }
            });
        }else{
            Aktifbolge();
        }
    }

    private void Aktifbolge(){
        // Clearing the listener first stops a later onAdClosed or onAdFailedToLoad from calling
        // Aktifbolge again and launching WebSayfa a second time after this activity has finished.
        mInterstitialAd.setAdListener(null);
        Intent k = getIntent();
        // Extras missing from the incoming intent come back as null and are forwarded as null.
        String yazar = k.getStringExtra("yazar");
        String sureid = k.getStringExtra("sureid");
        String ayetadet = k.getStringExtra("ayetadet");
        String ayetno = k.getStringExtra("ayetno");
        String gorev = k.getStringExtra("gorev");
        Intent gerigel = new Intent(getApplicationContext(), WebSayfa.class);
        gerigel.putExtra("yazar",yazar);
        gerigel.putExtra("sureid",sureid);
        gerigel.putExtra("ayetadet",ayetadet);
        gerigel.putExtra("ayetno", ayetno);
        gerigel.putExtra("gorev", gorev);
        startActivity(gerigel);
        this.finish();
    }
}
